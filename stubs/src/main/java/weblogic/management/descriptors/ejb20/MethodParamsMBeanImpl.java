/*
 * Stand-in for the application server's descriptor bean MethodParamsMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

public class MethodParamsMBeanImpl {
    private final List methodParams = new ArrayList();

    public void addMethodParam(String o) {
        methodParams.add(o);
    }
}
