// Stand-in for the application server type weblogic.management.console.tags.TextTag: a row of text in a layout, in
// a CSS style.

package weblogic.management.console.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class TextTag extends TagSupport {
  private String text;
  private String style;

  public void setText(String text) { this.text = text; }

  public void setStyle(String style) { this.style = style; }

  public int doStartTag() throws JspException {
    TagUtils.print(pageContext.getOut(), "<tr><td colspan='3'><span class='" + (style == null ? "text" : style) + "'>"
                   + (text == null ? "" : text) + "</span></td></tr>");
    return SKIP_BODY;
  }

  public void release() {
    super.release();
    text = null;
    style = null;
  }
}
