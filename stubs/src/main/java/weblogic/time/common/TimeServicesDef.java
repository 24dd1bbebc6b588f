// Stand-in for the application server type weblogic.time.common.TimeServicesDef: only the members its callers use.

package weblogic.time.common;

public interface TimeServicesDef {
  ScheduledTriggerDef getScheduledTrigger(Schedulable schedule, Triggerable trigger) throws TimeTriggerException;
}
