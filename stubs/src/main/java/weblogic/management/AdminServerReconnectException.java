// Stand-in for the application server type weblogic.management.AdminServerReconnectException.

package weblogic.management;

public class AdminServerReconnectException extends Exception {
  public AdminServerReconnectException(String msg) { super(msg); }
}
