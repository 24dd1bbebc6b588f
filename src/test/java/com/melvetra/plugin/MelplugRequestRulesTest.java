/*
 * Makes three single-request checks through the in-memory host. A GET with a body is refused. Form
 * values come back from getParameter as numeric HTML entities only while the escape switch is on.
 * A referer URL parameter becomes the Referer the page sees.
 */
package com.melvetra.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvetra.core.common.IConst;

import org.junit.Test;

/**
 * Rules the job tests of MelwebJobsTest leave out (a GET with a body,
 * form fields HTML-escaped when switched on, the referer given in the URL), each reached through
 * MTXSafeFilter and FilterPlugManager's chain.
 */
public class MelplugRequestRulesTest {

	@Test
	public void getWithABodyIsRefused() throws Exception {
		// send adds a Content-Length for the body even on GET, so the request plainly carries one.
		assertEquals(410, MelplugHost.status(MelplugHost.send("GET", "/app/x.do", null, "a=1")));
	}

	@Test
	public void formFieldsEscapedWhenSwitchedOn() throws Exception {
		String form = "Content-Type: application/x-www-form-urlencoded\r\n";
		assertTrue(MelplugHost.send("POST", "/app/x.do", form, "t=%3Cb%3Ex%3C/b%3E").contains("getParameter(t)=<b>x</b>"));
		boolean escape = IConst.g_bEnableGetParameterhHtmlEscape;
		try {
			IConst.g_bEnableGetParameterhHtmlEscape = true;
			String r = MelplugHost.send("POST", "/app/x.do", form, "t=%3Cb%3Ex%3C/b%3E");
			// '<' becomes &#60; and '>' becomes &#62;, while '/' stays.
			assertTrue(r, r.contains("getParameter(t)=&#60;b&#62;x&#60;/b&#62;"));
		} finally {
			IConst.g_bEnableGetParameterhHtmlEscape = escape;
		}
	}

	@Test
	public void refererGivenInTheUrlIsTheRequestsReferer() throws Exception {
		String r = MelplugHost.get("/app/popup.do?referer=http%3A%2F%2Flocalhost%2Fapp%2Fmenu.do", null);
		// Echo prints the referer header and none is sent, so this value comes from the decoded
		// URL parameter.
		assertTrue(r, r.contains("referer=http://localhost/app/menu.do"));
	}
}
