// Stand-in for the application server type weblogic.jndi.Environment: only the members its callers use.

package weblogic.jndi;

public class Environment {
  public Environment() {}
  public javax.naming.Context getInitialContext() { return null; }
  public void setCreateIntermediateContexts(boolean a0) {}
  public void setReplicateBindings(boolean a0) {}
}
