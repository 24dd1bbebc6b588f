// Stand-in for the application server type weblogic.marathon.ejb.utils.EJBMethod: a method of an EJB's interface.

package weblogic.marathon.ejb.utils;

public class EJBMethod {
  private final String ejbName;
  private final String interfaceName;
  private final String method;

  /** method is name(parameter types). */
  public EJBMethod(String ejbName, String interfaceName, String method) {
    this.ejbName = ejbName;
    this.interfaceName = interfaceName;
    this.method = method;
  }

  public String getMethodName() {
    return method.substring(0, method.indexOf('('));
  }

  public String toString() {
    return ejbName + " " + interfaceName + "." + method;
  }
}
