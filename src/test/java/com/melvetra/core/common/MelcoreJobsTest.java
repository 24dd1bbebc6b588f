package com.melvetra.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvetra.core.common.manager.ConfigConst;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.pluginengine.FilterPlugManager;
import com.melvetra.core.tools.DESTools;
import com.melvetra.face.IDBTools;
import com.melvetra.face.IDataSource;
import com.melvetra.face.IParameters;
import com.melvetra.face.IRequestSetAttribut;
import com.melvetra.plugin.safehttpmethod.SafeHttpMethodFilter;

import java.lang.reflect.Method;

import javax.management.Attribute;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

import org.junit.Test;

/**
 * Jobs of the filter core that run without the web host: adapters chosen by the settings,
 * JMX management of a plug-in, the JSP helper.
 */
public class MelcoreJobsTest {
	static {
		// The JMX setting on at start (g_bEnableJMX=true in QISafe.properties), before the filter's classes read it.
		// The settings' path is given, as the framework check would log through IConst and so load it first; a
		// setting once read is kept as a row whose value setConfig sets (MyProperties).
		ConfigConst.configProperties = "com/melvetra/qt/config/QISafe.properties";
		ConfigManager.getInstance().getConfig("g_bEnableJMX");
		ConfigManager.getInstance().setConfig("g_bEnableJMX", "true");
	}

	@Test
	public void adaptersAreThoseNamedInTheSettings() {
		assertTrue(GenericsInstanceFactory.getInstance3_1(false, IParameters.class) instanceof com.melvetra.web.ParametersImpl);
		assertTrue(com.melvetra.face.impl.ParametersImpl.ipm instanceof com.melvetra.web.ParametersImpl);
		IDataSource ds = GenericsInstanceFactory.getInstance3_1(false, IDataSource.class);
		assertNotNull(ds.getUrl());
		assertEquals(ConfigManager.getInstance().getConfig("url"), ds.getUrl());
		// nothing configured for it: callers fall back
		assertNull(GenericsInstanceFactory.getInstance3_1(false, IRequestSetAttribut.class));
		// the DB tools are a proxy subclass of the configured class, as MTXSafeFilter makes them
		IDBTools db = GenericsInstanceFactory.getInstance2(com.melvetra.web.DBToolsImpl.class);
		assertEquals(com.melvetra.web.DBToolsImpl.class, db.getClass().getSuperclass());
	}

	@Test
	public void pluginsAreManagedOverJmxWhenTheSettingIsOn() throws Exception {
		// the filter makes its plug-ins in its field initialiser, as the web container creates it
		new MTXSafeFilter();
		MBeanServer server = IConst.getMBeanServer();
		assertEquals(FilterPlugManager.getInstance().getData().size(), server.queryNames(new ObjectName("XSafeMT:type=plugin,*"), null).size());
		ObjectName name = new ObjectName("XSafeMT:type=plugin,Plugin=SafeHttpMethodFilter");
		assertEquals(Boolean.TRUE, server.getAttribute(name, "enable"));
		try {
			server.setAttribute(name, new Attribute("enable", "maybe"));
			fail("a value that is not a boolean is accepted");
		} catch (InvalidAttributeValueException e) {
			assertTrue(FilterPlugManager.getInstance().getPlugIn(SafeHttpMethodFilter.class.getName()).isEnable());
		}
		server.setAttribute(name, new Attribute("enable", "false"));
		assertFalse(FilterPlugManager.getInstance().getPlugIn(SafeHttpMethodFilter.class.getName()).isEnable());
	}

	@Test
	public void jspPathScriptCarriesTheEncryptedPathAndToken() {
		MelcoreHttp h = new MelcoreHttp();
		final HttpServletRequest req = h.request();
		Enhancer en = new Enhancer();
		en.setSuperclass(PageContext.class);
		en.setCallback(new MethodInterceptor() {
			@Override
			public Object intercept(Object o, Method m, Object[] a, MethodProxy mp) {
				return "getRequest".equals(m.getName()) ? req : null;
			}
		});
		PageContext page = (PageContext) en.create();
		String contextPath = IConst.contextPath;
		IConst.contextPath = "/app";
		// as MTXSafeFilter.init leaves it
		boolean running = IConst.running;
		IConst.running = true;
		String js;
		try {
			js = IConst.setJspPath(page);
		} finally {
			IConst.running = running;
			IConst.contextPath = contextPath;
		}
		String path = (String) h.attrs.get(IConst._thisJspPath_);
		assertEquals("/page", DESTools.getInstance(null).decryptFromBase64(path));
		assertTrue(js.contains("\"" + path + "\""));
		assertTrue(js.contains("\"" + h.attrs.get("__sRandom__") + "\""));
		assertFalse(js.contains("_myThisJspPath_"));
		assertNotNull(h.attrs.get("__sRandom__"));
		// the same path is never encrypted the same way twice, and one made with a key written in
		// the code ("/form" under DES key "SafeGene") is refused
		assertFalse(path.equals(DESTools.getInstance(null).encryptToBase64("/page")));
		assertEquals("", DESTools.getInstance(null).decryptFromBase64("r5HuzAImfxM="));
	}
}
