// Stand-in for the application server type weblogic.management.console.info.Adapters: the attributes of a bean
// class that a form shows: its readable properties (get<Name>/is<Name> without parameters), by name, leaving out
// those of the MBean machinery (MBeanInfo, ObjectName, Parent, ...).

package weblogic.management.console.info;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public class Adapters {
  private static final List MACHINERY = Arrays.asList(new String[] {
    "MBeanInfo", "ObjectName", "Parent", "Type", "Class", "NotificationInfo", "Attribute", "Attributes"});

  public static String[] getAttributeNames(String className) throws ClassNotFoundException {
    TreeSet names = new TreeSet();
    Method[] ms = Class.forName(className).getMethods();
    for (int i = 0; i < ms.length; i++) {
      if (ms[i].getParameterTypes().length != 0 || ms[i].getReturnType() == void.class) continue;
      String n = ms[i].getName();
      String a = n.startsWith("get") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : null;
      if (a != null && a.length() > 0 && !MACHINERY.contains(a)) names.add(a);
    }
    return (String[]) names.toArray(new String[names.size()]);
  }
}
