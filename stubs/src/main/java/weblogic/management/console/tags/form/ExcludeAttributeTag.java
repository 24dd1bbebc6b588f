// Stand-in for the application server type weblogic.management.console.tags.form.ExcludeAttributeTag: only the members its callers use.

package weblogic.management.console.tags.form;

public class ExcludeAttributeTag extends javax.servlet.jsp.tagext.TagSupport {
  public ExcludeAttributeTag() {}
  public String getName() { return null; }
}
