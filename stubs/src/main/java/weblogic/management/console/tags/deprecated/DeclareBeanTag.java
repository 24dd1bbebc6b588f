// Stand-in for the application server type weblogic.management.console.tags.deprecated.DeclareBeanTag: only the members its callers use.

package weblogic.management.console.tags.deprecated;

public class DeclareBeanTag extends javax.servlet.jsp.tagext.TagSupport {
  public DeclareBeanTag() {}
  public void setBean(Object a0) {}
  public void setClass(String a0) {}
}
