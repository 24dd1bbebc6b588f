// Stand-in for the application server type weblogic.management.console.actions.internal.ExceptionUtils: an exception
// as the HTML of a console message.

package weblogic.management.console.actions.internal;

import weblogic.html.EntityEscape;

public class ExceptionUtils {
  public static String htmlForException(Throwable t) {
    StringBuilder b = new StringBuilder("<span class='error'>");
    for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
      if (c != t) b.append("<br/>caused by: ");
      b.append(EntityEscape.escapeString(String.valueOf(c)));
    }
    return b.append("</span>").toString();
  }
}
