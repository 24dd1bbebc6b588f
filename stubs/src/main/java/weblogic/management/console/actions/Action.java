// Stand-in for the application server type weblogic.management.console.actions.Action: only the members its callers use.

package weblogic.management.console.actions;

public interface Action {
}
