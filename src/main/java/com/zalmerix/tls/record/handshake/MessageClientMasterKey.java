/*
 * Models the SSL 2.0 CLIENT-MASTER-KEY. The sending constructor draws a random master key for the
 * handler's pending suite and splits it into a clear part and a secret part. It encrypts the
 * secret part with the server's RSA key, draws a random key argument and hands both master key and
 * key argument to the handler, so the pending suite must be set before it runs. The other
 * constructor parses the same fields.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.interfaceimpl.TLSSystem;
import com.zalmerix.tls.record.Util;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.PublicKey;

/**
 * SSL 2.0 CLIENT-MASTER-KEY: the cipher kind, the clear part of the master
 * key, the secret part encrypted with the server's RSA key, and the key
 * argument (the IV of block ciphers).
 */
final class MessageClientMasterKey extends HandshakeMessage {

    private int cipherKind;
    private byte[] clearKey;
    private byte[] encryptedKey;
    private byte[] keyArg;

    /** Makes a master key for the handler's pending suite and gives it to the handler. */
    MessageClientMasterKey(HandshakeHandler handler, PublicKey serverKey) throws IOException {
        CipherSuite cs = handler.getPendingCipherSuite();
        cipherKind = MapCipher.toSSL2Kind(cs.getTag());
        byte[] masterKey = new byte[cs.getExpandedKeyLength()];
        TLSSystem.getRandomNumberGenerator().nextBytes(masterKey);
        // The master key is split by length: the first (expanded minus key-material) bytes go in
        // the clear and the rest are encrypted. For example, with an expanded length of 16 and key
        // material of 5, 11 bytes go clear and 5 are encrypted; when both lengths match, the clear
        // part is empty.
        int clearLength = cs.getExpandedKeyLength() - cs.getKeyMaterialLength();
        clearKey = new byte[clearLength];
        System.arraycopy(masterKey, 0, clearKey, 0, clearLength);
        byte[] secret = new byte[cs.getKeyMaterialLength()];
        System.arraycopy(masterKey, clearLength, secret, 0, secret.length);
        try {
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(javax.crypto.Cipher.ENCRYPT_MODE, serverKey, TLSSystem.getRandomNumberGenerator());
            encryptedKey = rsa.doFinal(secret);
        } catch (GeneralSecurityException e) {
            // Failures in cipher setup or encryption come out as an IOException carrying only the
            // text of the original exception.
            throw new IOException(e.toString());
        }
        keyArg = new byte[cs.getIVSize()];
        TLSSystem.getRandomNumberGenerator().nextBytes(keyArg);
        // The handler receives the whole master key, clear part included.
        handler.setMasterSecret(masterKey);
        handler.setKeyArg(keyArg);
    }

    MessageClientMasterKey(InputStream in) throws IOException {
        cipherKind = Util.readUInt24(in);
        int clearLength = Util.readUInt16(in);
        int encryptedLength = Util.readUInt16(in);
        // Three two-byte lengths come before the data, and the three byte strings follow in the
        // same order: clear, encrypted, key argument.
        int keyArgLength = Util.readUInt16(in);
        clearKey = Util.readBytes(in, clearLength);
        encryptedKey = Util.readBytes(in, encryptedLength);
        keyArg = Util.readBytes(in, keyArgLength);
    }

    public int getMessageType() {
        return 0;
    }

    int getHandshakeType() {
        return 2;
    }

    void initMessage() {
        initBufferVersion2(9 + clearKey.length + encryptedKey.length + keyArg.length);
        try {
            Util.writeUInt24(cipherKind, buffer);
            Util.writeUInt16(clearKey.length, buffer);
            Util.writeUInt16(encryptedKey.length, buffer);
            Util.writeUInt16(keyArg.length, buffer);
            buffer.write(clearKey);
            buffer.write(encryptedKey);
            buffer.write(keyArg);
        } catch (IOException e) {
        }
    }
}
