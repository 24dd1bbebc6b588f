// Stand-in for the application server type weblogic.management.info.ExtendedInfo: what the console knows of an MBean
// type. validateAttribute runs the type's generated validator (<Type>MBean_Helper) when there is one.

package weblogic.management.info;

import javax.management.Attribute;
import javax.management.InvalidAttributeValueException;

import weblogic.management.internal.MBeanHelper;

public class ExtendedInfo {
  private final Class mbeanInterface;

  public ExtendedInfo(Class mbeanInterface) {
    this.mbeanInterface = mbeanInterface;
  }

  public void validateAttribute(Object mbean, Attribute attr) throws InvalidAttributeValueException {
    MBeanHelper helper;
    try {
      helper = (MBeanHelper) Class.forName(mbeanInterface.getName() + "_Helper").newInstance();
    } catch (Exception e) {
      return;
    }
    // the validators compare names by identity, as the host's interned attribute names
    helper.validateAttribute(mbean, new Attribute(attr.getName().intern(), attr.getValue()));
  }
}
