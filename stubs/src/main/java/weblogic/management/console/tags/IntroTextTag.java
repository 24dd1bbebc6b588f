// Stand-in for the application server type weblogic.management.console.tags.IntroTextTag: only the members its callers use.

package weblogic.management.console.tags;

public class IntroTextTag extends javax.servlet.jsp.tagext.TagSupport {
  public IntroTextTag() {}
  public void setConditional(Boolean a0) {}
  public void setTextId(String a0) {}
}
