// Stand-in for the application server type weblogic.time.common.TimeTriggerException.

package weblogic.time.common;

public class TimeTriggerException extends Exception {
  public TimeTriggerException(String msg) { super(msg); }
}
