/*
 * Exercises four groups of weblogic.security.utils helpers with JUnit: JCE capability lookups, SSL
 * cipher-suite facts and name rewriting, the Pool with its Factory, and the stream cloners.
 * JCEUtility and SSLCipherUtility are reached through getInstance, so their answers come from
 * shared instances. For JCE, the answers also come from the providers installed in the running
 * JVM. The Pool tests count objects through CountingFactory rather than looking inside the pool,
 * and the cloner test drains each stream with read.
 */
package weblogic.security.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** JCE capability lookups, cipher-suite facts, the object pool and the stream cloners. */
public class SecurityUtilsTest {

    @Test
    public void jceLookupsFollowWhatTheProvidersOffer() {
        // The expected answers assume a JVM in which SHA comes from a provider whose name starts
        // with SUN and RC4 comes from SunJCE; a different provider set changes them.
        JCEUtility jce = JCEUtility.getInstance();
        assertEquals(JCEUtility.USEJCE, jce.getCryptoToUse("SHA"));
        assertTrue(jce.getProviderToUse("SHA").startsWith("SUN"));
        assertEquals(JCEUtility.USEJCE, jce.getCryptoToUse("RC4"));
        assertTrue(jce.getProviderToUse("RC4").startsWith("SunJCE"));
        // no provider has a "NullMac": the hard-wired code is used and there is no provider
        assertEquals(JCEUtility.USEHARDWIRED, jce.getCryptoToUse("NullMac"));
        assertNull(jce.getProviderToUse("NullMac"));
        // an algorithm outside the table is left to the JCE, with no provider known
        assertEquals(JCEUtility.USEJCE, jce.getCryptoToUse("Blowfish"));
        assertNull(jce.getProviderToUse("Blowfish"));
        // SunJCE's HMACs count as JCE used for SSL; no JsafeJCE provider is installed
        assertTrue(jce.isJCEUsedForSomeSSL());
        assertFalse(jce.isJsafeJCEUsedForSomeSSL());
    }

    @Test
    public void cipherFactsAreLookedUpWithOrWithoutPrefix() {
        SSLCipherUtility u = SSLCipherUtility.getInstance();
        // Both calls must give the very same object, so every test works on one shared cipher
        // table.
        assertSame(u, SSLCipherUtility.getInstance());
        assertTrue(u.getCipherIsExportable("SSL_RSA_EXPORT_WITH_RC4_40_MD5"));
        assertFalse(u.getCipherIsExportable("TLS_RSA_WITH_RC4_128_SHA"));
        // The name has no SSL_ or TLS_ prefix but is still expected to be found: DES gives 56
        // bits, while its compatibility size, asked with a TLS_ name, is expected to be 40.
        assertEquals(56, u.getCipherKeySize("RSA_WITH_DES_CBC_SHA"));
        assertEquals(40, u.getCompatabilityKeySize("TLS_RSA_WITH_DES_CBC_SHA"));
        // For 3DES the full size is expected to be 168 but the compatibility size 128.
        assertEquals(168, u.getCipherKeySize("SSL_RSA_WITH_3DES_EDE_CBC_SHA"));
        assertEquals(128, u.getCompatabilityKeySize("SSL_RSA_WITH_3DES_EDE_CBC_SHA"));
        // No size is fixed here; the test only expects the DES40 and DES_40 spellings to give the
        // same one.
        assertEquals(u.getCipherKeySize("SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA"),
                     u.getCipherKeySize("SSL_DH_anon_EXPORT_WITH_DES_40_CBC_SHA"));
    }

    @Test
    public void cipherNamesAreRewritten() {
        SSLCipherUtility u = SSLCipherUtility.getInstance();
        // Only the TLS_ prefix is expected to turn into SSL_; a name that already starts with SSL_
        // comes back as it was.
        assertEquals("SSL_RSA_WITH_RC4_128_SHA", u.convertToSSLCipherName("TLS_RSA_WITH_RC4_128_SHA"));
        assertEquals("SSL_RSA_WITH_NULL_MD5", u.convertToSSLCipherName("SSL_RSA_WITH_NULL_MD5"));
        // Traced: SSL_RSA_WITH_NULL_SHA loses SSL_ and gains TLS_, the name already in TLS_ is
        // kept, and X, which has no known prefix, just gets TLS_ in front.
        assertArrayEquals(new String[] { "TLS_RSA_WITH_NULL_SHA", "TLS_RSA_WITH_RC4_128_MD5", "TLS_X" },
            u.changeCipherPrefix(new String[] { "SSL_RSA_WITH_NULL_SHA", "TLS_RSA_WITH_RC4_128_MD5", "X" }, "TLS_"));
        // A null prefix strips SSL_ and adds nothing, while a null array gives null back.
        assertArrayEquals(new String[] { "RSA_WITH_NULL_SHA" },
            u.changeCipherPrefix(new String[] { "SSL_RSA_WITH_NULL_SHA" }, null));
        assertNull(u.changeCipherPrefix(null, "TLS_"));
    }

    /** Counts what it makes and destroys. */
    static class CountingFactory implements Factory {
        int made;
        /**
         * Kept in the order of destruction, so the test can check which instance went first.
         */
        final List destroyed = new ArrayList();

        public Object newInstance() {
            // Each call builds a new string (obj1, obj2 and so on) and made counts them, so
            // assertSame can tell instances apart by identity.
            return "obj" + (++made);
        }

        public void destroyInstance(Object o) {
            destroyed.add(o);
        }
    }

    @Test
    public void poolKeepsUpToItsSizeAndReusesWhenFull() throws Exception {
        CountingFactory f = new CountingFactory();
        Pool pool = new Pool(f, 2);
        // With an empty pool all three are newly made, a to c being obj1 to obj3, even though the
        // pool's size is only 2.
        Object a = pool.getInstance(), b = pool.getInstance(), c = pool.getInstance();
        assertEquals(3, f.made);
        pool.returnInstance(a);
        assertFalse(pool.full());
        pool.returnInstance(b);
        pool.returnInstance(c);
        // the third return finds the queue full and is destroyed
        assertEquals(1, f.destroyed.size());
        assertSame(c, f.destroyed.get(0));
        assertTrue(pool.full());
        // a full pool hands out a kept instance instead of making one
        assertSame(a, pool.getInstance());
        assertEquals(3, f.made);
        // After a went back out, only b is held, so close destroys one more instance, taking the
        // count from 1 to 2, and leaves the size at 0.
        pool.close();
        assertEquals(2, f.destroyed.size());
        assertEquals(0, pool.getSize());
    }

    @Test
    public void poolHandsOutAReturnedInstanceBeforeItIsFull() throws Exception {
        CountingFactory f = new CountingFactory();
        Pool pool = new Pool(f, 2);
        Object a = pool.getInstance();
        pool.returnInstance(a);
        // Only one of two slots is used, so the pool is not full, yet the kept instance is still
        // handed back and nothing new is made.
        assertSame(a, pool.getInstance());
        assertEquals(1, f.made);
    }

    /**
     * Reads byte by byte until end of stream and widens each byte to a char, which rebuilds only
     * single-byte text; this is why every stream here holds US-ASCII bytes.
     */
    private static String read(InputStream in) throws IOException {
        StringBuffer sb = new StringBuffer();
        for (int ch; (ch = in.read()) != -1;) sb.append((char) ch);
        return sb.toString();
    }

    @Test
    public void clonersGiveStreamsThatCanBeReadAgain() throws IOException {
        StringBuffer big = new StringBuffer();
        // The 300 lines of "line i\n" come to 2,590 bytes: 10 lines of 7 bytes, 90 of 8 and 200 of
        // 9.
        for (int i = 0; i < 300; i++) big.append("line ").append(i).append('\n');
        InputStreamCloner cloner = new InputStreamCloner(new ByteArrayInputStream(big.toString().getBytes("US-ASCII")));
        assertEquals(big.toString(), read(cloner.cloneStream()));
        // A second clone reads the same full text, so reading the first clone did not use up the
        // data.
        assertEquals(big.toString(), read(cloner.cloneStream()));

        InputStreamsCloner many = new InputStreamsCloner(new InputStream[] {
            new ByteArrayInputStream("one".getBytes("US-ASCII")), new ByteArrayInputStream("two".getBytes("US-ASCII")) });
        InputStream[] first = many.cloneStreams();
        assertEquals("one", read(first[0]));
        assertEquals("two", read(first[1]));
        // Clones made after earlier ones were read still hold the data, and index 1 still matches
        // the second source stream.
        assertEquals("two", read(many.cloneStreams()[1]));
    }
}
