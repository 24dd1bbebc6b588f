// Stand-in for the application server type weblogic.management.commo.Commo: the generic ("Commo") MBeans of the
// security providers. The providers are the elements of the domain's Security section, whose tags are the provider
// MBean types (weblogic.management.security.authentication.UserLockoutManager, ...). For each type a type MBean
// (Security:Type=MBeanType,Name=<type>) describes the attributes (expandedMBeanInstanceInfo); each element becomes a
// provider MBean of Type=<simple type name> with the element's attributes. Counters (names ending in Count) are
// read-only.

package weblogic.management.commo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.JMException;
import javax.management.MBeanInfo;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfoSupport;
import javax.management.modelmbean.ModelMBeanOperationInfo;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;

public class Commo {
  private static final List parsed = new ArrayList();

  /** A provider element of the Security section (called by SecurityParserHandler). */
  static synchronized void define(String type, Map attributes) {
    parsed.add(new Object[] {type, attributes});
  }

  public static ObjectName getTypeObjectName(String type) throws MalformedObjectNameException {
    return new ObjectName("Security:Type=MBeanType,Name=" + type);
  }

  /** Registers the types of the providers known so far. */
  public static synchronized void initTypes(RemoteMBeanServer mbs) throws JMException {
    for (Iterator it = parsed.iterator(); it.hasNext();) {
      Object[] p = (Object[]) it.next();
      ObjectName on = getTypeObjectName((String) p[0]);
      if (!mbs.isRegistered(on)) mbs.registerMBean(new TypeMBean((String) p[0], (Map) p[1]), on);
    }
  }

  /** Registers the provider MBeans parsed from the Security section (and their types). */
  public static synchronized void initInstances(RemoteMBeanServer mbs) throws JMException,
      weblogic.management.MBeanCreationException {
    initTypes(mbs);
    for (Iterator it = parsed.iterator(); it.hasNext();) {
      Object[] p = (Object[]) it.next();
      String type = (String) p[0];
      Map attrs = (Map) p[1];
      String name = (String) attrs.get("Name");
      WebLogicMBean m = mbs.createAdminMBean(name == null ? type : name, type.substring(type.lastIndexOf('.') + 1),
                                             "Security", null);
      for (Iterator a = attrs.entrySet().iterator(); a.hasNext();) {
        Map.Entry e = (Map.Entry) a.next();
        if (!e.getKey().equals("Name")) mbs.setAttribute(m.getObjectName(), new Attribute((String) e.getKey(), e.getValue()));
      }
    }
    parsed.clear();
  }

  /** The providers live in config.xml, which the repository backs up; there is nothing more to save. */
  public static void backupCommoConfiguration(String domain) throws JMException {
  }

  private static final class TypeMBean implements DynamicMBean {
    private final ModelMBeanInfoSupport info;

    TypeMBean(String type, Map attrs) {
      List infos = new ArrayList();
      for (Iterator it = attrs.entrySet().iterator(); it.hasNext();) {
        Map.Entry e = (Map.Entry) it.next();
        String n = (String) e.getKey();
        String v = String.valueOf(e.getValue());
        String t = v.matches("-?\\d+") ? "java.lang.Integer" : v.matches("(?i)true|false") ? "java.lang.Boolean" : "java.lang.String";
        infos.add(new ModelMBeanAttributeInfo(n, t, n, true, !n.endsWith("Count") && !n.equals("Name"), false));
      }
      info = new ModelMBeanInfoSupport(type, type,
          (ModelMBeanAttributeInfo[]) infos.toArray(new ModelMBeanAttributeInfo[infos.size()]), null,
          new ModelMBeanOperationInfo[0], null);
    }

    public Object getAttribute(String attribute) throws AttributeNotFoundException {
      if (attribute.equals("expandedMBeanInstanceInfo")) return info;
      throw new AttributeNotFoundException(attribute);
    }

    public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
      throw new AttributeNotFoundException(attribute.getName());
    }

    public AttributeList getAttributes(String[] attributes) {
      AttributeList l = new AttributeList();
      if (java.util.Arrays.asList(attributes).contains("expandedMBeanInstanceInfo")) {
        l.add(new Attribute("expandedMBeanInstanceInfo", info));
      }
      return l;
    }

    public AttributeList setAttributes(AttributeList attributes) {
      return new AttributeList();
    }

    public Object invoke(String action, Object[] params, String[] signature) throws ReflectionException {
      throw new ReflectionException(new NoSuchMethodException(action));
    }

    public MBeanInfo getMBeanInfo() {
      return info;
    }
  }
}
