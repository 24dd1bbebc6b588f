/*
 * Stand-in for the application server's descriptor bean EJBJarMBeanImpl (the server can't be had):
 * only the members the descriptor loaders and the console's EJB method list call; setters store, adders
 * append, getters read.
 */
package weblogic.management.descriptors.ejb20;

public class EJBJarMBeanImpl {
    private AssemblyDescriptorMBeanImpl assemblyDescriptor;
    private String description;
    private String displayName;
    private String ejbClientJar;
    private EnterpriseBeansMBeanImpl enterpriseBeans;
    private String largeIcon;
    private RelationshipsMBeanImpl relationships;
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

    public void setRelationships(RelationshipsMBeanImpl relationships) {
        this.relationships = relationships;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public EnterpriseBeansMBeanImpl getEnterpriseBeans() {
        return enterpriseBeans;
    }
}
