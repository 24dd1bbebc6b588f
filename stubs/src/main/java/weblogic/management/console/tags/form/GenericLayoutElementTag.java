// Stand-in for the application server type weblogic.management.console.tags.form.GenericLayoutElementTag: only the members its callers use.

package weblogic.management.console.tags.form;

public class GenericLayoutElementTag extends javax.servlet.jsp.tagext.BodyTagSupport {
  public GenericLayoutElementTag() {}
}
