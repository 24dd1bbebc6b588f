/*
 * Stand-in for the application server's descriptor bean MethodPermissionMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

public class MethodPermissionMBeanImpl {
    private final List methods = new ArrayList();
    private final List roleNames = new ArrayList();
    private String description;
    private boolean unchecked;

    public void addMethod(weblogic.management.descriptors.ejb11.MethodMBeanImpl o) {
        methods.add(o);
    }

    public void addRoleName(String o) {
        roleNames.add(o);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUnchecked(boolean unchecked) {
        this.unchecked = unchecked;
    }
}
