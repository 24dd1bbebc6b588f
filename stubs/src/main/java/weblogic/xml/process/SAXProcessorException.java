/*
 * Stand-in for the application server's SAXProcessorException (the server can't be had): the error a
 * processor callback throws to stop the parse.
 */
package weblogic.xml.process;

import org.xml.sax.SAXException;

public class SAXProcessorException extends SAXException {
    public SAXProcessorException(String msg) {
        super(msg);
    }

    public SAXProcessorException(Exception e) {
        super(e);
    }
}
