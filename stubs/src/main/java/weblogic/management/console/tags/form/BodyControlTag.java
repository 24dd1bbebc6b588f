// Stand-in for the application server type weblogic.management.console.tags.form.BodyControlTag: only the members its callers use.

package weblogic.management.console.tags.form;

public class BodyControlTag extends javax.servlet.jsp.tagext.BodyTagSupport {
  public BodyControlTag() {}
  public void setAttribute(String a0) {}
}
