// Stand-in for the application server type weblogic.management.internal.xml.ConfigurationNode: an element of the
// configuration document, or the absence of one.

package weblogic.management.internal.xml;

public interface ConfigurationNode {
  boolean exists();
}
