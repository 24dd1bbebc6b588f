// Stand-in for the application server type weblogic.management.console.tags.LinkTag: only the members its callers use.

package weblogic.management.console.tags;

public class LinkTag extends javax.servlet.jsp.tagext.TagSupport {
  public LinkTag() {}
  public void setAction(weblogic.management.console.actions.Action a0) {}
  public void setIcon(String a0) {}
  public void setLabel(String a0) {}
  public void setLabelId(String a0) {}
  public void setTarget(String a0) {}
  public void setText(String a0) {}
}
