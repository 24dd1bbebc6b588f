// Stand-in for the application server type weblogic.logging.Loggable: only the members its callers use.

package weblogic.logging;

public class Loggable {
  public Loggable() {}
  public String getMessage() { return null; }
  public void log() {}
  // members used by the SSL listener (issue 11)
  private String text;
  private Object[] args;
  public Loggable(String text, Object[] args) { this.text = text; this.args = args; }
  public String getMessageText() { return args == null ? text : java.text.MessageFormat.format(text, args); }
}
