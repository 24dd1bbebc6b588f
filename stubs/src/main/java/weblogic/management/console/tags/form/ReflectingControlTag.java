// Stand-in for the application server type weblogic.management.console.tags.form.ReflectingControlTag: only the members its callers use.

package weblogic.management.console.tags.form;

public class ReflectingControlTag extends weblogic.management.console.tags.form.ControlTag {
  public ReflectingControlTag() {}
  public void setAttributeInstance(weblogic.management.console.info.Attribute a0) {}
  public void setEnabled(Boolean a0) {}
  public void setHelpTextId(String a0) {}
  public void setHelpUrl(String a0) {}
}
