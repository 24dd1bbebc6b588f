// Stand-in for the application server type weblogic.management.console.tags.form.LayoutElementTag: only the members its callers use.

package weblogic.management.console.tags.form;

public interface LayoutElementTag extends javax.servlet.jsp.tagext.Tag, Cloneable {
}
