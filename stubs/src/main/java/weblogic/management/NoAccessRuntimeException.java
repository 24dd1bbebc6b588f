// Stand-in for the application server type weblogic.management.NoAccessRuntimeException: only the members its callers use.

package weblogic.management;

public class NoAccessRuntimeException extends RuntimeException {
  public NoAccessRuntimeException() {}
}
