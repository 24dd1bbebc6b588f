/*
 * Stand-in for the application server's descriptor bean SessionMBeanImpl (the server can't be had):
 * only the members the descriptor loaders and the console's EJB method list call; setters store, adders
 * append, getters read.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what the descriptor loaders set or add; only the EJB name and the home, remote, local and
 * local-home names have getters, for the console's EJB method list, while the other fields and all
 * six lists are never read back in this stub, unlike the server's bean, which exposes them.
 */
public class SessionMBeanImpl {
    private final List ejbLocalRefs = new ArrayList();
    private final List ejbRefs = new ArrayList();
    private final List envEntries = new ArrayList();
    private final List resourceEnvRefs = new ArrayList();
    private final List resourceRefs = new ArrayList();
    private final List securityRoleRefs = new ArrayList();
    private String description;
    private String displayName;
    private String ejbClass;
    private String ejbName;
    private String home;
    private String largeIcon;
    private String local;
    private String localHome;
    private String remote;
    private SecurityIdentityMBeanImpl securityIdentity;
    private String sessionType;
    private String smallIcon;
    private String transactionType;

    public void addEJBLocalRef(EJBLocalRefMBeanImpl o) {
        ejbLocalRefs.add(o);
    }

    public void addEJBRef(weblogic.management.descriptors.ejb11.EJBRefMBeanImpl o) {
        ejbRefs.add(o);
    }

    public void addEnvEntry(weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl o) {
        envEntries.add(o);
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

    public void setRemote(String remote) {
        this.remote = remote;
    }

    public void setSecurityIdentity(SecurityIdentityMBeanImpl securityIdentity) {
        this.securityIdentity = securityIdentity;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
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
