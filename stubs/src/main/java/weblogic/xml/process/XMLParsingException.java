/*
 * Stand-in for the application server's XMLParsingException (the server can't be had): the document
 * is not well-formed or not valid.
 */
package weblogic.xml.process;

public class XMLParsingException extends Exception {
    public XMLParsingException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
