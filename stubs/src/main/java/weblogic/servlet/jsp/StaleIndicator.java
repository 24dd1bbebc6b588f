// Stand-in for the application server type weblogic.servlet.jsp.StaleIndicator: a compiled page that can tell
// whether its source changed since it was compiled.

package weblogic.servlet.jsp;

public interface StaleIndicator {
  boolean _isStale();
}
