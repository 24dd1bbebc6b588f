// Stand-in for the application server type weblogic.management.console.tags.form.AdvancedFormTag: the part of a
// form with its advanced settings.

package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import weblogic.management.console.tags.TagUtils;

public class AdvancedFormTag extends BodyTagSupport {
  public int doStartTag() throws JspException {
    TagUtils.print(pageContext.getOut(), "<tr><td colspan='3'><table class='advanced'>");
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    TagUtils.print(pageContext.getOut(), "</table></td></tr>");
    return EVAL_PAGE;
  }
}
