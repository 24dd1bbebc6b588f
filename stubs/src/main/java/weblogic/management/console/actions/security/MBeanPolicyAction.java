// Stand-in for the application server type weblogic.management.console.actions.security.MBeanPolicyAction: only the members its callers use.

package weblogic.management.console.actions.security;

public class MBeanPolicyAction extends weblogic.management.console.actions.ActionSupport {
  public MBeanPolicyAction() {}
}
