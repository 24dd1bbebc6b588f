// Stand-in for the application server type weblogic.management.deploy.DeploymentData: the targets of each module
// of a deployment.

package weblogic.management.deploy;

import java.util.LinkedHashSet;
import java.util.Set;

public class DeploymentData {
  /** Nothing here gives a deployment targets per module. */
  public Set getTargetsForModule(String module) {
    return new LinkedHashSet();
  }
}
