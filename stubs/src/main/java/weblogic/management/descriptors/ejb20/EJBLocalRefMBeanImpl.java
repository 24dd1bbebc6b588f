/*
 * Stand-in for the application server's descriptor bean EJBLocalRefMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

public class EJBLocalRefMBeanImpl {
    private String description;
    private String ejbLink;
    private String ejbRefName;
    private String ejbRefType;
    private String local;
    private String localHome;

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

    public void setLocal(String local) {
        this.local = local;
    }

    public void setLocalHome(String localHome) {
        this.localHome = localHome;
    }
}
