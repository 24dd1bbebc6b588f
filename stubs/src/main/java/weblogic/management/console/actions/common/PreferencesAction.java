// Stand-in for the application server type weblogic.management.console.actions.common.PreferencesAction: only the members its callers use.

package weblogic.management.console.actions.common;

public class PreferencesAction extends weblogic.management.console.actions.ActionSupport {
  public PreferencesAction() {}
}
