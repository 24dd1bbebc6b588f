/*
 * Stand-in for the application server's application descriptor object RoleDescriptor (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.j2ee.dd;

public class RoleDescriptor {
    private String description;
    private String name;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }
}
