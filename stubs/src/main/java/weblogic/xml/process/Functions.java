/*
 * Stand-in for the application server's XML processor helper functions (the server can't be had).
 */
package weblogic.xml.process;

public final class Functions {
    private Functions() {
    }

    /** The element's own text, trimmed; "" for an empty element. */
    public static String value(ProcessingContext ctx) {
        return ctx.getText().trim();
    }
}
