package weblogic.management.console.info;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Maps adapter names and MBean class names to adapters. Class keys are stored without their
 * "MBean" suffix, so "a.b.ServerMBean" and "a.b.Server" find the same entry.
 */
public class AdapterRegistry {
	private static final boolean VERBOSE = false;

	private static AdapterRegistry theRegistry = null;

	private Map mName2Adapter, mClass2Adapter;

	private AdapterRegistry() {
		mName2Adapter = new HashMap();
		mClass2Adapter = Collections.synchronizedMap(new HashMap());
	}

	/**
	 * Built on first call with the built-in adapters. Each register call also lets that adapter
	 * add its own class mappings.
	 */
	public static AdapterRegistry getInstance() {
		if (theRegistry == null) {
			theRegistry = new AdapterRegistry();
			theRegistry.register(new CommoMBeanAdapter());
			theRegistry.register(new WebLogicMBeanAdapter());
			theRegistry.register(new SecurityMBeanAdapter());
                        theRegistry.register(new JMSSessionPoolMBeanAdaptor());
                        theRegistry.register(new JMSDistributedTopicMBeanAdaptor());
                        theRegistry.register(new JMSDistributedQueueMBeanAdaptor());
                        theRegistry.register(new VirtualHostMBeanAdaptor());
                        theRegistry.register(new JMSDestinationMBeanAdaptor());
                        theRegistry.register(new MailSessionMBeanAdaptor());
                        theRegistry.register(new JMSBridgeDestinationMBeanAdaptor());
                        theRegistry.register(new MessagingBridgeMBeanAdapter());
                        theRegistry.register(new JDBCConnectionPoolMBeanAdapter());
                        theRegistry.register(new WTCExportMBeanAdapter());
                        theRegistry.register(new WTCImportMBeanAdapter());
                        theRegistry.register(new WTCLocalTuxDomMBeanAdapter());
                        theRegistry.register(new WTCRemoteTuxDomMBeanAdapter());
		}
		return theRegistry;
        }

	public void register(Adapter adapter) {
		mName2Adapter.put(adapter.getName(), adapter);
		// An adapter registered under a name already present replaces the earlier one in the name
		// map.
		adapter.registerClasses(this);
	}

	// associate a class name with an adapter
	public void registerForClass(Adapter adapter, String cls) {
		mClass2Adapter.put(filterMBeanName(cls), adapter);
	}

	public Adapter forName(String name) {
		return (Adapter) mName2Adapter.get(name);
	}

	// find an adapter based on an object
	public Adapter forObject(Object obj)
			throws AdapterNotFoundException {
		Adapter adapter = null;
		Iterator iterator = mName2Adapter.values().iterator();

		// HashMap order is unspecified. When more than one adapter accepts the object, which one
		// wins is not fixed.
		while (iterator.hasNext() && adapter == null) {
			Adapter a = (Adapter) iterator.next();

			adapter = a.getAdapterFor(obj);
		}
		if (adapter == null) {
			throw new AdapterNotFoundException(obj);
		}
		return adapter;
	}

	// find an adapter based on a class
	public Adapter forClass(String cls)
			throws AdapterNotFoundException {
		Adapter adapter = null;

		// Try to find an exact match
		try {
			adapter = forSpecificClass(cls);
			if (adapter != null)
				return adapter;

			// did we find a match for the class itself?
			if (adapter == null) {
				// Walks the class and its interfaces. Any failure here, such as an unknown class
				// name, is swallowed so the loose match below still runs.
				adapter = recurseClass(Class.forName(cls));
			}
		} catch (Exception ex) {
		}
		// if not, return an adapter that is "close"
		if (adapter == null) {
			Iterator iterator = mName2Adapter.values().iterator();

			while (iterator.hasNext() && adapter == null) {
				Adapter a = (Adapter) iterator.next();

				adapter = a.getAdapterForClass(cls);
			}
		}
		if (adapter == null) {
			throw new AdapterNotFoundException(cls);
		}
		// Caches the result under the filtered name, so the next lookup is answered by
		// forSpecificClass.
		mClass2Adapter.put(filterMBeanName(cls), adapter);
		return adapter;
	}

	// attempt to find an adapter for an exact class match
	public Adapter forSpecificClass(String cls) {
		return (Adapter) mClass2Adapter.get(filterMBeanName(cls));
	}

	static Class proxyClass, objectClass;

	/**
	 * Checks the class itself, then each interface depth first, and stops at Proxy or Object.
	 * Returns null on no match or on any exception.
	 */
	private Adapter recurseClass(Class c) {
		Adapter a = null;

		try {
			// see if we can find a map to this class
			a = forSpecificClass(c.getName());
			if (a != null) return a;

			// see if we can find a map to any interface
			// we implement
			Class[] ia = c.getInterfaces();

			if (ia != null) {
				for (int i = 0; i < ia.length; i++) {
					a = recurseClass(ia[i]);
					if (a != null) return a;
				}
			}
			// check to see if we found it
			// no - if we went up the tree to java.lang.Object,
			// just get out of here.

			if (c.equals(proxyClass == null ? proxyClass = classForName("java.lang.reflect.Proxy") : proxyClass) ||
					c.equals(objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass)) return null;
			Class super_c = c.getSuperclass();

			if (a == null) return null;
			else return a;

		} catch (Exception ex) {
			return null;
		}

	}

	/**
	 * Cuts at the last "MBean" and drops everything after it: "a.b.ServerMBeanImpl" becomes
	 * "a.b.Server". A name without "MBean" is returned unchanged.
	 */
	private String filterMBeanName(String cls) {
		int index = cls.lastIndexOf("MBean");
                if (index != -1)
			cls = cls.substring(0, index);
		return cls;
	}
        /**
         * Turns ClassNotFoundException into an Error, which the catch (Exception) in recurseClass
         * does not catch.
         */
        static Class classForName(String clsname) {
          try {
            return Class.forName(clsname);
          } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
          }
        }
}
