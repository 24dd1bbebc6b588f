// Stand-in for the application server type weblogic.management.commo.Config: only the members its callers use.

package weblogic.management.commo;

public class Config {
  public Config() {}
  public static weblogic.management.RemoteMBeanServer getMBeanServer() { return null; }
  public static weblogic.management.RemoteMBeanServer getMBeanServer(String a0) { return null; }
}
