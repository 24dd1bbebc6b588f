// Stand-in for the application server type weblogic.management.console.info.AttributeRegistry: the console's
// attributes that are not plain bean properties, by bean class and attribute name. Attribute.Factory looks here
// first.

package weblogic.management.console.info;

import java.util.HashMap;
import java.util.Map;

public class AttributeRegistry {
  private static final AttributeRegistry instance = new AttributeRegistry();
  private final Map attributes = new HashMap();

  public static AttributeRegistry getInstance() {
    return instance;
  }

  public synchronized void register(Attribute attribute) {
    attributes.put(attribute.getBeanClass() + "#" + attribute.getName(), attribute);
  }

  public synchronized Attribute lookup(String beanClass, String name) {
    return (Attribute) attributes.get(beanClass + "#" + name);
  }
}
