package weblogic.management;

import java.io.File;
import java.io.FileNotFoundException;

import weblogic.management.configuration.ApplicationMBean;

/** Creates and manages the ApplicationContainer of each application,
 *  identified by its ApplicationMBean.
 */
public interface ApplicationContainerFactory {

  /**
   * deploymentProvider is passed only here, alongside the ApplicationMBean.
   */
  ApplicationContainer getOrCreateApplicationContainer(
    ApplicationMBean appmb,
    String deploymentProvider)
    throws ApplicationException ;

  /**
   * Both lookups and removal declare IllegalArgumentException for an unusable argument.
   */
  void removeApplicationContainer(
    ApplicationMBean appmb)
    throws IllegalArgumentException, ApplicationException;

  ApplicationContainer getApplicationContainer(
    ApplicationMBean appmb)
    throws IllegalArgumentException;

  ApplicationContainer getApplicationContainer(
    String applicationName)
    throws IllegalArgumentException;

  /**
   * newModuleNames is the module list that appmb's modules are reconciled against.
   */
  public void reconcileAppModules(
    ApplicationMBean appmb,
    String[] newModuleNames)
    throws FileNotFoundException, ApplicationException;

  /**
   * Creates an ApplicationMBean instance for a deployment.
   */
  ApplicationMBean initializeDeployment(File base,
    String id,
    String cp,
    String pc)
    throws FileNotFoundException, ApplicationException;

  /**
   * This declares no checked exceptions, unlike initializeDeployment.
   */
  void cleanupDeployment(ApplicationMBean appmb);

  /**
   * Remove any application containers that are already present.
   */
  void removeDeployedApplications();

}
