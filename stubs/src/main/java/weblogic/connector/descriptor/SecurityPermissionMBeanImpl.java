/*
 * Stand-in for the application server's descriptor bean SecurityPermissionMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.connector.descriptor;

public class SecurityPermissionMBeanImpl implements weblogic.management.descriptors.connector.SecurityPermissionMBean {
    private String description;
    private String securityPermissionSpec;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSecurityPermissionSpec(String securityPermissionSpec) {
        this.securityPermissionSpec = securityPermissionSpec;
    }
}
