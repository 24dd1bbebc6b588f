// Stand-in for the application server type weblogic.management.console.tags.form.AdvancedFormTag: the part of a
// form with its advanced settings.

package weblogic.management.console.tags.form;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class AdvancedFormTag extends BodyTagSupport {
  public int doStartTag() throws JspException {
    print("<tr><td colspan='3'><table class='advanced'>");
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    print("</table></td></tr>");
    return EVAL_PAGE;
  }

  private void print(String s) throws JspException {
    try {
      pageContext.getOut().print(s);
    } catch (IOException e) {
      throw new JspException(e);
    }
  }
}
