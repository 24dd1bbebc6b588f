// Stand-in for the application server type weblogic.management.console.tags.PopupTag: only the members its callers use.

package weblogic.management.console.tags;

public class PopupTag extends javax.servlet.jsp.tagext.TagSupport {
  public PopupTag() {}
  public void setException(Exception a0) {}
  public void setTextId(String a0) {}
}
