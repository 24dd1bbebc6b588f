// Stand-in for the application server type weblogic.management.info.ExtendedAttributeInfo: what the console knows
// of an MBean attribute beyond its type. The host reads it from the MBean's metadata; here it comes from the
// attribute's getter: a primitive value can't be null, a reference or text can; no legal values, units or default.

package weblogic.management.info;

public class ExtendedAttributeInfo {
  private final String name;
  private final Class type;
  private final boolean settable;

  public ExtendedAttributeInfo(String name, Class type, boolean settable) {
    this.name = name;
    this.type = type;
    this.settable = settable;
  }

  public Object getDefaultValue() { return null; }
  public String getDescription() { return name + " (" + type.getName() + ")"; }
  public String getLegalCheck() { return null; }
  public boolean getLegalNull() { return !type.isPrimitive(); }
  public Object[] getLegalValues() { return null; }
  public String getUnits() { return null; }
  public boolean isDynamic() { return settable; }
  public boolean isEncrypted() { return name.endsWith("Password") || name.endsWith("PasswordEncrypted"); }
  public boolean isExcluded() { return false; }
  public boolean isLegalValuesExtensible() { return false; }
}
