// Stand-in for the application server type weblogic.management.console.extensibility.Extension: what a console extension answers.

package weblogic.management.console.extensibility;

public interface Extension {
  javax.servlet.ServletContext getServletContext();
}
