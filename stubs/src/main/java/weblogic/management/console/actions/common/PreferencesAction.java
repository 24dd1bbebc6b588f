// Stand-in for the application server type weblogic.management.console.actions.PreferencesAction: the console's preferences page.

package weblogic.management.console.actions.common;

import weblogic.management.console.actions.ActionSupport;

public class PreferencesAction extends ActionSupport {
}
