// Stand-in for the application server type weblogic.management.console.tags.form.ButtonTag: a button that runs an
// action.

package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.html.EntityEscape;
import weblogic.management.console.actions.Action;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.TagUtils;

public class ButtonTag extends TagSupport {
  private Action action;
  private String labelId;

  public void setAction(Action action) { this.action = action; }
  public void setLabelId(String labelId) { this.labelId = labelId; }

  public int doStartTag() throws JspException {
    String label = labelId == null ? "" : Helpers.catalog(pageContext).getText(labelId);
    String url = Helpers.url(pageContext).getUrl(action);
    TagUtils.print(pageContext.getOut(), "<input type='button' value='" + EntityEscape.escapeString(label)
                   + "' onclick=\"document.location='" + EntityEscape.escapeString(url) + "'\"/>");
    return SKIP_BODY;
  }

  public void release() {
    super.release();
    action = null;
    labelId = null;
  }
}
