/*
 * Turns a string into a boxed value of a given primitive or wrapper type, returning null for null
 * input, unparsable text or any type not listed; ResourceDMBean uses it to turn JMX string input
 * into field values.
 */
package com.melvetra.core.common;

/**
 * 通用转换
 */
public class CommonTools {

	/**
	 * 将字符串转为指定类型的值，不能转换时返回null
	 */
	public static Object stringToTypeValue(Class<?> type, String value) {
		if (null == type || null == value) {
			return null;
		}
		String v = value.trim();
		try {
			if (String.class == type || Object.class == type) {
				// String and Object get the untrimmed original, so surrounding spaces are kept;
				// every other branch parses the trimmed v.
				return value;
			}
			if (boolean.class == type || Boolean.class == type) {
				// Only the words true or false, in any case, are accepted, so "yes" or "1" gives
				// null rather than Boolean.valueOf's silent false.
				if ("true".equalsIgnoreCase(v) || "false".equalsIgnoreCase(v)) {
					return Boolean.valueOf(v);
				}
				return null;
			}
			if (int.class == type || Integer.class == type) {
				return Integer.valueOf(v);
			}
			if (long.class == type || Long.class == type) {
				return Long.valueOf(v);
			}
			if (short.class == type || Short.class == type) {
				return Short.valueOf(v);
			}
			if (byte.class == type || Byte.class == type) {
				return Byte.valueOf(v);
			}
			if (double.class == type || Double.class == type) {
				return Double.valueOf(v);
			}
			if (float.class == type || Float.class == type) {
				return Float.valueOf(v);
			}
			if (char.class == type || Character.class == type) {
				// A char needs exactly one character in the untrimmed value, so " a" yields null.
				return 1 == value.length() ? Character.valueOf(value.charAt(0)) : null;
			}
		} catch (NumberFormatException e) {
			// Out-of-range numbers end up here too and give null, e.g. "300" for byte.
			return null;
		}
		return null;
	}
}
