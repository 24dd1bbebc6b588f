// Stand-in for the application server type weblogic.management.console.tags.PopupTag: an error marker whose popup
// shows the text and the exception.

package weblogic.management.console.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.html.EntityEscape;
import weblogic.management.console.helpers.Helpers;

public class PopupTag extends TagSupport {
  private Exception exception;
  private String textId;

  public void setException(Exception exception) { this.exception = exception; }
  public void setTextId(String textId) { this.textId = textId; }

  public int doStartTag() throws JspException {
    String text = textId == null ? "" : Helpers.catalog(pageContext).getText(textId);
    String detail = exception == null ? "" : String.valueOf(exception);
    TagUtils.print(pageContext.getOut(), "<span class='popup' title='" + EntityEscape.escapeString(detail) + "'>"
                   + EntityEscape.escapeString(text) + "</span>");
    return SKIP_BODY;
  }

  public void release() {
    super.release();
    exception = null;
    textId = null;
  }
}
