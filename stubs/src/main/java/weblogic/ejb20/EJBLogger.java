/*
 * Stand-in for the application server's EJB message catalogue EJBLogger (the server can't be had):
 * only the two messages the descriptor loaders build.
 */
package weblogic.ejb20;

import weblogic.logging.Loggable;

public final class EJBLogger {
    private EJBLogger() {
    }

    public static Loggable logduplicateEJBNameLoggable(String ejbName) {
        return new Loggable("The ejb-name \"{0}\" is used by more than one bean in ejb-jar.xml.",
                            new Object[] {ejbName});
    }

    public static Loggable logDuplicateEJBRelationNameLoggable(String relationName) {
        return new Loggable("The ejb-relation-name \"{0}\" is used by more than one ejb-relation in ejb-jar.xml.",
                            new Object[] {relationName});
    }
}
