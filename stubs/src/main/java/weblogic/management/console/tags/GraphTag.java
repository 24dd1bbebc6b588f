// Stand-in for the application server type weblogic.management.console.tags.GraphTag: only the members its callers use.

package weblogic.management.console.tags;

public class GraphTag extends javax.servlet.jsp.tagext.TagSupport {
  public GraphTag() {}
  public void setAttribute(String a0) {}
  public void setHeight(Integer a0) {}
  public void setMax(Long a0) {}
  public void setMin(Long a0) {}
  public void setObjectName(javax.management.ObjectName a0) {}
  public void setType(String a0) {}
}
