// Stand-in for the application server type weblogic.management.info.ExtendedInfo: only the members its callers use.

package weblogic.management.info;

public class ExtendedInfo {
  public ExtendedInfo() {}
  public void validateAttribute(Object a0, javax.management.Attribute a1) throws javax.management.InvalidAttributeValueException {}
}
