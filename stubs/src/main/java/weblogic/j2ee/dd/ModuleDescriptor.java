/*
 * Stand-in for the application server's application descriptor object ModuleDescriptor (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.j2ee.dd;

public abstract class ModuleDescriptor {
    private String altDDURI;

    public void setAltDDURI(String altDDURI) {
        this.altDDURI = altDDURI;
    }
}
