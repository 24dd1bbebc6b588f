// Stand-in for the application server type weblogic.management.console.tags.LinkTag: a link to an action, with a
// label (or a catalog key for it) and an optional icon and target frame.

package weblogic.management.console.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.html.EntityEscape;
import weblogic.management.console.actions.Action;
import weblogic.management.console.helpers.Helpers;

public class LinkTag extends TagSupport {
  private Action action;
  private String icon;
  private String label;
  private String labelId;
  private String target;
  private String text;

  public void setAction(Action action) { this.action = action; }
  public void setIcon(String icon) { this.icon = icon; }
  public void setLabel(String label) { this.label = label; }
  public void setLabelId(String labelId) { this.labelId = labelId; }
  public void setTarget(String target) { this.target = target; }
  public void setText(String text) { this.text = text; }

  public int doStartTag() throws JspException {
    // a label comes already encoded from its callers; a text or catalog text is escaped here
    String shown = text != null ? EntityEscape.escapeString(text) : label != null ? label
        : EntityEscape.escapeString(labelId != null ? Helpers.catalog(pageContext).getText(labelId) : "");
    StringBuilder b = new StringBuilder("<a href='");
    b.append(EntityEscape.escapeString(Helpers.url(pageContext).getUrl(action))).append("'");
    if (target != null) b.append(" target='").append(target).append("'");
    b.append(">");
    if (icon != null) b.append("<img src='").append(icon).append("' border='0'/>");
    b.append(shown).append("</a>");
    TagUtils.print(pageContext.getOut(), b.toString());
    return SKIP_BODY;
  }

  public void release() {
    super.release();
    action = null;
    icon = label = labelId = target = text = null;
  }
}
