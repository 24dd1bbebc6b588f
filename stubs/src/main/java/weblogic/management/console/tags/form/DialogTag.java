// Stand-in for the application server type weblogic.management.console.tags.form.DialogTag: a dialog (or a tab of
// one) of the console, holding its sections. When given a bean (page attribute of the given name or "bean") its
// controls edit that bean.

package weblogic.management.console.tags.form;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class DialogTag extends BodyTagSupport implements ControlAttributeContext {
  private String name;
  private Object bean;

  public void setName(String name) { this.name = name; }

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
    print("<div class='dialog' id='" + name + "'><table class='dialog-content'>");
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    print("</table></div>");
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
    name = null;
    bean = null;
  }
}
