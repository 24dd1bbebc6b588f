// Stand-in for the application server type weblogic.management.deploy.DeploymentData: only the members its callers use.

package weblogic.management.deploy;

public class DeploymentData {
  public DeploymentData() {}
  public java.util.Set getTargetsForModule(String a0) { return null; }
}
