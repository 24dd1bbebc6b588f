// Stand-in for the application server type weblogic.management.commo.SecurityParserHandler: reads the Security
// section of the domain configuration; here it keeps the names of the security providers it meets.

package weblogic.management.commo;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class SecurityParserHandler extends DefaultHandler {
  private final List names = new ArrayList();

  public void startElement(String uri, String local, String qName, Attributes atts) {
    names.add(qName + ":" + atts.getValue("Name"));
  }

  public List getNames() {
    return names;
  }
}
