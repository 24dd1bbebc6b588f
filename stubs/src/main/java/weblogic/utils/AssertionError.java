/*
 * Stand-in for the application server's weblogic.utils.AssertionError (the server can't be had):
 * an Error raised where the server's code finds a state it never expects.
 */
package weblogic.utils;

public class AssertionError extends Error {
    public AssertionError(String msg) {
        super(msg);
    }
}
