/*
 * Output stream that discards every byte written to it.
 */
package com.melvetra.core.common;

import java.io.IOException;
import java.io.OutputStream;

public class MyOutputStreamOut extends OutputStream{
	@Override
	public void write(int oNothing) throws IOException {
		//do nothing
	}
}
