/*
 * Stand-in for the application server's application descriptor object J2EEDeploymentDescriptor (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.j2ee.dd;

import java.util.ArrayList;
import java.util.List;

public class J2EEDeploymentDescriptor {
    private final List connectorModules = new ArrayList();
    private final List ejbModules = new ArrayList();
    private final List javaModules = new ArrayList();
    private final List securityRoles = new ArrayList();
    private final List webModules = new ArrayList();
    private String description;
    private String displayName;
    private String largeIconFileName;
    private String smallIconFileName;
    private String version;

    public void addConnectorModule(ResourceAdapterModuleDescriptor o) {
        connectorModules.add(o);
    }

    public void addEJBModule(EJBModuleDescriptor o) {
        ejbModules.add(o);
    }

    public void addJavaModule(JavaModuleDescriptor o) {
        javaModules.add(o);
    }

    public void addSecurityRole(RoleDescriptor o) {
        securityRoles.add(o);
    }

    public void addWebModule(WebModuleDescriptor o) {
        webModules.add(o);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLargeIconFileName(String largeIconFileName) {
        this.largeIconFileName = largeIconFileName;
    }

    public void setSmallIconFileName(String smallIconFileName) {
        this.smallIconFileName = smallIconFileName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
