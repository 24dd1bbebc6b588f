/*
 * Serves a byte array as a servlet input stream, handing out one byte at a time in order.
 */
package com.melvetra.plugin.requestinputstream.requeststream;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.ServletInputStream;

public class MyRequestInputStream extends ServletInputStream implements
		Serializable {

	private byte[] buf = null;

	private int nPos = 0;

	/**
	 * 防止直接调用 初始化 篡改数据
	 */
	private MyRequestInputStream() {

	}

	public MyRequestInputStream(byte[] buf) {
		this();
		if (null != buf) {
			this.buf = buf;
		}
	}

	public int read() throws IOException {
		if (null == buf) {
			return -1;
		}
		if (nPos < buf.length) {
			// Masking with 0xFF turns byte -1 into 255, so that it is not taken for end of stream.
			return buf[nPos++] & 0xFF;
		}
		return -1;
	}

	public int readLine(byte b[], int off, int len) throws IOException {
		if (len <= 0) {
			return 0;
		}
		int count = 0, c;
		if (b.length < len) {
			len = b.length;
		}
		// Stops after a copied newline or after len bytes; -1 comes back only when nothing was
		// read.
		while ((c = read()) != -1) {
			b[off++] = (byte) c;
			count++;
			if (c == '\n' || count >= len || count == len) {
				break;
			}
		}
		return count > 0 ? count : -1;
	}

}
