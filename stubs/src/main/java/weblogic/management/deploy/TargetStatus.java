// Stand-in for the application server type weblogic.management.deploy.TargetStatus: only the members its callers use.

package weblogic.management.deploy;

public class TargetStatus {
  public TargetStatus() {}
  public int getState() { return 0; }
}
