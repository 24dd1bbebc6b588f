// Stand-in for the application server type weblogic.utils.AssertionError: only the members its callers use.

package weblogic.utils;

public class AssertionError extends Error {
  public AssertionError() {}
  public AssertionError(String a0) {super(a0);}
}
