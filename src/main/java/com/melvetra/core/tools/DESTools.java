/*
 * Keeps one DES helper per key string. Each encrypt or decrypt call builds a fresh Cipher, so an
 * instance holds only its key spec and can be shared across threads.
 */
package com.melvetra.core.tools;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加密、解密，密文为Base64（一行）
 */
public class DESTools {

	/** 未指定密钥时所用的密钥 */
	private static final String DEFAULT_KEY = "SafeGene";

	/**
	 * Keyed by the key text as given; two concurrent first requests for one key may each build an
	 * instance, and the last put wins, with both behaving the same.
	 */
	private static final Map<String, DESTools> INSTANCES = new ConcurrentHashMap<String, DESTools>();

	private final SecretKeySpec key;

	private DESTools(String key) {
		// DES takes exactly 8 key bytes, so the UTF-8 key is cut after 8 bytes or padded with zero
		// bytes up to 8; keys that share their first 8 bytes act the same.
		byte[] b = new byte[8];
		byte[] src = key.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(src, 0, b, 0, Math.min(8, src.length));
		this.key = new SecretKeySpec(b, "DES");
	}

	public static DESTools getInstance(String key) {
		// A null key selects the built-in default key.
		String k = null == key ? DEFAULT_KEY : key;
		DESTools d = INSTANCES.get(k);
		if (null == d) {
			d = new DESTools(k);
			INSTANCES.put(k, d);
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
			Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, key);
			return java.util.Base64.getEncoder().encodeToString(c.doFinal(s.getBytes(StandardCharsets.UTF_8)));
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
			Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, key);
			// The MIME decoder tolerates line breaks, and spaces become '+' again because form
			// decoding turns a '+' in Base64 text into a space.
			return new String(c.doFinal(java.util.Base64.getMimeDecoder().decode(s.replace(' ', '+'))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// A wrong key, bad padding and malformed Base64 all end here, so an empty result
			// covers both failure and an empty plaintext.
			return "";
		}
	}
}
