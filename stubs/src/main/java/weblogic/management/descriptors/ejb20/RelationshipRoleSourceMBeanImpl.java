/*
 * Stand-in for the application server's descriptor bean RelationshipRoleSourceMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

public class RelationshipRoleSourceMBeanImpl {
    private String description;
    private String ejbName;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEJBName(String ejbName) {
        this.ejbName = ejbName;
    }
}
