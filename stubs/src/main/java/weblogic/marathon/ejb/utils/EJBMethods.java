// Stand-in for the application server type weblogic.marathon.ejb.utils.EJBMethods: the methods of an EJB jar's
// beans, as its EJB 2.0 descriptor names them.

package weblogic.marathon.ejb.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.SessionMBeanImpl;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.utils.classfile.ClassFileLoader;

public class EJBMethods {
  /**
   * The methods that the home, remote, local home and local interfaces of the descriptor's session and entity
   * beans declare, read through the loader (component is the jar's component name).
   */
  public static EJBMethod[] getAllMethods(EJBDescriptorMBean desc, String component, ClassFileLoader loader)
      throws IOException, ClassNotFoundException {
    List methods = new ArrayList();
    List beans = new ArrayList(((EJBJarMBeanImpl) desc.getEJBJarMBean()).getEnterpriseBeans().getSessions());
    beans.addAll(((EJBJarMBeanImpl) desc.getEJBJarMBean()).getEnterpriseBeans().getEntities());
    for (Iterator it = beans.iterator(); it.hasNext();) {
      Object b = it.next();
      String[] interfaces;
      if (b instanceof SessionMBeanImpl) {
        SessionMBeanImpl s = (SessionMBeanImpl) b;
        interfaces = new String[] {s.getEJBName(), s.getHome(), s.getRemote(), s.getLocalHome(), s.getLocal()};
      } else {
        EntityMBeanImpl e = (EntityMBeanImpl) b;
        interfaces = new String[] {e.getEJBName(), e.getHome(), e.getRemote(), e.getLocalHome(), e.getLocal()};
      }
      for (int i = 1; i < interfaces.length; i++) {
        if (interfaces[i] == null) continue;
        for (Iterator m = loader.getMethods(interfaces[i]).iterator(); m.hasNext();) {
          methods.add(new EJBMethod(interfaces[0], interfaces[i], (String) m.next()));
        }
      }
    }
    return (EJBMethod[]) methods.toArray(new EJBMethod[methods.size()]);
  }
}
