// Stand-in for the application server type weblogic.management.console.tags.form.LayoutElementTag: an element (a
// row) of a form's layout.

package weblogic.management.console.tags.form;

import javax.servlet.jsp.tagext.Tag;

public interface LayoutElementTag extends Tag, Cloneable {
  String getLayoutId();
}
