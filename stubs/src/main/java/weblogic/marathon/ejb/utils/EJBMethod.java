// Stand-in for the application server type weblogic.marathon.ejb.utils.EJBMethod: only the members its callers use.

package weblogic.marathon.ejb.utils;

public class EJBMethod {
  public EJBMethod() {}
  public String getMethodName() { return null; }
}
