// Stand-in for the application server type weblogic.management.console.tags.TextTag: only the members its callers use.

package weblogic.management.console.tags;

public class TextTag extends javax.servlet.jsp.tagext.TagSupport {
  public TextTag() {}
  public void setStyle(String a0) {}
  public void setText(String a0) {}
}
