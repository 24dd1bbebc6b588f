// Stand-in for the application server type weblogic.management.console.tags.form.ThreeColumnFormTag: a form laid
// out in rows of label, control and help, posted to its submit action. Its controls edit the page's bean.

package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import weblogic.html.EntityEscape;
import weblogic.management.console.actions.Action;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.TagUtils;

public class ThreeColumnFormTag extends BodyTagSupport implements ControlAttributeContext {
  private Action submitAction;
  private Object bean;

  public void setSubmitAction(Action submitAction) { this.submitAction = submitAction; }

  public void setBean(Object bean) { this.bean = bean; }

  /** The given bean, else the page attribute "bean", else the MBean of the page's action. */
  public Object getFormBean() {
    return ControlTag.formBean(bean, pageContext);
  }

  public String getFormBeanClass() {
    return ControlTag.beanClassOf(getFormBean());
  }

  public int doStartTag() throws JspException {
    String url = Helpers.url(pageContext).getUrl(submitAction != null ? submitAction : Helpers.action(pageContext));
    TagUtils.print(pageContext.getOut(), "<form method='post' action='" + EntityEscape.escapeString(url) + "'><table class='form'>");
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    TagUtils.print(pageContext.getOut(), "</table></form>");
    return EVAL_PAGE;
  }


  public void release() {
    super.release();
    submitAction = null;
    bean = null;
  }
}
