/*
 * Reads a whole file into memory and names its charset. A UTF-8 or UTF-16 byte-order mark decides
 * first; otherwise a strict UTF-8 decode picks UTF-8, and anything else falls back to GBK. GBK is
 * also the answer when the file cannot be read. The detector is a lazily created shared instance,
 * and destroy discards it.
 */
package com.melvetra.core.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * 判断文件的字符集：BOM，否则是否为合法UTF-8，否则GBK
 */
public class CharsetDetector {

	private static CharsetDetector instance = null;

	public static synchronized CharsetDetector getCharsetDetectorInstance() {
		if (null == instance) {
			instance = new CharsetDetector();
		}
		return instance;
	}

	public static synchronized void destroy() {
		instance = null;
	}

	public String getFileCharset(String path) {
		byte[] data;
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while (-1 < (n = in.read(buf))) {
				bos.write(buf, 0, n);
			}
			data = bos.toByteArray();
		} catch (IOException e) {
			return "GBK";
		} finally {
			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		// The bytes are masked to unsigned values before comparing, so a file starting with EF BB
		// BF gives UTF-8.
		if (3 <= data.length && (data[0] & 0xff) == 0xEF && (data[1] & 0xff) == 0xBB && (data[2] & 0xff) == 0xBF) {
			return "UTF-8";
		}
		if (2 <= data.length && (data[0] & 0xff) == 0xFE && (data[1] & 0xff) == 0xFF) {
			return "UTF-16BE";
		}
		if (2 <= data.length && (data[0] & 0xff) == 0xFF && (data[1] & 0xff) == 0xFE) {
			return "UTF-16LE";
		}
		try {
			// Malformed input is reported rather than replaced, so one invalid sequence, such as a
			// lone byte C3 at the end, makes the decode throw and the answer GBK.
			StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(data));
			return "UTF-8";
		} catch (CharacterCodingException e) {
			return "GBK";
		}
	}
}
