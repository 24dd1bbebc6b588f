// Stand-in for the application server type weblogic.management.commo.SecurityParserHandler: reads the Security
// section of the domain configuration: each element is a security provider (its tag the provider's MBean type),
// handed to Commo.

package weblogic.management.commo;

import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class SecurityParserHandler extends DefaultHandler {
  public void startElement(String uri, String local, String qName, Attributes atts) {
    Map attrs = new LinkedHashMap();
    for (int i = 0; i < atts.getLength(); i++) attrs.put(atts.getQName(i), atts.getValue(i));
    Commo.define(qName, attrs);
  }
}
