/*
 * Stand-in for the application server's descriptor bean ContainerTransactionMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.List;

public class ContainerTransactionMBeanImpl {
    private final List methods = new ArrayList();
    private String description;
    private String transAttribute;

    public void addMethod(MethodMBeanImpl o) {
        methods.add(o);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTransAttribute(String transAttribute) {
        this.transAttribute = transAttribute;
    }
}
