/*
 * Stand-in for the application server's EJB compliance log (the server can't be had): warnings go to
 * standard error.
 */
package weblogic.ejb20.compliance;

public class Log {
    public void logWarning(String msg) {
        System.err.println("<Warning> " + msg);
    }
}
