// Stand-in for the application server's MBean home interface: the 43 remote methods of its stubs.
package weblogic.management;

import java.rmi.Remote;
import java.util.List;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.runtime.RuntimeMBean;

public interface MBeanHome extends Remote {
    void addManagedHome(MBeanHome home, String serverName, String serverUrl, int serverPort);
    void addManagedHome(MBeanHome home, String serverName, String serverUrl, int serverPort, String domainName);
    void addToProxyCache(ObjectName objectName, WebLogicMBean mbean);
    WebLogicMBean createAdminMBean(String name, String type) throws MBeanCreationException;
    WebLogicMBean createAdminMBean(String name, String type, String domain) throws MBeanCreationException;
    WebLogicMBean createAdminMBean(String name, String type, String domain, ConfigurationMBean parent) throws MBeanCreationException;
    ConfigurationMBean createConfigurationMBean(String type) throws MBeanCreationException;
    ConfigurationMBean createConfigurationMBean(String type, String name) throws MBeanCreationException;
    ConfigurationMBean createConfigurationMBean(String type, String name, ConfigurationMBean parent) throws MBeanCreationException;
    void deleteMBean(ObjectName objectName) throws InstanceNotFoundException, MBeanRegistrationException;
    void deleteMBean(ObjectName objectName, boolean recurse) throws InstanceNotFoundException, MBeanRegistrationException;
    void deleteMBean(WebLogicMBean mbean) throws InstanceNotFoundException, MBeanRegistrationException;
    void deleteMBean(WebLogicMBean mbean, boolean recurse) throws InstanceNotFoundException, MBeanRegistrationException;
    ConfigurationMBean findOrCreateAdminMBean(String name, String type) throws MBeanCreationException;
    ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain) throws MBeanCreationException;
    ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain, ConfigurationMBean parent) throws MBeanCreationException;
    ConfigurationMBean findOrCreateConfigurationMBean(String type, String name) throws MBeanCreationException;
    ConfigurationMBean findOrCreateConfigurationMBean(String type, String name, ConfigurationMBean parent) throws MBeanCreationException;
    DomainMBean getActiveDomain();
    ConfigurationMBean getAdminMBean(String name, String type) throws InstanceNotFoundException;
    ConfigurationMBean getAdminMBean(String name, String type, String domain) throws InstanceNotFoundException;
    Set getAllMBeans();
    Set getAllMBeans(String domain);
    ConfigurationMBean getConfigurationMBean(String name, String type) throws InstanceNotFoundException;
    String getDomainName();
    Object getDynamicProxyMBean(ObjectName objectName);
    WebLogicMBean getMBean(String name, Class type) throws InstanceNotFoundException;
    WebLogicMBean getMBean(String name, String type) throws InstanceNotFoundException;
    WebLogicMBean getMBean(String name, String type, String domain) throws InstanceNotFoundException;
    WebLogicMBean getMBean(String name, String type, String domain, String location) throws InstanceNotFoundException;
    WebLogicMBean getMBean(ObjectName objectName) throws InstanceNotFoundException;
    RemoteMBeanServer getMBeanServer();
    Set getMBeansByClass(Class type);
    Set getMBeansByClass(Class type, String domain);
    Set getMBeansByClass(Class type, WebLogicMBean parent);
    Set getMBeansByType(String type);
    Set getMBeansByType(String type, String domain);
    RuntimeMBean getRuntimeMBean(String name, String type) throws InstanceNotFoundException;
    RuntimeMBean getRuntimeMBean(String name, String type, RuntimeMBean parent) throws InstanceNotFoundException;
    void registerConfigMBeansForAdminChanges(List list, MBeanServer server);
    Object removeFromProxyCache(ObjectName objectName);
    void unRegisterConfigMBeansForAdminChanges(List list, String name);
    void updateManagedServerMSIFile(String serverName, byte[] contents);
}
