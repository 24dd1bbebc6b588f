// Stand-in for the application server type weblogic.management.console.utils.Helpable: only the members its callers use.

package weblogic.management.console.utils;

public interface Helpable {
}
