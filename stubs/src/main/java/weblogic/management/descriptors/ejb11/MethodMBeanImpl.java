/*
 * Stand-in for the application server's descriptor bean MethodMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb11;

public class MethodMBeanImpl {
    private String description;
    private String ejbName;
    private String methodIntf;
    private String methodName;
    private MethodParamsMBeanImpl methodParams;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEJBName(String ejbName) {
        this.ejbName = ejbName;
    }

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
