// Stand-in for the application server type weblogic.management.console.info.Adapter: only the members its callers use.

package weblogic.management.console.info;

public interface Adapter {
  weblogic.management.console.info.Adapter getAdapterFor(Object a0);
  weblogic.management.console.info.Adapter getAdapterForClass(String a0);
  String getName();
  void registerClasses(weblogic.management.console.info.AdapterRegistry a0);
}
