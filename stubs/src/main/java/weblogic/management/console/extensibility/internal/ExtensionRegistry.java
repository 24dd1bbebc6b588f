// Stand-in for the application server type weblogic.management.console.extensibility.internal.ExtensionRegistry: only the members its callers use.

package weblogic.management.console.extensibility.internal;

public class ExtensionRegistry {
  public ExtensionRegistry() {}
  public static java.util.Collection searchForExtensions(Class a0) { return null; }
}
