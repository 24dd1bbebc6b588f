/*
 * Thin wrappers over java.util.Base64: encoding uses the basic encoder with no line breaks, while
 * decoding uses the MIME decoder.
 */
package com.melvetra.core.__;

import com.melvetra.core.common.BaseConst;

import java.io.UnsupportedEncodingException;

/**
 * Base64编码、解码
 */
public class Base64 {

	public static String encodeForB(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	/**
	 * 解码为字符串（字符集BaseConst.charset），不能解码时返回null
	 */
	public static String decode(String s) {
		try {
			// The MIME decoder skips line breaks and other characters outside the alphabet, so
			// mainly malformed padding leads to IllegalArgumentException and null.
			return new String(java.util.Base64.getMimeDecoder().decode(s), BaseConst.charset);
		} catch (IllegalArgumentException e) {
			return null;
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
}
