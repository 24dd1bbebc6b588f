/*
 * Stand-in for the application server's descriptor bean SecurityPrincipalMapEntryMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.connector.descriptor;

public class SecurityPrincipalMapEntryMBeanImpl implements weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean {
    private String[] initiatingPrincipals;
    private String resourceUsername;
    private String resourceUserpassword;

    public void setInitiatingPrincipals(String[] initiatingPrincipals) {
        this.initiatingPrincipals = initiatingPrincipals;
    }

    public void setResourceUsername(String resourceUsername) {
        this.resourceUsername = resourceUsername;
    }

    public void setResourceUserpassword(String resourceUserpassword) {
        this.resourceUserpassword = resourceUserpassword;
    }
}
