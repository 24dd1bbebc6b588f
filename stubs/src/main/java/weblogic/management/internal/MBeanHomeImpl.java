// Stand-in for the application server's MBean home: the server-side object behind the MBean home
// stubs. Lookups and creation go to its remote MBean server; the rest is not in this stand-in.
package weblogic.management.internal;

import java.util.List;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.runtime.RuntimeMBean;

public class MBeanHomeImpl implements MBeanHome {
    protected final RemoteMBeanServer mbs;
    protected final String serverName;
    protected final String domainName;

    public MBeanHomeImpl(RemoteMBeanServer mbs, String serverName, String domainName) {
        this.mbs = mbs;
        this.serverName = serverName;
        this.domainName = domainName;
    }

    private static ObjectName objectName(String name, String type, String domain) throws InstanceNotFoundException {
        try {
            return new WebLogicObjectName(name, type, domain);
        } catch (MalformedObjectNameException e) {
            throw new InstanceNotFoundException(e.getMessage());
        }
    }

    /** The MBean type of an MBean interface: FooMBean gives Foo. */
    private static String mbeanType(Class c) {
        String n = c.getName().substring(c.getName().lastIndexOf('.') + 1);
        return n.endsWith("MBean") ? n.substring(0, n.length() - 5) : n;
    }

    public void addManagedHome(MBeanHome home, String serverName, String serverUrl, int serverPort) {
        throw new UnsupportedOperationException("addManagedHome is not in this stand-in");
    }

    public void addManagedHome(MBeanHome home, String serverName, String serverUrl, int serverPort, String domainName) {
        throw new UnsupportedOperationException("addManagedHome is not in this stand-in");
    }

    public void addToProxyCache(ObjectName objectName, WebLogicMBean mbean) {
        throw new UnsupportedOperationException("addToProxyCache is not in this stand-in");
    }

    public WebLogicMBean createAdminMBean(String name, String type) throws MBeanCreationException {
        return createAdminMBean(name, type, domainName, null);
    }

    public WebLogicMBean createAdminMBean(String name, String type, String domain) throws MBeanCreationException {
        return createAdminMBean(name, type, domain, null);
    }

    public WebLogicMBean createAdminMBean(String name, String type, String domain, ConfigurationMBean parent) throws MBeanCreationException {
        return mbs.createAdminMBean(name, type, domain, parent);
    }

    public ConfigurationMBean createConfigurationMBean(String type) throws MBeanCreationException {
        throw new UnsupportedOperationException("createConfigurationMBean is not in this stand-in");
    }

    public ConfigurationMBean createConfigurationMBean(String type, String name) throws MBeanCreationException {
        throw new UnsupportedOperationException("createConfigurationMBean is not in this stand-in");
    }

    public ConfigurationMBean createConfigurationMBean(String type, String name, ConfigurationMBean parent) throws MBeanCreationException {
        throw new UnsupportedOperationException("createConfigurationMBean is not in this stand-in");
    }

    public void deleteMBean(ObjectName objectName) throws InstanceNotFoundException, MBeanRegistrationException {
        throw new UnsupportedOperationException("deleteMBean is not in this stand-in");
    }

    public void deleteMBean(ObjectName objectName, boolean recurse) throws InstanceNotFoundException, MBeanRegistrationException {
        throw new UnsupportedOperationException("deleteMBean is not in this stand-in");
    }

    public void deleteMBean(WebLogicMBean mbean) throws InstanceNotFoundException, MBeanRegistrationException {
        throw new UnsupportedOperationException("deleteMBean is not in this stand-in");
    }

    public void deleteMBean(WebLogicMBean mbean, boolean recurse) throws InstanceNotFoundException, MBeanRegistrationException {
        throw new UnsupportedOperationException("deleteMBean is not in this stand-in");
    }

    public ConfigurationMBean findOrCreateAdminMBean(String name, String type) throws MBeanCreationException {
        throw new UnsupportedOperationException("findOrCreateAdminMBean is not in this stand-in");
    }

    public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain) throws MBeanCreationException {
        throw new UnsupportedOperationException("findOrCreateAdminMBean is not in this stand-in");
    }

    public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain, ConfigurationMBean parent) throws MBeanCreationException {
        throw new UnsupportedOperationException("findOrCreateAdminMBean is not in this stand-in");
    }

    public ConfigurationMBean findOrCreateConfigurationMBean(String type, String name) throws MBeanCreationException {
        throw new UnsupportedOperationException("findOrCreateConfigurationMBean is not in this stand-in");
    }

    public ConfigurationMBean findOrCreateConfigurationMBean(String type, String name, ConfigurationMBean parent) throws MBeanCreationException {
        throw new UnsupportedOperationException("findOrCreateConfigurationMBean is not in this stand-in");
    }

    public DomainMBean getActiveDomain() {
        throw new UnsupportedOperationException("getActiveDomain is not in this stand-in");
    }

    public ConfigurationMBean getAdminMBean(String name, String type) throws InstanceNotFoundException {
        return (ConfigurationMBean) getMBean(name, type, domainName);
    }

    public ConfigurationMBean getAdminMBean(String name, String type, String domain) throws InstanceNotFoundException {
        return (ConfigurationMBean) getMBean(name, type, domain);
    }

    public Set getAllMBeans() {
        throw new UnsupportedOperationException("getAllMBeans is not in this stand-in");
    }

    public Set getAllMBeans(String domain) {
        throw new UnsupportedOperationException("getAllMBeans is not in this stand-in");
    }

    public ConfigurationMBean getConfigurationMBean(String name, String type) throws InstanceNotFoundException {
        // the configuration view of a type (ServerConfig) is the configuration MBean of the type here
        if (type.endsWith("Config")) type = type.substring(0, type.length() - 6);
        return (ConfigurationMBean) getMBean(name, type, domainName);
    }

    public String getDomainName() {
        return domainName;
    }

    public Object getDynamicProxyMBean(ObjectName objectName) {
        throw new UnsupportedOperationException("getDynamicProxyMBean is not in this stand-in");
    }

    public WebLogicMBean getMBean(String name, Class type) throws InstanceNotFoundException {
        return getMBean(name, mbeanType(type), domainName);
    }

    public WebLogicMBean getMBean(String name, String type) throws InstanceNotFoundException {
        return getMBean(name, type, domainName);
    }

    public WebLogicMBean getMBean(String name, String type, String domain) throws InstanceNotFoundException {
        return getMBean(objectName(name, type, domain));
    }

    public WebLogicMBean getMBean(String name, String type, String domain, String location) throws InstanceNotFoundException {
        // The location argument is ignored in this stub, so the lookup uses only name, type and
        // domain. In WebLogic the location becomes part of the object name and picks the MBean of
        // that server.
        return getMBean(name, type, domain);
    }

    public WebLogicMBean getMBean(ObjectName objectName) throws InstanceNotFoundException {
        return (WebLogicMBean) mbs.getMBean(objectName);
    }

    public RemoteMBeanServer getMBeanServer() {
        return mbs;
    }

    public Set getMBeansByClass(Class type) {
        throw new UnsupportedOperationException("getMBeansByClass is not in this stand-in");
    }

    public Set getMBeansByClass(Class type, String domain) {
        Set r = new java.util.LinkedHashSet();
        for (java.util.Iterator it = mbs.getMBeans(serverName).iterator(); it.hasNext();) {
            WebLogicMBean m = (WebLogicMBean) it.next();
            if (type.isInstance(m) && m.getObjectName().getDomain().equals(domain)) r.add(m);
        }
        return r;
    }

    public Set getMBeansByClass(Class type, WebLogicMBean parent) {
        throw new UnsupportedOperationException("getMBeansByClass is not in this stand-in");
    }

    public Set getMBeansByType(String type) {
        return getMBeansByType(type, domainName);
    }

    public Set getMBeansByType(String type, String domain) {
        Set r = new java.util.LinkedHashSet();
        for (java.util.Iterator it = mbs.getMBeans(serverName).iterator(); it.hasNext();) {
            WebLogicMBean m = (WebLogicMBean) it.next();
            if (type.equals(m.getObjectName().getKeyProperty("Type")) && m.getObjectName().getDomain().equals(domain)) r.add(m);
        }
        return r;
    }

    public RuntimeMBean getRuntimeMBean(String name, String type) throws InstanceNotFoundException {
        return (RuntimeMBean) getMBean(name, type, domainName);
    }

    public RuntimeMBean getRuntimeMBean(String name, String type, RuntimeMBean parent) throws InstanceNotFoundException {
        throw new UnsupportedOperationException("getRuntimeMBean is not in this stand-in");
    }

    public void registerConfigMBeansForAdminChanges(List list, MBeanServer server) {
        throw new UnsupportedOperationException("registerConfigMBeansForAdminChanges is not in this stand-in");
    }

    public Object removeFromProxyCache(ObjectName objectName) {
        throw new UnsupportedOperationException("removeFromProxyCache is not in this stand-in");
    }

    public void unRegisterConfigMBeansForAdminChanges(List list, String name) {
        throw new UnsupportedOperationException("unRegisterConfigMBeansForAdminChanges is not in this stand-in");
    }

    public void updateManagedServerMSIFile(String serverName, byte[] contents) {
        throw new UnsupportedOperationException("updateManagedServerMSIFile is not in this stand-in");
    }
}
