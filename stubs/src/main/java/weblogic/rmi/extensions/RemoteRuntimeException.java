// Stand-in for the application server's unchecked wrapper of an undeclared remote exception.
package weblogic.rmi.extensions;

public class RemoteRuntimeException extends RuntimeException {
    public RemoteRuntimeException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
