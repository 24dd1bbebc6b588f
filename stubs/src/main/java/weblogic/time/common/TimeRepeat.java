// Stand-in for the application server type weblogic.time.common.TimeRepeat: a fixed repeat interval in milliseconds.

package weblogic.time.common;

public class TimeRepeat implements Schedulable {
  private final int millis;
  public TimeRepeat(int millis) { this.millis = millis; }
  public long schedule(long now) { return now + millis; }
}
