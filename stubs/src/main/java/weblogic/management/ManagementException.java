// Stand-in for the application server type weblogic.management.ManagementException: only the members its callers use.

package weblogic.management;

public class ManagementException extends Exception {
  public ManagementException() {}
  public ManagementException(String msg) { super(msg); }
  public ManagementException(String msg, Throwable cause) { super(msg, cause); }
  public ManagementException(Throwable cause) { super(cause); }
}
