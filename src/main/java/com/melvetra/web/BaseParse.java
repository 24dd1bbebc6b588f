/*
 * Reads configuration and page files as text and pulls values out with regular expressions.
 * getContentStr loads a file and strips comments, and it feeds both other methods, so
 * commented-out entries are never matched. getEncodeType finds a declared charset, and getPathPre
 * finds a path prefix.
 */
package com.melvetra.web;

import com.melvetra.core.common.IConst;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析根路径上的xml
 *
 */
public class BaseParse {
	
	/**
	 * 把文件内容转为String
	 * @param f 文件路径
	 * @param code 读取文件编码
	 * @return 文件内容。
	 */
	public String getContentStr(String f, String code) {
		try {
			// 1. 读取文件内容
			StringBuilder sb = new StringBuilder();
			InputStreamReader in = new InputStreamReader(new FileInputStream(f), code);
			char[] chs = new char[1024];
			for(int i = 0, len = chs.length; (i = in.read(chs, 0, len)) != -1;){
				sb.append(new String(chs, 0, i));
			}
			String content = sb.toString();
			
			// 2. 去掉jsp注释模板
			content = Pattern.compile("(<%--|<!--).*?(--%>|-->)", 32|8).matcher(content).replaceAll("");
			
			return content;
		} catch (Throwable e) {
			IConst.log(e);
		}
		return null;
	}
	
	/**
	 * 获取文件编码
	 * @return 文件编码
	 */
	protected String getEncodeType(String f) {
		String code = "UTF-8";
		try {
			// 1. 获取原始文件内容
			String content = getContentStr(f, code);
			
			// 2. 获取字符编码
			Pattern p = Pattern.compile("<.*?charset\\s*?=\\s*?([^\\s^\"]*?)\\s*?[\"'].*?>", 32|8);
			Matcher m = p.matcher(content);
			// Takes the first charset= inside a tag, e.g. <meta content="text/html; charset=GBK">
			// gives GBK. Null content or no match leaves UTF-8.
			if(m.find()){
				code = m.group(1);// 这里不考虑一个文件里面有多个编码的情况
			}
		} catch (Throwable e) {
			IConst.log(e);
		}
		return code;
	}
	
	public String getPathPre(String filePath, String matchName) {
		try {
			// 1. 获取文件内容
			String content = getContentStr(filePath, "UTF-8");

			// 需要 <!-- <param-value>/metadat-var</param-value> -->  <!-- <param-name>webAppRootKey</param-name-->
			// 需要 <param-name>webAppRootKey</param-name>

			// <param-value>/menu-var</param-value> </init-param> <init-param>
			// <param-name>webAppRootKey</param-name>
			// 2. 开始匹配
			Pattern p = Pattern.compile(
					"<[^>^/]*?>\\s*?([^\\s^<^>]*?)\\s*?</[^<^>]*?>\\s+?<[^>^/]*?>[^<^>]*?"
							+ matchName, 32 | 8);
			// Only the first match counts. For example, <param-name>config/branch</param-name>
			// <param-value>/WEB-INF/struts-branch.xml, with matchName struts-branch.xml, captures
			// config/branch, and the slash cut gives /branch. No match, no slash or an error gives
			// an empty string. matchName is regex text, so its dots match any character.
			Matcher m = p.matcher(content);
			while (m.find()) {
				String pre = m.group(1);
				int begin = 0;
				if (-1 == (begin = pre.indexOf("/"))) {// 确保是/开头
					return "";
				}
				return pre.substring(begin);
			}
		} catch (Throwable e) {
			IConst.log(e);
		}
		return "";
	}
	
}
