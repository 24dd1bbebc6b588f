/*
 * Stand-in for the application server's descriptor bean ResourceRefMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb11;

public class ResourceRefMBeanImpl {
    private String description;
    private String resAuth;
    private String resRefName;
    private String resType;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResAuth(String resAuth) {
        this.resAuth = resAuth;
    }

    public void setResRefName(String resRefName) {
        this.resRefName = resRefName;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }
}
