/*
 * Wraps a private key as PBE-encrypted data, with an algorithm identifier followed by an octet
 * string of ciphertext. To encrypt, the constructor runs PBES1 over the plain key bytes with a
 * password, a Random and an iteration count. It then records the resulting PBE parameters in the
 * identifier and the ciphertext in the octet string. getPrivateKey reverses this: it reads those
 * stored parameters back and runs PBES1 again with the password. Decoding and encoding handle the
 * identifier first and the ciphertext second.
 */
package com.zalmerix.security.sslplus;

import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1OctetString;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.pkcs.pkcs5.PBEParameter;
import com.zalmerix.security.pkcs.pkcs5.PBES1;
import com.zalmerix.security.pkix.AlgorithmIdentifier;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;
import java.util.Random;

import weblogic.security.utils.SSLSetup;

/**
 *
 *  Encrypted Private Key ASN1 SEQUENCE Object.
 *
 *  EncryptedPrivateKeyInfo ::= SEQUENCE {
 *  encryptionAlgorithm         AlgorithmIdentifier
 *  encryptedData               EncryptedData
 *  }
 *
 *  EncryptionAlgorithmIdentifier ::= AlgorithmIdentifier
 *
 *  EncryptedData ::= OCTET STRING
 */
public class EncryptedPrivateKey extends ASN1Sequence {

    /**
     * Holds the algorithm identifier together with the PBE parameters (salt and iteration count)
     * that are needed to decrypt.
     */
    private AlgorithmIdentifier algId;
    /**
     * The ciphertext that PBES1 produced from the plain key bytes.
     */
    private ASN1OctetString encryptedKey;

    /**
     * The iteration count used by the three-argument constructor; callers that want a different
     * cost pass their own value.
     */
    public static final int defaultIterationCount = 1000;

    /**
     * Creates an empty ASN1 sequence object.
     */
    public EncryptedPrivateKey() {
        // Both members are created empty so that decodeContents can fill them.
        algId = new AlgorithmIdentifier();
        encryptedKey = new ASN1OctetString();
    }

    /**
     * Does the same as the four-argument constructor, using defaultIterationCount.
     */
    public EncryptedPrivateKey(byte[] key, String password,
            Random rand) {
        this(key, password, rand, defaultIterationCount);
    }
    /**
     *  Creates an ASN1 sequence object to with <code>AlgorithmIdentifier and
     *  EncryptedData</code>
     *
     * @param key - data to be encrypted
     * @param password - Password Data
     * @param rand - Random Object used by the Crypto Methods.
     * @param iterationcount - Iteration Count
     */

    public EncryptedPrivateKey(byte[] key, String password,
            Random rand, int iterationcount) {

        //Encrypt the Key.
        PBES1 pbes = new PBES1("MD5/DES-CBC", key, password, rand,
                iterationcount);

        // getParameters is declared to throw CertificateParsingException, so the identifier is
        // built inside this try.
        try {
            //Create AlgorithmIdentifier
            PBEParameter pbeParam = pbes.getParameters();
            // The identifier string is stored together with the parameters PBES1 chose, so
            // getPrivateKey can rebuild the same cipher setup later.
            algId = new AlgorithmIdentifier("1.2.840.113549.1.5.3", pbeParam);
        } catch (CertificateParsingException cpe) {
            // The exception is not rethrown. It is logged only when SSLSetup says that eaten
            // exceptions should be reported, and construction then goes on to store the
            // ciphertext.
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, cpe,
                "........... Eating Exception ..........");
            }
        }
        //Set the Encrypted Key Value
        encryptedKey = new ASN1OctetString(pbes.getEncryptedMessage());

    }

    /**
     * Gets the unencrypted Private Key.
     *
     * @param password Password used to decrypt the key
     * @return byte[] Plain Key Data
     */
    public byte[] getPrivateKey(String password) {

        //Decrypt the Private Key
        byte[] encryptedData = encryptedKey.toByteArray();
        // The cast requires the identifier's parameters to be a PBEParameter, which is what the
        // encrypting constructor stores.
        PBEParameter pbeParams = (PBEParameter) algId.getParameters();
        // This uses the same scheme string as encryption, together with the stored salt and
        // iteration count, so only the password has to be supplied.
        PBES1 pbes = new PBES1("MD5/DES-CBC", encryptedData,
                password, pbeParams);
        return pbes.getPlainMessage();
    }

    /**
     * Decodes the encoded Sequence.
     *
     * @param in The ASN1InputStream.
     * @throws CertificateParsingException thrown while parsing.
     */
    public void decodeContents(ASN1InputStream in)
            throws CertificateParsingException {

        // The identifier is read before the ciphertext, the same order in which encodeContents
        // writes them.
        algId.decode(in);
        encryptedKey.decode(in);
    }

    /**
     * Encodes fields
     *
     * @param out ASN1OutputStream the stream to write the output to.
     * @throws CertificateEncodingException thrown while encoding.
     */
    public void encodeContents(ASN1OutputStream out)
            throws CertificateEncodingException {

        // The identifier comes first, then the octet string, following the EncryptedPrivateKeyInfo
        // layout in the class comment.
        algId.encode(out);
        encryptedKey.encode(out);
    }
}
