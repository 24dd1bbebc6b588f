// Stand-in for the application server type weblogic.management.console.tags.form.ReflectingControlTag: the generic
// form control: a row with the attribute's label, its value (an input field when the attribute can be set and the
// control is enabled, a check box for a boolean) and a help link.

package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;

import weblogic.html.EntityEscape;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.tags.TagUtils;

public class ReflectingControlTag extends ControlTag {
  private Boolean enabled;
  private String helpTextId;
  private String helpUrl;

  public void setAttributeInstance(Attribute attribute) {
    setAttributeInstance0(attribute);
  }

  public void setEnabled(Boolean enabled) { this.enabled = enabled; }
  public void setHelpTextId(String helpTextId) { this.helpTextId = helpTextId; }
  public void setHelpUrl(String helpUrl) { this.helpUrl = helpUrl; }

  public int doStartTag() throws JspException {
    super.doStartTag();
    if (isSkipped()) return SKIP_BODY;
    Attribute a = getInfo().getAttribute();
    String labelId = a.getLabelId() != null && !a.getLabelId().equals(a.getName()) ? a.getLabelId()
        : ConsoleUtils.getTextKeyFor(a.getBeanClass()) + ".label." + a.getName();
    Object value = getValue();
    StringBuilder b = new StringBuilder("<tr><td class='label'>");
    b.append(EntityEscape.escapeString(Helpers.catalog(pageContext).getText(labelId))).append(":</td><td>");
    boolean editable = a.isSettable() && (enabled == null || enabled.booleanValue());
    if (editable && (a.getType() == boolean.class || a.getType() == Boolean.class)) {
      b.append("<input type='checkbox' name='").append(getName()).append("' tabindex='")
          .append(getInfo().getTabIndex()).append("'");
      if (Boolean.TRUE.equals(value)) b.append(" checked");
      b.append("/>");
    } else if (editable) {
      b.append("<input type='text' name='").append(getName()).append("' tabindex='")
          .append(getInfo().getTabIndex()).append("' value='")
          .append(EntityEscape.escapeString(convertToFormValue(value))).append("'/>");
    } else {
      b.append(value == null ? "&nbsp;" : EntityEscape.escapeString(convertToFormValue(value)));
    }
    b.append("</td><td>");
    if (helpUrl != null) {
      b.append("<a href='").append(EntityEscape.escapeString(helpUrl)).append("'>");
      b.append(helpTextId == null ? "?" : EntityEscape.escapeString(Helpers.catalog(pageContext).getText(helpTextId)));
      b.append("</a>");
    }
    b.append("</td></tr>");
    TagUtils.print(pageContext.getOut(), b.toString());
    return SKIP_BODY;
  }

  public void release() {
    super.release();
    enabled = null;
    helpTextId = null;
    helpUrl = null;
  }
}
