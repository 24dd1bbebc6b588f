/*
 * Parses the license XML and publishes its contents for the other licensing classes. The licensee
 * element keys a JintegraCrypto with fixed fragments plus the licensee name. The J_INTEGRA
 * element's children are then decrypted with it: provider details go into Container, the parser
 * blob goes into JintegraHelpers.str, and installed products become a SecureVector of per-product
 * licenses. Parsing happens once per class load. Any failure surfaces as a LicenseException
 * carrying the default message.
 */
package com.dorrotor.license;

import com.dorrotor.license.Acme.Crypto.CryptoUtils;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;

import net.n3.nanoxml.IXMLElement;
import net.n3.nanoxml.IXMLParser;
import net.n3.nanoxml.StdXMLReader;
import net.n3.nanoxml.XMLParserFactory;

class JintegraLicParser implements EFF3D64F_C866_4cbb_8236_4436C13C68B7 {

    /**
     * Null until the licensee element has been seen. Every decrypt below depends on it, so
     * licensee must precede the J_INTEGRA element in the file, or the parse fails with a
     * LicenseException.
     */
    private JintegraCrypto _crypto = null;
    private String _licensee = "";
    /**
     * Static, so only the first successful parse in the class loader counts. Later calls return
     * without reading their stream.
     */
    private static boolean _firstTime = true;

    protected JintegraLicParser() {
    }

    /**
     * The password combines fragments from JintegraConstants.ext, with this as the marker,
     * followed by "**" and the licensee name. A different licensee name therefore gives a
     * different key.
     */
    private void createCrypto(String licensee) {
        JintegraConstants c = new JintegraConstants();
        String singleString =
                c.ext("LFAUIP", this) + c.ext("WAACVHJ", this) + c.ext("TCAQWCVH", this) +
                c.ext("JEAQASDR", this) + c.ext("RDAPLMJ", this) + c.ext("DBAQASD", this) +
                c.ext("YGAPLKIUY", this) + "**" + licensee;
        _crypto = new JintegraCrypto(singleString);
    }

    /**
     * Builds one license object for each product child. Name and id come from attributes, and the
     * license and data values are decrypted from child elements. Other children are ignored.
     */
    private void createProdSpecificLicFromNode(IXMLElement node) {
        try {
            SecureVector container = new SecureVector();
            IXMLElement prodlist;
            for (Enumeration e = node.enumerateChildren(); e.hasMoreElements();) {
                prodlist = (IXMLElement) e.nextElement();
                if (prodlist.getName().equals(Constants.NODE_PRODUCT)) {
                    JintegraProductSpecificLicenseImpl ul = new JintegraProductSpecificLicenseImpl();
                    ul._licensee = _licensee;
                    fillInProdSpecific(prodlist, ul);
                    fillInLicense(prodlist, ul);
                    fillInDataPoints(prodlist, ul);
                    // Passes this so SecureVector can apply its own caller check.
                    container.addElement(this, ul);
                }

            }
            // Replaces any earlier vector stored under TABLE_KEY.
            Container.put(JintegraConstants.TABLE_KEY, container);

        }
        catch (Exception e) {
            JintegraHelpers.dumpTrace(e);
            throw new LicenseException(JintegraConstants.DEFAULT_MESSAGE);
        }
    }

    /**
     * The decrypted provider string is split on "$". The first token becomes provider, the second
     * becomes val, and later tokens are ignored. For example, "p$v$x" gives provider "p" and val
     * "v". An empty attribute skips decryption, so hash becomes "".
     */
    private void createProviderDetails(String provider, String provider_val) {

        provider = _crypto.decrypt(provider);
        if (!provider_val.equals("")) {
            provider_val = _crypto.decrypt(provider_val);
        }
        ProviderStruct ps = new ProviderStruct();
        int i = 1;	// Position of the current token
        StringTokenizer st = new StringTokenizer(provider, "$");
        while (st.hasMoreTokens()) {
            String key = (String) st.nextToken();
            if (i == 1) {
                ps.provider = key;
            }
            if (i == 2) {
                ps.val = key;
            }
            i++;
        }
        ps.hash = provider_val;
        Container.put(JintegraConstants.PROVIDER, ps);
    }

    private void fillInDataPoints(IXMLElement prodlist, JintegraProductSpecificLicenseImpl ul) {
        {
            IXMLElement element;
            // When a tag repeats, the last occurrence wins; a missing tag leaves the field
            // unchanged.
            for (Enumeration e = prodlist.enumerateChildren(); e.hasMoreElements();) {
                element = (IXMLElement) e.nextElement();

                if (element.getName().equals(JintegraConstants.DATA1)) {
                    String data = element.getContent();
                    ul._data1 = _crypto.decrypt(data);
                }
                if (element.getName().equals(JintegraConstants.DATA2)) {
                    String data = element.getContent();

                    ul._data2 = _crypto.decrypt(data);
                }
            }
        }

    }

    private void fillInLicense(IXMLElement prodchild, JintegraProductSpecificLicenseImpl ul) {
        IXMLElement element;
        for (Enumeration e = prodchild.enumerateChildren(); e.hasMoreElements();) {
            element = (IXMLElement) e.nextElement();
            if (element.getName().equals(Constants.NODE_LICENSE)) {
                String license = element.getContent();
                // Every license child is applied in document order through
                // createLicenseFromString.
                ul.createLicenseFromString(_crypto.decrypt(license));
            }
        }

    }

    private void fillInProdSpecific(IXMLElement product, JintegraProductSpecificLicenseImpl ul) {
        // Missing attributes default to the empty string.
        String name = product.getAttribute(JintegraConstants.PRODUCT_NAME, "");
        String id = product.getAttribute(JintegraConstants.PRODUCT_ID, "");
        ul._name = name;
        ul._productId = id;
    }

    protected void parseLicense(String providedStream, InputStream streamReader) {
        try {
            // The flag is set only after success, so a failed parse can be retried with another
            // stream.
            if (_firstTime) {
                realParseLicense(providedStream, streamReader);
                _firstTime = false;
            }

        }
        catch (Exception e) {
            JintegraHelpers.dumpTrace(e);
            throw new LicenseException(JintegraConstants.DEFAULT_MESSAGE);
        }

    }

    private void realParseLicense(String providedStream, InputStream streamReader) {
        try {
            IXMLParser parser = XMLParserFactory.createDefaultXMLParser();
            StdXMLReader f = new StdXMLReader(streamReader);
            // Uses the given identifier as the reader's system ID, which the parser can use to
            // resolve relative references.
            f.setSystemID(providedStream);
            parser.setReader(f);

            IXMLElement root = (IXMLElement) parser.parse();

            IXMLElement node, child;

            for (Enumeration e = root.enumerateChildren(); e.hasMoreElements();) {
                node = (IXMLElement) e.nextElement();

                if (node.getName().equals(Constants.NODE_LICENSEE)) {
                    _licensee = node.getContent();
                    createCrypto(_licensee);
                }

                // Children are handled in document order, so the provider and parser elements see
                // the crypto created from the licensee.
                if (node.getName().equals(JintegraConstants.J_INTEGRA)) {

                    for (Enumeration eChild = node.enumerateChildren(); eChild.hasMoreElements();) {
                        child = (IXMLElement) eChild.nextElement();

                        if (child.getName().equals(Constants.NODE_PROVIDER)) {
                            createProviderDetails(child.getContent(), child.getAttribute(Constants.NODE_PROVIDER_VAL, ""));
                        }

                        if (child.getName().equals(JintegraConstants.PARSER)) {
                            String data = child.getContent();
                            // The decrypted text must be wrapped in one character at each end,
                            // which stripBraks removes before the bytes are read.
                            // JintegraHelpers.assist later deserializes these bytes.
                            JintegraHelpers.str = CryptoUtils.getBytesFromStringRep(CryptoUtils.stripBraks(_crypto.decrypt(data)));
                        }

                        if (child.getName().equals(Constants.NODE_INSTALLED_PRODUCTS)) {
                            createProdSpecificLicFromNode(child);
                        }

                    }
                }
            }

        }
        catch (Exception e) {
            JintegraHelpers.dumpTrace(e);
            throw new LicenseException(JintegraConstants.DEFAULT_MESSAGE);
        }
    }


}
