// Stand-in for the application server type weblogic.utils.AssertionError: a broken internal invariant.

package weblogic.utils;

public class AssertionError extends Error {
  public AssertionError(String msg) {
    super(msg);
  }

  public AssertionError(String msg, Throwable cause) {
    super(msg, cause);
  }
}
