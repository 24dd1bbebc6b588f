// Stand-in for the application server's legacy certificate chain holder.
package weblogic.security.SSL;

import java.util.Vector;

public class SSLCertificate {
    public Vector certificateList = new Vector();

    public SSLCertificate(Object owner) {
    }

    public String toString() {
        return "SSLCertificate" + certificateList;
    }
}
