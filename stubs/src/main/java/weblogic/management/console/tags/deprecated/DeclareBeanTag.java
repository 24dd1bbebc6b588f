// Stand-in for the application server type weblogic.management.console.tags.deprecated.DeclareBeanTag: puts a bean
// in the page under the tag's id, checking it is of the given class.

package weblogic.management.console.tags.deprecated;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class DeclareBeanTag extends TagSupport {
  private Object bean;
  private String beanClass;

  public void setBean(Object bean) { this.bean = bean; }
  public void setClass(String beanClass) { this.beanClass = beanClass; }

  public int doStartTag() throws JspException {
    if (bean != null && beanClass != null) {
      try {
        if (!Class.forName(beanClass).isInstance(bean)) {
          throw new JspException(getId() + " is not a " + beanClass + ": " + bean);
        }
      } catch (ClassNotFoundException e) {
        throw new JspException(e);
      }
    }
    pageContext.setAttribute(getId(), bean);
    return EVAL_BODY_INCLUDE;
  }

  public void release() {
    super.release();
    bean = null;
    beanClass = null;
  }
}
