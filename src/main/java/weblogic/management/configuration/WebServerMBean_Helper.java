/*
 * Checks proposed values for a web server MBean's configuration attributes, and targets being
 * added to it, before they are applied, and throws InvalidAttributeValueException when a value is
 * refused. validateAttribute casts the MBean and runs one check picked by attribute name: a null
 * check, a numeric range, a fixed set of strings, a time-format test, or a chain of JMSLegalHelper
 * checks for Parent and Targets. validateAddOperation repeats most of the Targets checks for a
 * single added target. validateDeletion and validateRemoveOperation throw nothing. The class keeps
 * no state, so its methods can be called in any order.
 */
package weblogic.management.configuration;

import javax.management.Attribute;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanRegistrationException;

import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.MBeanHelper;
import weblogic.management.internal.ManagementTextTextFormatter;

public final class WebServerMBean_Helper
  implements MBeanHelper 
{

  /**
   * The cast runs first, so a non-WebServerMBean argument fails with ClassCastException even for
   * an attribute that has no check. A null objectm is allowed and only skips the branches that
   * test mbean. At most one branch runs per call, and an attribute name missing from the chain
   * returns with no check at all.
   */
  public void validateAttribute(Object objectm, Attribute attr)
    throws InvalidAttributeValueException {
    WebServerMBean mbean = (WebServerMBean) (objectm);

    if ( attr.getName() == "PersistenceEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "LoggingEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "HttpsKeepAliveSecs") {
      // Bounds 30 and 360 go to LegalChecks, so a keep-alive of 20 seconds is below the lower
      // bound and is rejected, while 120 lies inside the range.
      LegalChecks.checkLegalRange( attr, 30, 360) ;
    }  else 
    if ( attr.getName() == "SendServerHeaderEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "LogFileFlushSecs") {
      LegalChecks.checkLegalRange( attr, 1, 360) ;
    }  else 
    if ( attr.getName() == "ClusteringEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "WAPEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "KeepAliveEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "LogRotationType") {
      // Only the two listed strings match. For example, "daily" matches neither entry and is
      // rejected.
      LegalChecks.checkLegalStringSet(attr, 
         new String[] {"size","date"}) ;
    }  else 
    if ( attr.getName() == "LogRotationTimeBegin") {
      // The format test runs only when an MBean is supplied. The value is cast to String, so a
      // non-string value raises ClassCastException before any parsing. On failure, the message
      // carries both the expected pattern and the rejected text.
      if(mbean != null)
      {
          String value = (String) attr.getValue();
          boolean valid = LoggingLegalHelper.isLogStartTimeValid(
            "MM-dd-yyyy-k:mm:ss", 
            ((String) value));

          if(!valid)
          {
              throw new javax.management.InvalidAttributeValueException(
                ManagementTextTextFormatter.getInstance().
                getTimeFormatErrorMessage(
                  "MM-dd-yyyy-k:mm:ss",
                  (String) value));
          }
      }
      ;
    }  else 
    if ( attr.getName() == "PostTimeoutSecs") {
      LegalChecks.checkLegalRange( attr, 0, 120) ;
    }  else 
    if ( attr.getName() == "DeploymentOrder") {
      LegalChecks.checkLegalRange( attr, 0, Integer.MAX_VALUE) ;
    }  else 
    if ( attr.getName() == "DebugEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "MaxLogFileSizeKBytes") {
      // With Long.MAX_VALUE as the upper bound, in practice only the lower bound of zero limits
      // the size.
      LegalChecks.checkLegalRange( attr, 0, Long.MAX_VALUE) ;
    }  else 
    if ( attr.getName() == "LogFileFormat") {
      LegalChecks.checkLegalStringSet(attr, 
         new String[] {"common","extended"}) ;
    }  else 
    if ( attr.getName() == "WriteChunkBytes") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "MaxPostSize") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "LogFileBufferKBytes") {
      LegalChecks.checkLegalRange( attr, 0, 1024) ;
    }  else 
    if ( attr.getName() == "LogRotationPeriodMins") {
      LegalChecks.checkLegalRange( attr, 1, Integer.MAX_VALUE) ;
    }  else 
    if ( attr.getName() == "Parent") {
      // When an MBean is present, the new parent's object name goes to JMSLegalHelper, which
      // decides whether re-parenting would clash on JNDI names. A false result throws, naming this
      // MBean.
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
    if ( attr.getName() == "Targets") {
      // The target array passes through five JMSLegalHelper checks in a fixed order, and the first
      // failure throws, so the message shows which rule was broken. A null array skips only the
      // single-server check; the four later checks still receive null.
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
    if ( attr.getName() == "EventsEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "MaxPostTimeSecs") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "KeepAliveSecs") {
      LegalChecks.checkLegalRange( attr, 5, 120) ;
    }  else 
    if ( attr.getName() == "Name") {
      // When an MBean is present, a null name or one that trims to nothing is refused; for
      // example, "  " trims to length 0 and throws. Without an MBean, any name passes.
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
    if ( attr.getName() == "SingleSignonDisabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "AcceptContextPathInGetRealPath") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "FrontendHTTPPort") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "FrontendHTTPSPort") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "AuthCookieEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "ChunkedTransferDisabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "DefaultedMBean") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "LogFileCount") {
      // The bounds passed are 1 and 9999, so a count of 0 falls below the lower bound and is
      // rejected.
      LegalChecks.checkLegalRange( attr, 1, 9999) ;
    }  else 
    if ( attr.getName() == "LogFileLimitEnabled") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "LogTimeInGMT") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "UseHeaderEncoding") {
      LegalChecks.checkNonNull( attr) ;
    }  else 
    if ( attr.getName() == "UseHighestCompatibleHTTPVersion") {
      LegalChecks.checkNonNull( attr) ;
    }  
  }

  /**
   * The body is empty, so it never throws and every deletion goes through.
   */
  public void validateDeletion(Object objectm) 
    throws MBeanRegistrationException {

  } 

  /**
   * Only the Targets attribute is checked, and any other name returns at once. A null
   * attributeName would fail in equals with NullPointerException. Here value is the single target
   * being added, not an array.
   */
  public void validateAddOperation(Object objectm, String attributeName, Object value) 
    throws InvalidAttributeValueException {
    WebServerMBean mbean = (WebServerMBean) (objectm);
 if(attributeName.equals("Targets"))
        {
      if(mbean != null)
          {
        // The order matches the Targets branch of validateAttribute, minus the members check. A
        // null value skips only the single-server test, and the illegal-target message includes
        // value.toString(), or null when there is no value.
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
   * Only the cast runs, so a wrong MBean type fails with ClassCastException and no removal value
   * is ever refused.
   */
  public void validateRemoveOperation(Object objectm, String attributeName, Object value) 
    throws InvalidAttributeValueException {
    WebServerMBean mbean = (WebServerMBean) (objectm);
   }
   
}
