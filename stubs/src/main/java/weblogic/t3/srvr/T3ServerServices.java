// Stand-in for the application server type weblogic.t3.srvr.T3ServerServices: time services on a java.util.Timer.

package weblogic.t3.srvr;

import java.util.Timer;
import java.util.TimerTask;

import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeServicesDef;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;

public class T3ServerServices implements TimeServicesDef {
  private static Timer timer;

  public T3ServerServices() {}

  public ScheduledTriggerDef getScheduledTrigger(final Schedulable schedule, final Triggerable trigger) {
    return new ScheduledTriggerDef() {
      private TimerTask task;

      public synchronized void schedule() throws TimeTriggerException {
        if (task != null) throw new TimeTriggerException("already scheduled");
        long now = System.currentTimeMillis();
        long period = schedule.schedule(now) - now;
        if (period <= 0) throw new TimeTriggerException("interval must be positive: " + period);
        task = new TimerTask() {
          public void run() { trigger.trigger(schedule); }
        };
        timer().schedule(task, period, period);
      }

      public synchronized void cancel() throws TimeTriggerException {
        if (task == null) throw new TimeTriggerException("not scheduled");
        task.cancel();
        task = null;
      }
    };
  }

  private static synchronized Timer timer() {
    if (timer == null) timer = new Timer("T3ServerServices", true);
    return timer;
  }
}
