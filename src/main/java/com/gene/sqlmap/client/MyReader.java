package com.gene.sqlmap.client;

import java.io.FileNotFoundException;
import java.io.FilterReader;
import java.io.Reader;

/**
 * Pass-through reader for the SQL map configuration; a missing configuration (null) is an
 * IOException.
 */
public class MyReader extends FilterReader {

	public MyReader(Reader in) throws FileNotFoundException {
		super(check(in));
	}

	private static Reader check(Reader in) throws FileNotFoundException {
		if (null == in) {
			throw new FileNotFoundException("SqlMapConfig.xml");
		}
		return in;
	}
}
