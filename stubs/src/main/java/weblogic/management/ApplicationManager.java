// Stand-in for the application server type weblogic.management.ApplicationManager: the domain's deployment
// manager; nothing is deployed here, so starting it does nothing.

package weblogic.management;

public class ApplicationManager {
  public void start() { }
}
