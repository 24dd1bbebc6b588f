/*
 * Stand-in for the application server's descriptor bean AuthenticationMechanismMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.connector.descriptor;

public class AuthenticationMechanismMBeanImpl implements weblogic.management.descriptors.connector.AuthenticationMechanismMBean {
    private String authenticationMechanismType;
    private String credentialInterface;
    private String description;

    public void setAuthenticationMechanismType(String authenticationMechanismType) {
        this.authenticationMechanismType = authenticationMechanismType;
    }

    public void setCredentialInterface(String credentialInterface) {
        this.credentialInterface = credentialInterface;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
