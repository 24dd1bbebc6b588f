// Stand-in for the application server type weblogic.management.console.tags.deprecated.ActionTag: only the members its callers use.

package weblogic.management.console.tags.deprecated;

public class ActionTag extends javax.servlet.jsp.tagext.TagSupport {
  public ActionTag() {}
  public void setClass(String a0) {}
}
