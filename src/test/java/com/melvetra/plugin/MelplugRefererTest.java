/*
 * Drives the token and referer plug-ins through the in-memory host with logged-on sessions. The
 * first test takes the POSTID cookie set on a protected page and checks which later requests pass
 * with it, with this site's Referer or Origin, or without it. The second turns off
 * SecurityRefererFilter's learning and checks that only paths and referers seen while learning
 * pass. Static flags changed here are shared with the whole JVM and are put back in finally
 * blocks.
 */
package com.melvetra.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melvetra.core.common.IConst;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.pluginengine.FilterPlugManager;
import com.melvetra.plugin.saferequestpath.SecurityRefererFilter;

import java.util.regex.Pattern;

import org.junit.Test;

/**
 * CSRF token and referer (TaRefererFilter with TaRefererStrategy), referer learning and
 * enforcement (SecurityRefererFilter with UrlManager), as FilterPlugManager registers them.
 */
public class MelplugRefererTest {
	private static final String MENU = "Referer: http://localhost/app/menu.do\r\n";

	/** A setting as the console sets it (MyProperties keeps a value set only for a key read before). */
	private static void setting(String key, String value) {
		ConfigManager.getInstance().getConfig(key);
		ConfigManager.getInstance().setConfig(key, value);
	}

	@Test
	public void postIdOfTheLoginIsNeededOnLaterRequests() throws Exception {
		// an excepted URL; the other URL classes of TaRefererStrategy are those of the shipped settings
		setting("TaRefererFilter.exceptUrl", "/free\\.do$");
		String session = "Cookie: JSESSIONID=" + MelplugHost.logon("clerk");
		// The first protected request after logon is the one that sets POSTID.
		String r = MelplugHost.get("/app/index.do", session + "\r\n");
		String postId = MelplugHost.cookie(r, "POSTID");
		assertNotNull(r, postId);
		// The cookie is scoped to the /app context and is HttpOnly.
		assertTrue(r, r.contains("POSTID=" + postId + ";Path=/app;HttpOnly"));
		// Session and token go on one Cookie line, separated by '; ', as a browser sends them.
		String both = session + "; POSTID=" + postId + "\r\n";
		assertEquals(200, MelplugHost.status(MelplugHost.get("/app/list.do", both + MENU)));
		// A session and a token are not enough when the Origin is foreign.
		assertEquals(410, MelplugHost.status(MelplugHost.get("/app/list.do", both + "Origin: http://evil.example\r\n")));
		// an Origin whose host only begins with this one is foreign; this site's Origin passes
		assertEquals(410, MelplugHost.status(MelplugHost.get("/app/list.do", both + "Origin: http://localhost.example\r\n")));
		assertEquals(200, MelplugHost.status(MelplugHost.get("/app/list.do", both + MENU + "Origin: http://localhost\r\n")));
		Boolean ta3 = IConst.isTa3;
		try {
			// XMLHttpRequests reach the plug-ins in the TA3 framework only (MTXSafeFilter, isFlash)
			IConst.isTa3 = true;
			r = MelplugHost.get("/app/list.do", session + "\r\nX-Requested-With: XMLHttpRequest\r\n");
			// Without POSTID, an XMLHttpRequest gets an _errorReferer header and a JSON error body
			// rather than a plain refusal.
			assertTrue(r, r.contains("_errorReferer: true") && r.endsWith("{\"success\":false,\"_errorReferer\":true}"));
		} finally {
			IConst.isTa3 = ta3;
		}
		// not a protected URL, an excepted one, and the plug-in switched off
		assertEquals(200, MelplugHost.status(MelplugHost.get("/app/list.page", session + "\r\n")));
		assertEquals(200, MelplugHost.status(MelplugHost.get("/app/free.do", session + "\r\n")));
		Boolean close = IConst.closeTaRefererFilter;
		try {
			IConst.closeTaRefererFilter = true;
			assertEquals(200, MelplugHost.status(MelplugHost.get("/app/list.do", session + "\r\n")));
		} finally {
			IConst.closeTaRefererFilter = close;
		}
	}

	@Test
	public void learnedPathsAndReferersPassOnceLearningIsOff() throws Exception {
		// This is the registered instance, so setting learningMode changes the live chain.
		SecurityRefererFilter f = (SecurityRefererFilter) FilterPlugManager.getInstance().getPlugIn(SecurityRefererFilter.class.getName());
		String session = "Cookie: JSESSIONID=" + MelplugHost.logon("clerk") + "\r\n";
		// This request passes while learning is on, and it makes /learned.page, with the menu page
		// as referer, known for later.
		assertEquals(200, MelplugHost.status(MelplugHost.get("/app/learned.page", session + MENU)));
		Pattern staticRes = SecurityRefererFilter.staticRes;
		try {
			f.learningMode = false;
			// Narrowed so that site.css below counts as static, whatever the shipped pattern is.
			SecurityRefererFilter.staticRes = Pattern.compile("\\.(css|png)$");
			assertEquals(200, MelplugHost.status(MelplugHost.get("/app/learned.page", session + MENU)));
			assertEquals(410, MelplugHost.status(MelplugHost.get("/app/unknown.page", session + MENU)));
			assertTrue(MelplugHost.logged("SecurityRefererFilter: /unknown.page不在安全地址记录中"));
			// a path that only begins a learned one, or goes on below it, is not learned
			assertEquals(410, MelplugHost.status(MelplugHost.get("/app/learned", session + MENU)));
			assertEquals(410, MelplugHost.status(MelplugHost.get("/app/learned.page/x", session + MENU)));
			// A learned path still fails with an unlearned referer, and also with a learned
			// referer but no session.
			assertEquals(410, MelplugHost.status(MelplugHost.get("/app/learned.page", session + "Referer: http://localhost/app/unknown.do\r\n")));
			assertEquals(410, MelplugHost.status(MelplugHost.get("/app/learned.page", "Referer: http://localhost/app/menu.do\r\n")));
			// A static resource passes with any referer.
			assertEquals(200, MelplugHost.status(MelplugHost.get("/app/site.css", session + "Referer: http://localhost/app/unknown.do\r\n")));
			assertEquals(200, MelplugHost.status(MelplugHost.get("/app/logon", MENU)));
		} finally {
			f.learningMode = true;
			SecurityRefererFilter.staticRes = staticRes;
		}
	}
}
