/*
 * Supplies JavaScript for login pages. print loads the checkpass.js resource stored beside Res.
 * printfnEcd returns the inline source of fnEcd, which turns a password into "$"-prefixed hex
 * tokens that PassFilter.getPswd decodes on the server. Both return an empty string while
 * weak-password checking is off, the system is not running, or closeSafeGene is set.
 */
package com.melvetra.plugin.safePassVerify;

import com.gene.common.resources.Resources;
import com.melvetra.core.common.IConst;
import com.melvetra.plugin.safePassVerify.res.Res;

import java.io.ByteArrayOutputStream;
import java.io.Reader;

/**
 * @remark js输出
 * 
 */

public class JsPrinter {

	public static String print() {
		if(   !IConst.checkWeakPasswords
			|| !IConst.running 
			|| IConst.closeSafeGene
			) return "";
		
		String gbkCont = "";
		try{
			String packageName 	= Res.class.getPackage().getName();
			String fileName 	= packageName.replace(".", "/") + "/checkpass.js";
			Reader reader 		= Resources.getResourceAsReader(fileName);
			ByteArrayOutputStream  o = new ByteArrayOutputStream();
			// Each char from the reader is written as one byte, its low eight bits, and the bytes
			// are then decoded with IConst.charset.
			for (int c=0;(c=reader.read()) > -1;){
				o.write(c);
			}
			gbkCont = new String(o.toByteArray(),IConst.charset);
		}catch(Exception e){
			IConst.debug(e);
		}
		if(null==gbkCont) gbkCont = "";
		return gbkCont;
	}
	
	
	public static String printfnEcd() {
		if(   !IConst.checkWeakPasswords
			|| !IConst.running 
			|| IConst.closeSafeGene
			) return "";
		
		// Example: s "ab" and u "x" give 0x61^0x78 and 0x62^0x78, which is "$19$1a". The username
		// index wraps, so a short username repeats.
		String gbkCont = "//s表示密码,u表示用户名\n" +
						 "function fnEcd(s, u) {\n" +
						 "s = String(s);\n" +
						 "u = String(u);\n" +
						 "var i = 0, j, a = s.split(\"\"), ua = u.split(\"\"), ui = 0, uj = ua.length, x, y;\n" +
						 "for (j = a.length; i < j; i++) {\n" +
						 "\tx = Number(a[i].charCodeAt(0));\n" +
						 "\ty = Number(ua[ui++].charCodeAt(0));\n" +
						 "\ta[i] = \"$\" + (x ^ y).toString(16);\n" +
						 "\tif (ui >= uj)\n" +
						 "\t\tui = 0;\n" +
						 "}\n" +
						 "return (a.join(\"\"));\n" +
						 "}";
		return gbkCont;
	}
}
