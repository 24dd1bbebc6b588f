/*
 * Converts Serializable objects to text for storage and back. seriObj runs Java serialization
 * through a Deflater and into Base64. deseriObj reverses these steps, after first turning a Blob
 * or byte array into text. Both log any failure at debug level and return null.
 */
package com.melvetra.core.tools;

import com.melvetra.core.common.IConst;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Blob;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * 对象与数据库字段值之间的转换：序列化、压缩后Base64
 */
public class FileIOTools {

	/**
	 * 对象转为字符串，失败时返回null
	 */
	public static Object seriObj(Object obj) {
		if (null == obj) {
			return null;
		}
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(new DeflaterOutputStream(bos));
			oos.writeObject(obj);
			// Closing the object stream also finishes the deflater; without it, bos would hold
			// incomplete compressed data.
			oos.close();
			return java.util.Base64.getEncoder().encodeToString(bos.toByteArray());
		} catch (Throwable e) {
			IConst.debug(e);
			return null;
		}
	}

	/**
	 * seriObj的反向：接受String、byte[]或Blob，失败时返回null
	 */
	public static Object deseriObj(Object obj) {
		if (null == obj) {
			return null;
		}
		try {
			if (obj instanceof Blob) {
				Blob b = (Blob) obj;
				// Blob positions start at 1, so this reads the whole value.
				obj = b.getBytes(1, (int) b.length());
			}
			// ISO-8859-1 maps each byte to one char, so Base64 text passes through unchanged.
			String s = obj instanceof byte[] ? new String((byte[]) obj, "ISO-8859-1") : String.valueOf(obj);
			// The MIME decoder tolerates line breaks, and trim removes whitespace a stored column
			// may add.
			byte[] data = java.util.Base64.getMimeDecoder().decode(s.trim());
			InputStream in = new ByteArrayInputStream(data);
			ObjectInputStream ois = new ObjectInputStream(new InflaterInputStream(in));
			try {
				return ois.readObject();
			} finally {
				ois.close();
			}
		} catch (Throwable e) {
			IConst.debug(e);
			return null;
		}
	}
}
