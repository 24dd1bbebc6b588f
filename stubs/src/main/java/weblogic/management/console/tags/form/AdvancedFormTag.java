// Stand-in for the application server type weblogic.management.console.tags.form.AdvancedFormTag: only the members its callers use.

package weblogic.management.console.tags.form;

public class AdvancedFormTag extends javax.servlet.jsp.tagext.BodyTagSupport {
  public AdvancedFormTag() {}
}
