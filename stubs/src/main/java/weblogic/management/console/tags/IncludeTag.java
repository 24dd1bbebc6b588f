// Stand-in for the application server type weblogic.management.console.tags.IncludeTag: includes a page of the
// console web application (when the container can serve it).

package weblogic.management.console.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class IncludeTag extends TagSupport {
  private String consolePath;

  public void setConsolePath(String consolePath) {
    this.consolePath = consolePath;
  }

  public int doStartTag() throws JspException {
    if (consolePath != null && pageContext.getRequest().getRequestDispatcher(consolePath) != null) {
      try {
        pageContext.include(consolePath);
      } catch (Exception e) {
        throw new JspException("cannot include " + consolePath, e);
      }
    }
    return SKIP_BODY;
  }

  public void release() {
    super.release();
    consolePath = null;
  }
}
