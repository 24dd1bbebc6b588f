// Stand-in for the application server type weblogic.management.WebLogicObjectName: an ObjectName of the form
// <domain>:Name=<name>,Type=<type>.

package weblogic.management;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class WebLogicObjectName extends ObjectName {
  private static final long serialVersionUID = 1L;

  public WebLogicObjectName(String name, String type, String domain) throws MalformedObjectNameException {
    super(domain + ":Name=" + quoteIfNeeded(name) + ",Type=" + type);
  }

  /**
   * The name of an MBean made under another (a parent other than the Domain): the parent's type and name are a key
   * of it, as in mydomain:Name=weblogic.kernel.Default,Server=myserver,Type=ExecuteQueue.
   */
  public WebLogicObjectName(String name, String type, String domain, WebLogicMBean parent)
      throws MalformedObjectNameException {
    super(domain + ":Name=" + quoteIfNeeded(name) + ",Type=" + type + location(parent));
  }

  private static String location(WebLogicMBean parent) {
    if (parent == null || "Domain".equals(parent.getObjectName().getType())) return "";
    return "," + parent.getObjectName().getType() + "=" + quoteIfNeeded(parent.getName());
  }

  private static String quoteIfNeeded(String value) {
    if (value == null) return "null";
    for (int i = 0; i < value.length(); i++) {
      if (",=:\"*?\n".indexOf(value.charAt(i)) >= 0) return ObjectName.quote(value);
    }
    return value;
  }

  public String getName() {
    String name = getKeyProperty("Name");
    return name != null && name.startsWith("\"") ? ObjectName.unquote(name) : name;
  }

  public String getType() {
    return getKeyProperty("Type");
  }
}
