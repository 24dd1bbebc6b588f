/*
 * Stand-in for the application server's descriptor bean QueryMethodMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

public class QueryMethodMBeanImpl {
    private String methodIntf;
    private String methodName;
    private MethodParamsMBeanImpl methodParams;

    public void setMethodIntf(String methodIntf) {
        this.methodIntf = methodIntf;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setMethodParams(MethodParamsMBeanImpl methodParams) {
        this.methodParams = methodParams;
    }
}
