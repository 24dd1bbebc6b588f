/*
 * Stand-in for the application server's descriptor bean EJBJarMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb11;

public class EJBJarMBeanImpl {
    private AssemblyDescriptorMBeanImpl assemblyDescriptor;
    private String description;
    private String displayName;
    private String ejbClientJar;
    private EnterpriseBeansMBeanImpl enterpriseBeans;
    private String largeIcon;
    private String smallIcon;

    public void setAssemblyDescriptor(AssemblyDescriptorMBeanImpl assemblyDescriptor) {
        this.assemblyDescriptor = assemblyDescriptor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEJBClientJar(String ejbClientJar) {
        this.ejbClientJar = ejbClientJar;
    }

    public void setEnterpriseBeans(EnterpriseBeansMBeanImpl enterpriseBeans) {
        this.enterpriseBeans = enterpriseBeans;
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }
}
