// Stand-in for the application server type weblogic.management.console.tags.deprecated.BeanSetContextTag: only the members its callers use.

package weblogic.management.console.tags.deprecated;

public class BeanSetContextTag extends javax.servlet.jsp.tagext.TagSupport {
  public BeanSetContextTag() {}
  public String getBeanClass() { return null; }
}
