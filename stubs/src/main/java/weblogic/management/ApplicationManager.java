// Stand-in for the application server type weblogic.management.ApplicationManager: the domain's deployment
// manager; here it only records that it was started.

package weblogic.management;

public class ApplicationManager {
  private boolean started;

  public void start() { started = true; }

  public boolean isStarted() { return started; }
}
