/*
 * Stand-in for the application server's EJB descriptor object FieldDescriptor (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.ejb20.dd;

public class FieldDescriptor {
    private String description;
    private String name;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }
}
