/*
 * Supplies the methods of an EJB or web-app component as the legal values of a string-array
 * attribute labelled "Methods". EJB components have their jar opened through a class finder and
 * loader so that every EJB method can be listed. Web-app components get a fixed set of three
 * entries, and reading the value always yields an empty array.
 */
package weblogic.management.console.info;

import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.ejb.utils.EJBMethods;
import weblogic.utils.classfile.ClassFileLoader;
import weblogic.utils.classloaders.ClasspathClassFinder;

public final class EJBOrWebAppMethodsAttribute extends BaseAttribute {

	public EJBOrWebAppMethodsAttribute(String name) {
		super(name, "Methods", String[].class);
	}

	public boolean isValids() {
		return true;
	}

	public Valid[] getValids(Object target) throws Exception {
		Valid unknown[]=null;
		// A null target has no methods to offer and yields null.
		if (target==null) return null;

		EJBMethod methods[] = new EJBMethod[0];
		if (target instanceof EJBComponentMBean) {
			EJBComponentMBean ejb = (EJBComponentMBean) target;
			EJBDescriptorMBean desc = ejb.findOrCreateEJBDescriptor();
			String jarname = desc.getJarFileName();
			ClasspathClassFinder cpClassFinder = new ClasspathClassFinder(jarname);
			ClassFileLoader classFileLoader = new ClassFileLoader(cpClassFinder);
			try {
				methods = EJBMethods.getAllMethods(desc, ejb.getName(), classFileLoader);
			} finally {
				// The class finder's classpath is reset even when the method lookup throws.
				cpClassFinder.setClasspath("");
			}
			unknown=new Valid[methods.length];
			for (int i=0; i<unknown.length; i++) {
				EJBMethod method = methods[i];
				// Each valid holds the EJBMethod object as its value and the method name as its
				// label.
				unknown[i] = new SimpleValid(method, method.getMethodName());
			}
			return unknown;
		} else if (target instanceof WebAppComponentMBean) {
			unknown = new SimpleValid[]{
				new SimpleValid("doGet", "doGet"),
				new SimpleValid("doSet", "doSet"),
				new SimpleValid("doPut", "doPut")};
			return unknown;
		}
		// A target that is neither an EJB nor a web-app component yields null.
		return unknown;
	}

	public Object doGet(Object bean) throws Exception {
		return new Object[0];
	}

	public boolean isSettable() {
		return true;
	}

	public void doSet(Object bean, Object value) throws Exception {
		System.out.println("INSIDE DOSET: "+bean+", val: "+value);
        }
}
