// Stand-in for the application server's remote MBean server interface: the members its callers use,
// with the exceptions of the javax.management.MBeanServer methods of the same names.
package weblogic.management;

import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import weblogic.management.configuration.ConfigurationMBean;

public interface RemoteMBeanServer {
    WebLogicMBean createAdminMBean(String name, String type, String domain, ConfigurationMBean parent)
        throws MBeanCreationException;

    Object getAttribute(ObjectName name, String attribute)
        throws MBeanException, AttributeNotFoundException, InstanceNotFoundException, ReflectionException;

    Object getMBean(ObjectName name) throws InstanceNotFoundException;

    MBeanInfo getMBeanInfo(ObjectName name)
        throws InstanceNotFoundException, IntrospectionException, ReflectionException;

    Set getMBeans(String serverName);

    boolean isInstanceOf(ObjectName name, String className) throws InstanceNotFoundException;

    boolean isRegistered(ObjectName name);

    ObjectInstance registerMBean(Object object, ObjectName name)
        throws InstanceAlreadyExistsException, MBeanRegistrationException, NotCompliantMBeanException;

    void setAttribute(ObjectName name, Attribute attribute)
        throws InstanceNotFoundException, AttributeNotFoundException, InvalidAttributeValueException,
               MBeanException, ReflectionException;
}
