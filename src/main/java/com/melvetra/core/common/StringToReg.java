/*
 * Builds a regular expression from a sample string by stripping its front with a fixed list of
 * fragments and appending each fragment that consumed something; "ab.c" gives "[a-zA-Z\d]*.*".
 */
package com.melvetra.core.common;

/**根据字符串生成正则表达式
 */
public class StringToReg {
	/**
	 *  依次尝试匹配的正则片段
	 */
	private static transient String[] patterns = { "[a-zA-Z\\d]*",
		"[a-zA-Z]*", "\\d*", "\\s*", "[a-zA-z]+:\\/\\/[^\\s]*","\\d+\\.\\d+\\.\\d+\\.\\d+"
		,"\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", "<(\\S*?)[^>]*>.*?<\\/\\1>|<.*?\\ />"
		, "\\n\\s\\r", ".*", "[\\x00-\\xff]", "[\\u4e00-\\u9fa5]","[^\\x00-\\xff]"
		};
	/**
	 * Afterwards patterns is null, so createRegex must not be called with a non-empty string.
	 */
	public static void destroy(){
		patterns = null;
	}
	/**
	 *  为字符串创建正则表达式
	 * 
	 * @param str 已知的字符串
	 * @return 该字符串对应的正则表达式
	 */
	public static String createRegex(String str) {
		String strPart = null; // 每次正则表达式匹配上的字符串
		StringBuilder regex = new StringBuilder();
		// In one pass every fragment is tried in order on what remains; a fragment that matches
		// only the empty string is not appended, and a leading metacharacter no fragment consumed
		// is escaped.
		for (; str.length() > 0; str = strPart) {
			for (String pattern : patterns) {
				strPart = str.replaceFirst("^" + pattern, "");
				// 判断是否有匹配上
				if (str.length() > strPart.length()) {
					regex.append(pattern);
					str = strPart;
				}
			}
			// 说明上面的正则表达式无法全部匹配，需要对其中的特殊字符进行转义
			if (str.length() > 0) {
				char ch = str.charAt(0);
				if ("\\.^$|?*+[]{}()".indexOf(ch) != -1) {
					regex.append('\\').append(ch);
					strPart = str.substring(1);
				}
			}
		}
		return regex.toString();
	}
}
