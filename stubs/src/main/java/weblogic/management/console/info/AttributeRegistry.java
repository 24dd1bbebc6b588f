// Stand-in for the application server type weblogic.management.console.info.AttributeRegistry: only the members its callers use.

package weblogic.management.console.info;

public class AttributeRegistry {
  public AttributeRegistry() {}
  public static weblogic.management.console.info.AttributeRegistry getInstance() { return null; }
  public void register(weblogic.management.console.info.Attribute a0) {}
}
