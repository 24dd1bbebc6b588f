/*
 * Stand-in for the application server's weblogic.utils.Debug (the server can't be had): debug output
 * and assertions.
 */
package weblogic.utils;

public final class Debug {
    private Debug() {
    }

    /** Throws weblogic.utils.AssertionError when the condition is false. */
    public static void assertion(boolean condition) {
        if (!condition) {
            throw new AssertionError("Assertion violated");
        }
    }

    public static void say(String msg) {
        System.out.println("<Debug> " + msg);
    }
}
