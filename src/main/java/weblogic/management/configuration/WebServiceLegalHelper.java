package weblogic.management.configuration;

import java.util.Collection;
import java.util.Iterator;

import javax.management.InstanceNotFoundException;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicObjectName;

/**
 * <code>WebServiceLegalHelper</code> is a helper class to validate 
 * web service intra-MBean invariant.
 *
 */
public final class WebServiceLegalHelper {
  private static final boolean debug = false;
  
  /**
   * Class objects are loaded on first use through loadClass and reused by later calls.
   */
  static Class cachedWSReliableDeliveryPolicyMBean = null;
  static Class cachedJMSServerMBean = null;
  static Class cachedServerMBean = null;
  
  /**
   * Checks that the given store is not used by anything else that
   * would conflict with this policy. Returns false if another policy
   * uses the store, if the store's JMS server is targeted to a
   * migratable target, if the store is used as a paging store, or if
   * another server uses this policy while the store's JMS server runs
   * on a different server.
   */
  public static boolean isUnownedByOthers(WSReliableDeliveryPolicyMBean policy, 
    WebLogicObjectName store)
  {
    if (store == null) return true;
    
    String domain = policy.getObjectName().getDomain();
    String storeName = store.getName();
    String policyName = policy.getName();
    
    MBeanHome home = (MBeanHome) Admin.getInstance().getMBeanHome();
    
    // Other policies are matched by name, and the policy itself is excluded by the same name
    // match. A policy with no store cannot clash.
    Collection policies = home.getMBeansByClass((cachedWSReliableDeliveryPolicyMBean == null)?(cachedWSReliableDeliveryPolicyMBean = loadClass("weblogic.management.configuration.WSReliableDeliveryPolicyMBean")):cachedWSReliableDeliveryPolicyMBean, domain);
    
    for (Iterator anIter = policies.iterator(); anIter.hasNext();)
    {
      WSReliableDeliveryPolicyMBean thisPolicy = (WSReliableDeliveryPolicyMBean) anIter.next();
      String thisPolicyName = thisPolicy.getName();
      JMSStoreMBean thisPolicyStore = thisPolicy.getStore();
      
      if (!thisPolicyName.equals(policyName) && thisPolicyStore != null)
      {
        String thisPolicyStoreName = thisPolicyStore.getName();
        if (thisPolicyStoreName.equals(storeName))
        {
          // Found another policy using the same store (Case 1)
          return false;
        }
      }
    }

    // Cases 2 and 3 are checked only once MBEANS_ARE_READY is set; before that, only case 1
    // applies.
    if(WSReliableStoreInvariantChecker.MBEANS_ARE_READY) {
		// Now look all the JMSServers from the domain; if a JMS Server is
		// targeted to a WebService Server
		Collection jmsServers = home.getMBeansByClass((cachedJMSServerMBean == null)?(cachedJMSServerMBean = loadClass("weblogic.management.configuration.JMSServerMBean")):cachedJMSServerMBean, domain);

		// Holds the server of the last matching JMS server seen that is targeted to a ServerMBean.
		// A later match overwrites an earlier one.
		WebLogicObjectName targetedServer = null;
		for (Iterator iter = jmsServers.iterator(); iter.hasNext();)
		{
		  JMSServerMBean jmsServer = (JMSServerMBean) iter.next();
		  JMSStoreMBean jmsServerPersistentStore = jmsServer.getStore();
		  JMSStoreMBean jmsServerPagingStore = jmsServer.getPagingStore();
		
		  // This JMS server targets to our store
		  if ((jmsServerPersistentStore != null && 
		    jmsServerPersistentStore.getName().equals(storeName))) 
		  {
		    TargetMBean[] targetedTo = jmsServer.getTargets();
		    // An untargeted JMS server is skipped
		    if (targetedTo.length != 0)
		    {
		      // Only the first target of a JMS server is examined.
		      if (targetedTo[0] instanceof MigratableTargetMBean)
		      {
		        // If it's targeted to a Migration Target, we don't know
		        // where our store is running (Case 2);
		        return false;
		      }
		      else if (targetedTo[0] instanceof ServerMBean)
		        targetedServer = targetedTo[0].getObjectName();
		    }
		  }
		  // The paging-store check applies to every JMS server, targeted or not.
		  if ((jmsServerPagingStore != null && 
		    jmsServerPagingStore.getName().equals(storeName)))
		  {
		    // paging store cannot be targeted elsewhere
		    return false;
		  }
		}
		
		// If this is a server-targeted JMS Server, we need to make sure
		// that there isn't somebody else using this policy on another server
		if (targetedServer != null)
		{
		  Collection servers = home.getMBeansByClass((cachedServerMBean == null)?(cachedServerMBean = loadClass("weblogic.management.configuration.ServerMBean")):cachedServerMBean, domain);
		  for (Iterator servIter = servers.iterator(); servIter.hasNext();)
		  {
		    ServerMBean server = (ServerMBean) servIter.next();
		    WSReliableDeliveryPolicyMBean deliveryPolicy = server.getReliableDeliveryPolicy(); 
		    // Servers are matched to the policy by name, not by object name.
		    if (deliveryPolicy != null && deliveryPolicy.getName().equals(policyName))
		    {
		      if (!server.getObjectName().equals(targetedServer))
		      {
		        // Found another server that's using this 
		        // policy and it's not the server on which
		        // the JMS service is running; Case 3
		        return false;
		      }
		    }
		  }
		}
    }
    
    return true; // Didn't violate any of the three cases
  }
  
  /**
   * Checks whether assigning the policy named by "policy" to the given
   * server is valid. It is invalid when the policy's store is used as
   * persistent or paging store by a JMS server targeted to another server.
   * Returns false if the policy MBean cannot be found.
   */
  public static boolean storeIsValid(ServerMBean server, WebLogicObjectName policy)
  {
    // Before MBEANS_ARE_READY is set, every assignment is accepted.
    if(!WSReliableStoreInvariantChecker.MBEANS_ARE_READY) return true;
    
    // Clearing the policy is always valid.
    if (policy == null) return true;
    
    MBeanHome home = (MBeanHome) Admin.getInstance().getMBeanHome();
    
    String domain = server.getObjectName().getDomain();
    WebLogicObjectName store = null;
    
    WSReliableDeliveryPolicyMBean wldp = null;
    try {
      wldp = (WSReliableDeliveryPolicyMBean) home.getMBean(policy);
    } catch (InstanceNotFoundException e1) {
      return false;
    }
    
    String wldpName = policy.getName();
    JMSStoreMBean wldpStore = wldp.getStore();
    // A policy with no store cannot clash.
    if (wldpStore == null) return true;
    String storeName = wldpStore.getName();
    String serverName = server.getName();
    
    // Now look all the JMSServers from the domain; if a JMS Server
    // is *NOT* targeted to the undeploying server
    for (Iterator iter = home.getMBeansByClass((cachedJMSServerMBean == null)?(cachedJMSServerMBean = loadClass("weblogic.management.configuration.JMSServerMBean")):cachedJMSServerMBean,domain).iterator(); iter.hasNext();)
    {
      JMSServerMBean jmsServer = (JMSServerMBean) iter.next();

      TargetMBean[] targetedTo = jmsServer.getTargets();
      if(targetedTo.length == 0)
        continue;
      TargetMBean targetedServer = targetedTo[0];
      // JMS servers on this same server, compared by name, may share the store.
      if (targetedServer == null || targetedServer.getName().equals(serverName))
        continue;
      
      JMSStoreMBean jmsServerPersistentStore = jmsServer.getStore();
      JMSStoreMBean jmsServerPagingStore = jmsServer.getPagingStore();


      if ((jmsServerPersistentStore != null && 
        jmsServerPersistentStore.getName().equals(storeName)) ||
        (jmsServerPagingStore != null && 
        jmsServerPagingStore.getName().equals(storeName)))
      {
        return false;
      }
    }
    return true;
  }
  
  
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the inline
   * lazy-load expressions in callers need no try block.
   */
  static Class loadClass(String clsname) {
    try {
      return Class.forName(clsname);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
