/*
 * Stand-in for the application server's EJB descriptor object EnvironmentEntry (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.ejb20.dd;

public class EnvironmentEntry {
    private String description;
    private String name;
    private String type;
    private String value;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
