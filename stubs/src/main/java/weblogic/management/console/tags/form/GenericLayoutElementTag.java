// Stand-in for the application server type weblogic.management.console.tags.form.GenericLayoutElementTag: a row of
// a form's layout that holds free content.

package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import weblogic.management.console.tags.TagUtils;

public class GenericLayoutElementTag extends BodyTagSupport implements LayoutElementTag {
  public String getLayoutId() {
    return getId();
  }

  public int doStartTag() throws JspException {
    TagUtils.print(pageContext.getOut(), "<tr><td colspan='3'>");
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    TagUtils.print(pageContext.getOut(), "</td></tr>");
    return EVAL_PAGE;
  }
}
