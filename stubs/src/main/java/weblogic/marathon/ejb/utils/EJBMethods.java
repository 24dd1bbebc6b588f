// Stand-in for the application server type weblogic.marathon.ejb.utils.EJBMethods: only the members its callers use.

package weblogic.marathon.ejb.utils;

public class EJBMethods {
  public EJBMethods() {}
  public static weblogic.marathon.ejb.utils.EJBMethod[] getAllMethods(weblogic.management.descriptors.toplevel.EJBDescriptorMBean a0, String a1, weblogic.utils.classfile.ClassFileLoader a2) { return null; }
}
