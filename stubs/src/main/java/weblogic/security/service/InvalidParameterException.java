// Stand-in for the application server's security service exception InvalidParameterException.
package weblogic.security.service;

public class InvalidParameterException extends Exception {
    public InvalidParameterException(String msg) {
        super(msg);
    }
}
