/*
 * Delegates to iBATIS's Resources but turns a lookup IOException into null, so callers must test
 * the result for null instead of catching.
 */
package com.gene.common.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Class-path resources over iBATIS's Resources; a missing resource gives null instead of an
 * IOException.
 */
public class Resources {

	public static void setCharset(Charset charset) {
		// The charset is set on the iBATIS class itself, so it governs the readers later obtained
		// through either class.
		com.ibatis.common.resources.Resources.setCharset(charset);
	}

	public static Reader getResourceAsReader(String resource) throws IOException {
		try {
			return com.ibatis.common.resources.Resources.getResourceAsReader(resource);
		} catch (IOException e) {
			return null;
		}
	}

	public static InputStream getResourceAsStream(String resource) throws IOException {
		try {
			return com.ibatis.common.resources.Resources.getResourceAsStream(resource);
		} catch (IOException e) {
			return null;
		}
	}
}
