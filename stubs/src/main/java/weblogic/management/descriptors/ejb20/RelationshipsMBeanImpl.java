/*
 * Stand-in for the application server's descriptor bean RelationshipsMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

public class RelationshipsMBeanImpl {
    private final List ejbRelations = new ArrayList();
    private String description;

    public void addEJBRelation(EJBRelationMBeanImpl o) {
        ejbRelations.add(o);
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
