/*
 * Certificate handshake message: holds an X.509 chain, either supplied for sending or parsed from
 * the peer's message. The first certificate is also kept as a separate X509V3CertImpl for callers
 * that need that type. Encoding writes a 24-bit total chain length, then each certificate's
 * encoding with its own 24-bit length, after the 4-byte handshake header from initBuffer.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.security.cert.internal.x509.X509V3CertImpl;
import com.zalmerix.tls.record.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Vector;

import weblogic.security.utils.SSLSetup;

final class MessageCertificate extends HandshakeMessage {

    // ********************************************************
    // Data Fields
    // ********************************************************
    private X509Certificate[] certificateChain;
    /**
     * Stays null when the chain is null or empty, has a null first entry, or the first certificate
     * cannot be re-encoded.
     */
    private X509V3CertImpl peerCertificateZalmerixImpl = null;

    /**
     * @return The peer's first certificate
     */
    public X509V3CertImpl getPeerCertificateZalmerixImpl(){
        return peerCertificateZalmerixImpl;
    }

    // ********************************************************
    // Constructor
    // ********************************************************
    MessageCertificate(X509Certificate[] certificateChain) {
        //pull out the first certificate byte array and create X509V3CertImpl
        //instance.
        try {
            // A failure to re-encode the first certificate is only logged; the chain is still
            // stored and the peer field stays null.
            if((certificateChain != null) &&
            (certificateChain.length >= 1) && (certificateChain[0] != null)) {
                peerCertificateZalmerixImpl =
                new X509V3CertImpl(certificateChain[0].getEncoded());
            }
        }
        catch (CertificateException ce) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ce, "........... Eating Exception ..........");
            }
        } 
        // The caller's array is kept by reference, not copied.
        this.certificateChain = certificateChain;
    }

    /**
     * Parses the body after the handshake header. Any certificate that fails to parse aborts the
     * whole message with an IOException.
     */
    MessageCertificate(InputStream in) throws IOException {
        // The first cert is kept as the peer's certificate; all certs
        // go into the chain.
        Vector certList = new Vector();
        boolean firstTime = true;
        
        // The total byte length of the certificate list, which includes each certificate's 3-byte
        // length prefix.
        int certChainLength = Util.readUInt24(in);
    
        // Read length-prefixed certificates until the chain length is consumed.
        int byteCount = 0;
        // Example: certificates of 500 and 700 bytes give a chain length of 1206; byteCount goes
        // 503, then 1206, and the loop stops. A chain length of 0 yields an empty array and a null
        // peer certificate.
        while (byteCount < certChainLength) {
            byte[] certificateBytes = Util.readBytesLength24(in);
            // update the byteCount with the extra three bytes of length
            byteCount += certificateBytes.length + 3;
            try {
                if (firstTime) {
                    // The first certificate is parsed twice, so the peer field and chain[0] are
                    // separate objects with the same contents.
                    peerCertificateZalmerixImpl =
                    new X509V3CertImpl(certificateBytes);
                    firstTime = false;
                }
                X509V3CertImpl certx509 = new X509V3CertImpl(certificateBytes);
                certList.addElement(certx509);
            } catch (CertificateException ce) {
                if (SSLSetup.getDebugEaten()) {
                    SSLSetup.debug(3, ce, "........... Eating Exception ..........");
                }
                // Parse failures are turned into IOException so they fit the stream-reading
                // signature.
                throw new IOException(ce.getMessage());
            }
        }

        // Initialize the peer's certificate chain.
        certificateChain = new X509Certificate[certList.size()];
        // Vector elements are copied in arrival order, so the server's certificate stays at index
        // 0.
        certList.copyInto(certificateChain);
    }

    // ********************************************************
    // Implementation of abstract methods of HandshakeMessage
    // ********************************************************
    /**
    * Fill buffer representation of this message
    */
    void initMessage() {
        // A null chain encodes as an empty list: the header followed by a 24-bit length of 0.
        if (certificateChain == null) {
            super.initBuffer(3);
            buffer.write(0);
            buffer.write(0);
            buffer.write(0);
        } else {
            // 1024 bytes per certificate is only an initial capacity; ByteArrayOutputStream grows
            // as needed.
            int estimatedCapacity = certificateChain.length * 1024;
            initBuffer(estimatedCapacity);
            try {
                ByteArrayOutputStream peerCertChainBuffer = 
                        new ByteArrayOutputStream( estimatedCapacity);
                for (int i = 0; i < certificateChain.length; i++) {
                    Util.writeBytesLength24(certificateChain[i].getEncoded(),
                            peerCertChainBuffer);
                }
                // The entries are collected first so the outer 24-bit length can be written before
                // them. Example: entries of 503 and 703 bytes give outer length 1206 and a body of
                // 1209 bytes.
                Util.writeBytesLength24(peerCertChainBuffer.toByteArray(), buffer);
            } catch (IOException ioe) {
                // If encoding fails, the exception is only logged, and buffer then holds nothing
                // after the 4-byte header.
                if (SSLSetup.getDebugEaten()) {
                    SSLSetup.debug(3, ioe, "........... Eating Exception ..........");
                }
            } catch (CertificateException ce) {
                if (SSLSetup.getDebugEaten()) {
                    SSLSetup.debug(3, ce, "........... Eating Exception ..........");
                }
            }
        }
    }

    /**
    * Return the handshake type associated with this message.
    * @return the handshake type associated with this message.
    */
    int getHandshakeType() {
      return CERTIFICATE;
    }

    /**
    * Returns the certificate chain carried by this message.
    * @return the certificate chain carried by this message.
    */
   public X509Certificate[]
       getCertificateChain(){
       // The internal array is returned directly, so changes made by callers affect this message.
       return certificateChain;
   }
}
