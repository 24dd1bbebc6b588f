/*
 * Encrypts text with AES-GCM under a 16-byte key and returns one line of Base64, with the 12-byte
 * random IV placed before the ciphertext; decryption reads that same layout back. getInstance
 * caches one instance for each key string. With a null key it returns a shared instance whose key
 * is random for each process, so text encrypted there decrypts only within the same JVM run.
 */
package com.melvetra.core.tools;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密、解密（AES/GCM，密文前为12字节的随机IV），密文为Base64（一行）
 */
public class DESTools {

	private static final SecureRandom RANDOM = new SecureRandom();

	/** 未指定密钥时所用的实例：密钥在本进程中随机生成 */
	private static final DESTools DEFAULT = new DESTools(null);

	private static final Map<String, DESTools> INSTANCES = new ConcurrentHashMap<String, DESTools>();

	private final SecretKeySpec key;

	private DESTools(String key) {
		byte[] b = new byte[16];
		if (null == key) {
			RANDOM.nextBytes(b);
		} else {
			byte[] src = key.getBytes(StandardCharsets.UTF_8);
			// Only the first 16 UTF-8 bytes of the key are used, and any missing bytes stay zero,
			// so key strings that agree in their first 16 bytes give the same cipher.
			System.arraycopy(src, 0, b, 0, Math.min(16, src.length));
		}
		this.key = new SecretKeySpec(b, "AES");
	}

	public static DESTools getInstance(String key) {
		if (null == key) {
			return DEFAULT;
		}
		DESTools d = INSTANCES.get(key);
		if (null == d) {
			d = new DESTools(key);
			INSTANCES.put(key, d);
		}
		return d;
	}

	/**
	 * 加密，失败时返回null
	 */
	public String encryptToBase64(String s) {
		if (null == s) {
			return null;
		}
		try {
			byte[] iv = new byte[12];
			RANDOM.nextBytes(iv);
			Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
			c.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
			byte[] e = c.doFinal(s.getBytes(StandardCharsets.UTF_8));
			// The output is the IV in bytes 0–11, then the ciphertext with its 16-byte tag; a
			// 5-byte text, for example, gives 12+5+16=33 bytes.
			byte[] out = Arrays.copyOf(iv, iv.length + e.length);
			System.arraycopy(e, 0, out, iv.length, e.length);
			return java.util.Base64.getEncoder().encodeToString(out);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 解密，不能解密时返回空字符串
	 */
	public String decryptFromBase64(String s) {
		if (null == s) {
			return "";
		}
		try {
			// Spaces are turned back into '+', because a '+' in a URL query arrives as a space;
			// the MIME decoder skips line breaks. A failed tag check, or input shorter than 12
			// bytes, ends in the catch and returns "".
			byte[] in = java.util.Base64.getMimeDecoder().decode(s.replace(' ', '+'));
			Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
			c.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
			return new String(c.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}
}
