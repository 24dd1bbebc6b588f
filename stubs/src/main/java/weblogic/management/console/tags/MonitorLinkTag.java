// Stand-in for the application server type weblogic.management.console.tags.MonitorLinkTag: a row with a link to
// the monitoring page of the MBeans of a class under a scope.

package weblogic.management.console.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.html.EntityEscape;
import weblogic.management.console.actions.Action;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.ConsoleUtils;

public class MonitorLinkTag extends TagSupport {
  private Action action;
  private String mbeanClass;
  private Object scope;

  public void setAction(Action action) { this.action = action; }
  public void setClass(String mbeanClass) { this.mbeanClass = mbeanClass; }
  public void setScope(Object scope) { this.scope = scope; }

  public int doStartTag() throws JspException {
    String label = Helpers.catalog(pageContext).getText(ConsoleUtils.getTextKeyFor(mbeanClass) + ".monitor");
    String url = action != null ? Helpers.url(pageContext).getUrl(action)
        : Helpers.url(pageContext).getUrl(null) + "/monitor?class=" + mbeanClass;
    TagUtils.print(pageContext.getOut(), "<tr><td colspan='3'><a href='" + EntityEscape.escapeString(url) + "'>"
                   + EntityEscape.escapeString(label) + "</a></td></tr>");
    return SKIP_BODY;
  }

  public void release() {
    super.release();
    action = null;
    mbeanClass = null;
    scope = null;
  }
}
