/*
 * Stand-in for the application server's descriptor bean ResourceEnvRefMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

public class ResourceEnvRefMBeanImpl {
    private String description;
    private String resourceEnvRefName;
    private String resourceEnvRefType;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResourceEnvRefName(String resourceEnvRefName) {
        this.resourceEnvRefName = resourceEnvRefName;
    }

    public void setResourceEnvRefType(String resourceEnvRefType) {
        this.resourceEnvRefType = resourceEnvRefType;
    }
}
