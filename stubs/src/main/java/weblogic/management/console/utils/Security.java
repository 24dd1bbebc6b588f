// Stand-in for the application server type weblogic.management.console.utils.Security: the console's view of the
// security providers. A provider MBean type is classified by the provider interface it extends (an
// authentication provider, an auditor, ...). Compatibility (old realm) security is on with
// -Dweblogic.management.compatibilitySecurity=true.

package weblogic.management.console.utils;

import java.util.Iterator;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import weblogic.management.WebLogicMBean;
import weblogic.management.commo.Config;
import weblogic.management.internal.RemoteMBeanServerImpl;

public class Security {
  private static final String[] CLASSIFICATIONS = {
    "weblogic.management.security.authentication.AuthenticationProvider",
    "weblogic.management.security.audit.Auditor",
    "weblogic.management.security.authorization.Authorizer",
  };

  /** The provider kind the MBean type belongs to, or the type itself when it is no provider. */
  public static String getClassificationForClass(String className) throws ClassNotFoundException {
    Class c = Class.forName(className);
    for (int i = 0; i < CLASSIFICATIONS.length; i++) {
      try {
        if (Class.forName(CLASSIFICATIONS[i] + "MBean").isAssignableFrom(c)) return CLASSIFICATIONS[i];
      } catch (ClassNotFoundException e) {
        // that kind is not here
      }
    }
    return className;
  }

  public static boolean isProvider(String className) {
    try {
      return !getClassificationForClass(className).equals(className);
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  public static boolean isAcadiaCompatibilityMode() {
    return Boolean.getBoolean("weblogic.management.compatibilitySecurity");
  }

  /** The name of the server's MBean of the given (provider) type, e.g. its user lockout manager. */
  public static ObjectName getCommoMBeanFromServer(String serverName, String type) {
    Object mbs = Config.getMBeanServer(serverName);
    if (!(mbs instanceof RemoteMBeanServerImpl)) return null;
    String simple = type.substring(type.lastIndexOf('.') + 1);
    try {
      for (Iterator it = ((RemoteMBeanServerImpl) mbs).queryMBeans(new ObjectName("*:Type=" + simple + ",*")).iterator(); it.hasNext();) {
        return ((WebLogicMBean) it.next()).getObjectName();
      }
    } catch (MalformedObjectNameException e) {
      throw new IllegalArgumentException(type);
    }
    return null;
  }
}
