/*
 * Public entry class for constants and helpers, inheriting all members from GeneConst; its own
 * helper parses the query part of a forward path and merges each parameter into a request-style
 * map of String arrays.
 */
package com.melvetra.core.common;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * 对外的常量与工具入口
 */
public class IConst extends GeneConst {

	public IConst() {
	}

	/**
	 * 将forward路径中?后的参数并入参数表，值为String[]，同名参数追加
	 * @param parameters
	 * @param path
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void getUrlParams(Map parameters, String path) {
		if (null == parameters || null == path) {
			return;
		}
		int idx = path.indexOf('?');
		if (-1 == idx) {
			return;
		}
		String query = path.substring(idx + 1);
		// Anything after '#' is a fragment, not a parameter, so it is cut off before splitting.
		int end = query.indexOf('#');
		if (-1 < end) {
			query = query.substring(0, end);
		}
		// Falls back to UTF-8 when the inherited charset is unset.
		String enc = null == charset ? "UTF-8" : charset;
		for (String kv : query.split("&")) {
			if (0 == kv.length()) {
				continue;
			}
			int eq = kv.indexOf('=');
			// A key without '=' gets an empty value, so "a&b=2" yields a=[""] and b=["2"].
			String key = -1 == eq ? kv : kv.substring(0, eq);
			String value = -1 == eq ? "" : kv.substring(eq + 1);
			// If decoding fails, the part that failed keeps its raw text; the key is decoded
			// first, so a failing value can still leave a decoded key.
			try {
				key = URLDecoder.decode(key, enc);
				value = URLDecoder.decode(value, enc);
			} catch (UnsupportedEncodingException e) {
				debug(e);
			} catch (IllegalArgumentException e) {
				debug(e);
			}
			Object old = parameters.get(key);
			// Existing values are extended, not replaced: a stored String becomes a two-element
			// array and an array grows by one, e.g. ["1"] plus "2" gives ["1","2"].
			if (old instanceof String[]) {
				String[] o = (String[]) old;
				String[] n = new String[o.length + 1];
				System.arraycopy(o, 0, n, 0, o.length);
				n[o.length] = value;
				parameters.put(key, n);
			} else if (old instanceof String) {
				parameters.put(key, new String[] { (String) old, value });
			} else {
				parameters.put(key, new String[] { value });
			}
		}
	}
}
