/*
 * Turns a master secret and the two hello randoms into a MAC secret, write key and IV for each
 * direction, then wraps each direction into a CryptoRecordState on request. The constructor
 * handles SSL 3.0 and TLS 1.0, with minor version 1 selecting TLS, while createVersion2 handles
 * SSL 2.0; both only fill the six arrays. The static helpers give the handshake its master secret,
 * Finished contents and CertificateVerify hash, all built on TLS_PRF, SSL3_PRF and ssl3Hash.
 */
package com.zalmerix.tls.ciphersuite;

import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.Mac;
import com.zalmerix.tls.provider.spec.GenericKey;
import com.zalmerix.tls.record.CryptoRecordState;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * The keys of a connection, derived from the master secret and the two
 * randoms (RFC 2246 for TLS 1.0, the SSL 3.0 and SSL 2.0 key derivations),
 * and the pseudo-random and Finished functions they rest on.
 */
public final class SecurityParameters implements CryptoNames {

    private static final byte[] CLIENT_SENDER = {0x43, 0x4C, 0x4E, 0x54};
    private static final byte[] SERVER_SENDER = {0x53, 0x52, 0x56, 0x52};

    private CipherSuite cipherSuite;
    private ProtocolVersion version;
    private byte[] clientMacSecret;
    private byte[] serverMacSecret;
    private byte[] clientKey;
    private byte[] serverKey;
    private byte[] clientIV;
    private byte[] serverIV;

    /**
     * Derives the keys of an SSL 3.0 or TLS 1.0 connection.
     */
    public SecurityParameters(CipherSuite cs, ProtocolVersion pv, byte[] masterSecret,
                              byte[] clientRandom, byte[] serverRandom) throws NoSuchAlgorithmException {
        this.cipherSuite = cs;
        this.version = pv;
        boolean tls = pv.getMinor() == 1;
        int hashSize = cs.getHashSize();
        int keyMaterial = cs.getKeyMaterialLength();
        boolean export = cs.isExportKeyDerivation();
        // Export suites take no IV from the key block. Their IVs are derived below from the
        // randoms alone.
        int ivSize = export ? 0 : cs.getIVSize();
        // Key block length, worked: RSA_WITH_3DES_EDE_CBC_SHA needs 2 * (20 + 24 + 8) = 104 bytes,
        // and RSA_EXPORT_WITH_RC4_40_MD5 needs 2 * (16 + 5 + 0) = 42.
        int size = 2 * (hashSize + keyMaterial + ivSize);
        // Key expansion seeds with the server random first, while the export steps and
        // computeMasterSecret put the client random first. Swapping either order gives keys the
        // peer won't share.
        byte[] sc = concat(serverRandom, clientRandom);
        byte[] cs2 = concat(clientRandom, serverRandom);
        byte[] block = tls ? TLS_PRF(masterSecret, bytes("key expansion"), sc, size)
                           : SSL3_PRF(masterSecret, sc, size);
        int p = 0;
        // Slices in the order the key block is laid out: both MAC secrets, then both keys, then
        // both IVs. p tracks the offset.
        clientMacSecret = part(block, p, hashSize); p += hashSize;
        serverMacSecret = part(block, p, hashSize); p += hashSize;
        clientKey = part(block, p, keyMaterial); p += keyMaterial;
        serverKey = part(block, p, keyMaterial); p += keyMaterial;
        if (!export) {
            clientIV = part(block, p, ivSize); p += ivSize;
            serverIV = part(block, p, ivSize);
            return;
        }
        // Export path: the short keys just sliced act as secrets for the final keys. E.g. 5 bytes
        // of RC4_40 material grow to 16.
        int expanded = cs.getExpandedKeyLength();
        int iv = cs.getIVSize();
        if (tls) {
            clientKey = TLS_PRF(clientKey, bytes("client write key"), cs2, expanded);
            serverKey = TLS_PRF(serverKey, bytes("server write key"), cs2, expanded);
            // The IV block uses an empty secret, so it depends on the randoms only. For RC4 suites
            // iv is 0 and both IVs come out empty.
            byte[] ivBlock = TLS_PRF(new byte[0], bytes("IV block"), cs2, 2 * iv);
            clientIV = part(ivBlock, 0, iv);
            serverIV = part(ivBlock, iv, iv);
        } else {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // SSL 3.0 export keys are the MD5 of the short key and the randoms, cut to the
            // expanded length. This requires an expanded length of at most 16, the MD5 size.
            clientKey = part(md5.digest(concat(clientKey, cs2)), 0, expanded);
            serverKey = part(md5.digest(concat(serverKey, sc)), 0, expanded);
            clientIV = part(md5.digest(cs2), 0, iv);
            serverIV = part(md5.digest(sc), 0, iv);
        }
    }

    private SecurityParameters() {
    }

    /**
     * Derives the keys of an SSL 2.0 connection: KEY-MATERIAL-i =
     * MD5(master key, "i", challenge, connection id); the client reads with
     * the first key and writes with the second. Both directions use the
     * key argument as IV.
     */
    public static SecurityParameters createVersion2(CipherSuite cs, byte[] masterKey, byte[] challenge,
                                                    byte[] connectionID, byte[] keyArg)
        throws NoSuchAlgorithmException {
        SecurityParameters sp = new SecurityParameters();
        sp.cipherSuite = cs;
        sp.version = new ProtocolVersion(0, 2);
        int keyLen = cs.getExpandedKeyLength();
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        ByteArrayOutputStream km = new ByteArrayOutputStream();
        // Adds 16-byte MD5 blocks until both keys fit, with the counter character '0', '1', ... as
        // the label. E.g. a 24-byte 3DES key needs 48 bytes, which is three digests, and an 8-byte
        // DES key needs one. A zero-length key runs no iteration and leaves both keys empty.
        for (int i = 0; km.size() < 2 * keyLen; i++) {
            md5.update(masterKey);
            md5.update((byte) ('0' + i));
            md5.update(challenge);
            md5.update(connectionID);
            byte[] d = md5.digest();
            km.write(d, 0, d.length);
        }
        byte[] block = km.toByteArray();
        sp.serverKey = part(block, 0, keyLen);
        sp.clientKey = part(block, keyLen, keyLen);
        // SSL 2.0 has no separate MAC secrets, so each direction's key doubles as its MAC secret.
        sp.serverMacSecret = sp.serverKey;
        sp.clientMacSecret = sp.clientKey;
        sp.clientIV = keyArg;
        sp.serverIV = keyArg;
        return sp;
    }

    /** The state the client writes with (and the server reads with). */
    public CryptoRecordState getClientWriteState(boolean encrypt) throws NoSuchAlgorithmException {
        return createState(encrypt, clientKey, clientIV, clientMacSecret);
    }

    /** The state the server writes with (and the client reads with). */
    public CryptoRecordState getServerWriteState(boolean encrypt) throws NoSuchAlgorithmException {
        return createState(encrypt, serverKey, serverIV, serverMacSecret);
    }

    private CryptoRecordState createState(boolean encrypt, byte[] key, byte[] iv, byte[] macSecret)
        throws NoSuchAlgorithmException {
        String alg = cipherSuite.getCipherAlgorithm();
        Cipher cipher = Cipher.getInstance(alg);
        if (!CIPHER_NULL.equals(alg)) {
            // Mode 1 is passed when encrypting and 2 otherwise. An empty or null IV is passed as
            // null, as with RC4, whose IV arrays are empty. The NULL cipher is left uninitialised.
            cipher.init(encrypt ? 1 : 2, new GenericKey(key, alg), iv != null && iv.length > 0 ? iv : null);
        }
        String macName;
        // The protocol decides the MAC before the digest does. SSL 2.0 always uses its MD5 MAC, a
        // suite without a hash gets the null MAC, TLS 1.0 uses HMAC, and SSL 3.0 uses its own MAC.
        if (version.getMajor() == 0) {
            macName = MAC_SSL2_MD5;
        } else if (cipherSuite.getHashSize() == 0) {
            macName = MAC_NULL;
        } else if (version.getMinor() == 1) {
            macName = DIGEST_MD5.equals(cipherSuite.getDigestAlgorithm()) ? MAC_HMAC_MD5 : MAC_HMAC_SHA;
        } else {
            macName = DIGEST_MD5.equals(cipherSuite.getDigestAlgorithm()) ? MAC_SSL3_MD5 : MAC_SSL3_SHA;
        }
        Mac mac = Mac.getInstance(macName);
        mac.init(macSecret);
        return new CryptoRecordState(cipher, mac);
    }

    /**
     * The TLS 1.0 pseudo-random function: P_MD5(S1, label + seed) XOR
     * P_SHA-1(S2, label + seed), S1 and S2 being the two (overlapping if odd)
     * halves of the secret.
     */
    public static byte[] TLS_PRF(byte[] secret, byte[] label, byte[] seed, int size)
        throws NoSuchAlgorithmException {
        // Halves, worked: a 48-byte secret gives half = 24, with S1 = bytes 0-23 and S2 = bytes
        // 24-47. A 5-byte secret gives half = 3, with S1 = 0-2 and S2 = 2-4, sharing byte 2. An
        // empty secret gives two empty halves.
        int half = (secret.length + 1) / 2;
        byte[] s1 = part(secret, 0, half);
        byte[] s2 = part(secret, secret.length - half, half);
        byte[] ls = concat(label, seed);
        byte[] md5 = pHash("HmacMD5", s1, ls, size);
        byte[] sha = pHash("HmacSHA1", s2, ls, size);
        for (int i = 0; i < size; i++) {
            md5[i] ^= sha[i];
        }
        return md5;
    }

    private static byte[] pHash(String alg, byte[] secret, byte[] seed, int size)
        throws NoSuchAlgorithmException {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance(alg);
            // an empty secret is a valid HMAC key; SecretKeySpec refuses it, so it is given as one zero byte,
            // which HMAC pads to the same key block
            mac.init(new SecretKeySpec(secret.length == 0 ? new byte[1] : secret, alg));
            byte[] out = new byte[size];
            byte[] a = seed;
            int p = 0;
            // a steps through A(1), A(2), ..., each the HMAC of the one before, starting from the
            // seed, and every output block is HMAC(A(i) + seed). For size 12, MD5 (16-byte blocks)
            // and SHA-1 (20) each need one pass. For 104 bytes, MD5 needs 7 passes and SHA-1 6,
            // the last one cut short.
            while (p < size) {
                a = mac.doFinal(a);
                mac.update(a);
                byte[] h = mac.doFinal(seed);
                int n = Math.min(h.length, size - p);
                System.arraycopy(h, 0, out, p, n);
                p += n;
            }
            return out;
        } catch (java.security.InvalidKeyException e) {
            throw new NoSuchAlgorithmException(e.toString());
        }
    }

    /**
     * The SSL 3.0 key derivation: MD5(secret + SHA("A" + secret + seed)) +
     * MD5(secret + SHA("BB" + secret + seed)) + ...
     */
    public static byte[] SSL3_PRF(byte[] secret, byte[] seed, int size) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        MessageDigest sha = MessageDigest.getInstance("SHA");
        byte[] out = new byte[size];
        int p = 0;
        // Round i uses i + 1 copies of 'A' + i, and each round yields one 16-byte MD5 block. So a
        // 48-byte master secret takes 3 rounds, and a 104-byte key block takes 7, the last
        // truncated to 8 bytes.
        for (int i = 0; p < size; i++) {
            byte[] prefix = new byte[i + 1];
            Arrays.fill(prefix, (byte) ('A' + i));
            sha.update(prefix);
            sha.update(secret);
            sha.update(seed);
            md5.update(secret);
            md5.update(sha.digest());
            byte[] h = md5.digest();
            int n = Math.min(h.length, size - p);
            System.arraycopy(h, 0, out, p, n);
            p += n;
        }
        return out;
    }

    /** The 48-byte master secret from the pre-master secret. */
    public static byte[] computeMasterSecret(ProtocolVersion pv, byte[] preMasterSecret,
                                             byte[] clientRandom, byte[] serverRandom)
        throws NoSuchAlgorithmException {
        byte[] seed = concat(clientRandom, serverRandom);
        if (pv.getMinor() == 1) {
            return TLS_PRF(preMasterSecret, bytes("master secret"), seed, 48);
        }
        return SSL3_PRF(preMasterSecret, seed, 48);
    }

    /**
     * The content of a Finished message: 12 bytes of PRF over MD5 and SHA-1 of
     * the handshake messages for TLS 1.0, the 36-byte MD5 + SHA hash for SSL 3.0.
     */
    public static byte[] computeFinished(ProtocolVersion pv, byte[] masterSecret, boolean client,
                                         byte[] handshakeMessages) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        MessageDigest sha = MessageDigest.getInstance("SHA");
        if (pv.getMinor() == 1) {
            // MD5 and SHA-1 of the same message bytes (16 + 20 = 36 bytes) form the PRF seed, and
            // the label tells the two sides apart.
            byte[] hashes = concat(md5.digest(handshakeMessages), sha.digest(handshakeMessages));
            return TLS_PRF(masterSecret, bytes(client ? "client finished" : "server finished"), hashes, 12);
        }
        // In SSL 3.0 the sender bytes make the two sides' hashes differ. MD5 uses 48 pad bytes and
        // SHA 40, giving 16 + 20 = 36 bytes.
        byte[] sender = client ? CLIENT_SENDER : SERVER_SENDER;
        return concat(ssl3Hash(md5, 48, handshakeMessages, sender, masterSecret),
                      ssl3Hash(sha, 40, handshakeMessages, sender, masterSecret));
    }

    /** hash(master + pad2 + hash(messages + sender + master + pad1)) */
    private static byte[] ssl3Hash(MessageDigest md, int padLen, byte[] messages, byte[] sender, byte[] master) {
        byte[] pad1 = new byte[padLen];
        byte[] pad2 = new byte[padLen];
        Arrays.fill(pad1, (byte) 0x36);
        Arrays.fill(pad2, (byte) 0x5c);
        // digest() resets md after each pass, so the inner hash, the outer hash and any later call
        // with the same instance all start clean.
        md.update(messages);
        // A null sender is left out, which computeCertificateVerifyHash relies on.
        if (sender != null) {
            md.update(sender);
        }
        md.update(master);
        md.update(pad1);
        byte[] inner = md.digest();
        md.update(master);
        md.update(pad2);
        md.update(inner);
        return md.digest();
    }

    /**
     * The hash a client signs in its SSL 3.0 CertificateVerify (MD5 + SHA
     * with the master secret, no sender); for TLS 1.0 plain MD5 + SHA-1.
     */
    public static byte[] computeCertificateVerifyHash(ProtocolVersion pv, byte[] masterSecret,
                                                      byte[] handshakeMessages, boolean withMD5)
        throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        MessageDigest sha = MessageDigest.getInstance("SHA");
        if (pv.getMinor() == 1) {
            byte[] s = sha.digest(handshakeMessages);
            // With withMD5 false only the 20-byte SHA-1 hash is returned. Otherwise MD5 comes
            // first, then SHA-1, for 36 bytes.
            return withMD5 ? concat(md5.digest(handshakeMessages), s) : s;
        }
        // SHA is computed first, but MD5 still comes first in the result.
        byte[] s = ssl3Hash(sha, 40, handshakeMessages, null, masterSecret);
        return withMD5 ? concat(ssl3Hash(md5, 48, handshakeMessages, null, masterSecret), s) : s;
    }

    static byte[] bytes(String s) {
        try {
            return s.getBytes("US-ASCII");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    /**
     * Throws if off + len runs past the end of b. Callers size every request from the suite's
     * lengths.
     */
    private static byte[] part(byte[] b, int off, int len) {
        byte[] r = new byte[len];
        System.arraycopy(b, off, r, 0, len);
        return r;
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
