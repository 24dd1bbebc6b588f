/*
 * Base type for handshake messages, covering both building outgoing messages and parsing incoming
 * ones. For sending, a subclass's initMessage fills buffer after header placeholder bytes set by
 * initBuffer or initBufferVersion2; toByteArray then writes in the type byte and, for regular
 * messages, the 24-bit body length, and caches the result in message. For receiving, create reads
 * the SSLv3/TLS framing (type byte, 3-byte length, body) and picks the concrete class from the
 * handshake type and the cipher suite's key agreement algorithm. createVersion2 does the same for
 * SSLv2 messages keyed by their first byte. Both factories store the encoded bytes in message, so
 * toByteArray on a parsed message returns them without rebuilding.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.ciphersuite.CipherSuite;
import com.zalmerix.tls.ciphersuite.CryptoNames;
import com.zalmerix.tls.interfaceimpl.ProtocolVersion;
import com.zalmerix.tls.record.Message;
import com.zalmerix.tls.record.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import weblogic.security.utils.SSLSetup;

abstract class HandshakeMessage
       implements Message, HandshakeTypes, CryptoNames {

    // ********************************************************
    // Data Fields
    // ********************************************************

    /**
     * byte array to hold the complete encoded message, including handshake
     * type and length.
     */
    private byte[] message = null;

    /**
     * Filled lazily by initMessage; its first 4 bytes (1 for SSLv2 buffers) are header
     * placeholders that toByteArray overwrites.
     */
    protected ByteArrayOutputStream buffer = null;

    // ********************************************************
    // Abstract methods
    // ********************************************************
    abstract int getHandshakeType();

    /**
     * Subclasses must create buffer through initBuffer or initBufferVersion2 and then append the
     * message body.
     */
    abstract void initMessage();

    // ********************************************************
    // Public instance methods
    // ********************************************************
    /**
     * Returns the message type associated with this message.
     * @return  the message type associated with this message.
    */
    public int getMessageType() {
    return Message.HANDSHAKE;
    }

    /**
     * The first call fixes the encoding; later calls return the same cached array even if the
     * subclass's fields change.
     */
    public byte[] toByteArray() {
        if (message != null)
            // message has already been set by the
            // (HandshakeMessage)create(bytes); call
            return message;

        // message hasn't been set yet, so 
        // build it from the passed in parameters.
        if (buffer == null)
            this.initMessage();

        // Example: an initBuffer header of 4 bytes followed by a 38-byte body gives buffer.size()
        // 42. The type goes into byte 0 and the value 38 into bytes 1 to 3.
        byte[] byte_array = null;
        if (buffer != null)
            byte_array = buffer.toByteArray();

        // Fill in the HandshakeType in the first byte.
        byte_array[0] = (byte) this.getHandshakeType();
    
        // Set the length only for regular Handshake messages.
        // (Not for SSL-Version-2-compatible messages, type 0).
        if (this.getMessageType() != 0) {
            // Fill in the uint24 Length using the next 3 bytes
            // (right after the handshaketype byte) with the length of
            // the byte_array - (the handshakeType byte + 3 length bytes)
            System.arraycopy(Util.toUInt24(buffer.size() - 4),
                    0, byte_array, 1, 8 - 5);
        }

        // Caching here makes later toByteArray calls skip initMessage.
        message = byte_array;
        return byte_array;
    }
    
    /**
    * Returns the complete length of the message, including the
    * handshake type and handshake message length bytes.
    * @return the complete length of the message, including the
    *         handshake type and handshake message length bytes.
    */
    public int getMessageLength() {
        // The size includes the header placeholder bytes, so it equals the full encoded length,
        // not just the body.
        if (buffer == null)
            this.initMessage();

        return buffer.size();
    }

    /**
     * Reserves one byte for the SSLv2 message type; SSLv2 messages carry no 24-bit length here.
     */
    protected void initBufferVersion2(int bufferBlockSize) {
        try {
            /* the extra one is for the counting the handshake header */
            buffer = new ByteArrayOutputStream (bufferBlockSize+1);
            // Leave space for the handshake type (1 bytes):
            byte[] bytes = new byte[] {0};
            buffer.write(bytes);
        } catch ( IOException ioe ) {
            // ByteArrayOutputStream does not fail on write; the catch is there only because
            // OutputStream.write(byte[]) declares IOException.
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ioe, "........... Eating Exception ..........");
            }
        }
    }

    /**
     * Reserves 4 bytes (type and uint24 length) that toByteArray fills in after the body is
     * complete.
     */
    protected void initBuffer(int bufferBlockSize) {
        try {
            /* the extra four is for the counting the handshake header */
            buffer = new ByteArrayOutputStream (bufferBlockSize+4);
            // Leave space for the handshake type (1 bytes) and the
            // length (3 bytes); the length is filled in by toByteArray.
            byte[] bytes = new byte[] {0, 0, 0, 0};
            buffer.write(bytes);
        } catch ( IOException ioe ) {
            if (SSLSetup.getDebugEaten()) {
                SSLSetup.debug(3, ioe, "........... Eating Exception ..........");
            }
        }
    }

    // ********************************************************
    // Static factory methods
    // ********************************************************
    /**
     * Decodes a handshake message from the supplied InputStream.
     * The key agreement algorithm of the CipherSuite selects the
     * format of the key exchange messages.
     */
    static HandshakeMessage create(InputStream in,
                       CipherSuite cs,
                       ProtocolVersion pv)
                       throws IllegalArgumentException, IOException {

        // Parses one TLS/SSLv3 handshake message from the stream. The cipher suite is needed
        // because the key exchange message bodies differ by key agreement algorithm.
        HandshakeMessage hm = null;
        // At end of stream read() returns -1, which matches no case and ends in the default
        // IllegalArgumentException.
        int handshakeType = in.read();
        byte[] last_byte = Util.readBytesLength24(in);
        ByteArrayInputStream bais = new ByteArrayInputStream(last_byte);
        // The stream now holds the handshake body (without the type
        // byte and the 3 length bytes) and is passed into the
        // appropriate HandshakeMessage constructor.

        int keyAgreementAlgorithm = cs.getKeyAgreementAlgorithm();
        // The concrete constructors read only the body stream bais; the type and length have
        // already been consumed from in.
        switch (handshakeType) {
            case HandshakeTypes.HELLO_REQUEST:
            SSLSetup.debug(3,
                    "HANDSHAKEMESSAGE: HelloRequest");
                // HelloRequest has no body, so bais is not passed on.
                hm = new MessageHelloRequest();
                break;

            case HandshakeTypes.CLIENT_HELLO:
        SSLSetup.debug(3,
            "HANDSHAKEMESSAGE: ClientHello");
                // ClientHello and Finished parsing also take the protocol version, because the
                // body is read differently across versions.
                hm = new MessageClientHello(bais,pv);
                break;

            case HandshakeTypes.SERVER_HELLO:
        SSLSetup.debug(3,
            "HANDSHAKEMESSAGE: ServerHello");
                hm = new MessageServerHello(bais);
                break;
            
            case HandshakeTypes.CERTIFICATE:
        SSLSetup.debug(3,
            "HANDSHAKEMESSAGE: Certificate");
                hm = new MessageCertificate(bais);
                break;

            case HandshakeTypes.SERVER_KEY_EXCHANGE:
        SSLSetup.debug(3,
        "HANDSHAKEMESSAGE: ServerKeyExchange");
                // Key agreement values 1, 2, 3, 4, 9, 10 and 11 choose the DH format here and in
                // ClientKeyExchange below.
                if ((keyAgreementAlgorithm == 1) ||
                (keyAgreementAlgorithm == 9) ||
                (keyAgreementAlgorithm == 2) ||
                (keyAgreementAlgorithm == 3) ||
                (keyAgreementAlgorithm == 10) ||
                (keyAgreementAlgorithm == 11) ||
                (keyAgreementAlgorithm == 4)) {
        SSLSetup.debug(3,
        "HANDSHAKEMESSAGE: ServerKeyExchangeDH");
                    hm = new MessageServerKeyExchangeDH(bais);
                } else if (keyAgreementAlgorithm == 7 || keyAgreementAlgorithm == 8) {      
		            SSLSetup.debug(3,
					"HANDSHAKEMESSAGE: ServerKeyExchange RSA");
                    // Values 7 and 8 choose the RSA format in both key exchange cases; every other
                    // value, including 5, 6 and 12, is rejected for ServerKeyExchange.
                    hm = new MessageServerKeyExchangeRSA(bais);
                } else {
                    SSLSetup.debug(1,
                    "ServerKeyExchange UNSUPPORTED KEY EXCHANGE ALGORITHM");
                    throw new IllegalArgumentException(
                    Resources.getMessage("67"));
                }
                break;
            
            case HandshakeTypes.CERTIFICATE_REQUEST:
        SSLSetup.debug(3,
        "HANDSHAKEMESSAGE: CertificateRequest");
                hm = new MessageCertificateRequest(bais);
                break;

            case HandshakeTypes.SERVER_HELLO_DONE:
        SSLSetup.debug(3,
        "HANDSHAKEMESSAGE: ServerHelloDone");
                hm = new MessageServerHelloDone();
                break;

            case HandshakeTypes.CERTIFICATE_VERIFY:
        SSLSetup.debug(3,
            "HANDSHAKEMESSAGE: CertificateVerify");
                hm = new MessageCertificateVerify(bais);
                break;

            case HandshakeTypes.CLIENT_KEY_EXCHANGE:
        SSLSetup.debug(3,
            "HANDSHAKEMESSAGE: ClientKeyExchange");
                // Value 6 is accepted only for ClientKeyExchange, where it shares the RSA format
                // with 7 and 8.
                if (keyAgreementAlgorithm == 6 || keyAgreementAlgorithm == 7 || keyAgreementAlgorithm == 8) {
        SSLSetup.debug(3,
            "HANDSHAKEMESSAGE: ClientKeyExchange RSA");
                    hm = new MessageClientKeyExchangeRSA(bais, pv);
                } else if ((keyAgreementAlgorithm == 1) ||
                        (keyAgreementAlgorithm == 9) ||
                        (keyAgreementAlgorithm == 2) ||
                        (keyAgreementAlgorithm == 3) ||
                        (keyAgreementAlgorithm == 10) ||
                        (keyAgreementAlgorithm == 11) ||
                        (keyAgreementAlgorithm == 4)) {
        SSLSetup.debug(3,
            "HANDSHAKEMESSAGE: ClientKeyExchange DH");
                    hm = new MessageClientKeyExchangeDH(bais);
                } else if (keyAgreementAlgorithm == 5 ||
                keyAgreementAlgorithm == 12) {
        SSLSetup.debug(3,
            "HANDSHAKEMESSAGE: ClientKeyExchange ECDH_ECDSA");
                    // Values 5 and 12 have an ECDH format only for ClientKeyExchange.
                    hm = new MessageClientKeyExchangeECDH(bais);
                } else
                {
                    SSLSetup.debug(1,
            "HANDSHAKEMESSAGE: ClientKeyExchange UNSUPPORTED ALGORITHM");
                    throw new IllegalArgumentException(
                    Resources.getMessage("67"));
                }
                break;

            case HandshakeTypes.FINISHED:
        SSLSetup.debug(3,
            "HANDSHAKEMESSAGE: Finished");
                hm = new MessageFinished(bais, pv);
                break;

            default:
        SSLSetup.debug(1,
            "HANDSHAKEMESSAGE: UNKNOWN !!!");
                // Unknown handshake types throw before message is stored, so no partially built
                // object is returned.
                throw new IllegalArgumentException();
        }
        // store off the message
        ByteArrayOutputStream msg_array = 
                            new ByteArrayOutputStream(last_byte.length+4);
        // The stored bytes are rebuilt as type plus 24-bit length plus body. Example: a 38-byte
        // body gives a 42-byte message, which is why the capacity is length+4.
        msg_array.write(handshakeType);
        Util.writeBytesLength24(last_byte, msg_array);
        hm.message = msg_array.toByteArray();
        return hm;
    }

    /**
     * Parses one SSLv2 handshake message from a complete byte array. rcvdCertRequest is passed
     * only to the hello constructors.
     */
    static HandshakeMessage createVersion2(
	    byte[] bytes, Vector rcvdCertRequest) throws IllegalArgumentException, IOException {

        HandshakeMessage hm = null;
        int msg_type;
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);

        // The first byte determines the SSLv2 message type (0 to 8).
        msg_type = in.read();

        // Types 0 to 6 build a message; 7 returns an error message at once; 8, and any other
        // value, throws.
        switch (msg_type) {

	    case 0:
        SSLSetup.debug(3,
    	  "HANDSHAKEMESSAGE: ErrorSSLV2");
	        hm = new MessageSSL2Error(in);
	        break;

        case 1:
        SSLSetup.debug(3,
              "HANDSHAKEMESSAGE: ClientHelloV2");
            hm = new MessageClientHelloVersion2(in,rcvdCertRequest);
            break;
            
        case 2:
        SSLSetup.debug(3,
              "HANDSHAKEMESSAGE: ClientMasterKeyV2");
            hm = new MessageClientMasterKey(in);
            break;

        case 3:
        SSLSetup.debug(3,
              "HANDSHAKEMESSAGE: ClientFinishedV2");
            // The first constructor argument tells the two kinds of finished message apart: 1 for
            // CLIENT-FINISHED, 0 for SERVER-FINISHED.
            hm = new MessageFinishedVersion2(1, in);
            break;

        case 4:
        SSLSetup.debug(3,
              "HANDSHAKEMESSAGE: ServerHelloV2");
            hm = new MessageServerHelloVersion2(in,rcvdCertRequest);
            break;

        case 5:
        SSLSetup.debug(3,
      "HANDSHAKEMESSAGE: ServerVerifyV2");
            hm = new MessageServerVerify(in);
            break;

        case 6:
        SSLSetup.debug(3,
      "HANDSHAKEMESSAGE: ServerFinishedV2");
            hm = new MessageFinishedVersion2(0, in);
            break;
            
        // Type 7 returns a newly built error message immediately, so the received bytes are not
        // stored in its message field.
        case 7:
        SSLSetup.debug(3,
        "HANDSHAKEMESSAGE: RequestCertificateV2");
            // We received a Request Certificate Message, send back an Error Message
	        return new MessageSSL2Error(1, 2);
        // Type 8 has no break and falls through into default, so it is rejected like an unknown
        // type.
        case 8:
        SSLSetup.debug(3,
          "HANDSHAKEMESSAGE: ClientCertificateV2, error");
		default:
        SSLSetup.debug(3,
       "HANDSHAKEMESSAGE: Unknown V2 message?");
            // Invalid SSLv2 message
            throw new IllegalArgumentException();
        }
    
        // Unlike create, the raw received bytes are stored as they are, including the type byte.
        hm.message = bytes;
        return hm;
    }
}
