// Stand-in for the application server type weblogic.management.console.utils.MBeanIntrospect: the MBean types the
// admin server holds (their interfaces' simple names), their instances and their methods.

package weblogic.management.console.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.commo.Config;

public class MBeanIntrospect {
  private static Set mbeans() {
    RemoteMBeanServer mbs = Config.getMBeanServer();
    return mbs == null ? new java.util.HashSet() : mbs.getMBeans(null);
  }

  private static Class typeOf(Object mbean) {
    return Proxy.isProxyClass(mbean.getClass()) ? mbean.getClass().getInterfaces()[0] : mbean.getClass();
  }

  private static String simple(Class c) {
    return c.getName().substring(c.getName().lastIndexOf('.') + 1);
  }

  public static String[] getMBeanTypes() {
    return getMBeanTypes("*");
  }

  /** The types matching the filter, where * stands for any text. */
  public static String[] getMBeanTypes(String filter) {
    String regex = ("\\Q" + filter + "\\E").replace("*", "\\E.*\\Q");
    TreeSet types = new TreeSet();
    for (Iterator it = mbeans().iterator(); it.hasNext();) {
      String t = simple(typeOf(it.next()));
      if (t.matches(regex)) types.add(t);
    }
    return (String[]) types.toArray(new String[types.size()]);
  }

  public static String[] getMBeanInstances(String type) {
    TreeSet names = new TreeSet();
    for (Iterator it = mbeans().iterator(); it.hasNext();) {
      Object m = it.next();
      String t = simple(typeOf(m));
      if (m instanceof WebLogicMBean && (t.equals(type) || t.equals(type + "MBean"))) names.add(((WebLogicMBean) m).getName());
    }
    return (String[]) names.toArray(new String[names.size()]);
  }

  /** The methods of the type's interface (declared in it or inherited). */
  public static String[] getMethods(String type) {
    return methods(type, false);
  }

  /** The methods declared by the type's interface itself. */
  public static String[] getPublicMethods(String type) {
    return methods(type, true);
  }

  private static String[] methods(String type, boolean own) {
    for (Iterator it = mbeans().iterator(); it.hasNext();) {
      Class c = typeOf(it.next());
      if (simple(c).equals(type) || simple(c).equals(type + "MBean")) {
        TreeSet names = new TreeSet();
        Method[] ms = own ? c.getDeclaredMethods() : c.getMethods();
        for (int i = 0; i < ms.length; i++) names.add(ms[i].getName());
        return (String[]) names.toArray(new String[names.size()]);
      }
    }
    return new String[0];
  }
}
