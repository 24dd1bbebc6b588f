// Stand-in for the application server type weblogic.management.console.info.Adapter: how the console shows beans of
// one kind: which adapter serves an object or class, their display names, attributes and dialog pages.

package weblogic.management.console.info;

import javax.servlet.jsp.PageContext;

public interface Adapter {
  String getName();

  void registerClasses(AdapterRegistry registry);

  Adapter getAdapterFor(Object bean);

  Adapter getAdapterForClass(String className);

  String getDisplayName(Object bean, PageContext pageContext);

  String getDisplayNameAttributeFor(Object bean);

  String getDisplayNameAttributeFor(String className);

  String[] getAttributeNames(Object bean);

  String[] getAttributeNames(String className);

  String getDialogPathFor(Object oldBean, Object newBean, String member) throws Exception;

  String getDialogPathFor(Object parentBean, String type, String name) throws Exception;
}
