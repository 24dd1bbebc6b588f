// Stand-in for the application server type weblogic.management.console.tags.form.DialogTag: a dialog (or a tab of
// one) of the console, holding its sections. When given a bean (page attribute of the given name or "bean") its
// controls edit that bean.

package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import weblogic.management.console.tags.TagUtils;

public class DialogTag extends BodyTagSupport implements ControlAttributeContext {
  private String name;
  private Object bean;

  public void setName(String name) { this.name = name; }

  public void setBean(Object bean) { this.bean = bean; }

  /** The given bean, else the page attribute "bean", else the MBean of the page's action. */
  public Object getFormBean() {
    return ControlTag.formBean(bean, pageContext);
  }

  public String getFormBeanClass() {
    return ControlTag.beanClassOf(getFormBean());
  }

  public int doStartTag() throws JspException {
    TagUtils.print(pageContext.getOut(), "<div class='dialog' id='" + name + "'><table class='dialog-content'>");
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    TagUtils.print(pageContext.getOut(), "</table></div>");
    return EVAL_PAGE;
  }


  public void release() {
    super.release();
    name = null;
    bean = null;
  }
}
