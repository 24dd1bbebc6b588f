// Stand-in for the application server type weblogic.management.ApplicationException: only the members its callers use.

package weblogic.management;

public class ApplicationException extends Exception {
  public ApplicationException() {}
}
