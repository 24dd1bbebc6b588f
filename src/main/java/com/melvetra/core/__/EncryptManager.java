/*
 * Encrypts and decrypts UTF-8 text with triple DES in CBC mode. The key and IV are derived from
 * strings on every call, and any failure gives null.
 */
package com.melvetra.core.__;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES（CBC）加密、解密，密文为Base64（每76个字符换行）
 */
public class EncryptManager {

	private static byte[] fit(String s, int len) {
		// The UTF-8 bytes are cut or zero-padded to len: a 5-byte key fills bytes 0 to 4 of the 24
		// and leaves the rest zero, and the 9th and later IV bytes are dropped.
		byte[] b = new byte[len];
		byte[] src = s.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(src, 0, b, 0, Math.min(len, src.length));
		return b;
	}

	private static Cipher cipher(int mode, String key, String iv) throws Exception {
		Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		// Both directions build the cipher the same way, so text encrypted by encStr decrypts by
		// decStr only with the same key and IV strings.
		c.init(mode, new SecretKeySpec(fit(key, 24), "DESede"), new IvParameterSpec(fit(iv, 8)));
		return c;
	}

	/**
	 * 加密，失败时返回null
	 */
	public static String encStr(String key, String iv, String data) {
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
			return java.util.Base64.getMimeEncoder().encodeToString(out);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 解密，失败时返回null
	 */
	public static String decStr(String key, String iv, String data) {
		try {
			byte[] in = java.util.Base64.getMimeDecoder().decode(data);
			// A mismatched key or IV usually fails the padding check and gives null.
			return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(in), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}
