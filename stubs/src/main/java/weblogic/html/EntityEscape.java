// Stand-in for the application server type weblogic.html.EntityEscape: only the members its callers use.

package weblogic.html;

public class EntityEscape {
  public EntityEscape() {}
  public static String escapeString(String a0) { return null; }
}
