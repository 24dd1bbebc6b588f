// Stand-in for the application server type weblogic.servlet.internal.WebAppServletContext: only the members its callers use.

package weblogic.servlet.internal;

public interface WebAppServletContext extends javax.servlet.ServletContext {
}
