// Stand-in for the application server type weblogic.management.console.utils.MBeans: what the console asks about
// MBeans: their metadata, domain, targets, deployment tasks and display names.

package weblogic.management.console.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.management.DynamicMBean;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.servlet.jsp.PageContext;

import weblogic.management.Admin;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.internal.RemoteMBeanServerImpl;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

public class MBeans {
  /** From the attribute's getter; null when the type has no such attribute. */
  public static ExtendedAttributeInfo getAttributeInfo(Class type, String name) {
    Method getter;
    try {
      getter = ReflectUtils.getGetter(type.getName(), name);
    } catch (Exception e) {
      return null;
    }
    boolean settable;
    try {
      settable = ReflectUtils.getSetter(type.getName(), name) != null;
    } catch (Exception e) {
      settable = false;
    }
    return new ExtendedAttributeInfo(name, getter.getReturnType(), settable);
  }

  public static ExtendedInfo getMBeanInfo(Class type) {
    return new ExtendedInfo(type);
  }

  /** The Domain MBean of the MBean's domain: the one its MBean server holds, else the admin server's. */
  public static DomainMBean getDomainFor(WebLogicMBean mbean) {
    RemoteMBeanServerImpl mbs = RemoteMBeanServerImpl.serverOf(mbean);
    if (mbs != null) {
      try {
        Iterator it = mbs.queryMBeans(new ObjectName(mbean.getObjectName().getDomain() + ":Type=Domain,*")).iterator();
        if (it.hasNext()) return (DomainMBean) it.next();
      } catch (MalformedObjectNameException e) {
        return null;
      }
    }
    return Admin.getInstance().getDomain();
  }

  /** The MBeans of the type in the domain. */
  public static Collection getMBeansScopedBy(DomainMBean domain, Class type) {
    List r = new ArrayList();
    RemoteMBeanServerImpl mbs = RemoteMBeanServerImpl.serverOf(domain);
    if (mbs == null) return r;
    try {
      for (Iterator it = mbs.queryMBeans(new ObjectName(domain.getObjectName().getDomain() + ":*")).iterator(); it.hasNext();) {
        Object o = it.next();
        if (type.isInstance(o)) r.add(o);
      }
    } catch (MalformedObjectNameException e) {
      throw new IllegalArgumentException(e.getMessage());
    }
    return r;
  }

  public static ConfigurationMBean[] getCurrentTargets(ComponentMBean component) {
    Object[] t = RemoteMBeanServerImpl.related(component, "Targets", ConfigurationMBean.class);
    ConfigurationMBean[] r = new ConfigurationMBean[t.length];
    System.arraycopy(t, 0, r, 0, t.length);
    return r;
  }

  /** The deployer's tasks for the application (their "Application" attribute names it). */
  public static Collection getDeploymentTasksFor(ApplicationMBean app) {
    List r = new ArrayList();
    for (Iterator it = DeployerRuntime.getDeployerRuntime().getTasks().iterator(); it.hasNext();) {
      DeploymentTaskRuntimeMBean t = (DeploymentTaskRuntimeMBean) it.next();
      try {
        Object a = ((DynamicMBean) t).getAttribute("Application");
        if (app != null && (a == app || app.getName().equals(String.valueOf(a)))) r.add(t);
      } catch (Exception e) {
        // a task of no application
      }
    }
    return r;
  }

  /** The server whose web server this is (the server it was configured under), or null. */
  public static ServerMBean getServerIsDefaultFor(WebServerMBean webServer) {
    Object p = RemoteMBeanServerImpl.parentOf(webServer);
    return p instanceof ServerMBean ? (ServerMBean) p : null;
  }

  public static String getDisplayName(DynamicMBean mbean, PageContext pc) {
    if (mbean instanceof WebLogicMBean) return ((WebLogicMBean) mbean).getName();
    try {
      return String.valueOf(mbean.getAttribute(getDisplayNameAttributeFor(mbean)));
    } catch (Exception e) {
      return String.valueOf(mbean);
    }
  }

  public static String getDisplayNameAttributeFor(DynamicMBean mbean) {
    return "Name";
  }

  public static String getDisplayNameAttributeFor(String className) {
    return "Name";
  }

  /** An MBean type not of the server's own management API (a security provider's, say). */
  public static boolean isCommoMBeanClass(String className) {
    return !className.startsWith("weblogic.management.");
  }

  public static boolean isWLManagement(Class c) {
    return WebLogicMBean.class.isAssignableFrom(c);
  }
}
