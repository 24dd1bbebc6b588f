// Stand-in for the application server type weblogic.utils.NestedRuntimeException: only the members its callers use.

package weblogic.utils;

public class NestedRuntimeException extends RuntimeException {
  public NestedRuntimeException() {}
  public NestedRuntimeException(Throwable a0) {super(a0);}
}
