// Stand-in for the application server type weblogic.management.deploy.TargetStatus: the state of a deployment task
// on one target (0 initialized, 1 in progress, 2 failed, 3 success).

package weblogic.management.deploy;

public class TargetStatus {
  private final int state;

  public TargetStatus(String target, int state) {
    this.state = state;
  }

  public int getState() { return state; }
}
