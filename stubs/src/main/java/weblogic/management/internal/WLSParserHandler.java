// Stand-in for the application server type weblogic.management.internal.WLSParserHandler: turns the elements of
// the domain configuration into configuration MBeans of the MBean server: each element becomes an MBean of its
// tag's type, named by its Name attribute, child of the enclosing element's MBean, with the other attributes set.

package weblogic.management.internal;

import java.util.ArrayList;
import java.util.List;

import javax.management.Attribute;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ConfigurationMBean;

public class WLSParserHandler extends DefaultHandler {
  private final String serverName;
  private String domainName;
  private final RemoteMBeanServer mbs;
  private final List stack = new ArrayList();

  public WLSParserHandler(String serverName, String domainName, RemoteMBeanServer mbs) {
    this.serverName = serverName;
    this.domainName = domainName;
    this.mbs = mbs;
  }

  public void startElement(String uri, String local, String qName, Attributes atts) throws SAXException {
    String name = atts.getValue("Name");
    if (name == null) name = qName;
    if (qName.equals("Domain")) domainName = name;
    ConfigurationMBean parent = stack.isEmpty() ? null : (ConfigurationMBean) stack.get(stack.size() - 1);
    try {
      WebLogicMBean mbean = mbs.createAdminMBean(name, qName, domainName, parent);
      for (int i = 0; i < atts.getLength(); i++) {
        if (!atts.getQName(i).equals("Name")) {
          mbs.setAttribute(mbean.getObjectName(), new Attribute(atts.getQName(i), atts.getValue(i)));
        }
      }
      stack.add(mbean);
    } catch (Exception e) {
      throw new SAXException("<" + qName + " Name=\"" + name + "\">: " + e.getMessage(), e);
    }
  }

  public void endElement(String uri, String local, String qName) {
    stack.remove(stack.size() - 1);
  }

  public DomainHandle getDomainHandle() {
    return new DomainHandle(domainName, serverName);
  }
}
