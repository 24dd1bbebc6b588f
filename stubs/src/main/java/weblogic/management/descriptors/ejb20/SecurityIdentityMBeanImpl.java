/*
 * Stand-in for the application server's descriptor bean SecurityIdentityMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

public class SecurityIdentityMBeanImpl {
    private String description;
    private RunAsMBeanImpl runAs;
    private boolean useCallerIdentity;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRunAs(RunAsMBeanImpl runAs) {
        this.runAs = runAs;
    }

    public void setUseCallerIdentity(boolean useCallerIdentity) {
        this.useCallerIdentity = useCallerIdentity;
    }
}
