/*
 * Describes one attribute of a Commo MBean type from model MBean metadata held by the admin
 * server, and reads or writes that attribute on DynamicMBeanWrapper beans through the same server.
 * The constructor fetches the type's "expandedMBeanInstanceInfo", picks the attribute by
 * case-insensitive name, resolves its Java type and then registers the instance with
 * AttributeRegistry. Writability, default, legal values and encryption come from descriptor fields
 * of that metadata. Label, help text and legal-value keys, the id and the help page path are all
 * built from the bean class and attribute name.
 */
package weblogic.management.console.info;

import java.io.IOException;

import javax.management.Descriptor;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfo;

import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.commo.Commo;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.MBeans;

public class IntrospectAttribute extends AttributeSupport implements Attribute, Helpable {
	private static final boolean VERBOSE = false;

        private static RemoteMBeanServer rmbs = null;
        /**
         * The server is looked up once and shared by all instances through the static field.
         */
        private static RemoteMBeanServer getRMBS() {
          if (rmbs == null) {
            rmbs = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
          }
          return rmbs;
        }

	private String mName, mBeanClass;
        protected boolean mIsDisplayName = false;
        private Class mType;
        /**
         * Filled once by the constructor; getDescription re-reads the metadata on each call
         * instead of using this field.
         */
        private ModelMBeanAttributeInfo mInfo;

	/**
	 * @param beanClass is the name of the target MBean class (not the Commo type name)
	 * @param name is the name of the attribute
	 */
	public IntrospectAttribute (String beanClass, String name) {
		mBeanClass = beanClass;
		mName = name;
		// Metadata failures are swallowed: mInfo and mType stay null and the instance still
		// registers. Methods that use mInfo then throw or fall back to their defaults (null for
		// getMax, getMin and getDefault).
		try {
			mInfo = getInfo();
			if (mInfo != null)
				mType = Class.forName(mInfo.getType());
		} catch (Exception ex) {}
		AttributeRegistry.getInstance().register(this);
	}

        /**
         * The value is wrapped in a JMX Attribute named after this attribute and written through
         * the remote server using the wrapper's ObjectName; any other bean type raises an
         * AssertionError.
         */
        public void doSet(Object bean, Object val) throws Exception {
          if (!(bean instanceof DynamicMBeanWrapper))
            throw new weblogic.utils.AssertionError("IntrospectAttribute only works with generic JMX objects");

          ObjectName on = ((DynamicMBeanWrapper)bean).getObjectName();

          javax.management.Attribute newattr = new javax.management.Attribute(mName, val);
          getRMBS().setAttribute(on, newattr);
        }

        public Object doGet(Object bean) throws Exception {
          if (!(bean instanceof DynamicMBeanWrapper))
            throw new weblogic.utils.AssertionError("IntrospectAttribute only works with generic JMX objects");

          ObjectName on = ((DynamicMBeanWrapper)bean).getObjectName();

          // Reads the current value from the server on every call, so nothing is cached between
          // reads.
          return getRMBS().getAttribute(on, mName);
        }

  public String getName() {
    return mName;
  }

  public String getBeanClass() {
    return mBeanClass;
  }

  public Class getType() {
    return mType;
  }

  public Object getDefault() {
    if (mInfo == null)
      return null;
    Descriptor d = mInfo.getDescriptor();
    // Returns the raw "Default" descriptor field without any conversion to the attribute's type.
    Object dflt = d.getFieldValue("Default");
    return dflt;
  }

  /**
   * Throws when no metadata was found rather than guessing whether the attribute can be written.
   */
  public boolean isSettable() {
    if (mInfo != null)
      return mInfo.isWritable();
    else
      throw new weblogic.utils.AssertionError("No information on attribute " + mName + " for class " + mBeanClass);
  }

  public boolean isChangeable() {
    // Only the attribute named exactly "Name" is fixed after creation; every other attribute
    // counts as changeable.
    if (mName.equals("Name")) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Without metadata the descriptor access throws, the trace is printed, and the answer is false.
   */
  public boolean isValids() {
    try {
      Descriptor d = mInfo.getDescriptor();
      Object val = d.getFieldValue("LegalValues");
      return (val != null);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public Valid[] getValids(Object bean) throws Exception {
    try {
      Descriptor d = mInfo.getDescriptor();
      String val = (String) d.getFieldValue("LegalValues");
      if (val==null) {
        return null;
      } else {
        // The key is the bean class's text key followed by ".legal." and the attribute name, for
        // example a prefix P and attribute "Mode" give "P.legal.Mode"; it is passed with the
        // descriptor string to Valid.Factory.
        String legalKey = ConsoleUtils.getTextKeyFor(getBeanClass()) + ".legal." + getName();

        Valid[] valids = Valid.Factory.getValids(val, legalKey);
        return valids;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public String getLabelId() {
    return ConsoleUtils.getTextKeyFor(getBeanClass()) + ".label." + getName();
  }

  public String getHelpTextId() {
    return ConsoleUtils.getTextKeyFor(getBeanClass()) + ".help." + getName();
  }

  /**
   * Bounds are the full range of the Java integer type. Any other type, or none, gets null.
   */
  public Number getMax() {
    Number ret = null;
    Class ty = getType();
    if (ty == null)
      return null;
    // For example an int or Integer attribute gets 2147483647, while a double attribute gets null.
    if (ty.equals(Integer.TYPE) || ty.equals(Integer.class)) {
      ret = new Integer(Integer.MAX_VALUE);
    } else if (ty.equals(Long.TYPE) || ty.equals(Long.class)) {
      ret = new Long(Long.MAX_VALUE);
    } else if (ty.equals(Short.TYPE) || ty.equals(Short.class)) {
      ret = new Short(Short.MAX_VALUE);
    } else if (ty.equals(Byte.TYPE) || ty.equals(Byte.class)) {
      ret = new Byte(Byte.MAX_VALUE);
    }
    return ret;
  }

  public Number getMin() {
    Number ret = null;
    Class ty = getType();
    if (ty == null)
      return null;
    if (ty.equals(Integer.TYPE) || ty.equals(Integer.class)) {
      ret = new Integer(Integer.MIN_VALUE);
    } else if (ty.equals(Long.TYPE) || ty.equals(Long.class)) {
      ret = new Long(Long.MIN_VALUE);
    } else if (ty.equals(Short.TYPE) || ty.equals(Short.class)) {
      ret = new Short(Short.MIN_VALUE);
    } else if (ty.equals(Byte.TYPE) || ty.equals(Byte.class)) {
      ret = new Byte(Byte.MIN_VALUE);
    }

    return ret;
  }

  public String getUnits() {
    return null;
  }

  public String getDescription() {
    try {
      // Fetches the metadata again from the server, so any failure there, or a missing attribute,
      // gives null.
      ModelMBeanAttributeInfo info = getInfo();
      return info.getDescription();
    } catch (Exception e) {
      return null;
    }
  }

  public boolean isInternal() {
    return false;
  }

  public boolean isDynamic() {
    return false;
  }

  public boolean isRequired() {
    // Required exactly when MBeans classifies the bean class as a Commo MBean class.
    if (isCommo()) {
      return true;
    } else {
      return false;
    }
  }

  public boolean isEncrypted() {
    try {
      Descriptor d = mInfo.getDescriptor();
      // A missing field, or no metadata at all, ends in an exception that is caught as false; only
      // "true" in any case counts as encrypted.
      String b = (String) d.getFieldValue("Encrypted");
      return b.equalsIgnoreCase("true");
    } catch (Exception e) {
      return false;
    }
  }

  public boolean isOrdered() {
    return false;
  }

  public boolean isDisplayName() {
    return false;
  }

  public String getId() {
    // For example bean class "a.FooMBean" with attribute "Bar" gives "a.FooMBean.Bar".
    return new StringBuffer().append(mBeanClass).append(".").append(mName).toString();
  }

  public String getHelpPath() {
    StringBuffer helpFile = new StringBuffer();
    helpFile.append("popup").append("/");
    String beanClass = getBeanClass();
    // substring(20) removes the 20-character prefix "weblogic.management.", so
    // "weblogic.management.configuration.ServerMBean" with attribute "Name" gives
    // "popup/configuration_ServerMBean_Name.html"; other classes keep their full name with dots
    // replaced by underscores.
    if (beanClass.startsWith("weblogic.management.")) {
      helpFile.append(beanClass.substring(20).replace('.','_'));
    } else {
      helpFile.append(beanClass.replace('.','_'));
    }
    helpFile.append("_").append(getName()).append(".html");

    return helpFile.toString();
  }

  /**
   * Returns the first attribute whose name matches mName ignoring case, or null when the type
   * info, its attribute list, or a match is missing.
   */
  private ModelMBeanAttributeInfo getInfo() throws IOException {
    ModelMBeanInfo info = getMBeanInfo();
    if (info == null)
      return null;

    ModelMBeanAttributeInfo[] list = (ModelMBeanAttributeInfo[])info.getAttributes();
    if (list == null)
      return null;

    for (int i=0; i<list.length; i++) {
      if (list[i].getName().equalsIgnoreCase(mName)) {
        return list[i];
      }
    }
    return null;
  }

  private ModelMBeanInfo getMBeanInfo() {
    ModelMBeanInfo info = null;
    try {
      String cls = mBeanClass;

      // Removing the trailing "MBean" turns the bean class name into the Commo type name, so
      // "FooMBean" becomes "Foo"; failures are printed and leave null.
      if (cls.endsWith("MBean")) {
        cls = cls.substring(0, cls.length() -5);
      }
      ObjectName oname = Commo.getTypeObjectName(cls);

      info = (ModelMBeanInfo) getRMBS().getAttribute(oname, "expandedMBeanInstanceInfo");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    return info;
  }

  private boolean isCommo() {
    return MBeans.isCommoMBeanClass(mBeanClass);
  }
}
