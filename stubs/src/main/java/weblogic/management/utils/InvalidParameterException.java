// Stand-in for the application server type weblogic.management.utils.InvalidParameterException: only the members its callers use.

package weblogic.management.utils;

public class InvalidParameterException extends weblogic.management.ManagementException {
  public InvalidParameterException() {}
}
