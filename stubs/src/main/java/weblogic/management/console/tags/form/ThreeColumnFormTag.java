// Stand-in for the application server type weblogic.management.console.tags.form.ThreeColumnFormTag: only the members its callers use.

package weblogic.management.console.tags.form;

public class ThreeColumnFormTag extends javax.servlet.jsp.tagext.BodyTagSupport {
  public ThreeColumnFormTag() {}
  public void setSubmitAction(weblogic.management.console.actions.Action a0) {}
}
