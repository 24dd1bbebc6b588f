// Stand-in for the application server's security service exception NotYetInitializedException.
package weblogic.security.service;

public class NotYetInitializedException extends Exception {
    public NotYetInitializedException(String msg) {
        super(msg);
    }
}
