/*
 * Stand-in for the application server's application descriptor object WebModuleDescriptor (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.j2ee.dd;

public class WebModuleDescriptor extends ModuleDescriptor {
    private String context;
    private String webURI;

    public void setContext(String context) {
        this.context = context;
    }

    public void setWebURI(String webURI) {
        this.webURI = webURI;
    }
}
