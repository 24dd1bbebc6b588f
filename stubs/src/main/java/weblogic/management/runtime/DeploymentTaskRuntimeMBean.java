// Stand-in for the application server type weblogic.management.runtime.DeploymentTaskRuntimeMBean: only the members its callers use.

package weblogic.management.runtime;

public interface DeploymentTaskRuntimeMBean extends weblogic.management.runtime.TaskRuntimeMBean {
  weblogic.management.deploy.TargetStatus findTarget(String a0);
  long getBeginTime();
  weblogic.management.deploy.DeploymentData getDeploymentData();
  String getStatus();
  boolean isRunning();
}
