/*
 * Stand-in for the application server's descriptor bean EntityMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.List;

public class EntityMBeanImpl {
    private final List cmpFields = new ArrayList();
    private final List ejbRefs = new ArrayList();
    private final List envEntries = new ArrayList();
    private final List resourceRefs = new ArrayList();
    private final List securityRoleRefs = new ArrayList();
    private String description;
    private String displayName;
    private String ejbClass;
    private String ejbName;
    private String home;
    private String largeIcon;
    private String persistenceType;
    private String primKeyClass;
    private String primkeyField;
    private boolean reentrant;
    private String remote;
    private String smallIcon;

    public void addCMPField(CMPFieldMBeanImpl o) {
        cmpFields.add(o);
    }

    public void addEJBRef(EJBRefMBeanImpl o) {
        ejbRefs.add(o);
    }

    public void addEnvEntry(EnvEntryMBeanImpl o) {
        envEntries.add(o);
    }

    public void addResourceRef(ResourceRefMBeanImpl o) {
        resourceRefs.add(o);
    }

    public void addSecurityRoleRef(SecurityRoleRefMBeanImpl o) {
        securityRoleRefs.add(o);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEJBClass(String ejbClass) {
        this.ejbClass = ejbClass;
    }

    public void setEJBName(String ejbName) {
        this.ejbName = ejbName;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setPersistenceType(String persistenceType) {
        this.persistenceType = persistenceType;
    }

    public void setPrimKeyClass(String primKeyClass) {
        this.primKeyClass = primKeyClass;
    }

    public void setPrimkeyField(String primkeyField) {
        this.primkeyField = primkeyField;
    }

    public void setReentrant(boolean reentrant) {
        this.reentrant = reentrant;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }
}
