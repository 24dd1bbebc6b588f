/*
 * Reads a multipart request body once from the servlet stream while copying it into a temporary
 * file, so that later instances for the same request can replay it. The first instance stores the
 * file path in a request attribute, and any instance created while that attribute exists reads the
 * file instead. Copied bytes pass through a 2048-byte buffer and reach the file in chunks. The
 * file stream is flushed and closed when the source reports end of stream.
 */
package com.melvetra.plugin.requestinputstream.requeststream;

import com.melvetra.core.common.IConst;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

import javax.servlet.ServletInputStream;

public class MyRequestInputStreamMT extends ServletInputStream implements
		Serializable {

	private InputStream in = null;

	private MultipartRequestWrapper request = null;

	private byte[] buf = new byte[2048];

	private int n = 0;

	private OutputStream tmpOs = null;

	private void writeTmpStream() {
		try {
			// An empty buffer writes nothing, and n is reset even if the write fails.
			if (0 < n) {
				tmpOs.write(buf, 0, n);
			}
		} catch (IOException e) {
			IConst.log(e);
		}
		n = 0;
	}

	public MyRequestInputStreamMT(MultipartRequestWrapper _request) {
		super();
		String tmpFileName = "SafeGeneHttpInputStream";
		String tmpFileKey = "_" + tmpFileName + "_";
		this.request = _request;
		if (null != request.getAttribute(tmpFileKey)) {
			try {
				in = new FileInputStream(new File((String) request
						.getAttribute(tmpFileKey)));
			} catch (FileNotFoundException e) {
				IConst.log(e);
			}
		} else {

			try {
				in = request.getInputStream();
				File tmpFile = File.createTempFile(tmpFileName, "mtx");
				request.setAttribute(tmpFileKey, tmpFile.getAbsolutePath());
				tmpFile.deleteOnExit();
				tmpOs = new FileOutputStream(tmpFile);
			} catch (Exception e) {
				IConst.log(e);
			}

		}

	}

	public int read() throws IOException {
		int nRead = in.read();
		if (null != tmpOs) {
			if (-1 != nRead) {
				if (n == buf.length) {
					writeTmpStream();
				}
				buf[n++] = (byte) nRead;
			} else {
				writeTmpStream();
				try {
					tmpOs.flush();
					tmpOs.close();
				} catch (IOException e) {
					IConst.log(e);
				}
			}
		}
		return nRead;
	}

	public int readLine(byte b[], int off, int len) throws IOException {
		if (len <= 0) {
			return 0;
		}
		int count = 0, c;
		if (b.length < len) {
			len = b.length;
		}
		while ((c = read()) != -1) {
			b[off++] = (byte) c;
			count++;
			if (c == '\n' || count >= len || count == len) {
				break;
			}
		}
		return count > 0 ? count : -1;
	}

	public void close() throws IOException {
		// Only a replaying file stream is closed; the request's own stream is left open.
		if (in instanceof FileInputStream) {
			in.close();
		}
	}

}
