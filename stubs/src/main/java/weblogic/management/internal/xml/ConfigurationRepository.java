// Stand-in for the application server type weblogic.management.internal.xml.ConfigurationRepository: the domain's
// configuration document. The parse methods feed its elements, as SAX events, to a handler
// (an org.xml.sax.ContentHandler).

package weblogic.management.internal.xml;

import weblogic.management.configuration.ConfigurationException;

public interface ConfigurationRepository {
  void backup() throws ConfigurationException;

  ConfigurationNode findMBean(String name, String type);

  /** Feeds the elements below node to handler. */
  void parseBelow(ConfigurationNode node, Object handler) throws ConfigurationException;

  /** Feeds the whole document, without the subtree of node, to handler; returns the handler's result. */
  Object parseThrough(ConfigurationNode node, Object handler) throws ConfigurationException;
}
