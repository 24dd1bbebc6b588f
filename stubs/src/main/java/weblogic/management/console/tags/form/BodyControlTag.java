// Stand-in for the application server type weblogic.management.console.tags.form.BodyControlTag: a control row for
// an attribute whose value the tag's body writes.

package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.html.EntityEscape;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.tags.TagUtils;

public class BodyControlTag extends BodyTagSupport {
  private String attribute;

  public void setAttribute(String attribute) { this.attribute = attribute; }

  public int doStartTag() throws JspException {
    ControlAttributeContext form = (ControlAttributeContext) TagSupport.findAncestorWithClass(this, ControlAttributeContext.class);
    String beanClass = form != null ? form.getFormBeanClass() : ControlTag.beanClassOf(pageContext.findAttribute("bean"));
    String label = Helpers.catalog(pageContext).getText(ConsoleUtils.getTextKeyFor(beanClass) + ".label." + attribute);
    TagUtils.print(pageContext.getOut(), "<tr><td class='label'>" + EntityEscape.escapeString(label) + ":</td><td>");
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    TagUtils.print(pageContext.getOut(), "</td><td></td></tr>");
    return EVAL_PAGE;
  }


  public void release() {
    super.release();
    attribute = null;
  }
}
