/*
 * Buffers response bytes in memory and passes them to the wrapped stream in batches, optionally
 * slowing output to a bandwidth limit. Each write adds to the buffer and to a byte counter. The
 * buffer is sent once it exceeds 2048 bytes, or when close forces it out. Write errors are logged
 * rather than thrown, and close also logs the byte count and elapsed time for the request URI.
 */
package com.melvetra.plugin.requestinputstream.requeststream;

import com.melvetra.core.common.IConst;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletOutputStreamWrapper extends ServletOutputStream {
	private transient HttpServletRequest request;
	private transient OutputStream stream;

	private transient HttpServletResponse response;

	public boolean checkStream() {
		if (null == stream) {
			IConst.debug("response stream已经关闭了，你还想干什么了？");
			IConst.showMeStackTrace();
			return false;
		}
		return true;
	}

	private transient ByteArrayOutputStream buf = null;

	public ServletOutputStreamWrapper(OutputStream stream,
			HttpServletRequest request, HttpServletResponse response) {
		super();
		this.stream = stream;
		this.response = response;
		this.request = request;
		int nBufferSizeTmp = 1024;
		// The response's buffer size becomes the starting capacity when it is above 1024; the
		// in-memory buffer still grows as needed.
		nBufferSizeTmp = Math.max(response.getBufferSize(), nBufferSizeTmp);
		buf = new ByteArrayOutputStream(nBufferSizeTmp);
	}

	private transient long lnOutCnt = 0L;
	private transient long lnStart = 0L;
	private transient long lnTime = 0;

	public void addByteLen(int len) {
		// The first counted write fixes the start time that speed is measured from.
		if (0 == lnOutCnt) {
			lnStart = System.nanoTime();
		}
		lnOutCnt += len;
	}

	public void timeDelay() {

		if (IConst.doBandwidth) {
			// Elapsed time is counted in whole seconds, so the speed is the average bytes per
			// second since the first write.
			long lnTime = (System.nanoTime() - lnStart) / 1000000000;
			// no speed can be measured within the first second
			if (lnTime <= 0) {
				return;
			}
			long lnSpeed = lnOutCnt / lnTime;
			if (lnSpeed > IConst.lnDefaultLimit) {
				// The delay grows with the overshoot: at 3000 bytes/s against a limit of 1000, it
				// is 1000*2000/3000 = 666 ms.
				long delay = 1000 * (lnSpeed - IConst.lnDefaultLimit) / lnSpeed;
				try {
					Thread.sleep(delay);
				} catch (Exception e) {
					IConst.debug(e);
				}
			}
		}

	}

	@Override
	public void flush() throws IOException {
		if (null != stream) {
			stream.flush();
		}
	}

	private static final int nBufferSize = 1024 * 2;

	private void writeBufOut(boolean forceExcute) {
		try {
			// A send happens only when more than 2048 bytes are buffered; exactly 2048 waits for
			// the next write.
			if (forceExcute || nBufferSize < buf.size()) {
				timeDelay();
				if (checkStream()) {
					stream.write(buf.toByteArray());
				}

				buf.reset();
			}
		} catch (Throwable e) {
			IConst.debug(e);
		}
	}

	private void writeBuf(int b) {
		try {
			buf.write(b);
			addByteLen(4 * 4);
			writeBufOut(false);

		} catch (Throwable e) {
			IConst.debug(e);
		}
	}

	private void writeBuf(byte[] b, int off, int len) {

		try {
			buf.write(b, off, len);
			addByteLen(len);
			writeBufOut(false);
		} catch (Throwable e) {
			IConst.debug(e);
		}
	}

	@Override
	public void write(int b) throws IOException {
		writeBuf(b);
	}

	@Override
	public void write(byte[] b) throws IOException {
		writeBuf(b, 0, b.length);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		writeBuf(b, off, len);
	}

	@Override
	public void close() throws IOException {
		try {
			writeBufOut(true);
			flush();
			super.close();
			if (null != stream) {
				stream.close();
			}
		} finally {
			if (0 < lnStart && null != request) {
				lnTime = (System.nanoTime() - lnStart);
				IConst.debug(" 字节(" + lnOutCnt,
						"),输出耗时毫秒("
								+ new BigDecimal(lnTime / 1000000000f).setScale(
										5, BigDecimal.ROUND_HALF_UP)
								+ "):", request.getRequestURI());
			}
		}
	}

}
