// Stand-in for the application server type weblogic.management.MBeanCreationException.

package weblogic.management;

public class MBeanCreationException extends ManagementException {
  public MBeanCreationException(String msg) { super(msg); }
  public MBeanCreationException(String msg, Throwable cause) { super(msg, cause); }
}
