/*
 * Runs browser-like requests against the shared MelwebHost and checks, plug-in by plug-in, which
 * requests the filter refuses with status 410 and which it passes. The helpers log users in, build
 * the console's per-session address and send JSON-RPC calls to the console, so tests can change
 * plug-in settings while the filter is running. Every test shares one host, one database and one
 * set of plug-ins. Tests that switch a plug-in or a setting therefore restore it in a finally
 * block, and log rows written in the background are read by polling.
 */
package com.melvetra.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melvetra.core.common.IConst;
import com.melvetra.core.pluginengine.FilterPlugManager;
import com.melvetra.core.tools.MD5Util;
import com.melvetra.web.MelwebHost.Browser;
import com.melvetra.web.MelwebHost.Response;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs of the web security filter, each from a browser-like request to the web application as
 * it ships (web.xml, QISafe.properties, SQL maps, H2 schema): one refused and one passed request each.
 */
public class MelwebJobsTest {
	/**
	 * The login password used by every user; its '#' has to be sent as %23 in form bodies.
	 */
	private static final String STRONG = "Abc#2024x";

	@BeforeClass
	public static void start() throws Exception {
		// Runs once for the class, so all tests share the same host, database and plug-in state.
		MelwebHost.start();
	}

	/** The password as the login page's fnEcd sends it: $hex of each character XOR the user name's. */
	private static String enc(String pass, String user) {
		StringBuilder sb = new StringBuilder();
		// Each character is XORed with the user name's character at the same position, cycling
		// through the name, and written as "%24" (a URL-encoded '$') followed by unpadded hex; for
		// example 'A' (0x41) with 'b' (0x62) gives 0x23, which is sent as "%2423".
		for (int i = 0; i < pass.length(); i++) sb.append("%24").append(Integer.toHexString(pass.charAt(i) ^ user.charAt(i % user.length())));
		return sb.toString();
	}

	private static com.melvetra.core.common.BaseFilter plugin(String name) {
		for (com.melvetra.face.IPlugIn p : FilterPlugManager.getInstance().getData()) {
			// Finds the plug-in by getPlugInName, not by class name, and fails the test with an
			// AssertionError when none matches.
			if (name.equals(((com.melvetra.core.common.BaseFilter) p).getPlugInName())) return (com.melvetra.core.common.BaseFilter) p;
		}
		throw new AssertionError("no plug-in " + name);
	}

	private static Browser logon(String user) throws Exception {
		Browser b = new Browser();
		// The body only shows "login: user" when the filter passes the login, and the Browser
		// keeps the session cookie for the calls that follow.
		Response r = b.post("/safe/logon.do", "dto(username)=" + user + "&dto(password)=" + STRONG.replace("#", "%23"));
		assertTrue(r.toString(), r.body.contains("login: " + user));
		return b;
	}

	/** A JSON-RPC call of the console's page (the RPC object BaseRpcObj) in the browser's session. */
	private static String rpc(Browser dev, String method, String params) throws Exception {
		// The console's path is the MD5 of "SafeGene" plus the session id, so each session has its
		// own console address.
		String access = MD5Util.MD5("SafeGene" + MelwebHost.sessionId(dev));
		// The RPC endpoint is read from the console page's data-rpc attribute rather than built by
		// the test.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("data-rpc=\"([^\"]+)\"").matcher(dev.get("/safe/" + access).body);
		assertTrue(m.find());
		String call = "{\"id\":1,\"method\":\"com.melvetra.plugin.jsrpc.BaseRpcObj." + method + "\",\"params\":[" + params + "]}";
		// The call is sent with the console page as its Referer, as a call made from that page
		// would be.
		return dev.send("POST", m.group(1), "application/json", call, "Referer: http://localhost/safe/" + access).body;
	}

	@Test
	public void initBuildsSchemaAndChainAddsHeaders() throws Exception {
		// init has already built the schema, so table qi70 exists before any request arrives.
		assertEquals(1L, ((Number) MelwebHost.dbValue("select count(*) from information_schema.tables where table_name = 'qi70'")).longValue());
		Response r = new Browser().get("/safe/page.do?q=hello");
		assertEquals(r.toString(), 200, r.status);
		assertTrue(r.body.contains("q=hello"));
		// These headers are added by the filter chain, since the page itself only echoes its
		// parameters.
		assertEquals("SAMEORIGIN", r.header("X-Frame-Options"));
		assertEquals("XSafe 1.0", r.header("Server"));
		assertNotNull(r.header("Content-Security-Policy"));
	}

	@Test
	public void listedMethodRefused() throws Exception {
		assertEquals(410, new Browser().send("DELETE", "/safe/page.do", null, null).status);
		assertEquals(200, new Browser().get("/safe/page.do").status);
		// the alert names the connection's address; a forwarded-for header only adds what it claims
		assertEquals(410, new Browser().send("DELETE", "/safe/page.do", null, null, "X-Forwarded-For: 10.9.8.7").status);
		String sql = "select max(qic743) from qi77 where qic777 = 'SafeHttpMethodFilter' and qic743 like '%10.9.8.7%'";
		Object msg = null;
		// The alert row is written in the background, so the query is retried up to 50 times at
		// 100 ms intervals (about 5 s) until it returns a row.
		for (int i = 0; i < 50 && null == msg; i++, Thread.sleep(100)) msg = MelwebHost.dbValue(sql);
		// The text is lower-cased before the match, so the header name matches in any case.
		assertTrue(String.valueOf(msg), String.valueOf(msg).toLowerCase().contains("请求来自：127.0.0.1 (x-forwarded-for: 10.9.8.7)"));
	}

	@Test
	public void headersUserAgentsAndRanges() throws Exception {
		// A Wget user agent is refused outright.
		assertEquals(410, new Browser().get("/safe/page.do", "User-Agent: Wget/1.21").status);
		// A Range header on its own is refused.
		assertEquals(410, new Browser().get("/safe/page.do", "Range: bytes=0-10").status);
		// A custom header is checked by its value: plain text passes, while a script tag is
		// refused.
		assertEquals(200, new Browser().get("/safe/page.do", "X-Note: hello").status);
		assertEquals(410, new Browser().get("/safe/page.do", "X-Note: <script>").status);
		// A search-engine user agent gets a robots.txt that disallows the whole site.
		Response robots = new Browser().get("/safe/robots.txt", "User-Agent: Googlebot/2.1");
		assertTrue(robots.toString(), robots.body.startsWith("User-agent:*\nDisallow:/"));
		assertEquals(200, new Browser().get("/safe/page.do", "Referer: http://localhost/safe/form.jsp").status);
	}

	@Test
	public void refererDirectoryAttackUrlAndHost() throws Exception {
		// A Referer from another host is refused, and so is a path that ends in a directory.
		assertEquals(410, new Browser().get("/safe/page.do", "Referer: http://evil.example/x.html").status);
		assertEquals(410, new Browser().get("/safe/sub/dir/").status);
		Response attack = new Browser().get("/safe/page.do?tzid=crash");
		// The attack URL gets an alert page in place of the page's echo of its own path.
		assertTrue(attack.toString(), attack.body.contains("alert") && !attack.body.contains("page /safe"));
		// A foreign Host header is refused, while the loopback address with a port passes.
		assertEquals(410, new Browser().get("/safe/page.do", "Host: evil.example").status);
		assertEquals(200, new Browser().get("/safe/page.do", "Host: 127.0.0.1:8080").status);
	}

	@Test
	public void multipartFieldsAndUploadTempFile() throws Exception {
		// The file's data, "up\r\n----sgb2 load", is 17 bytes and shares its leading dashes with
		// the delimiter "------sgb1", which is why 17 is the size expected below.
		String b = "----sgb1";
		String body = "--" + b + "\r\nContent-Disposition: form-data; name=\"title\"\r\n\r\nreport\r\n"
				+ "--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.txt\"\r\nContent-Type: text/plain\r\n\r\nup\r\n----sgb2 load\r\n"
				+ "--" + b + "--\r\n";
		Response r = new Browser().send("POST", "/safe/page.do", "multipart/form-data; boundary=" + b, body);
		assertEquals(r.toString(), 200, r.status);
		assertTrue(r.body, r.body.contains("title=report"));
		assertTrue(r.body, r.body.contains("file=file:a.txt:17:")); // data that starts like the delimiter comes through whole
		String huge = "--" + b + "\r\nContent-Disposition: form-data; name=\"t\"\r\n\r\nx' or 1=1 --\r\n--" + b + "--\r\n";
		Response bad = new Browser().send("POST", "/safe/page.do", "multipart/form-data; boundary=" + b, huge);
		// An injection in a multipart text field is never echoed back.
		assertFalse(bad.body, bad.body.contains("1=1"));
		// file names up to maxPostFileNameSize (2048) are kept, longer ones refused
		for (int n : new int[] { 2040, 2100 }) {
			// Builds a file name of n characters, one just under and one over the 2048 limit.
			String name = new String(new char[n]).replace('\0', 'n');
			String upload = "--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\nx\r\n--" + b + "--\r\n";
			Response named = new Browser().send("POST", "/safe/page.do", "multipart/form-data; boundary=" + b, upload);
			assertEquals(named.toString(), 2040 == n ? 200 : 410, named.status);
			// The expected size of 1 is the single byte "x" of the file's data.
			assertEquals(2040 == n, named.body.contains("file=file:" + name + ":1:"));
		}
	}

	@Test
	public void getParametersFiltered() throws Exception {
		Response sql = new Browser().get("/safe/page.do?id=1%27%20or%201%3D1%20--");
		// The injected id is refused and not echoed back.
		assertEquals(sql.toString(), 410, sql.status);
		assertFalse(sql.toString(), sql.body.contains("1=1"));
		assertTrue(new Browser().get("/safe/page.do?id=42").body.contains("id=42"));
	}

	@Test
	public void postParametersFiltered() throws Exception {
		// A UNION injection in a form body is refused.
		assertEquals(410, new Browser().post("/safe/page.do", "name=a%27+union+select+pwd+from+users+--").status);
		// discovery at start (WEB-INF/struts-app.xml) listed /page.do and its page /form.jsp; the console adds two
		// fields of the page and protects them: amount keeps the value shown, color is the drop-down "colors"
		Browser dev = logon("developer");
		assertTrue(dev.get("/safe/" + MD5Util.MD5("SafeGene" + MelwebHost.sessionId(dev))).body.contains("<td>/page.do</td>"));
		// qic701 is the page id of /form.jsp, and qic721 on the same row is its function id.
		Object page = MelwebHost.dbValue("select qic701 from qi70 where qic702 = ?", "/form.jsp");
		assertTrue(rpc(dev, "getConfigHtmlStr", "\"70\",\"" + MelwebHost.dbValue("select qic721 from qi70 where qic701 = ?", page) + "\"").contains("/form.jsp"));
		// Both fields are added unprotected (qic715 "0"); for color, qic718 names the drop-down
		// "colors".
		rpc(dev, "addFieldInsertQi71", "{\"qic701\":\"" + page + "\",\"qic712\":\"amount\",\"qic715\":\"0\"}");
		rpc(dev, "addFieldInsertQi71", "{\"qic701\":\"" + page + "\",\"qic712\":\"color\",\"qic715\":\"0\",\"qic718\":\"colors\",\"qic719\":\"codeValue\"}");
		for (String field : new String[] { "amount", "color" }) {
			Object id = MelwebHost.dbValue("select qic711 from qi71 where qic701 = ? and qic712 = ?", page, field);
			// Setting qic715 to "1" protects the field for the given function and page pair.
			assertTrue(rpc(dev, "updataFieldInfo", "{\"qic711\":\"" + id + "\",\"qic715\":\"1\",\"funUrl\":\"/page.do\",\"jspUrl\":\"/form.jsp\"}").contains("\"result\":1"));
		}
		// The default instance shares its process key with the filter running in this JVM, so the
		// test can build the encrypted page path; it is URL-encoded because Base64 may contain
		// '+', '/' and '='.
		String form = java.net.URLEncoder.encode(com.melvetra.core.tools.DESTools.getInstance(null).encryptToBase64("/form"), "UTF-8");
		Browser b = logon("erin");
		assertEquals(200, b.get("/safe/page.do?amount=100&list=colors:red,green&attr=_thisJspPath_:" + form).status);
		// the filter kept the value shown and the drop-down's options in the session, for the submit
		java.util.Map<?, ?> kept = (java.util.Map<?, ?>) MelwebHost.sessionAttr(b, com.melvetra.plugin.safeparameter.RequestParameterFilter.class.getName() + MelwebHost.sessionId(b));
		// The session entry's key is the filter's class name plus the session id, and the page's
		// values are stored under "/page".
		java.util.Map<String, Object[]> shown = ((com.melvetra.plugin.safeparameter.BaseRequestParameter) kept.get("/page")).pMap;
		assertEquals("100", shown.get("amount")[0]);
		// The options are held as elements, green before red, each with the value true.
		assertTrue(String.valueOf(shown.get("color_coll")[0]).matches(".*<green>true</green>.*<red>true</red>.*"));
		Response tampered = b.post("/safe/page.do", "amount=999&color=green&_thisJspPath_=" + form);
		// The tampered amount is replaced by the kept value 100, and green passes because it is
		// one of the options.
		assertTrue(tampered.toString(), tampered.body.contains("amount=100") && tampered.body.contains("color=green") && !tampered.body.contains("999"));
		Response outside = b.post("/safe/page.do", "amount=100&color=blue&_thisJspPath_=" + form);
		// blue is not among the kept options, so the request is refused.
		assertEquals(outside.toString(), 410, outside.status);
	}

	@Test
	public void consolePageAndRpcDisablesAPlugin() throws Exception {
		Browser stranger = logon("alice");
		String strangerUrl = MD5Util.MD5("SafeGene" + MelwebHost.sessionId(stranger));
		// A user who is not the developer gets no console, even at that user's own access path.
		assertFalse(stranger.get("/safe/" + strangerUrl).body.contains("monitorList"));

		Browser dev = logon("developer");
		String access = MD5Util.MD5("SafeGene" + MelwebHost.sessionId(dev));
		Response page = dev.get("/safe/" + access);
		assertEquals(page.toString(), 200, page.status);
		assertTrue(page.body, page.body.contains("id=\"plugin_SafeHttpHeaderFilter\""));
		// the console answers by the client's address, not by the Host header it sends
		assertFalse(dev.get("/safe/" + access, "X-Remote-Addr: 192.0.2.7").body.contains("monitorList"));
		assertEquals(200, dev.get("/safe/" + access + "/maincss.css").status);
		// The console's static files and live data are served under the same access path.
		assertTrue(dev.get("/safe/" + access + "/RealTimeLinexml.xml").body.contains("SafeHttpHeaderFilter"));
		// a property set from the detail view: PATCH added to the refused methods
		assertEquals(200, new Browser().send("PATCH", "/safe/page.do", null, null).status);
		// The current list is read first so that the finally block can put it back unchanged.
		String methods = com.melvetra.core.common.manager.ConfigManager.getInstance().getConfig(com.melvetra.plugin.safehttpmethod.SafeHttpMethodFilter.class.getName() + ".methods");
		try {
			// Refused methods are separated by ';', so PATCH is added by appending ";PATCH".
			assertTrue(rpc(dev, "saveMonitorDetail", "{\"monitorName\":\"SafeHttpMethodFilter\",\"szMethods\":\"" + methods + ";PATCH\"}").contains("PATCH"));
			assertEquals(410, new Browser().send("PATCH", "/safe/page.do", null, null).status);
		} finally {
			rpc(dev, "saveMonitorDetail", "{\"monitorName\":\"SafeHttpMethodFilter\",\"szMethods\":\"" + methods + "\"}");
		}
		assertEquals(200, new Browser().send("PATCH", "/safe/page.do", null, null).status);
		// Turning off the header plug-in lets the Range request that was refused earlier pass.
		String rpc = rpc(dev, "saveMonitor", "{\"SafeHttpHeaderFilter\":false}");
		try {
			assertTrue(rpc, rpc.contains("\"result\":1"));
			assertFalse(plugin("SafeHttpHeaderFilter").isEnable());
			assertEquals(200, new Browser().get("/safe/page.do", "Range: bytes=0-10").status);
		} finally {
			// Turns the plug-in back on by reflection, as the RPC has switched it off for every
			// later test.
			IConst.setFieldValue(plugin("SafeHttpHeaderFilter").getClass(), "enable", "true", plugin("SafeHttpHeaderFilter"), false);
		}
	}

	@Test
	public void captchaServedAndChecked() throws Exception {
		Browser b = logon("bob");
		// The captcha is stored in the session under yzm_id followed by yzm_url, which here is
		// "k1logon.do".
		Response img = b.get("/safe/yzm?yzm_id=k1&yzm_url=logon.do");
		assertEquals(200, img.status);
		assertEquals("image/jpeg", img.header("Content-Type"));
		String code = String.valueOf(MelwebHost.sessionAttr(b, "k1logon.do"));
		assertEquals(4, code.length());
		// A wrong code stops a login with a correct password.
		Response wrong = b.post("/safe/logon.do", "dto(username)=bob&dto(password)=" + STRONG.replace("#", "%23") + "&dto(yzm)=zzzz");
		assertFalse(wrong.body.contains("login: bob"));
		// /verifyCode also serves a captcha; the new id gives a new session key, "k2logon.do".
		b.get("/safe/verifyCode?yzm_id=k2&yzm_url=logon.do");
		code = String.valueOf(MelwebHost.sessionAttr(b, "k2logon.do"));
		Response right = b.post("/safe/logon.do", "dto(username)=bob&dto(password)=" + STRONG.replace("#", "%23") + "&dto(yzm)=" + code);
		assertTrue(right.toString(), right.body.contains("login: bob"));
	}

	@Test
	public void weakPasswordsRefusedAtLoginAndChange() throws Exception {
		// A weak password is refused at login, and the page carries an alert.
		Response weak = new Browser().post("/safe/logon.do", "dto(username)=carol&dto(password)=123456");
		assertFalse(weak.body.contains("login: carol"));
		assertTrue(weak.toString(), weak.body.contains("alert"));
		logon("carol");
		// The change form sends passwords encoded with enc using the login id; a weak new password
		// is refused.
		Response weakChange = new Browser().post("/safe/changePass.do", "dto(loginId)=carol&dto(oldPass)=" + enc(STRONG, "carol") + "&dto(newPass)=" + enc("aaaaaa", "carol") + "&dto(confirmPass)=" + enc("aaaaaa", "carol"));
		assertFalse(weakChange.body.contains("changePass: carol"));
		Response strong = new Browser().post("/safe/changePass.do", "dto(loginId)=carol&dto(oldPass)=" + enc(STRONG, "carol") + "&dto(newPass)=" + enc("New#x2025", "carol") + "&dto(confirmPass)=" + enc("New#x2025", "carol"));
		// The changed page shows the new password decoded back to plain text.
		assertTrue(strong.toString(), strong.body.contains("changePass: carol new=New#x2025"));
	}

	@Test
	public void csrfTokenAndRefererLearning() throws Exception {
		Browser b = logon("dave");
		// Coming from the login page, index.do sets the POSTID token cookie.
		Response index = b.get("/safe/index.do", "Referer: http://localhost/safe/logon.do");
		assertEquals(index.toString(), 200, index.status);
		assertNotNull(b.cookies.get("POSTID"));
		assertEquals(200, b.get("/safe/page.do", "Referer: http://localhost/safe/index.do").status);
		// Learning mode has stored /page as a learned path in qi73; the failure message lists
		// every stored path.
		assertTrue(String.valueOf(MelwebHost.dbValue("select listagg(qic731, ',') from qi73")), ((Number) MelwebHost.dbValue("select count(*) from qi73 where qic731 = ?", "/page")).intValue() > 0);
		// A forged token is refused even when the Referer has been learned.
		b.cookies.put("POSTID", "0.5");
		assertEquals(410, b.get("/safe/page.do", "Referer: http://localhost/safe/index.do").status);
		// with learning off the start page's path /index (index.jsp; index.do here, as the test host has no JSP engine), a
		// login page of SecurityRefererFilter.loginPage, passes from an unlearned page
		com.melvetra.plugin.saferequestpath.SecurityRefererFilter referer = (com.melvetra.plugin.saferequestpath.SecurityRefererFilter) plugin("SecurityRefererFilter");
		// Switched off only for this check and turned back on in finally, because the plug-in is
		// shared with the other tests.
		referer.learningMode = false;
		try {
			assertEquals(200, logon("gina").get("/safe/index.do", "Referer: http://localhost/safe/unlearned.do").status);
		} finally {
			referer.learningMode = true;
		}
	}

	@Test
	public void cookiesGetHttpOnly() throws Exception {
		// A cookie value containing a script tag is refused.
		assertEquals(410, new Browser().get("/safe/page.do", "Cookie: theme=<script>x").status);
		Response r = new Browser().get("/safe/page.do?setCookie=POSTID");
		// The POSTID cookie gets HttpOnly, while the theme cookie below does not.
		assertTrue(r.toString(), r.headers("Set-Cookie").toString().contains("HttpOnly"));
		// in a session the session cookie that the filter re-issues stays beside the page's cookie
		String inSession = logon("hank").get("/safe/page.do?setCookie=POSTID").headers("Set-Cookie").toString();
		assertTrue(inSession, inSession.contains("JSESSIONID=") && inSession.contains("POSTID="));
		Response other = new Browser().get("/safe/page.do?setCookie=theme");
		assertFalse(other.toString(), other.headers("Set-Cookie").toString().contains("HttpOnly"));
	}

	@Test
	public void testForwardBackDoor() throws Exception {
		Response r = new Browser().get("/safe/x/TestForward?a=1&testMonitor=1");
		assertEquals(r.toString(), 200, r.status);
		assertTrue(r.body, r.body.contains("testMonitor"));
		// A path that only starts like TestForward does not trigger the test monitor.
		assertFalse(new Browser().get("/safe/x/TestForwardX?a=1").body.contains("testMonitor"));
	}

	@Test
	public void settingsFromDatabaseAndLogRows() throws Exception {
		// Counts the plug-in's log rows so that the new row can be detected below.
		long before = ((Number) MelwebHost.dbValue("select count(*) from qi77 where qic777 = 'PathAndRefererFilter'")).longValue();
		assertEquals(410, new Browser().get("/safe/page.do", "Host: evil.example").status);
		long after = before;
		// Polls for up to about 5 s, as the log row is written in the background.
		for (int i = 0; i < 50 && after == before; i++, Thread.sleep(100)) after = ((Number) MelwebHost.dbValue("select count(*) from qi77 where qic777 = 'PathAndRefererFilter'")).longValue();
		assertTrue(after > before);
		assertEquals("e", MelwebHost.dbValue("select max(qic774) from qi77 where qic777 = 'PathAndRefererFilter' and qic743 like '%evil.example%'"));
		// Writes the setting row with its time in qic766, and bRefresh makes the plug-in manager
		// read the settings again.
		MelwebHost.dbValue("merge into qi76 (qic761, qic764, qic766) key (qic761) values ('PathAndRefererFilter.enable', 'false', ?)", System.currentTimeMillis());
		FilterPlugManager.bRefresh = true;
		try {
			assertEquals(200, new Browser().get("/safe/page.do", "Host: evil.example").status);
		} finally {
			MelwebHost.dbValue("merge into qi76 (qic761, qic764, qic766) key (qic761) values ('PathAndRefererFilter.enable', 'true', ?)", System.currentTimeMillis() + 1);
			FilterPlugManager.bRefresh = true;
			// A request through the filter follows, so the restored setting is in force before the
			// final check.
			new Browser().get("/safe/page.do");
		}
		assertEquals(410, new Browser().get("/safe/page.do", "Host: evil.example").status);
	}
}
