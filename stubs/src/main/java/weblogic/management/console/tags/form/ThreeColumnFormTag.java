// Stand-in for the application server type weblogic.management.console.tags.form.ThreeColumnFormTag: a form laid
// out in rows of label, control and help, posted to its submit action. Its controls edit the page's bean.

package weblogic.management.console.tags.form;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import weblogic.html.EntityEscape;
import weblogic.management.console.actions.Action;
import weblogic.management.console.helpers.Helpers;

public class ThreeColumnFormTag extends BodyTagSupport implements ControlAttributeContext {
  private Action submitAction;
  private Object bean;

  public void setSubmitAction(Action submitAction) { this.submitAction = submitAction; }

  public void setBean(Object bean) { this.bean = bean; }

  /** The given bean, else the page attribute "bean", else the MBean of the page's action. */
  public Object getFormBean() {
    if (bean != null) return bean;
    Object b = pageContext.findAttribute("bean");
    if (b != null) return b;
    Object action = weblogic.management.console.helpers.Helpers.action(pageContext);
    try {
      return action == null ? null : action.getClass().getMethod("getMBean", new Class[0]).invoke(action, new Object[0]);
    } catch (Exception e) {
      return null;
    }
  }

  public String getFormBeanClass() {
    return ControlTag.beanClassOf(getFormBean());
  }

  public int doStartTag() throws JspException {
    String url = Helpers.url(pageContext).getUrl(submitAction != null ? submitAction : Helpers.action(pageContext));
    print("<form method='post' action='" + EntityEscape.escapeString(url) + "'><table class='form'>");
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    print("</table></form>");
    return EVAL_PAGE;
  }

  private void print(String s) throws JspException {
    try {
      pageContext.getOut().print(s);
    } catch (IOException e) {
      throw new JspException(e);
    }
  }

  public void release() {
    super.release();
    submitAction = null;
    bean = null;
  }
}
