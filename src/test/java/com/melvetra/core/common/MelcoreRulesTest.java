/*
 * Checks IConst's input checks through MelcoreHttp: check builds a request holding one parameter
 * and runs checkInputParameter, and assertRefused expects a BreakFilterAndCloseResponseException
 * with the response status set to errStatusCode and the stop flag attribute set to "1". Other
 * tests cover the hash-collision limit, merging a forward URL's query into a parameter map, the
 * plug-in enable settings and cookie rewriting. Tests that change errStatusCode, running or the
 * plug-in flags restore them in finally blocks.
 */
package com.melvetra.core.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melvetra.core.pluginengine.FilterPlugManager;
import com.melvetra.face.IPlugIn;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules the filter rests on: IConst's parameter checks and the mended slips of the core.
 */
public class MelcoreRulesTest {

	/**
	 * Static so assertRefused can read the status and attributes of the request that check built
	 * last.
	 */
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
		// Fresh count maps for each call, so no hash counts carry over between checks.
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
		// %20 is decoded to a space, and the checked values are returned as the array.
		assertArrayEquals(new String[] { "a b" }, (String[]) check("name", "a%20b"));
		assertRefused("q", "1' or 1=1 --");
		assertRefused("redirect", "@org.apache.struts2.ServletActionContext@getRequest()");
		// The parameter name is checked as well as its values.
		assertRefused("bad<name>", "x");
		Integer old = IConst.errStatusCode;
		// The refusal status is read from errStatusCode when the check runs, here 403.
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
		// All five share one String.hashCode, because "Aa" and "BB" hash alike and each word is
		// three such pairs.
		String[] same = { "AaAaAa", "AaAaBB", "AaBBAa", "AaBBBB", "BBAaAa" };
		for (int i = 0; i < same.length - 1; i++) {
			// The first four names with one hash code pass; the fifth is refused.
			assertFalse(IConst.doHashCheck(same[i], req, rsp, codes, names));
		}
		try {
			IConst.doHashCheck(same[same.length - 1], req, rsp, codes, names);
			fail();
		} catch (BreakFilterAndCloseResponseException e) {
			// This refusal sets status 410.
			assertEquals(410, x.status);
		}
	}

	@Test
	public void forwardQueryIsMergedIntoTheParameters() {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("a", new String[] { "0" });
		// a=1 is appended after the existing "0"; b decodes %E4%B8%AD as UTF-8 and + as a space
		// into "中 1"; c, having no "=", gets an empty string.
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
			// Returns 2, one for each setting applied.
			assertEquals(2, fpm.setFilterEnabled(m));
			assertFalse(fpm.getPlugIn("com.melvetra.plugin.safehttpmethod.SafeHttpMethodFilter").isEnable());
			assertFalse(fpm.getPlugIn("com.melvetra.plugin.safehttpmethod.SafeHttpHeaderFilter").isEnable());
		} finally {
			// Re-enables both plug-ins even when an assertion above fails, so later tests see them
			// on.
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
		// "melsid=1; path=/app; HttpOnly" is rewritten with the spaces after semicolons dropped
		// and a ";" after each part, keeping HttpOnly.
		assertEquals("melsid=1;path=/app;HttpOnly;", x.headers.get("out:Set-Cookie"));
		// After doAll, melsid is reported as a cookie name marked HttpOnly.
		assertSame(Boolean.TRUE, Boolean.valueOf(IConst.readOnlyCookieName("melsid")));
	}
}
