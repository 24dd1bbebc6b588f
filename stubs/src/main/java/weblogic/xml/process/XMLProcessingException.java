/*
 * Stand-in for the application server's XMLProcessingException (the server can't be had): a
 * processor callback refused the document.
 */
package weblogic.xml.process;

public class XMLProcessingException extends Exception {
    public XMLProcessingException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
