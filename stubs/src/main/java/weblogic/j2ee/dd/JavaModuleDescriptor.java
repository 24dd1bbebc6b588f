/*
 * Stand-in for the application server's application descriptor object JavaModuleDescriptor (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.j2ee.dd;

public class JavaModuleDescriptor extends ModuleDescriptor {
    private String uri;

    public void setURI(String uri) {
        this.uri = uri;
    }
}
