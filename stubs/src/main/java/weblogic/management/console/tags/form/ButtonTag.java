// Stand-in for the application server type weblogic.management.console.tags.form.ButtonTag: only the members its callers use.

package weblogic.management.console.tags.form;

public class ButtonTag extends javax.servlet.jsp.tagext.TagSupport {
  public ButtonTag() {}
  public void setAction(weblogic.management.console.actions.Action a0) {}
  public void setLabelId(String a0) {}
}
