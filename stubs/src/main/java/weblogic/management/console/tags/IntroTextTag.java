// Stand-in for the application server type weblogic.management.console.tags.IntroTextTag: the introduction of a
// dialog section, from the catalog. A conditional one is shown only when the catalog has a text for the key.

package weblogic.management.console.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.helpers.Helpers;

public class IntroTextTag extends TagSupport {
  private Boolean conditional;
  private String textId;

  public void setConditional(Boolean conditional) { this.conditional = conditional; }
  public void setTextId(String textId) { this.textId = textId; }

  public int doStartTag() throws JspException {
    String text = Helpers.catalog(pageContext).getText(textId);
    if (conditional != null && conditional.booleanValue() && text.equals(textId)) return SKIP_BODY;
    TagUtils.print(pageContext.getOut(), "<p class='introtext'>" + text + "</p>");
    return SKIP_BODY;
  }

  public void release() {
    super.release();
    conditional = null;
    textId = null;
  }
}
