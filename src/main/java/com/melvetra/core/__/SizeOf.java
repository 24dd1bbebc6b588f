/*
 * Measures an object as the byte length of its Java serialization, stream header included. Any
 * failure, such as a non-serializable object, gives -1.
 */
package com.melvetra.core.__;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

/**
 * 估算实例占用的字节数（按序列化后的长度），失败时返回-1
 */
public class SizeOf {

	public static long sizeOf(Object obj) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(obj);
			oos.close();
			return bos.size();
		} catch (Throwable e) {
			return -1;
		}
	}
}
