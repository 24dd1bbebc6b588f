// Stand-in for the application server type weblogic.management.internal.RemoteMBeanServerImpl: the server's MBean
// server, a registry of MBeans by ObjectName. createAdminMBean makes configuration MBeans: a dynamic proxy of the
// type's interface (weblogic.management.configuration.<Type>MBean, else runtime.<Type>MBean, else WebLogicMBean)
// whose getters and setters read and write an attribute table, whose MBean-typed getters find the MBeans it refers
// to or holds, and which is also a DynamicMBean and a NotificationBroadcaster.

package weblogic.management.internal;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import weblogic.management.MBeanCreationException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.internal.xml.ConfigurationRepository;

public class RemoteMBeanServerImpl implements RemoteMBeanServer {
  private final String defaultDomain;
  private final Map beans = new LinkedHashMap();
  private ConfigurationRepository repository;

  public RemoteMBeanServerImpl(String defaultDomain) {
    this.defaultDomain = defaultDomain;
  }

  public void setRepository(ConfigurationRepository repository) {
    this.repository = repository;
  }

  /** Creates the MBean, or returns the one already registered under that name. */
  public synchronized WebLogicMBean createAdminMBean(String name, String type, String domain,
                                                    ConfigurationMBean parent) throws MBeanCreationException {
    WebLogicObjectName on;
    try {
      on = new WebLogicObjectName(name, type, domain == null ? defaultDomain : domain, parent);
    } catch (MalformedObjectNameException e) {
      throw new MBeanCreationException(e.getMessage(), e);
    }
    Object old = beans.get(on);
    if (old instanceof WebLogicMBean) return (WebLogicMBean) old;
    Class iface = interfaceFor(type);
    WebLogicMBean mbean = (WebLogicMBean) Proxy.newProxyInstance(iface.getClassLoader(), new Class[] {iface},
        new Bean(this, on, iface, parent));
    beans.put(on, mbean);
    return mbean;
  }

  private static Class interfaceFor(String type) {
    String[] pkgs = {"weblogic.management.configuration.", "weblogic.management.runtime.",
                     "weblogic.management.security."};
    for (int i = 0; i < pkgs.length; i++) {
      try {
        Class c = Class.forName(pkgs[i] + type + "MBean");
        if (c.isInterface() && WebLogicMBean.class.isAssignableFrom(c)) return c;
      } catch (ClassNotFoundException e) {
        // next package
      }
    }
    return type.endsWith("Runtime") ? (Class) weblogic.management.runtime.RuntimeMBean.class : ConfigurationMBean.class;
  }

  public synchronized Object getMBean(ObjectName name) throws InstanceNotFoundException {
    Object o = beans.get(name);
    if (o == null) throw new InstanceNotFoundException(String.valueOf(name));
    return o;
  }

  public Object getAttribute(ObjectName name, String attribute)
      throws MBeanException, AttributeNotFoundException, InstanceNotFoundException, ReflectionException {
    Object o = getMBean(name);
    if (o instanceof DynamicMBean) return ((DynamicMBean) o).getAttribute(attribute);
    return Bean.callGetter(o, attribute);
  }

  public void setAttribute(ObjectName name, Attribute attribute)
      throws InstanceNotFoundException, AttributeNotFoundException, javax.management.InvalidAttributeValueException,
             MBeanException, ReflectionException {
    Object o = getMBean(name);
    if (o instanceof DynamicMBean) {
      ((DynamicMBean) o).setAttribute(attribute);
    } else {
      Bean.callSetter(o, attribute);
    }
  }

  public MBeanInfo getMBeanInfo(ObjectName name) throws InstanceNotFoundException {
    Object o = getMBean(name);
    if (o instanceof DynamicMBean) return ((DynamicMBean) o).getMBeanInfo();
    // An object that is not a DynamicMBean gets an MBeanInfo with no attributes or operations in
    // this stub. A JMX MBean server would build the attributes and operations from the object's
    // standard MBean interface.
    return new MBeanInfo(o.getClass().getName(), null, null, null, null, null);
  }

  /** The MBeans of the server: all registered configuration and runtime MBeans. */
  public synchronized Set getMBeans(String serverName) {
    Set s = new LinkedHashSet();
    for (Iterator it = beans.values().iterator(); it.hasNext();) {
      Object o = it.next();
      if (o instanceof WebLogicMBean) s.add(o);
    }
    return s;
  }

  /** The MBeans whose names match pattern (all, when null). */
  public synchronized Set queryMBeans(ObjectName pattern) {
    Set s = new LinkedHashSet();
    for (Iterator it = beans.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      // This stub returns the registered objects themselves and matches on the name pattern alone.
      // The JMX queryMBeans returns ObjectInstances and also applies a query expression.
      if (pattern == null || pattern.apply((ObjectName) e.getKey())) s.add(e.getValue());
    }
    return s;
  }

  public boolean isInstanceOf(ObjectName name, String className) throws InstanceNotFoundException {
    Object o = getMBean(name);
    try {
      return Class.forName(className, false, o.getClass().getClassLoader()).isInstance(o);
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  public synchronized boolean isRegistered(ObjectName name) {
    return beans.containsKey(name);
  }

  /**
   * This stub accepts any object. It makes no JMX compliance check, so it never throws
   * NotCompliantMBeanException, and it never calls the MBeanRegistration callbacks.
   */
  public synchronized ObjectInstance registerMBean(Object object, ObjectName name)
      throws InstanceAlreadyExistsException {
    if (beans.containsKey(name)) throw new InstanceAlreadyExistsException(String.valueOf(name));
    beans.put(name, object);
    return new ObjectInstance(name, object.getClass().getName());
  }

  /** Invocation handler of the configuration MBeans. */
  static final class Bean implements InvocationHandler {
    private final RemoteMBeanServerImpl server;
    private final WebLogicObjectName name;
    private final Class iface;
    private final Object parent;
    private final Map attributes = new LinkedHashMap();
    private final Map objects = new LinkedHashMap();
    private final List listeners = new ArrayList();

    Bean(RemoteMBeanServerImpl server, WebLogicObjectName name, Class iface, Object parent) {
      this.server = server;
      this.name = name;
      this.iface = iface;
      this.parent = parent;
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
      String n = m.getName();
      int argc = args == null ? 0 : args.length;
      if (m.getDeclaringClass() == Object.class) {
        if (n.equals("equals")) return Boolean.valueOf(proxy == args[0]);
        if (n.equals("hashCode")) return new Integer(System.identityHashCode(proxy));
        return iface.getName() + "[" + name + "]";
      }
      if (n.equals("getName") && argc == 0) return name.getName();
      if ((n.equals("getObjectName") || n.equals("wls_getObjectName")) && argc == 0) return name;
      if (n.equals("getParent") && argc == 0) return parent;
      if (n.equals("getType") && argc == 0) return name.getType();
      if (n.equals("getAttribute") && argc == 1) return getAttribute(proxy, (String) args[0]);
      if (n.equals("setAttribute") && argc == 1) {
        Attribute a = (Attribute) args[0];
        synchronized (attributes) { attributes.put(a.getName(), a.getValue()); }
        return null;
      }
      if (n.equals("getAttributes") && argc == 1) {
        AttributeList l = new AttributeList();
        String[] names = (String[]) args[0];
        for (int i = 0; i < names.length; i++) l.add(new Attribute(names[i], getAttribute(proxy, names[i])));
        return l;
      }
      if (n.equals("setAttributes") && argc == 1) {
        AttributeList l = (AttributeList) args[0];
        for (Iterator it = l.iterator(); it.hasNext();) {
          Attribute a = (Attribute) it.next();
          synchronized (attributes) { attributes.put(a.getName(), a.getValue()); }
        }
        return l;
      }
      if (n.equals("getMBeanInfo") && argc == 0) return mbeanInfo();
      if (n.equals("addNotificationListener") && argc == 3) {
        synchronized (listeners) { listeners.add(args); }
        return null;
      }
      // Only the first registration of the listener is removed here, matched by identity whatever
      // its filter and handback. The JMX NotificationBroadcaster form removes every registration
      // of that listener.
      if (n.equals("removeNotificationListener")) {
        synchronized (listeners) {
          for (Iterator it = listeners.iterator(); it.hasNext();) {
            if (((Object[]) it.next())[0] == args[0]) { it.remove(); return null; }
          }
        }
        throw new ListenerNotFoundException(String.valueOf(args[0]));
      }
      if (n.equals("sendNotification") && argc == 1) {
        sendNotification((Notification) args[0]);
        return null;
      }
      if (n.equals("getNotificationInfo")) return new javax.management.MBeanNotificationInfo[0];
      // Every operation call fails here with a ReflectionException naming the operation. A
      // WebLogic MBean would run the named operation instead.
      if (n.equals("invoke") && argc == 3) {
        throw new ReflectionException(new NoSuchMethodException((String) args[0]));
      }
      if (argc == 0 && n.startsWith("get") && n.length() > 3) return get(proxy, n.substring(3), m.getReturnType());
      if (argc == 0 && n.startsWith("is") && n.length() > 2) return get(proxy, n.substring(2), m.getReturnType());
      if (argc == 0 && n.startsWith("lookup") && n.length() > 6) return get(proxy, n.substring(6), m.getReturnType());
      if (argc == 0 && n.startsWith("find") && n.length() > 4) return get(proxy, n.substring(4), m.getReturnType());
      if (argc == 1 && n.startsWith("set") && n.length() > 3) {
        synchronized (attributes) { attributes.put(n.substring(3), args[0]); }
        return null;
      }
      if (argc == 1 && n.startsWith("add") && n.length() > 3) {
        add(n.substring(3), args[0]);
        return null;
      }
      return defaultValue(m.getReturnType());
    }

    private void sendNotification(Notification notification) {
      Object[][] ls;
      synchronized (listeners) { ls = (Object[][]) listeners.toArray(new Object[0][]); }
      for (int i = 0; i < ls.length; i++) {
        NotificationFilter f = (NotificationFilter) ls[i][1];
        if (f == null || f.isNotificationEnabled(notification)) {
          ((NotificationListener) ls[i][0]).handleNotification(notification, ls[i][2]);
        }
      }
    }

    private void add(String attribute, Object value) {
      synchronized (attributes) {
        List l = (List) objects.get(attribute);
        if (l == null) objects.put(attribute, l = new ArrayList());
        l.add(value);
      }
    }

    private Object getAttribute(Object proxy, String attribute) throws AttributeNotFoundException {
      Method getter = findGetter(iface, attribute);
      if (getter != null) return get(proxy, attribute, getter.getReturnType());
      synchronized (attributes) {
        if (!attributes.containsKey(attribute)) throw new AttributeNotFoundException(attribute);
        return attributes.get(attribute);
      }
    }

    private Object get(Object proxy, String attribute, Class type) {
      Object v;
      synchronized (attributes) { v = attributes.get(attribute); }
      if (type.isArray() && WebLogicMBean.class.isAssignableFrom(type.getComponentType())) {
        return related(proxy, attribute, type.getComponentType(), v);
      }
      if (WebLogicMBean.class.isAssignableFrom(type)) {
        Object[] r = (Object[]) related(proxy, attribute, type, v);
        if (r.length > 0) return r[0];
        if (type.isInstance(parent)) return parent;
        return server.findByName(name.getName(), type);
      }
      if (v == null) {
        if (!type.isPrimitive() && !type.isInterface() && !type.isArray() && type.getName().startsWith("weblogic.")) {
          synchronized (attributes) {
            v = objects.get(attribute);
            if (v == null) {
              try {
                v = type.newInstance();
              } catch (Exception e) {
                return null;
              }
              objects.put(attribute, v);
            }
          }
          return v;
        }
        return defaultValue(type);
      }
      return convert(v, type);
    }

    // The MBeans named by the attribute (a comma-separated list of names), else those added to it, else the
    // children of this MBean of the wanted type.
    private Object related(Object proxy, String attribute, Class type, Object value) {
      List found = new ArrayList();
      if (value instanceof String) {
        String[] names = ((String) value).split(",");
        for (int i = 0; i < names.length; i++) {
          Object o = server.findByName(names[i].trim(), type);
          if (o != null) found.add(o);
        }
      } else if (value != null && type.isInstance(value)) {
        found.add(value);
      } else if (value != null && value.getClass().isArray()) {
        for (int i = 0; i < Array.getLength(value); i++) found.add(Array.get(value, i));
      } else {
        List added;
        synchronized (attributes) { added = (List) objects.get(attribute); }
        if (added != null) {
          found.addAll(added);
        } else {
          for (Iterator it = server.queryMBeans(null).iterator(); it.hasNext();) {
            Object o = it.next();
            if (type.isInstance(o) && Proxy.isProxyClass(o.getClass())) {
              InvocationHandler h = Proxy.getInvocationHandler(o);
              if (h instanceof Bean && ((Bean) h).parent == proxy) found.add(o);
            }
          }
        }
      }
      return found.toArray((Object[]) Array.newInstance(type, found.size()));
    }

    private MBeanInfo mbeanInfo() {
      List attrs = new ArrayList();
      Method[] ms = iface.getMethods();
      for (int i = 0; i < ms.length; i++) {
        String n = ms[i].getName();
        if (ms[i].getParameterTypes().length == 0 && ms[i].getDeclaringClass() != DynamicMBean.class) {
          String a = n.startsWith("get") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : null;
          if (a != null && a.length() > 0) {
            attrs.add(new MBeanAttributeInfo(a, ms[i].getReturnType().getName(), a, true,
                findSetter(iface, a) != null, n.startsWith("is")));
          }
        }
      }
      return new MBeanInfo(iface.getName(), name.toString(),
          (MBeanAttributeInfo[]) attrs.toArray(new MBeanAttributeInfo[attrs.size()]), null,
          new MBeanOperationInfo[0], null);
    }

    static Object convert(Object v, Class type) {
      if (type.isInstance(v) || (type.isPrimitive() && !(v instanceof String))) return v;
      String s = String.valueOf(v).trim();
      if (type == String.class) return s;
      if (type == int.class || type == Integer.class) return Integer.valueOf(s);
      if (type == long.class || type == Long.class) return Long.valueOf(s);
      if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(s);
      if (type == short.class || type == Short.class) return Short.valueOf(s);
      if (type == double.class || type == Double.class) return Double.valueOf(s);
      if (type == String[].class) return s.length() == 0 ? new String[0] : s.split(",");
      return v;
    }

    static Object defaultValue(Class type) {
      if (!type.isPrimitive() || type == void.class) return null;
      if (type == boolean.class) return Boolean.FALSE;
      if (type == long.class) return new Long(0);
      if (type == double.class) return new Double(0);
      if (type == short.class) return new Short((short) 0);
      return new Integer(0);
    }

    static Method findGetter(Class c, String attribute) {
      try {
        return c.getMethod("get" + attribute, new Class[0]);
      } catch (NoSuchMethodException e) {
        try {
          return c.getMethod("is" + attribute, new Class[0]);
        } catch (NoSuchMethodException e2) {
          return null;
        }
      }
    }

    static Method findSetter(Class c, String attribute) {
      Method[] ms = c.getMethods();
      for (int i = 0; i < ms.length; i++) {
        if (ms[i].getName().equals("set" + attribute) && ms[i].getParameterTypes().length == 1) return ms[i];
      }
      return null;
    }

    static Object callGetter(Object o, String attribute) throws AttributeNotFoundException, ReflectionException {
      Method g = findGetter(o.getClass(), attribute);
      if (g == null) throw new AttributeNotFoundException(attribute);
      try {
        return g.invoke(o, new Object[0]);
      } catch (InvocationTargetException e) {
        throw new ReflectionException((Exception) e.getTargetException());
      } catch (IllegalAccessException e) {
        throw new ReflectionException(e);
      }
    }

    static void callSetter(Object o, Attribute a) throws AttributeNotFoundException, ReflectionException {
      Method s = findSetter(o.getClass(), a.getName());
      if (s == null) throw new AttributeNotFoundException(a.getName());
      try {
        s.invoke(o, new Object[] {convert(a.getValue(), s.getParameterTypes()[0])});
      } catch (InvocationTargetException e) {
        throw new ReflectionException((Exception) e.getTargetException());
      } catch (IllegalAccessException e) {
        throw new ReflectionException(e);
      }
    }
  }

  /** The MBean server that made a configuration MBean, or null for another object. */
  public static RemoteMBeanServerImpl serverOf(Object mbean) {
    Bean b = beanOf(mbean);
    return b == null ? null : b.server;
  }

  /** The MBean a configuration MBean was made under, or null. */
  public static Object parentOf(Object mbean) {
    Bean b = beanOf(mbean);
    return b == null ? null : b.parent;
  }

  /** The MBeans of the given type an attribute of a configuration MBean refers to or holds. */
  public static Object[] related(Object mbean, String attribute, Class type) {
    Bean b = beanOf(mbean);
    if (b == null) return (Object[]) Array.newInstance(type, 0);
    Object v;
    synchronized (b.attributes) { v = b.attributes.get(attribute); }
    return (Object[]) b.related(mbean, attribute, type, v);
  }

  /** Sends a notification from a configuration or runtime MBean to its listeners. */
  public static void sendNotification(Object mbean, Notification notification) {
    Bean b = beanOf(mbean);
    if (b != null) b.sendNotification(notification);
  }

  private static Bean beanOf(Object mbean) {
    if (mbean == null || !Proxy.isProxyClass(mbean.getClass())) return null;
    InvocationHandler h = Proxy.getInvocationHandler(mbean);
    return h instanceof Bean ? (Bean) h : null;
  }

  synchronized Object findByName(String mbeanName, Class type) {
    for (Iterator it = beans.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      if (type.isInstance(e.getValue()) && mbeanName.equals(((ObjectName) e.getKey()).getKeyProperty("Name"))) {
        return e.getValue();
      }
    }
    return null;
  }
}
