/*
 * Stand-in for the application server's descriptor bean SecurityRoleRefMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb11;

public class SecurityRoleRefMBeanImpl {
    private String description;
    private String roleLink;
    private String roleName;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRoleLink(String roleLink) {
        this.roleLink = roleLink;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
