// Stand-in for the application server type weblogic.management.console.actions.MBeanPolicyAction: the action that edits the policy of an MBean.

package weblogic.management.console.actions.security;

import weblogic.management.console.actions.ActionSupport;

public class MBeanPolicyAction extends ActionSupport {
}
