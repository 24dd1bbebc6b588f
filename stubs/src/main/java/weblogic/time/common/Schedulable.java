// Stand-in for the application server type weblogic.time.common.Schedulable: gives the next time a trigger fires.

package weblogic.time.common;

public interface Schedulable {
  long schedule(long now);
}
