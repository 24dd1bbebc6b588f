package com.melvetra.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvetra.core.common.IConst;

import org.junit.Test;

/**
 * M2-M4, M6, M11 (MagicUrlFilter): the refusals of the method, header, path/referer/host and GET
 * parameter plug-ins, each reached through MTXSafeFilter and FilterPlugManager's chain.
 */
public class MelplugRequestRulesTest {

	@Test
	public void methodsNamedInDeniedMethodAreRefused() throws Exception {
		assertEquals(200, MelplugHost.status(MelplugHost.get("/app/x.do", null)));
		assertEquals(410, MelplugHost.status(MelplugHost.send("TRACE", "/app/x.do", null, null)));
		assertTrue(MelplugHost.logged("SafeHttpMethodFilter: 非法HTTP TRACE请求来自"));
		assertEquals(200, MelplugHost.status(MelplugHost.send("DELETE", "/app/x.do", null, null)));
	}

	@Test
	public void getWithABodyIsRefused() throws Exception {
		assertEquals(410, MelplugHost.status(MelplugHost.send("GET", "/app/x.do", null, "a=1")));
	}

	@Test
	public void refererDirectoryAttackUrlAndHostRules() throws Exception {
		// referer check, free directories and hosts as the shipped settings give them
		Boolean checkReferer = IConst.checkReferer;
		try {
			assertEquals(200, MelplugHost.status(MelplugHost.get("/app/x.do", "Referer: http://localhost/app/menu.do\r\n")));
			assertEquals(410, MelplugHost.status(MelplugHost.get("/app/x.do", "Referer: http://evil.example/page\r\n")));
			IConst.checkReferer = false;
			assertEquals(200, MelplugHost.status(MelplugHost.get("/app/x.do", "Referer: http://evil.example/page\r\n")));
			assertEquals(200, MelplugHost.status(MelplugHost.get("/app/", null)));
			assertEquals(410, MelplugHost.status(MelplugHost.get("/app/files/", null)));
			// the attack URL gets the alert page instead of the protected page
			String r = MelplugHost.get("/app/x.do?tzid=crash", null);
			assertTrue(r, r.contains("<script>alert('SafeGene") && r.contains("tzid=crash") && !r.contains("page GET"));
			assertEquals(200, MelplugHost.status(MelplugHost.get("/app/x.do", null)));
			assertEquals(410, MelplugHost.status(MelplugHost.get("/app/x.do", "Host: evil.example\r\n")));
		} finally {
			IConst.checkReferer = checkReferer;
		}
	}

	@Test
	public void parametersAreCheckedForSqlInjectionAndFormFieldsEscaped() throws Exception {
		String r = MelplugHost.get("/app/x.do?q=1%20or%201=1", null);
		assertEquals(410, MelplugHost.status(r));
		assertTrue(MelplugHost.logged("检测到sql注入攻击(ip:"));
		String form = "Content-Type: application/x-www-form-urlencoded\r\n";
		assertTrue(MelplugHost.send("POST", "/app/x.do", form, "t=%3Cb%3Ex%3C/b%3E").contains("getParameter(t)=<b>x</b>"));
		boolean escape = IConst.g_bEnableGetParameterhHtmlEscape;
		try {
			IConst.g_bEnableGetParameterhHtmlEscape = true;
			r = MelplugHost.send("POST", "/app/x.do", form, "t=%3Cb%3Ex%3C/b%3E");
			assertTrue(r, r.contains("getParameter(t)=&#60;b&#62;x&#60;/b&#62;"));
		} finally {
			IConst.g_bEnableGetParameterhHtmlEscape = escape;
		}
	}

	@Test
	public void refererGivenInTheUrlIsTheRequestsReferer() throws Exception {
		String r = MelplugHost.get("/app/popup.do?referer=http%3A%2F%2Flocalhost%2Fapp%2Fmenu.do", null);
		assertTrue(r, r.contains("referer=http://localhost/app/menu.do"));
	}
}
