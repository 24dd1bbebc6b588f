/*
 * Holds the body of a CertificateRequest: certificate types with a one-byte length, then a block
 * with a two-byte length holding CA names, each name with its own two-byte length. It parses that
 * layout from a stream or encodes it from the fields, and keeps the names as raw byte arrays in a
 * Vector.
 */
package com.zalmerix.tls.record.handshake;

import com.zalmerix.tls.record.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * CertificateRequest: the certificate types (1 rsa_sign, 2 dss_sign) and the
 * distinguished names of the CAs the server accepts.
 */
final class MessageCertificateRequest extends HandshakeMessage {

    private byte[] certificateTypes;
    private Vector authorities = new Vector();

    MessageCertificateRequest(byte[] certificateTypes, byte[][] authorities) {
        this.certificateTypes = certificateTypes;
        for (int i = 0; i < authorities.length; i++) {
            this.authorities.addElement(authorities[i]);
        }
    }

    MessageCertificateRequest(InputStream in) throws IOException {
        certificateTypes = Util.readBytesLength8(in);
        // The whole names block is read first and then split, so parsing of names stops at the end
        // of the block and never reads past it into the rest of the stream.
        ByteArrayInputStream names = new ByteArrayInputStream(Util.readBytesLength16(in));
        while (names.available() > 0) {
            authorities.addElement(Util.readBytesLength16(names));
        }
    }

    int getHandshakeType() {
        return CERTIFICATE_REQUEST;
    }

    void initMessage() {
        initBuffer(certificateTypes.length + 3 + 256 * authorities.size());
        try {
            Util.writeBytesLength8(certificateTypes, buffer);
            // Names go to a side stream first because the block's total length must come before
            // them; for example two 3-byte names make a block of 2+3+2+3 = 10 bytes, written after
            // a two-byte length of 10.
            ByteArrayOutputStream names = new ByteArrayOutputStream();
            for (int i = 0; i < authorities.size(); i++) {
                Util.writeBytesLength16((byte[]) authorities.elementAt(i), names);
            }
            Util.writeBytesLength16(names.toByteArray(), buffer);
        } catch (IOException e) {
        }
    }
}
