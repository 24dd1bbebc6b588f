/*
 * Wraps a Blowfish cipher keyed by a password and converts between brace-wrapped string
 * representations of cipher bytes and plain strings. Both directions work in independent 8-byte
 * blocks and pad with zero bytes. decrypt reverses the output of encrypt only when its input
 * carries one leading and one trailing character, which stripBraks removes.
 */
package com.dorrotor.license;

import com.dorrotor.license.Acme.Crypto.BlowfishCipher;
import com.dorrotor.license.Acme.Crypto.CryptoUtils;

/**
 * Uses the Acme Package to Obfuscate the String and return the
 * raw data.
 */
class JintegraCrypto {


    /**
     * Keyed once in the constructor, so every call on this instance uses the same password.
     */
    protected BlowfishCipher _cipher = null;


    protected JintegraCrypto(String password) {
        _cipher = new BlowfishCipher(password);
    }

    protected String decrypt(String toDecrypt) {

        // The input must be at least two characters long, because its first and last characters
        // are cut off before the rest is converted to bytes.
        byte[] cipher = CryptoUtils.getBytesFromStringRep(stripBraks(toDecrypt));
        int cipherLength = cipher.length;
        // Integer division: any trailing bytes that do not fill a whole block are not decrypted
        // and stay zero in clear.
        int divisions = cipherLength / 8;

        byte[] clear = new byte[cipherLength];
        CryptoUtils.zeroBlock(clear);

        // decrypt the 8-byte blocks
        for (int i = 0; i < divisions; i++) {
            _cipher.decrypt(cipher, (i * 8), clear, (i * 8));
        }

        // Zero padding in clear is dropped when the bytes are turned back into a string.
        return CryptoUtils.getStringFromBytesWithZeros(clear);
    }

    protected String encrypt(String toEncrypt) {
        int length = toEncrypt.length();
        // Remainder, not a block count. For example, 13 characters give 13 % 8 = 5, the length
        // rises by 3 to 16, and the loop below encrypts 2 blocks.
        int divisions = length % 8;

        // round up to nearest 64 bits
        if (divisions > 0) {
            length += (8 - divisions);
        }

        divisions = length / 8;

        byte[] cipher = new byte[length];
        CryptoUtils.zeroBlock(cipher);

        byte[] clear = new byte[length];
        CryptoUtils.zeroBlock(clear);
        // The unused tail of clear stays zero, which gives the padding that decrypt later removes.
        CryptoUtils.copyBlock(toEncrypt.getBytes(), clear);

        // encrypt the 8-byte blocks
        for (int i = 0; i < divisions; i++) {
            _cipher.encrypt(clear, (i * 8), cipher, (i * 8));
        }

        return CryptoUtils.toStringBlock(cipher);
    }

    private String stripBraks(String s) {
        // Drops exactly one character at each end, whatever those characters are.
        return s.substring(1, s.length() - 1);

    }


}
