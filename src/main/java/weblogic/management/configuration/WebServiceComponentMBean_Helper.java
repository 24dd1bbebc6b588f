/*
 * Checks proposed values for a web service component MBean's configuration attributes, and targets
 * being added to it, and throws InvalidAttributeValueException when a value is refused.
 * validateAttribute casts the MBean and picks one check by attribute name. Most attributes get
 * only a null check; DeploymentOrder gets a range, SessionPersistentStoreType a fixed set of
 * strings, Name a non-blank test, and Parent and Targets a chain of JMSLegalHelper checks.
 * validateAddOperation applies most of the Targets checks to a single added target. The class
 * keeps no state, so its methods can be called in any order.
 */
package weblogic.management.configuration;

import javax.management.Attribute;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanRegistrationException;

import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.MBeanHelper;
import weblogic.management.internal.ManagementTextTextFormatter;

public final class WebServiceComponentMBean_Helper
  implements MBeanHelper 
{

  /**
   * The cast comes before any branch, so a non-WebServiceComponentMBean argument fails with
   * ClassCastException even for an attribute that has no check. At most one branch runs, and an
   * attribute name missing from the chain passes with no check.
   */
  public void validateAttribute(Object objectm, Attribute attr)
    throws InvalidAttributeValueException {
    WebServiceComponentMBean mbean = (WebServiceComponentMBean) (objectm);

    if ( attr.getName() == "CleanupSessionFilesEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "DebugEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "DeploymentOrder") {
      // Zero is the lower bound passed to LegalChecks, so a negative order such as -1 is rejected,
      // while Integer.MAX_VALUE leaves the top open.
      LegalChecks.checkLegalRange( attr, 0, Integer.MAX_VALUE) ;
    }  else 
    if ( attr.getName() == "IndexDirectoryEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "Name") {
      // When an MBean is present, a null name or one that trims to empty throws; for example, "
      // " trims to length 0. A null objectm skips the test entirely.
      if(mbean != null)
      {
          String value = (String) attr.getValue();
          if((value == null) ||
              (value.trim().length() <= 0)){
              throw new javax.management.InvalidAttributeValueException(
              "Illegal value '" + attr.getValue() +
              " for attribute 'Name'");
          }
      }
    }  else 
    if ( attr.getName() == "Parent") {
      // When an MBean is present, JMSLegalHelper decides whether moving this MBean under the given
      // parent name would create a JNDI name clash. A false result throws, naming this MBean.
      if (mbean != null)
      {

            if(!JMSLegalHelper.jmsJNDINameNoConflictsWhenSetParent(
              mbean, (weblogic.management.WebLogicObjectName) attr.getValue()))
            {
                throw new javax.management.InvalidAttributeValueException(
                      weblogic.management.internal.ManagementTextTextFormatter.getInstance().
                        getJMSDestJNDINameConflictException(mbean.getName()));
            }
        }
    }  else 
    if ( attr.getName() == "PersistenceEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "PreferWebInfClasses") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "ServletExtensionCaseSensitive") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "ServletReloadCheckSecs") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionCacheSize") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionCookieMaxAgeSecs") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionCookiesEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionDebuggable") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionIDLength") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionInvalidationIntervalSecs") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionJDBCConnectionTimeoutSecs") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionMonitoringEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionPersistentStoreShared") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionPersistentStoreType") {
      // The value must be one of the five listed store types. For example, "jdbc" matches, while
      // "database" matches none and is rejected.
      LegalChecks.checkLegalStringSet(attr, 
         new String[] {"memory","file","jdbc","replicated","cookie"}) ;
    }  else 
    if ( attr.getName() == "SessionSwapIntervalSecs") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionTimeoutSecs") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionTrackingEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SessionURLRewritingEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "SingleThreadedServletPoolSize") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "Targets") {
      // Five JMSLegalHelper checks run in a fixed order, and the first failure throws with its own
      // message. A null target array skips only the single-server check; the later four still
      // receive null.
      if(mbean != null)
          {

              {

                  WebLogicObjectName[] value = (WebLogicObjectName[]) attr.getValue();

                  if((value != null) && !JMSLegalHelper.jmsServerSingleTarget(mbean, value))
                  {
                      throw new javax.management.InvalidAttributeValueException(
                        weblogic.management.internal.ManagementTextTextFormatter.getInstance().
                          getCannotSetMultipleServersonJMSServerException(mbean.getName()));
                  }

                  if(!JMSLegalHelper.jmsValidVirtualDestinationTargets(mbean, value))
                  {
                      throw new javax.management.InvalidAttributeValueException(
                        weblogic.management.internal.ManagementTextTextFormatter.getInstance().
                          getIllegalSetTargetsException(mbean.getName()));
                  }

                   if(!JMSLegalHelper.jmsValidVirtualDestinationTargetsWithMembers(mbean, value))
                  {
                      throw new javax.management.InvalidAttributeValueException(
                        weblogic.management.internal.ManagementTextTextFormatter.getInstance().
                          getIllegalSetTargetsWithMembersException(mbean.getName()));
                  }

                  if(!JMSLegalHelper.jmsJNDINameNoConflictsWhenTargeted(mbean, value))
                  {
                      throw new javax.management.InvalidAttributeValueException(
                      weblogic.management.internal.ManagementTextTextFormatter.getInstance().
                        getJMSJNDINameConflictException(mbean.getName()));
                  }

                  if(!JMSLegalHelper.jmsValidStore(mbean, value))
                  {
                      throw new javax.management.InvalidAttributeValueException(
                      weblogic.management.internal.ManagementTextTextFormatter.getInstance().
                        getJMSValidStoreException(mbean.getName()));
                  }
              }
          }
    }  else 
    if ( attr.getName() == "URI") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "DefaultedMBean") {
      LegalChecks.checkNonNull( attr) ;
    }  
  }

  /**
   * The body is empty, so it never throws and every deletion is allowed.
   */
  public void validateDeletion(Object objectm) 
    throws MBeanRegistrationException {

  } 

  /**
   * Only attributeName "Targets" is examined, and any other name returns at once. A null
   * attributeName throws NullPointerException from equals. value is the one target being added.
   */
  public void validateAddOperation(Object objectm, String attributeName, Object value) 
    throws InvalidAttributeValueException {
    WebServiceComponentMBean mbean = (WebServiceComponentMBean) (objectm);
 if(attributeName.equals("Targets"))
        {
      if(mbean != null)
          {
        // The checks follow the set-Targets order without the members check. A null value skips
        // only the single-server test, and the illegal-target message embeds value.toString(), or
        // null when there is no value.
        if(value != null && !JMSLegalHelper.jmsServerSingleTarget(mbean, value))
                      {
                          throw new javax.management.InvalidAttributeValueException(
                            weblogic.management.internal.ManagementTextTextFormatter.getInstance().
                              getCannotSetMultipleServersonJMSServerException(mbean.getName()));
                      }

                      if(!JMSLegalHelper.jmsValidVirtualDestinationTargets(mbean, value))
                      {
                          throw new javax.management.InvalidAttributeValueException(
                            weblogic.management.internal.ManagementTextTextFormatter.getInstance().
                              getIllegalAddTargetException(mbean.getName(), (value == null) ? null : value.toString()));
                      }

                       if(!JMSLegalHelper.jmsJNDINameNoConflictsWhenTargeted(mbean, value))
                      {
                          throw new javax.management.InvalidAttributeValueException(
                          weblogic.management.internal.ManagementTextTextFormatter.getInstance().
                            getJMSJNDINameConflictException(mbean.getName()));
                      }

                      if(!JMSLegalHelper.jmsValidStore(mbean, value))
                      {
                          throw new javax.management.InvalidAttributeValueException(
                          weblogic.management.internal.ManagementTextTextFormatter.getInstance().
                            getJMSValidStoreException(mbean.getName()));
                      }
          }
        }

}
   

  /**
   * Only the cast runs, so a wrong MBean type fails with ClassCastException and no removal is ever
   * refused.
   */
  public void validateRemoveOperation(Object objectm, String attributeName, Object value) 
    throws InvalidAttributeValueException {
    WebServiceComponentMBean mbean = (WebServiceComponentMBean) (objectm);
   }
   
}
