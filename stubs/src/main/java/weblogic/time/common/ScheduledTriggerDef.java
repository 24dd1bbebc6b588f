// Stand-in for the application server type weblogic.time.common.ScheduledTriggerDef: only the members its callers use.

package weblogic.time.common;

public interface ScheduledTriggerDef {
  void cancel() throws TimeTriggerException;
  void schedule() throws TimeTriggerException;
}
