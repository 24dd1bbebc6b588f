// Stand-in for the application server type weblogic.utils.NestedRuntimeException: a checked exception carried
// as an unchecked one.

package weblogic.utils;

public class NestedRuntimeException extends RuntimeException {
  public NestedRuntimeException(Throwable cause) {
    super(cause);
  }
}
