/*
 * Stand-in for the application server's descriptor bean EJBRelationMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

public class EJBRelationMBeanImpl {
    private final List ejbRelationshipRoles = new ArrayList();
    private String description;
    private String ejbRelationName;

    public void addEJBRelationshipRole(EJBRelationshipRoleMBeanImpl o) {
        ejbRelationshipRoles.add(o);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEJBRelationName(String ejbRelationName) {
        this.ejbRelationName = ejbRelationName;
    }

    public String getEJBRelationName() {
        return ejbRelationName;
    }
}
