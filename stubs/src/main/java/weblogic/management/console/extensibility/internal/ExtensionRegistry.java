// Stand-in for the application server type weblogic.management.console.extensibility.internal.ExtensionRegistry:
// the console extensions (web applications that add pages to the console), in the order they registered.

package weblogic.management.console.extensibility.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExtensionRegistry {
  private static final List extensions = new ArrayList();

  public static synchronized void register(Object extension) {
    extensions.add(extension);
  }

  /** The extensions of the given kind (class or interface). */
  public static synchronized Collection searchForExtensions(Class kind) {
    List r = new ArrayList();
    for (int i = 0; i < extensions.size(); i++) if (kind.isInstance(extensions.get(i))) r.add(extensions.get(i));
    return r;
  }
}
