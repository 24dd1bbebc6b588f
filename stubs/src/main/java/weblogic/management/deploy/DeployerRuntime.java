// Stand-in for the application server type weblogic.management.deploy.DeployerRuntime: the domain's deployer. It
// knows on which targets each component is active (activate records it).

package weblogic.management.deploy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.configuration.WebServerMBean;

public class DeployerRuntime {
  private static final DeployerRuntime instance = new DeployerRuntime();
  private final Map active = new HashMap();

  public static DeployerRuntime getDeployerRuntime() {
    return instance;
  }

  /** Records that the component runs on the target (a TargetMBean or a VirtualHostMBean). */
  public synchronized void activate(ComponentMBean component, Object target) {
    List l = (List) active.get(component);
    if (l == null) active.put(component, l = new ArrayList());
    if (!l.contains(target)) l.add(target);
  }

  public synchronized TargetMBean[] lookupActiveTargetsForComponent(ComponentMBean component) {
    return (TargetMBean[]) of(component, TargetMBean.class).toArray(new TargetMBean[0]);
  }

  public synchronized VirtualHostMBean[] lookupActiveVirtualHostsFor(WebDeploymentMBean module) {
    return (VirtualHostMBean[]) of(module, VirtualHostMBean.class).toArray(new VirtualHostMBean[0]);
  }

  private List of(Object component, Class type) {
    List r = new ArrayList();
    List l = (List) active.get(component);
    for (int i = 0; l != null && i < l.size(); i++) if (type.isInstance(l.get(i))) r.add(l.get(i));
    return r;
  }

  /** No deployment task is ever started here. */
  public synchronized List getTasks() {
    return new ArrayList();
  }
}
