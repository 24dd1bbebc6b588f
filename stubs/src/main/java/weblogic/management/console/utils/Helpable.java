// Stand-in for the application server type weblogic.management.console.utils.Helpable: something the console can
// show a help page for.

package weblogic.management.console.utils;

public interface Helpable {
  /** The help page, relative to the console's help root. */
  String getHelpPath();
}
