// Stand-in for the application server's peer-certificate trust settings.
package weblogic.security.utils;

public class SSLTrustValidator {
    private boolean peerCertsRequired;
    private boolean allowOverride = true;

    public SSLTrustValidator() {
    }

    public void setPeerCertsRequired(boolean required) {
        peerCertsRequired = required;
    }

    public boolean isPeerCertsRequired() {
        return peerCertsRequired;
    }

    public void setAllowOverride(boolean allow) {
        allowOverride = allow;
    }
}
