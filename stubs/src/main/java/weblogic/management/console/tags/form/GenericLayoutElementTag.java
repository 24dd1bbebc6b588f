// Stand-in for the application server type weblogic.management.console.tags.form.GenericLayoutElementTag: a row of
// a form's layout that holds free content.

package weblogic.management.console.tags.form;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class GenericLayoutElementTag extends BodyTagSupport implements LayoutElementTag {
  public String getLayoutId() {
    return getId();
  }

  public int doStartTag() throws JspException {
    print("<tr><td colspan='3'>");
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    print("</td></tr>");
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
