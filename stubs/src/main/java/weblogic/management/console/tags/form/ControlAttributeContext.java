// Stand-in for the application server type weblogic.management.console.tags.form.ControlAttributeContext: only the members its callers use.

package weblogic.management.console.tags.form;

public interface ControlAttributeContext extends javax.servlet.jsp.tagext.Tag {
  String getFormBeanClass();
}
