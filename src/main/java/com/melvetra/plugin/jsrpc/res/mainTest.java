/*
 * Prints Java source for a String[][] named resPathArray that lists every file under the directory
 * this class was loaded from. main walks that tree recursively through fileNameToString, which
 * appends one row per file to the shared builder. main then trims the last ",\n" and closes the
 * array.
 */
package com.melvetra.plugin.jsrpc.res;

import java.io.File;

/***
 * 遍历本包所在目录下的文件，
 * 生成resPathArray数组的源码文本
 *
 */
public class mainTest {

    private static StringBuilder ss = new StringBuilder("public static String[][] resPathArray = {\n");

    public static void main(String[] args) {
        String resPath = mainTest.class.getResource(".").getPath();
        fileNameToString(new File(resPath));
        // Cutting two characters assumes at least one row was added; otherwise the header's "{\n"
        // is cut instead.
        String pristineAtt = ss.substring(0, ss.length() - 2) + "\n};";
        System.out.println(pristineAtt);
    }

    private static void fileNameToString(File file) {
        // 不存在
        if (!file.exists()) {
            // 直接返回
            return;
        }
        // 是文件
        if (file.isFile()) {
            // 取文件名
            String fileFullName = file.getName();
            // 添加文件名、绝对路径
            String absPath = file.getAbsolutePath().replaceAll("\\\\", "/");
            // 计算resPath之前位置
            int indexSrc = absPath.indexOf("/com/melvetra");
            // 截取res指定后绝对路径ResPath之后路径
            String apath = absPath.substring(indexSrc);
            // A file at /x/com/melvetra/plugin/jsrpc/res/a.css becomes
            // {"a.css","/com/melvetra/plugin/jsrpc/res/a.css"}, followed by a comma and a newline.
            ss.append("{").append("\"" + fileFullName + "\"").append(",").append("\"" + apath + "\"").append("},\n");
        }
        // 是文件夹
        if (file.isDirectory()) {
            // 子文件及文件夹数组
            File ifiles[] = file.listFiles();
            // Rows come out in the order listFiles returns, which File does not fix.
            for (File tempFile : ifiles) {
                fileNameToString(tempFile);
            }
        }
    }
}
