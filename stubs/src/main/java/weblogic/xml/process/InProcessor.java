/*
 * Stand-in for the application server's XML processor callback interface (the server can't be had):
 * the driver calls preProc when an element opens and postProc when it closes.
 */
package weblogic.xml.process;

public interface InProcessor {
    void preProc(ProcessingContext ctx) throws SAXProcessorException;

    void postProc(ProcessingContext ctx) throws SAXProcessorException;
}
