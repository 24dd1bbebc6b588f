// Stand-in for the application server type weblogic.management.console.tags.deprecated.BeanSetContextTag: encloses
// tags that work on a set of beans of one class.

package weblogic.management.console.tags.deprecated;

import javax.servlet.jsp.tagext.TagSupport;

public class BeanSetContextTag extends TagSupport {
  private String beanClass;

  public void setBeanClass(String beanClass) { this.beanClass = beanClass; }

  public String getBeanClass() { return beanClass; }

  public int doStartTag() { return EVAL_BODY_INCLUDE; }
}
