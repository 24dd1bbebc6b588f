/*
 * Adds nothing to FilterReader, so every read and close goes straight to the wrapped reader.
 */
package com.gene.sqlmap.client;

import java.io.FilterReader;
import java.io.Reader;

/**
 * Pass-through reader for the SQL map configuration.
 */
public class MyReader extends FilterReader {

	public MyReader(Reader in) {
		super(in);
	}
}
