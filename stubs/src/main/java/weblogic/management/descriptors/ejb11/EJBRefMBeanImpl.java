/*
 * Stand-in for the application server's descriptor bean EJBRefMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb11;

public class EJBRefMBeanImpl {
    private String description;
    private String ejbLink;
    private String ejbRefName;
    private String ejbRefType;
    private String home;
    private String remote;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEJBLink(String ejbLink) {
        this.ejbLink = ejbLink;
    }

    public void setEJBRefName(String ejbRefName) {
        this.ejbRefName = ejbRefName;
    }

    public void setEJBRefType(String ejbRefType) {
        this.ejbRefType = ejbRefType;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }
}
