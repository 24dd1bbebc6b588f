/*
 * Stand-in for the application server's weblogic.logging.Loggable (the server can't be had): a
 * message not yet logged. The id is the message pattern, filled with the arguments
 * (java.text.MessageFormat).
 */
package weblogic.logging;

import java.text.MessageFormat;

public class Loggable {
    private final String id;
    private final Object[] args;

    public Loggable(String id, Object[] args) {
        this.id = id;
        this.args = args;
    }

    public Loggable(String id, Object arg) {
        this(id, new Object[] {arg});
    }

    /** The message text with the arguments filled in. */
    public String getMessageText() {
        if (args == null || args.length == 0) {
            return id;
        }
        return MessageFormat.format(id, args);
    }

    public String getMessage() {
        return getMessageText();
    }

    /** Writes the message to the server log (here: standard error). */
    public void log() {
        System.err.println("<Log> " + getMessageText());
    }
}
