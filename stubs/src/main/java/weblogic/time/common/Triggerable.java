// Stand-in for the application server type weblogic.time.common.Triggerable: what a scheduled trigger runs.

package weblogic.time.common;

public interface Triggerable {
  void trigger(Object source);
}
