package com.melvetra.core.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvetra.annotations.Property;
import com.melvetra.core.pluginengine.FilterPlugManager;
import com.melvetra.core.tools.MTXLoadJar;
import com.melvetra.face.IPlugIn;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules the filter rests on: IConst's parameter checks, FieldEnumType's bits, MTXLoadJar's
 * calls up the class chain, and the mended slips of the core.
 */
public class MelcoreRulesTest {

	private static MelcoreHttp h;

	private String contextPath;

	@Before
	public void keepContextPath() {
		contextPath = IConst.contextPath;
	}

	/** the first request seen sets the context path; the next tests start from the one before */
	@After
	public void restoreContextPath() {
		IConst.contextPath = contextPath;
	}

	private static Object check(String key, String... values) {
		h = new MelcoreHttp();
		h.params.put(key, values);
		return IConst.checkInputParameter(key, values, h.request(), h.response(), new HashMap<Integer, Integer>(), new HashMap<String, Integer>());
	}

	private static void assertRefused(String key, String... values) {
		try {
			check(key, values);
			fail("not refused: " + key);
		} catch (BreakFilterAndCloseResponseException e) {
			assertEquals(IConst.errStatusCode.intValue(), h.status);
			assertEquals("1", h.attrs.get(BaseFilter.stopKey));
		}
	}

	@Test
	public void parameterChecksPassCleanValuesAndRefuseAttacks() {
		assertArrayEquals(new String[] { "a b" }, (String[]) check("name", "a%20b"));
		assertRefused("q", "1' or 1=1 --");
		assertRefused("redirect", "@org.apache.struts2.ServletActionContext@getRequest()");
		assertRefused("bad<name>", "x");
		Integer old = IConst.errStatusCode;
		IConst.errStatusCode = 403;
		try {
			assertRefused("r", "#_memberAccess.getClass().getDeclaredField(allowStaticMethodAccess)");
		} finally {
			IConst.errStatusCode = old;
		}
	}

	@Test
	public void hashCollisionIsRefusedAtTheLimit() {
		MelcoreHttp x = new MelcoreHttp();
		HttpServletRequest req = x.request();
		HttpServletResponse rsp = x.response();
		Map<Integer, Integer> codes = new HashMap<Integer, Integer>();
		Map<String, Integer> names = new HashMap<String, Integer>();
		String[] same = { "AaAaAa", "AaAaBB", "AaBBAa", "AaBBBB", "BBAaAa" };
		for (int i = 0; i < same.length - 1; i++) {
			assertFalse(IConst.doHashCheck(same[i], req, rsp, codes, names));
		}
		try {
			IConst.doHashCheck(same[same.length - 1], req, rsp, codes, names);
			fail();
		} catch (BreakFilterAndCloseResponseException e) {
			assertEquals(410, x.status);
		}
	}

	@Test
	public void fieldTypeBits() {
		long def = FieldEnumType.addMainType();
		assertEquals(39L, def);
		assertTrue(FieldEnumType.isContain(FieldEnumType.sqlInject, def));
		assertFalse(FieldEnumType.isContain(FieldEnumType.showOrg, def));
		Long v = FieldEnumType.minusType(def, FieldEnumType.jsEscape);
		assertFalse(FieldEnumType.isContain(FieldEnumType.jsEscape, v));
		assertEquals(def, FieldEnumType.addType(v, FieldEnumType.jsEscape).longValue());
		assertEquals(def, FieldEnumType.addType(def, FieldEnumType.jsEscape).longValue());
		List<Map<String, Object>> rows = FieldEnumType.getContainType(v);
		assertEquals(FieldEnumType.values().length, rows.size());
		assertEquals(Boolean.FALSE, rows.get(FieldEnumType.jsEscape.ordinal()).get("checked"));
		assertEquals(Boolean.TRUE, rows.get(FieldEnumType.lockCollectionValue.ordinal()).get("checked"));
		assertEquals("分析,数据库", EnumSourceType.getSourceType(EnumSourceType.addType(EnumSourceType.analysis_type, EnumSourceType.db_type)));
	}

	@Test
	public void callsWalkUpTheClassChain() {
		Stack<String> st = new Stack<String>();
		// add is declared in Vector, the superclass
		assertEquals(Boolean.TRUE, MTXLoadJar.doCallInstanceMethod(st, "add", "x"));
		assertEquals("x", MTXLoadJar.doCallInstanceMethod(st, "peek"));
		// an int parameter takes the boxed argument
		assertEquals('b', MTXLoadJar.doCallInstanceMethod(new StringBuilder("abc"), "charAt", 1));
		assertNull(MTXLoadJar.doCallInstanceMethod(st, "noSuchMethod"));
		assertNull(MTXLoadJar.doCallInstanceMethod(null, "peek"));
		assertNull(MTXLoadJar.doCallStaticMethod("org.apache.log4j.NoSuchLogger", "getLogger", String.class));
		// fields of IConst live in BaseConst
		Field f = MTXLoadJar.getField(IConst.class, "errStatusCode");
		assertEquals(BaseConst.class, f.getDeclaringClass());
		boolean host = false;
		for (Field p : MTXLoadJar.getAllDeclaredFieldsWithAnnotations(IConst.class, Property.class)) {
			host |= "host".equals(p.getName());
		}
		assertTrue(host);
	}

	@Test
	public void breakExceptionPassesThroughUnchanged() {
		MelcoreHttp x = new MelcoreHttp();
		try {
			MTXLoadJar.doCallInstanceMethod(new IConst(), "closeResponse", x.request(), x.response(), "stop", IConst.class);
			fail();
		} catch (BreakFilterAndCloseResponseException e) {
			assertEquals("stop", e.getMessage());
		}
		try {
			MTXLoadJar.doCallInstanceMethod("abc", "substring", 5);
			fail();
		} catch (StringIndexOutOfBoundsException e) {
			assertNotNull(e.getMessage());
		}
	}

	@Test
	public void forwardQueryIsMergedIntoTheParameters() {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("a", new String[] { "0" });
		IConst.getUrlParams(p, "/x/y.do?a=1&b=%E4%B8%AD+1&c");
		assertArrayEquals(new String[] { "0", "1" }, (String[]) p.get("a"));
		assertArrayEquals(new String[] { "中 1" }, (String[]) p.get("b"));
		assertArrayEquals(new String[] { "" }, (String[]) p.get("c"));
	}

	@Test
	public void everyEnableSettingIsApplied() {
		FilterPlugManager fpm = FilterPlugManager.getInstance();
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("SafeHttpMethodFilter", "false");
		m.put("SafeHttpHeaderFilter", "false");
		// without a database, as before MTXSafeFilter.init
		boolean running = IConst.running;
		IConst.running = false;
		try {
			assertEquals(2, fpm.setFilterEnabled(m));
			assertFalse(fpm.getPlugIn("com.melvetra.plugin.safehttpmethod.SafeHttpMethodFilter").isEnable());
			assertFalse(fpm.getPlugIn("com.melvetra.plugin.safehttpmethod.SafeHttpHeaderFilter").isEnable());
		} finally {
			m.put("SafeHttpMethodFilter", "true");
			m.put("SafeHttpHeaderFilter", "true");
			fpm.setFilterEnabled(m);
			IConst.running = running;
		}
		IPlugIn p = fpm.getPlugIn("com.melvetra.plugin.safehttpmethod.SafeHttpMethodFilter");
		assertTrue(p.isEnable());
	}

	@Test
	public void cookiesAreRewrittenKeepingHttpOnly() {
		MelcoreHttp x = new MelcoreHttp();
		SafeGeneCookies c = new SafeGeneCookies(x.request(), x.response());
		c.addCookie("melsid=1; path=/app; HttpOnly");
		c.doAll();
		assertEquals("melsid=1;path=/app;HttpOnly;", x.headers.get("out:Set-Cookie"));
		assertSame(Boolean.TRUE, Boolean.valueOf(IConst.readOnlyCookieName("melsid")));
	}
}
