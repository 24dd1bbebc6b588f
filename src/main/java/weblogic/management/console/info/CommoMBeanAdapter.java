/*
 * Resolves console adapters for generic JMX (Commo) MBeans by reading the "interfaceclassname"
 * field of their model MBean descriptor and handing that interface name to
 * AdapterRegistry.forClass. Descriptors come from the admin server's MBean server, which is
 * fetched lazily and cached in a static field. A live bean or ObjectName is looked up with
 * getMBeanInfo, while a class name is first turned into a Commo type and its
 * "expandedMBeanInstanceInfo" attribute is read. Display names and dialog paths are passed on to
 * MBeans and ActionUtils, with the bean cast to DynamicMBean.
 */
package weblogic.management.console.info;

import javax.management.Descriptor;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.servlet.jsp.PageContext;

import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.commo.Commo;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.MBeans;

public class CommoMBeanAdapter extends AdapterImpl {
	private static final boolean VERBOSE = false;

        private static RemoteMBeanServer rmbs = null;
        /**
         * The first call fetches the server from the admin MBean home and keeps it; later calls
         * reuse the same instance.
         */
        private static RemoteMBeanServer getRMBS() {
          if (rmbs == null) {
            rmbs =  Admin.getInstance().getAdminMBeanHome().getMBeanServer();
          }
          return rmbs;
        }

  public CommoMBeanAdapter() {
	super("CommoMBeanAdapter", "javax.management.DynamicMBean");
  }

	public CommoMBeanAdapter(String name, String objectClassName) {
		super(name, objectClassName);
	}

	/**
	 * Only a DynamicMBeanWrapper or an ObjectName can be resolved; any other object, a missing
	 * interface name, or any failure while querying the server yields null.
	 */
	public Adapter getAdapterFor(Object obj) {
		ObjectName oname = null;

		if (obj instanceof DynamicMBeanWrapper) {
			oname = ((DynamicMBeanWrapper) obj).getObjectName();
		}
		else if (obj instanceof ObjectName) {
			oname = (ObjectName) obj;
		}
		if (oname == null) {
			return null;
		}
		ModelMBeanInfo minfo = null;

		try {
			minfo = (ModelMBeanInfo) getRMBS().getMBeanInfo(oname);
			Descriptor desc = minfo.getMBeanDescriptor();
			String cls = (String) desc.getFieldValue("interfaceclassname");

			if (cls == null) {
				return null;
			}
			// Going back through the registry lets a more specific adapter registered for the
			// interface class take over from this generic one.
			return AdapterRegistry.getInstance().forClass(cls);
		} catch (Exception ex) {
			return null;
		}
	}

	public Adapter getAdapterForClass(String cls) {
		// A request for exactly this adapter's own object class name is answered by this adapter
		// itself, with no server query.
		if (mObjectClassName.equals(cls))
			return this;

		try {
			ModelMBeanInfo minfo = null;
			String tcls = cls;

			// Strips a trailing "MBean" to get the Commo type name, so "FooMBean" becomes "Foo"
			// (length minus 5).
			if (tcls.endsWith("MBean")) {
				tcls = tcls.substring(0, tcls.length() - 5);
			}
			ObjectName oname = Commo.getTypeObjectName(tcls);

			minfo = (ModelMBeanInfo) getRMBS().getAttribute(oname, "expandedMBeanInstanceInfo");

			Descriptor desc = minfo.getMBeanDescriptor();
			String ncls = (String) desc.getFieldValue("interfaceclassname");

			// Returning null when the descriptor names the same class stops forClass from asking
			// about the very name it was given, which would otherwise loop back here.
			if (ncls == null || ncls.equals(cls)) {
				return null;
			}

			return AdapterRegistry.getInstance().forClass(ncls);
		} catch (Exception ex) {
			return null;
		}
	}

	public String getDisplayName(Object bean, PageContext pageContext) {
		return MBeans.getDisplayName((DynamicMBean) bean, pageContext);
	}

	public String getDisplayNameAttributeFor(Object bean) {
		return MBeans.getDisplayNameAttributeFor((DynamicMBean) bean);
	}

	public String getDisplayNameAttributeFor(String cls) {
		return MBeans.getDisplayNameAttributeFor(cls);
	}

        /**
         * Lists attribute names in the order the bean's MBeanInfo gives them; a non-DynamicMBean
         * or any failure gives an empty array.
         */
        public String[] getAttributeNames(Object bean) {
          String[] names = new String[0];
          try {
            MBeanInfo minfo = ((DynamicMBean) bean).getMBeanInfo();
            MBeanAttributeInfo[] ainfos = minfo.getAttributes();
            names = new String[ainfos.length];
            for (int i=0; i<ainfos.length; i++) {
              names[i] = ainfos[i].getName();
            }
            return names;
          } catch (Exception e) {
            e.printStackTrace();
            return names;
          }
        }

        /**
         * Same listing as for a bean, but the metadata comes from the Commo type's expanded
         * instance info, with the trailing "MBean" removed first.
         */
        public String[] getAttributeNames(String cls) {
          String[] names = new String[0];
          try {
            ModelMBeanInfo minfo = null;

            if (cls.endsWith("MBean")) {
              cls = cls.substring(0, cls.length() -5);
            }

            ObjectName oname = Commo.getTypeObjectName(cls);
            minfo =  (ModelMBeanInfo)getRMBS().getAttribute(oname, "expandedMBeanInstanceInfo");

            MBeanAttributeInfo[] ainfos = minfo.getAttributes();
            names = new String[ainfos.length];
            for (int i=0; i<ainfos.length; i++) {
              names[i] = ainfos[i].getName();
            }
            return names;
          } catch (Exception e) {
            e.printStackTrace();
            return names;
          }
        }

	/**
	 * Returns null unless the new bean is a DynamicMBean, in which case ActionUtils chooses the
	 * dialog from that bean.
	 */
	public String getDialogPathFor(Object oldBean, Object newBean, String member) throws Exception {
          String action = null;
          if (newBean instanceof DynamicMBean) {
            action = ActionUtils.getDialogPathFor((DynamicMBean)newBean);
          }
          return action;
        }

        public String getDialogPathFor(Object parentBean, String type, String name) throws Exception {
          return ActionUtils.getDialogPathFor(type);
        }
}
