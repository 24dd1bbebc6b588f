/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters, caching each
 * result in the public map m so a repeated input is not hashed again; null input gives null.
 */
package com.melvetra.core.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MD5摘要（小写十六进制），结果缓存在m中
 */
public class MD5Util {

	public static Map<String, String> m = new ConcurrentHashMap<String, String>();

	public static String MD5(String s) {
		if (null == s) {
			return null;
		}
		// m is read once into a local, so replacing it from outside during a call does not affect
		// that call; a null m turns caching off.
		Map<String, String> c = m;
		String r = null != c ? c.get(s) : null;
		if (null != r) {
			return r;
		}
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder(32);
			for (byte b : d) {
				// Each byte becomes two hex digits, high nibble first; masking with 0xf removes
				// sign extension, so byte -1 gives "ff".
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			r = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
		if (null != c) {
			c.put(s, r);
		}
		return r;
	}
}
