/*
 * Stand-in for the application server's descriptor bean ExcludeListMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

public class ExcludeListMBeanImpl {
    private final List methods = new ArrayList();
    private String description;

    public void addMethod(weblogic.management.descriptors.ejb11.MethodMBeanImpl o) {
        methods.add(o);
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
