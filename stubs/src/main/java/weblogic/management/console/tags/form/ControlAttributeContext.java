// Stand-in for the application server type weblogic.management.console.tags.form.ControlAttributeContext: a form
// tag whose controls edit the attributes of one bean.

package weblogic.management.console.tags.form;

import javax.servlet.jsp.tagext.Tag;

public interface ControlAttributeContext extends Tag {
  String getFormBeanClass();

  Object getFormBean();
}
