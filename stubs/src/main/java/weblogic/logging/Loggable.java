// Stand-in for the application server type weblogic.logging.Loggable: a catalogued log message, made before it is
// logged (so the caller can also throw its text). log() writes it to the server log (standard error here).

package weblogic.logging;

import java.text.MessageFormat;

public class Loggable {
  private final String text;
  private final Object[] args;

  public Loggable(String text, Object[] args) {
    this.text = text;
    this.args = args;
  }

  public Loggable(String text, Object arg) {
    this(text, new Object[] {arg});
  }

  public String getMessageText() {
    return args == null ? text : MessageFormat.format(text, args);
  }

  public String getMessage() {
    return getMessageText();
  }

  public void log() {
    // Every message is printed with the fixed <Error> prefix, whatever severity the catalogued
    // message would carry in the server's log.
    System.err.println("<Error> " + getMessageText());
  }
}
