/*
 * Stand-in for the application server's XML processor marker interface (the server can't be had).
 */
package weblogic.xml.process;

public interface XMLProcessor {
}
