// Stand-in for the application server type weblogic.management.console.extensibility.Extension: only the members its callers use.

package weblogic.management.console.extensibility;

public interface Extension {
  javax.servlet.ServletContext getServletContext();
}
