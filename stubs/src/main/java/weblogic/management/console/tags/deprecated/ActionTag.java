// Stand-in for the application server type weblogic.management.console.tags.deprecated.ActionTag: makes the page's
// action, an object of the given class, and puts it in the page under the tag's id. An action that reads its
// request (init(HttpServletRequest)) is given the page's request.

package weblogic.management.console.tags.deprecated;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class ActionTag extends TagSupport {
  private String actionClass;

  public void setClass(String actionClass) {
    this.actionClass = actionClass;
  }

  public int doStartTag() throws JspException {
    try {
      Object action = Class.forName(actionClass).newInstance();
      try {
        action.getClass().getMethod("init", new Class[] {javax.servlet.http.HttpServletRequest.class})
            .invoke(action, new Object[] {pageContext.getRequest()});
      } catch (NoSuchMethodException e) {
        // an action that reads nothing from its request
      }
      pageContext.setAttribute(getId(), action);
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw new JspException("action " + actionClass + " failed", e.getTargetException());
    } catch (Exception e) {
      throw new JspException("cannot make the action " + actionClass, e);
    }
    return EVAL_BODY_INCLUDE;
  }

  public void release() {
    super.release();
    actionClass = null;
  }
}
