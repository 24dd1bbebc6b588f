// Stand-in for the application server type weblogic.management.info.ExtendedAttributeInfo: only the members its callers use.

package weblogic.management.info;

public class ExtendedAttributeInfo {
  public ExtendedAttributeInfo() {}
  public Object getDefaultValue() { return null; }
  public String getDescription() { return null; }
  public String getLegalCheck() { return null; }
  public boolean getLegalNull() { return false; }
  public Object[] getLegalValues() { return null; }
  public String getUnits() { return null; }
  public boolean isDynamic() { return false; }
  public boolean isEncrypted() { return false; }
  public boolean isExcluded() { return false; }
  public boolean isLegalValuesExtensible() { return false; }
}
