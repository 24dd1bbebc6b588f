// Stand-in for the application server's peer-certificate trust settings.
package weblogic.security.utils;

public class SSLTrustValidator {
    public SSLTrustValidator() {
    }

    public void setPeerCertsRequired(boolean required) {
    }

    public void setAllowOverride(boolean allow) {
    }
}
