// Stand-in for the application server type weblogic.management.descriptors.toplevel.EJBDescriptorMBean: only the members its callers use.

package weblogic.management.descriptors.toplevel;

public interface EJBDescriptorMBean extends weblogic.management.WebLogicMBean {
  String getJarFileName();
}
