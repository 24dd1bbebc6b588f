/*
 * Wraps a servlet response so that all body output goes through one ServletOutputStreamWrapper,
 * with an optional auto-flushing PrintWriter layered on that same stream. Only one of
 * getOutputStream and getWriter may be used, as the servlet contract requires. destroy flushes the
 * writer before closing the stream beneath it, then drops both references and the request.
 */
package com.melvetra.plugin.requestinputstream.requeststream;

import com.melvetra.core.common.IConst;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MyResponseWrapper extends BaseResponseWrapper {

	private static final long serialVersionUID = -9092684123235935294L;

	@Override
	public void finalize() throws Throwable {
		super.finalize();
		destroy();
	}

	@Override
	public void destroy() {
		if (null != servletOutputStream) {
			try {
				if (null != writer) {
					writer.flush();
				}
				servletOutputStream.flush();
				servletOutputStream.close();
			} catch (Throwable e) {
				IConst.debug(e);
			}
			servletOutputStream = null;
		}

		if (null != writer) {
			try {
				writer.flush();
				writer.close();
			} catch (Throwable e) {
				IConst.debug(e);
			}
			writer = null;
		}
		request = null;
		super.destroy();
	}

	private ServletOutputStream servletOutputStream;

	private PrintWriter writer;

	public MyResponseWrapper(HttpServletResponse response,
			HttpServletRequest _request) {
		super(response, _request);
		super.setResponse(response);
		this.request = _request;
		// Both the response and the request take the encoding reported by the base class; a
		// failure on the request side is only logged.
		response.setCharacterEncoding(getCharacterEncoding());
		try {
			request.setCharacterEncoding(getCharacterEncoding());
		} catch (Throwable e) {
			IConst.debug(e);
		}
	}

	@Override
	public void flushBuffer() throws IOException {
		if (null != servletOutputStream) {
			servletOutputStream.flush();
		}
		if (null != writer) {
			writer.flush();
		}
		super.flushBuffer();
	}

	@Override
	public ServletOutputStream getOutputStream() throws IOException {
		if (null != writer) {
			// getWriter calls this method before it assigns writer, so its own first call passes
			// this check.
			throw new IllegalStateException("getWriter 已经获取");
		}
		if (null == servletOutputStream) {
			HttpServletResponse response = (HttpServletResponse) super
					.getResponse();

			servletOutputStream = new ServletOutputStreamWrapper(
					response.getOutputStream(), request, response);

		}
		return servletOutputStream;

	}

	@Override
	public void setContentLength(int length) {
		// content length is intentionally ignored
	}

	@Override
	public PrintWriter getWriter() throws IOException {
		// Returning an existing writer is allowed even though the stream is set, because the
		// writer was built on that stream.
		if (null != servletOutputStream && null == writer) {
			throw new IllegalStateException("getOutputStream 已经获取");
		}
		if (writer == null) {
			try {
				writer = new PrintWriter(new OutputStreamWriter(
						this.getOutputStream(), super.getResponse()
								.getCharacterEncoding()), true);
			} catch (Exception e) {
				// If the encoding is unsupported, the error is logged and null is returned.
				IConst.debug(e);
			}
		}
		return writer;
	}

}
