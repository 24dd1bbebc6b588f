// Stand-in for the application server type weblogic.servlet.security.Utils: encodes text that came from a request
// before it is written into a page.

package weblogic.servlet.security;

import weblogic.html.EntityEscape;

public class Utils {
  public static String encodeXSS(String s) {
    return EntityEscape.escapeString(s);
  }
}
