// Stand-in for the application server type weblogic.management.console.tags.form.ControlTag: only the members its callers use.

package weblogic.management.console.tags.form;

public class ControlTag extends javax.servlet.jsp.tagext.BodyTagSupport {
  public ControlTag() {}
  public static String convertToFormValue(Object a0) { return null; }
  public int doStartTag() throws javax.servlet.jsp.JspException { return 0; }
  public Object getBean() { return null; }
  public Object getBeanOrParent() { return null; }
  public weblogic.management.console.tags.form.ControlTag.ControlInfo getInfo() { return null; }
  public String getName() { return null; }
  public String getNullLabelId() { return null; }
  public Object getValue() { return null; }
  public boolean isSkipped() { return false; }
  public static String pathToFormValue(String a0, int a1) { return null; }
  public void setAttribute(String a0) {}
  public static class ControlInfo {
    public ControlInfo() {}
    public weblogic.management.console.info.Attribute getAttribute() { return null; }
    public int getTabIndex() { return 0; }
    public boolean isEmitNullOption() { return false; }
  }
}
