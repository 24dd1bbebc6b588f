/*
 * Converts byte arrays to and from single-line Base64 text, zlib (deflate) data and gzip data. The
 * methods share no state: each builds its own Deflater, Inflater or stream per call. Failures are
 * logged through GeneConst.log rather than thrown, and each method then returns its own fallback:
 * null, the unchanged input, or whatever was read so far.
 */
package com.melvetra.core.tools;

import com.melvetra.core.common.GeneConst;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class ZLibUtils {

	public static String getBASE64(byte[] b) {
		// The MIME encoder breaks its output into lines of 76 characters; removing CR and LF joins
		// them back into one line. A null array gives null.
		return (null == b) ? null : java.util.Base64.getMimeEncoder().encodeToString(b).replaceAll("[\\r\\n]", "");
	}

	public static byte[] base64Decoder(String base64) {
		if (null == base64) {
			return null;
		}
		// The MIME decoder skips characters outside the Base64 alphabet, so line-wrapped text
		// decodes as well; a decoding exception is logged and null is returned.
		java.util.Base64.Decoder decoder = java.util.Base64.getMimeDecoder();
		try {
			return decoder.decode(base64);
		} catch (Exception e) {
			GeneConst.log(e);
			return null;
		}
	}

	/**
	 * bytes must not be null, since setInput and bytes.length run outside the try block. On an
	 * exception inside it, the input array itself is returned uncompressed.
	 */
	public static byte[] compress(byte[] bytes) {
		byte[] retValue = new byte[0];
		Deflater compress = new Deflater();
		compress.reset();
		compress.setInput(bytes);
		compress.finish();
		ByteArrayOutputStream bos = new ByteArrayOutputStream(bytes.length);
		try {
			byte[] buf = new byte[1024];
			// Because finish() has been called, deflate keeps filling the 1024-byte buffer until
			// the whole zlib stream, trailer included, has been written out.
			while (!compress.finished()) {
				int i = compress.deflate(buf);
				bos.write(buf, 0, i);
			}
			retValue = bos.toByteArray();
		} catch (Exception e) {
			retValue = bytes;
			GeneConst.log(e);
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				GeneConst.log(e);
			}
		}
		compress.end();
		return retValue;
	}

	/**
	 * finish() writes the zlib trailer without closing os, so the caller still owns the stream and
	 * must close it.
	 */
	public static void compress(byte[] bytes, OutputStream os) {
		DeflaterOutputStream dos = new DeflaterOutputStream(os);
		try {
			dos.write(bytes, 0, bytes.length);
			dos.finish();
			dos.flush();
		} catch (IOException e) {
			GeneConst.log(e);
		}
	}

	public static byte[] decompress(byte[] bytes) {
		byte[] retValue = new byte[0];
		Inflater decompress = new Inflater();
		decompress.reset();
		decompress.setInput(bytes);
		ByteArrayOutputStream bos = new ByteArrayOutputStream(bytes.length);
		int i = 0;
		byte[] buf = new byte[1024];
		try {
			while (!decompress.finished()) {
				i = decompress.inflate(buf);
				// With all input already supplied, a zero-byte inflate that needs input or a
				// dictionary means the data is truncated or needs a preset dictionary; without
				// this check the loop would never end.
				if (0 == i && (decompress.needsInput() || decompress.needsDictionary())) {
					throw new DataFormatException("incomplete zlib data");
				}
				bos.write(buf, 0, i);
				i = 0;
			}
			retValue = bos.toByteArray();
		} catch (Exception e) {
			// On any failure the compressed input is returned as it was, so a caller gets the
			// original bytes back, not an empty array.
			retValue = bytes;
			GeneConst.log(e);
			GeneConst.log(e);
		} finally {
			try {
				if (0 < i) {
					bos.write(buf, 0, i);
				}
				decompress.end();
				bos.close();
			} catch (IOException e) {
				GeneConst.log(e);
			}
		}

		decompress.end();
		return retValue;
	}

	/**
	 * Reads a gzip stream held in memory to its end; any exception, including a null array, gives
	 * null.
	 */
	public static byte[] unUrlGzip(byte[] b) {
		byte[] ret = null;
		ByteArrayInputStream bais = null;
		InputStream gzis = null;
		ByteArrayOutputStream baos = null;
		try {
			bais = new ByteArrayInputStream(b);
			gzis = new GZIPInputStream(bais);
			baos = new ByteArrayOutputStream();
			// ret first serves as the 1024-byte read buffer and is then replaced by the collected
			// result.
			ret = new byte[1024];
			int len = 0;
			while (0 < (len = gzis.read(ret, 0, ret.length))) {
				baos.write(ret, 0, len);
			}
			ret = baos.toByteArray();
		} catch (Exception e1) {
			ret = null;
			GeneConst.log(e1);
		} finally {
			try {
				if (null != baos) {
					baos.close();
					baos = null;
				}
				if (null != gzis) {
					gzis.close();
					gzis = null;
				}
				if (null != bais) {
					bais.close();
					bais = null;
				}
			} catch (Exception e1) {
				GeneConst.log(e1);
			}
		}
		return ret;

	}

	/**
	 * Inflates a zlib stream read from is until read returns 0 or -1; on an IOException the bytes
	 * inflated so far are returned. is is not closed here.
	 */
	public static byte[] decompress(InputStream is) {
		InflaterInputStream iis = new InflaterInputStream(is);
		ByteArrayOutputStream o = new ByteArrayOutputStream(1024);
		try {
			int i = 1024;
			byte[] buf = new byte[i];

			while ((i = iis.read(buf, 0, i)) > 0) {
				o.write(buf, 0, i);
			}

		} catch (IOException e) {
			GeneConst.log(e);
		}

		return o.toByteArray();
	}

}
