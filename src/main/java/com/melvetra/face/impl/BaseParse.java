/*
 * Provides file-reading helpers to parser subclasses. getContentStr loads a file as text with
 * comments removed, and getPathPre uses it to extract a path prefix from a configuration file.
 */
package com.melvetra.face.impl;

import com.melvetra.core.common.IConst;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 基础解析类
 */
public class BaseParse {

    /**
     * 获取File文件内容
     * @param path 文件路径
     * @param fileCharset 文件编码
     * @return 去除注释后的文件内容，读取失败时为null
     */
    public String getContentStr(String path, String fileCharset) {
        // The whole file is read in 1024-char chunks. Any failure, including an unknown charset
        // name, yields null.
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), fileCharset)) {
            StringBuilder content = new StringBuilder();
            char buf[] = new char[1024];
            int len = 0;
            int size = buf.length;
            while(-1 != (len = in.read(buf, 0, size))){
                content.append(new String(buf, 0, len));
            }
            // Removes <%-- --%> and <!-- --> blocks across lines. The match is lazy, and either
            // opener may close with either terminator.
            Pattern r = Pattern.compile("(<%--|<!--).*?(--%>|-->)", Pattern.DOTALL | Pattern.MULTILINE);
            Matcher m = r.matcher(content.toString());
            return m.replaceAll("");
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 路径取前缀
     * @param path 文件路径
     * @param type 匹配的类型文本
     * @return 路径前缀，取不到时为空串
     */
    public String getPathPre(String path, String type){
        String pre = "";
        try {
            String content = getContentStr(path, "UTF-8");
            // type is placed into the regex unescaped. The pattern needs an element holding one
            // token, whitespace, then an element whose text ends with type. Example:
            // "<v>root/pages</v> <n>jspPre" with type jspPre gives group 1 "root/pages".
            Matcher m = Pattern.compile("<[^>^/]*?>\\s*?([^\\s^<^>]*?)\\s*?</[^<^>]*?>\\s+?<[^>^/]*?>[^<^>]*?" + type, Pattern.DOTALL | Pattern.MULTILINE).matcher(content);
            if(!m.find()){
            	return pre;
            }
            // The prefix starts at the first slash, so "root/pages" yields "/pages", and a token
            // without a slash yields "". A failed read leaves content null; the exception that
            // follows is logged and "" is returned.
            int f = m.group(1).indexOf("/");
            if(-1 == f){
            	return pre;
            }
            pre = m.group(1).substring(f);
        } catch (Throwable e) {
            IConst.log(e);
        }
        return pre;
    }

}
