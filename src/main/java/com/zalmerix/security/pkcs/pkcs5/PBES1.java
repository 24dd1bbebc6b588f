/*
 * Encrypts or decrypts a message with a password, deriving a DES key and IV from the password and
 * an eight-byte salt by repeated MD5 hashing. The first constructor picks a random salt, derives
 * the key, then pads and encrypts the message. The second takes the salt and iteration count from
 * a PBEParameter, derives the same key, then decrypts and unpads. All the work happens in the
 * constructors; the getters only return results. The algorithm name is stored for getAlgorithm,
 * while the cipher used is always DES.
 */
package com.zalmerix.security.pkcs.pkcs5;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.provider.Cipher;
import com.zalmerix.tls.provider.MessageDigest;
import com.zalmerix.tls.provider.spec.GenericKey;

import java.security.NoSuchAlgorithmException;
import java.util.Random;

import weblogic.security.utils.SSLSetup;

/**
 * This class is used to create a Password Based
 * Encryption objects.
 */
public final class PBES1 {

    /**
     * One of the two messages comes from the caller, and the other is computed in the constructor;
     * the computed one stays null if the cipher is unavailable or, when decrypting, if the padding
     * does not check out.
     */
    private byte[] plainMessage = null, encryptedMessage = null;
    private PBEParameter parameters = null;
    private String algorithm = null;


    /**
     * Creates a PBES1 object
     * @param alg the password based encryption algorithm
     * @param msg the message to be encrypted
     * @param password the password
     * @param random the source of randomness
     * @param iter the iteration count
     */
    public PBES1(String alg, byte[] msg,
                 String password,
                 Random random,
                 int iter){

        algorithm = alg;
        plainMessage = msg;
        byte[] salt = new byte[8];
        // A new random eight-byte salt is made for each object and kept in parameters, so the
        // decrypting side can rebuild the same key.
        random.nextBytes(salt);
        parameters = new PBEParameter(salt,iter);


        // The key and IV both come from one derived block: the first eight bytes become the key
        // and the next eight become the IV.
        byte[] key_iv = doIterations(alg,password,salt,iter);
        //encrypt it
        try {
            encryptedMessage = doEncrypt(alg,msg,key_iv);
        }
        catch (NoSuchAlgorithmException ex) {
            // A missing cipher is not rethrown. It is logged only when debug logging of swallowed
            // exceptions is on, and encryptedMessage stays null.
            if(SSLSetup.getDebugEaten())
                SSLSetup.debug(3, ex,"........... Eating Exception ..........");
        }
    }

    /**
     * Creates a PBES1 object
     * @param alg the password based encryption algorithm
     * @param msg the encrypted message
     * @param password the password
     * @param parameters the PBES parameters
     */
    public PBES1(String alg, byte[] msg,
                 String password,
                 PBEParameter parameters){
        algorithm = alg;
        encryptedMessage = msg;
        this.parameters = parameters;

        // The salt and count in the parameters must be the ones used at encryption time; otherwise
        // the derived key differs, and the padding check usually fails, giving a null plaintext.
        byte[] key_iv = doIterations(alg,password,
                                     parameters.getSalt(),
                                     parameters.getIterationCount());
        //decrypt it
        try {
            plainMessage = doDecrypt(alg,msg,key_iv);
        }
        catch (NoSuchAlgorithmException ex) {
            if(SSLSetup.getDebugEaten())
                SSLSetup.debug(3, ex,"........... Eating Exception ..........");
        }
    }

    /**
     * Gets the Plain Text Message
     * @return the plaintext message
     */
    public byte[] getPlainMessage() {
        return plainMessage;
    }

    /**
     * Gets the Encrypted Message.
     * @return the encrypted message
     */
    public byte[] getEncryptedMessage() {
        return encryptedMessage;
    }

    /**
     * Gets the Algorithm Name
     * @return the algorithm
     */
    public String getAlgorithm() {
        return algorithm;
    }

    /**
     * Gets the Parameters.
     * @return the parameters
     */
    public PBEParameter getParameters() {
        return parameters;
    }

    ///////////////////////////////Helper Functions ///////////////////////


    // Derives the 16 bytes of DES key and IV by iterated MD5 over password and salt
    private static byte[] doIterations(String algorithm,
                                   String password,
                                   byte[] salt,
                                   int iterations) {

        // getBytes uses the platform default charset to turn the password into bytes.
        byte[] buffer = password.getBytes();
        byte[] digest = null;

        // Round one hashes the password and then the salt; each later round hashes only the
        // previous 16-byte digest. With a count of 1 the result is MD5(password followed by salt),
        // and with 2 it is the MD5 of that digest. With a count of zero the loop never runs and
        // null is returned.
        for(int i=0; i < iterations; i++) {
            MessageDigest d = null;

            try {
                d = MessageDigest.getInstance("MD5");
            } catch (Exception e) {
                //this should not happen
            }

            if(i==0){
                d.update(buffer);
                d.update(salt);
            }
            else
                d.update(digest);

            digest = d.digest();
        }

        return digest;
    }

    private byte[] doDecrypt(String algorithm,
                             byte[] msg,
                             byte[] key_iv)
        throws NoSuchAlgorithmException {

        // The ciphertext must be at least one full eight-byte block and a whole number of blocks,
        // since encryption always pads to a block boundary.
        if(msg.length < 8)
            throw new NullPointerException(Resources.getMessage("222"));
        if(msg.length % 8 != 0)
            throw new NullPointerException(Resources.getMessage("223"));

        byte[] iv = new byte[8], key = new byte[8];

        System.arraycopy(key_iv,0,key,0,8);
        System.arraycopy(key_iv,8,iv,0,8);

        // The parity adjustment is applied before the key is wrapped, exactly as on the encrypt
        // side, so both sides use identical key bytes.
        convertDESKey(key);


        GenericKey k = new GenericKey(key,"DES");
        Cipher c = Cipher.getInstance("DES");


        // mode 2: decrypt
        c.init(2, k,iv);

        // The whole message goes through a single update call, and the padding is then removed by
        // hand below.
        byte[] d = c.update(msg);

        //unpad it
        byte p = d[d.length-1];
        // The last byte gives the pad length. It must be between 1 and 8, and every one of the
        // last p bytes must equal it; otherwise null is returned instead of an exception. For
        // example, data ending in 03 03 03 loses its last three bytes.
        if(p < 1 || p > 8 || p > d.length)
            return null;
        for(int i = d.length-p; i < d.length; i++)
            if(d[i] != p)
                return null;
        byte[] u = new byte[d.length-p];
        System.arraycopy(d,0,u,0,u.length);

        return u;
    }

    private static byte[] doEncrypt(String algorithm,
                                    byte[] msg,
                                    byte[] key_iv)
        throws NoSuchAlgorithmException {
        // Padding always adds 1 to 8 bytes, each holding the pad length. A 13-byte message gets
        // three bytes of value 3 to reach 16. A 16-byte message gets a full block of eight 8s, so
        // the unpad step always finds a pad.
        byte pl = 8;

        if(msg.length % 8 != 0) {
            pl = (byte)(8-msg.length%8);
        }


        byte[] key = new byte[8], iv = new byte[8];
        byte[] pad = new byte[8];
        //unencrypted message to be padded
        byte[] umsg = new byte[msg.length+pl];

        for(int i=0; i < 8; i++)
            pad[i] = pl;

        System.arraycopy(key_iv,0,key,0,8);
        System.arraycopy(key_iv,8,iv,0,8);

        convertDESKey(key);

        GenericKey k = new GenericKey(key,"DES");
        Cipher c = Cipher.getInstance("DES");

        // mode 1: encrypt
        c.init(1, k,iv);



        System.arraycopy(msg,0,umsg,0,msg.length);
        // Only pl bytes of the eight-byte pad are copied, so umsg ends exactly on a block
        // boundary.
        System.arraycopy(pad,0,umsg,msg.length,pl);

        byte[] e = c.update(umsg);

        return e;
    }

    // Sets the low bit of each key byte so that the byte has odd parity
    private static void convertDESKey(byte[] key) {

        // For each byte, the loop counts the set bits among bits 1 to 7, then sets bit 0 when that
        // count is even and clears it when odd. For example, 0x02 has one upper bit set and stays
        // 0x02, while 0x06 has two and becomes 0x07.
        for(int i=0; i < key.length; i++) {
            int count = 0;

            for(int bit=0; bit < 7; bit++) {
                if(((key[i] >> (bit+1)) & 0x1) != 0)
                    count++;
            }

            if( (count & 1) == 0)
                key[i] |= 0x1;
            else
                key[i] &= 0xFE;
        }
    }
}
