// Stand-in for the application server type weblogic.management.console.utils.NestedJspException: only the members its callers use.

package weblogic.management.console.utils;

public class NestedJspException extends javax.servlet.jsp.JspException {
  public NestedJspException() {}
  public NestedJspException(Throwable a0) {super(a0);}
}
