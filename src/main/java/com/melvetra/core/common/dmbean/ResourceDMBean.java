/*
 * Exposes any object as a JMX dynamic MBean by reflection. The constructor walks the class and its
 * superclasses once. It records annotated fields with their descriptions and writability, and
 * collects operation methods. Later get, set, invoke and metadata calls read only these tables.
 * Static fields are read and written without an instance.
 */
package com.melvetra.core.common.dmbean;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.ManagedAttribute;
import com.melvetra.annotations.ManagedOperation;
import com.melvetra.annotations.Property;
import com.melvetra.core.common.CommonTools;
import com.melvetra.core.tools.MTXLoadJar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.ReflectionException;

/**
 * 动态MBean：@Property、@ManagedAttribute字段为属性（@Property可写时可设值），@ManagedOperation方法为操作
 */
public class ResourceDMBean implements DynamicMBean {

	/**
	 * The managed object; all non-static attribute access and every operation runs against it.
	 */
	private final Object obj;
	/**
	 * Field by attribute name, in discovery order with the object's own class first; this order is
	 * also the attribute order in getMBeanInfo.
	 */
	private final Map<String, Field> attrs = new LinkedHashMap<String, Field>();
	private final Map<String, String> descs = new LinkedHashMap<String, String>();
	private final Map<String, Boolean> writable = new LinkedHashMap<String, Boolean>();
	/**
	 * Operation methods from every class in the hierarchy; an annotated method overridden by an
	 * annotated subclass method appears twice.
	 */
	private final List<Method> ops = new ArrayList<Method>();

	public ResourceDMBean(Object obj) {
		this.obj = obj;
		for (Class<?> c = obj.getClass(); null != c && Object.class != c; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				Property p = f.getAnnotation(Property.class);
				ManagedAttribute a = f.getAnnotation(ManagedAttribute.class);
				// A field is skipped if it has no annotation or if a subclass field of the same
				// name was already taken, so the subclass field hides its superclass namesake.
				if ((null == p && null == a) || attrs.containsKey(f.getName())) {
					continue;
				}
				f.setAccessible(true);
				attrs.put(f.getName(), f);
				// When both annotations are present, @Property decides the description and
				// writability.
				descs.put(f.getName(), null != p ? p.description() : a.description());
				writable.put(f.getName(), null != p && p.writable());
			}
			for (Method m : c.getDeclaredMethods()) {
				if (null != m.getAnnotation(ManagedOperation.class)) {
					m.setAccessible(true);
					ops.add(m);
				}
			}
		}
	}

	/**
	 * An unknown name raises AttributeNotFoundException, which is what the DynamicMBean contract
	 * expects for get and set.
	 */
	private Field field(String name) throws AttributeNotFoundException {
		Field f = attrs.get(name);
		if (null == f) {
			throw new AttributeNotFoundException(name);
		}
		return f;
	}

	@Override
	public Object getAttribute(String name) throws AttributeNotFoundException, MBeanException, ReflectionException {
		Field f = field(name);
		try {
			return f.get(Modifier.isStatic(f.getModifiers()) ? null : obj);
		} catch (IllegalAccessException e) {
			throw new ReflectionException(e);
		}
	}

	@Override
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
		Field f = field(attribute.getName());
		// The Boolean cannot be null here: field() has already found the name in attrs, and
		// writable gets an entry for every key of attrs.
		if (!writable.get(attribute.getName())) {
			throw new AttributeNotFoundException(attribute.getName() + " is read-only");
		}
		Object v = attribute.getValue();
		// Only String input is converted, and only for non-String field types: "42" for an int
		// field becomes Integer 42, while "abc" gives null and is rejected. Other value types go
		// straight to Field.set.
		if (v instanceof String && String.class != f.getType()) {
			if (null == (v = CommonTools.stringToTypeValue(f.getType(), (String) v))) {
				throw new InvalidAttributeValueException(attribute.getName() + ": " + attribute.getValue());
			}
		}
		try {
			f.set(Modifier.isStatic(f.getModifiers()) ? null : obj, v);
		} catch (IllegalAccessException e) {
			throw new ReflectionException(e);
		} catch (IllegalArgumentException e) {
			// A value of the wrong type makes Field.set throw IllegalArgumentException, which is
			// reported as MBeanException.
			throw new MBeanException(e);
		}
	}

	@Override
	public AttributeList getAttributes(String[] names) {
		AttributeList l = new AttributeList();
		// Names that fail to read are left out without notice, so the list can be shorter than
		// names.
		for (String n : names) {
			try {
				l.add(new Attribute(n, getAttribute(n)));
			} catch (Exception e) {
			}
		}
		return l;
	}

	@Override
	public AttributeList setAttributes(AttributeList list) {
		AttributeList l = new AttributeList();
		// Only attributes that were set successfully are returned.
		for (Attribute a : list.asList()) {
			try {
				setAttribute(a);
				l.add(a);
			} catch (Exception e) {
			}
		}
		return l;
	}

	@Override
	public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
		// Matches by name and parameter count only; signature is ignored, so overloads with the
		// same count cannot be told apart here.
		int n = null == params ? 0 : params.length;
		for (Method m : ops) {
			if (m.getName().equals(actionName) && m.getParameterTypes().length == n) {
				try {
					// The matched Method is not passed on; the call goes to
					// MTXLoadJar.doCallInstanceMethod with obj, the name and the arguments, and
					// runtime failures are wrapped in MBeanException.
					return MTXLoadJar.doCallInstanceMethod(obj, actionName, null == params ? new Object[0] : params);
				} catch (RuntimeException e) {
					throw new MBeanException(e);
				}
			}
		}
		// No operation matched both the name and the argument count.
		throw new ReflectionException(new NoSuchMethodException(actionName));
	}

	@Override
	public MBeanInfo getMBeanInfo() {
		MBeanAttributeInfo[] ai = new MBeanAttributeInfo[attrs.size()];
		int i = 0;
		for (Map.Entry<String, Field> e : attrs.entrySet()) {
			// Every attribute is reported as readable and as not an is-getter, with the field's
			// type name as its type.
			ai[i++] = new MBeanAttributeInfo(e.getKey(), e.getValue().getType().getName(), descs.get(e.getKey()), true, writable.get(e.getKey()), false);
		}
		MBeanOperationInfo[] oi = new MBeanOperationInfo[ops.size()];
		i = 0;
		for (Method m : ops) {
			oi[i++] = new MBeanOperationInfo(m.getAnnotation(ManagedOperation.class).description(), m);
		}
		MBean mb = obj.getClass().getAnnotation(MBean.class);
		// No constructors or notifications are described; a class-level @MBean, if present,
		// supplies the description.
		return new MBeanInfo(obj.getClass().getName(), null != mb ? mb.description() : "", ai, null, oi, null);
	}
}
