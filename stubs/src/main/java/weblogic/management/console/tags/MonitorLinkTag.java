// Stand-in for the application server type weblogic.management.console.tags.MonitorLinkTag: only the members its callers use.

package weblogic.management.console.tags;

public class MonitorLinkTag extends javax.servlet.jsp.tagext.TagSupport {
  public MonitorLinkTag() {}
  public void setAction(weblogic.management.console.actions.Action a0) {}
  public void setClass(String a0) {}
  public void setScope(Object a0) {}
}
