// Stand-in for the application server type weblogic.management.console.info.AttributeSupport: defaults shared by
// the console's attributes.

package weblogic.management.console.info;

public abstract class AttributeSupport {
  public String getLabelId() {
    return null;
  }

  public boolean isDisplayName() {
    return false;
  }

  public boolean isRequired() {
    return false;
  }
}
