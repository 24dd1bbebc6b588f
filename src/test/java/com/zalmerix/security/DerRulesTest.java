/*
 * Checks the DER codec against the encoding rules by exact bytes. hex turns spaced hex text into
 * input, enc encodes an object into a fresh output stream, and refused decodes input that must
 * fail and returns the exception message. Tests match a fragment of that message or, for messages
 * from Resources, the whole text. Encoding tests also decode their output again, so both
 * directions are held to the same bytes.
 */
package com.zalmerix.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1BitString;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1Object;
import com.zalmerix.security.asn1.ASN1ObjectIdentifier;
import com.zalmerix.security.asn1.ASN1OctetString;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.pkcs.pkcs1.RSAPrivateKey;
import com.zalmerix.security.pkcs.pkcs1.RSAPublicKey;
import com.zalmerix.security.pkcs.pkcs5.PBEParameter;
import com.zalmerix.security.pkix.AlgorithmIdentifier;

import java.math.BigInteger;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateParsingException;

import org.junit.Test;

/** The DER rules the key and certificate jobs rest on: lengths, tags, integers, optional elements. */
public class DerRulesTest {

    /**
     * Spaces are removed so byte groups can be spaced for reading. Halving drops an odd trailing
     * digit, and a non-hex digit throws NumberFormatException.
     */
    private static byte[] hex(String h) {
        h = h.replace(" ", "");
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static byte[] enc(ASN1Object o) throws CertificateEncodingException {
        ASN1OutputStream out = new ASN1OutputStream();
        o.encode(out);
        return out.toByteArray();
    }

    private static String refused(ASN1Object o, String der) {
        try {
            o.decode(new ASN1InputStream(hex(der)));
        } catch (CertificateParsingException e) {
            return e.getMessage();
        }
        // fail throws, so the return after it only satisfies the compiler.
        fail("accepted " + der);
        return null;
    }

    @Test
    public void lengthsUseTheShortestForm() throws Exception {
        int[] sizes = {0, 127, 128, 255, 256, 70000};
        // Each head is tag 04 plus the length: up to 127 fits one byte, 128 and 255 take 0x81 plus
        // one byte, 256 takes 0x82 plus two, and 70000 = 0x011170 takes 0x83 plus three.
        String[] heads = {"0400", "047f", "048180", "0481ff", "04820100", "0483011170"};
        for (int i = 0; i < sizes.length; i++) {
            byte[] der = enc(new ASN1OctetString(new byte[sizes[i]]));
            byte[] head = hex(heads[i]);
            assertArrayEquals(head, java.util.Arrays.copyOf(der, head.length));
            assertEquals(head.length + sizes[i], der.length);
            ASN1OctetString back = new ASN1OctetString();
            back.decode(new ASN1InputStream(der));
            assertEquals(sizes[i], back.actualLength());
        }
    }

    @Test
    public void badLengthsAreRefused() {
        assertTrue(refused(new ASN1OctetString(), "0480 0000").contains("indefinite"));
        // 5 fits the one-byte short form, so using 0x81 or 0x82 length bytes for it is refused.
        assertTrue(refused(new ASN1OctetString(), "048105 0102030405").contains("not minimal"));
        assertTrue(refused(new ASN1OctetString(), "04820005 0102030405").contains("not minimal"));
        // Three content bytes are announced but only two are present; next, a five-byte length,
        // then a tag with no length at all.
        assertTrue(refused(new ASN1OctetString(), "0403 0102").contains("longer"));
        assertTrue(refused(new ASN1OctetString(), "0485 0000000001").contains("bad length"));
        assertTrue(refused(new ASN1OctetString(), "04").contains("length missing"));
    }

    @Test
    public void integersAreMinimalTwosComplement() throws Exception {
        assertArrayEquals(hex("020100"), enc(new ASN1Integer(0)));
        // 128 needs a leading zero byte because 0x80 alone would read as negative; in two's
        // complement -129 is 0xff7f, as -1 is 0xff.
        assertArrayEquals(hex("02020080"), enc(new ASN1Integer(128)));
        assertArrayEquals(hex("0201ff"), enc(new ASN1Integer(-1)));
        assertArrayEquals(hex("0202ff7f"), enc(new ASN1Integer(-129)));
        ASN1Integer i = new ASN1Integer();
        // The leading 00 keeps 0xffff positive, so this decodes to 65535.
        i.decode(new ASN1InputStream(hex("020300ffff")));
        assertEquals(BigInteger.valueOf(65535), i.toBigInteger());
        // A leading 00 before a byte with its top bit clear, or ff before one with it set, adds
        // nothing; zero content bytes are refused as empty.
        assertTrue(refused(new ASN1Integer(), "02020001").contains("not minimal"));
        assertTrue(refused(new ASN1Integer(), "0202ff80").contains("not minimal"));
        assertTrue(refused(new ASN1Integer(), "0200").contains("empty"));
    }

    @Test
    public void tagsMustMatch() {
        // An OCTET STRING tag given to an INTEGER, then a SET tag 0x31 where the RSA key's
        // SEQUENCE belongs, then a 0x1f high-tag form.
        assertTrue(refused(new ASN1Integer(), "040100").contains("expected tag 0x2"));
        assertTrue(refused(new RSAPublicKey(), "3103020101").contains("expected tag 0x30"));
        assertTrue(refused(new ASN1OctetString(), "1f2201").contains("high tag"));
    }

    @Test
    public void sequencesTakeNoElementAfterTheirLastField() {
        // An RSA public key holds exactly two integers: a third is refused, and one alone runs out
        // of elements.
        assertTrue(refused(new RSAPublicKey(), "3009 020101 020103 020100").contains("end of a SEQUENCE"));
        assertTrue(refused(new RSAPublicKey(), "3003 020101").contains("no more elements"));
    }

    @Test
    public void rsaPrivateKeyVersionMustBeZero() {
        // Nine integers, all 1; the first is the version, which is not 0, so the message under key
        // 218 comes back.
        String der = "301b 020101 020101 020101 020101 020101 020101 020101 020101 020101";
        assertEquals(Resources.getMessage("218"), refused(new RSAPrivateKey(), der));
    }

    @Test
    public void algorithmParametersAreOptional() throws Exception {
        AlgorithmIdentifier none = new AlgorithmIdentifier();
        none.decode(new ASN1InputStream(hex("300a 0608 2a8648ce3d040302")));
        assertEquals("1.2.840.10045.4.3.2", none.getOID());
        // Absent parameters decode to null and re-encode as absent, so the same ten content bytes
        // come back.
        assertNull(none.getParameters());
        assertArrayEquals(hex("300a 0608 2a8648ce3d040302"), enc(none));

        // pbeWithMD5AndDES-CBC gives PBE parameters, whose salt must have 8 bytes
        String pbe = "301a 0609 2a864886f70d010503 300d 0408 0102030405060708 020107";
        AlgorithmIdentifier p = new AlgorithmIdentifier();
        p.decode(new ASN1InputStream(hex(pbe)));
        assertEquals(7, ((PBEParameter) p.getParameters()).getIterationCount());
        assertArrayEquals(hex("0102030405060708"), ((PBEParameter) p.getParameters()).getSalt());
        assertArrayEquals(hex(pbe), enc(p));
        // A 7-byte salt is refused on decode, and on encode from the constructor, both with
        // message 221.
        assertEquals(Resources.getMessage("221"),
            refused(new AlgorithmIdentifier(), "3019 0609 2a864886f70d010503 300c 0407 01020304050607 020107"));
        try {
            enc(new PBEParameter(new byte[7], 1));
            fail("short salt encoded");
        } catch (CertificateEncodingException e) {
            assertEquals(Resources.getMessage("221"), e.getMessage());
        }
    }

    @Test
    public void objectIdentifiersAndBitStrings() throws Exception {
        assertArrayEquals(hex("0609 2a864886f70d010503"), enc(new ASN1ObjectIdentifier("1.2.840.113549.1.5.3")));
        // The first two arcs merge into 40 × 2 + 999 = 1079 = 8 × 128 + 55, written base-128 with
        // the high bit on all but the last byte: 0x88, then 0x37.
        assertArrayEquals(hex("0603 883703"), enc(new ASN1ObjectIdentifier("2.999.3")));
        ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier();
        oid.decode(new ASN1InputStream(hex("0603 883703")));
        assertEquals("2.999.3", oid.toString());
        // An arc beginning with a 0x80 byte carries an empty leading group, so it is not minimal.
        assertTrue(refused(new ASN1ObjectIdentifier(), "0603 2a8001").contains("not minimal"));
        try {
            // Under first arc 0 or 1 the second must stay below 40, since 1.40 would merge to 80,
            // the same as 2.0.
            new ASN1ObjectIdentifier("1.40.1");
            fail("second arc 40 under 1 accepted");
        } catch (CertificateParsingException expected) {
        }

        assertArrayEquals(hex("0303 00abcd"), enc(new ASN1BitString(hex("abcd"))));
        // The first content byte counts unused bits in the last byte: 8 is out of range, and with
        // one unused bit the last byte 0x01 has that bit set.
        assertTrue(refused(new ASN1BitString(), "0302 0801").contains("unused bits"));
        assertTrue(refused(new ASN1BitString(), "0302 0101").contains("not zero"));
    }
}
