/*
 * Stand-in for the application server's EJB descriptor object ResourceReference (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.ejb20.dd;

public class ResourceReference {
    private String description;
    private String name;
    private String resourceAuthMode;
    private String resourceType;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceAuthMode(String resourceAuthMode) {
        this.resourceAuthMode = resourceAuthMode;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
