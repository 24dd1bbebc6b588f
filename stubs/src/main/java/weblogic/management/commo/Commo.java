// Stand-in for the application server type weblogic.management.commo.Commo: only the members its callers use.

package weblogic.management.commo;

public class Commo {
  public Commo() {}
  public static void backupCommoConfiguration(String a0) throws javax.management.JMException {}
  public static javax.management.ObjectName getTypeObjectName(String a0) { return null; }
  public static void initInstances(weblogic.management.RemoteMBeanServer a0) {}
  public static void initTypes(weblogic.management.RemoteMBeanServer a0) {}
}
