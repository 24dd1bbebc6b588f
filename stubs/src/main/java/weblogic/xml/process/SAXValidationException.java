/*
 * Stand-in for the application server's SAXValidationException (the server can't be had): a value
 * check of a processor callback failed.
 */
package weblogic.xml.process;

public class SAXValidationException extends SAXProcessorException {
    public SAXValidationException(String msg) {
        super(msg);
    }
}
