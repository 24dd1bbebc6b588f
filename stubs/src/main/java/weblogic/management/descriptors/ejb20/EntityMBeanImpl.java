/*
 * Stand-in for the application server's descriptor bean EntityMBeanImpl (the server can't be had):
 * only the members the descriptor loaders and the console's EJB method list call; setters store, adders
 * append, getters read.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what the descriptor loaders set or add; only the EJB name and the home, remote, local and
 * local-home names can be read back, through the five getters the console's EJB method list calls,
 * while the eight lists and every other field are written but never read in this stub, unlike the
 * server's bean, which exposes them through getters.
 */
public class EntityMBeanImpl {
    private final List cmpFields = new ArrayList();
    private final List ejbLocalRefs = new ArrayList();
    private final List ejbRefs = new ArrayList();
    private final List envEntries = new ArrayList();
    private final List queries = new ArrayList();
    private final List resourceEnvRefs = new ArrayList();
    private final List resourceRefs = new ArrayList();
    private final List securityRoleRefs = new ArrayList();
    private String abstractSchemaName;
    private String cmpVersion;
    private String description;
    private String displayName;
    private String ejbClass;
    private String ejbName;
    private String home;
    private String largeIcon;
    private String local;
    private String localHome;
    private String persistenceType;
    private String primKeyClass;
    private String primkeyField;
    private boolean reentrant;
    private String remote;
    private SecurityIdentityMBeanImpl securityIdentity;
    private String smallIcon;

    public void addCMPField(weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl o) {
        cmpFields.add(o);
    }

    public void addEJBLocalRef(EJBLocalRefMBeanImpl o) {
        ejbLocalRefs.add(o);
    }

    public void addEJBRef(weblogic.management.descriptors.ejb11.EJBRefMBeanImpl o) {
        ejbRefs.add(o);
    }

    public void addEnvEntry(weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl o) {
        envEntries.add(o);
    }

    public void addQuery(QueryMBeanImpl o) {
        queries.add(o);
    }

    public void addResourceEnvRef(ResourceEnvRefMBeanImpl o) {
        resourceEnvRefs.add(o);
    }

    public void addResourceRef(ResourceRefMBeanImpl o) {
        resourceRefs.add(o);
    }

    public void addSecurityRoleRef(weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl o) {
        securityRoleRefs.add(o);
    }

    public void setAbstractSchemaName(String abstractSchemaName) {
        this.abstractSchemaName = abstractSchemaName;
    }

    public void setCMPVersion(String cmpVersion) {
        this.cmpVersion = cmpVersion;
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

    public void setLocal(String local) {
        this.local = local;
    }

    public void setLocalHome(String localHome) {
        this.localHome = localHome;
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

    public void setSecurityIdentity(SecurityIdentityMBeanImpl securityIdentity) {
        this.securityIdentity = securityIdentity;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public String getEJBName() {
        return ejbName;
    }

    public String getHome() {
        return home;
    }

    public String getLocal() {
        return local;
    }

    public String getLocalHome() {
        return localHome;
    }

    public String getRemote() {
        return remote;
    }
}
