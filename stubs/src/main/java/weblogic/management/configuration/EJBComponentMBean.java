// Stand-in for the application server type weblogic.management.configuration.EJBComponentMBean: only the members its callers use.

package weblogic.management.configuration;

public interface EJBComponentMBean extends weblogic.management.configuration.ComponentMBean {
  weblogic.management.descriptors.toplevel.EJBDescriptorMBean findOrCreateEJBDescriptor();
}
