/*
 * Opens the given string as a local file path rather than fetching it. It reads at most 1024 bytes
 * and prints the whole buffer in the platform charset.
 */
package com.melvetra.tianxia.hacker;

import java.io.File;
import java.io.FileInputStream;

/**
 * 测试类
 *
 */
public class Test {
    public static void main(String[] args) throws Exception{
        File f = new File("jar:http://:3000/ip");
        FileInputStream fis = new FileInputStream(f);
        byte[] b = new byte[1024];
        fis.read(b, 0, 1024);
        System.out.println(new String(b));
    }
}
