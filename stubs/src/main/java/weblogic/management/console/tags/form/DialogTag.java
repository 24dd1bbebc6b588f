// Stand-in for the application server type weblogic.management.console.tags.form.DialogTag: only the members its callers use.

package weblogic.management.console.tags.form;

public class DialogTag extends javax.servlet.jsp.tagext.BodyTagSupport {
  public DialogTag() {}
  public void setName(String a0) {}
}
