// Stand-in for the application server type weblogic.management.console.info.Adapters: only the members its callers use.

package weblogic.management.console.info;

public class Adapters {
  public Adapters() {}
  public static String[] getAttributeNames(String a0) { return null; }
}
