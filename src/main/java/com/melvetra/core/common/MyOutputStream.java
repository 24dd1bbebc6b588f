/*
 * PrintStream subclass whose static helpers silence System.out and System.err by swapping in a
 * stream that discards all output, and later put back the streams captured when the class was
 * loaded.
 */
package com.melvetra.core.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

public class MyOutputStream extends PrintStream {
	/**
	 * Captured during class initialization, so these hold whatever System.out and System.err were
	 * at that moment; resetSystemPrintStream restores exactly these.
	 */
	public static PrintStream out = System.out;
	public static PrintStream err = System.err;

	public static void destroy() {
		out = null;
		err = null;
	}

	public static void disableSystemOutErr() {
		// closeSystemOut installs a new discarding stream; closeSystemErr then finds System.out is
		// already a MyOutputStream and reuses that same instance for System.err.
		MyOutputStream.closeSystemOut();
		MyOutputStream.closeSystemErr();
	}

	public static void enableSystemOutErr() {
		MyOutputStream.resetSystemPrintStream();
	}

	public static void closeSystemOut() {
		System.setOut(
				MyOutputStream.getMyOutputStream(System.err));
	}

	private static MyOutputStream getMyOutputStream(PrintStream output) {
		// An existing MyOutputStream is reused; otherwise a new auto-flushing stream over
		// MyOutputStreamOut is made.
		return (output instanceof MyOutputStream) ? (MyOutputStream) output
				: new MyOutputStream(new MyOutputStreamOut(), true);
	}

	public static void closeSystemErr() {
		System.setErr(
				MyOutputStream.getMyOutputStream(System.out));
	}

	public static void resetSystemPrintStream() {
		System.setOut(MyOutputStream.out);
		System.setErr(MyOutputStream.err);
	}

	public MyOutputStream(File file, String csn)
			throws FileNotFoundException, UnsupportedEncodingException {
		super(file, csn);
	}

	public MyOutputStream(OutputStream out, boolean autoFlush, String enc)
			throws UnsupportedEncodingException {
		super(out, autoFlush, enc);
	}

	public MyOutputStream(OutputStream out, boolean autoFlush) {
		super(out, autoFlush);
	}

	public MyOutputStream(OutputStream out) {
		super(out);
	}

	public MyOutputStream(String fileName, String csn)
			throws FileNotFoundException, UnsupportedEncodingException {
		super(fileName, csn);
	}

	public MyOutputStream(String fileName) throws FileNotFoundException {
		super(fileName);
	}

	public MyOutputStream(File file) throws FileNotFoundException {
		super(file);
	}

}
