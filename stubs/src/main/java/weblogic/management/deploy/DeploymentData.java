// Stand-in for the application server type weblogic.management.deploy.DeploymentData: the targets of each module
// of a deployment.

package weblogic.management.deploy;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class DeploymentData {
  private final Map targets = new HashMap();

  public void addTargetForModule(String module, String target) {
    Set s = (Set) targets.get(module);
    if (s == null) targets.put(module, s = new LinkedHashSet());
    s.add(target);
  }

  public Set getTargetsForModule(String module) {
    Set s = (Set) targets.get(module);
    return s == null ? new LinkedHashSet() : s;
  }
}
