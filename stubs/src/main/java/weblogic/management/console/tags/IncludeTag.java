// Stand-in for the application server type weblogic.management.console.tags.IncludeTag: only the members its callers use.

package weblogic.management.console.tags;

public class IncludeTag extends javax.servlet.jsp.tagext.TagSupport {
  public IncludeTag() {}
  public void setConsolePath(String a0) {}
}
