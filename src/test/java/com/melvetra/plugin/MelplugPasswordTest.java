package com.melvetra.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvetra.core.common.IConst;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * M9, M10: captcha (YanzmFilter, VerifyCodeServlet) and the password rules of PassFilter at login
 * and password change, with the password sent XOR-encoded against the user name as JsPrinter's
 * fnEcd does.
 */
public class MelplugPasswordTest {
	private static final String FORM = "Content-Type: application/x-www-form-urlencoded\r\n";
	private Boolean weak;
	private boolean debug;

	@Before
	public void on() {
		weak = IConst.checkWeakPasswords;
		debug = IConst.bMyDebug;
		IConst.checkWeakPasswords = true;
		IConst.userNameFiled = "dto(username)";
		IConst.passwordFiled = "dto(password)";
	}

	@After
	public void off() {
		IConst.checkWeakPasswords = weak;
		IConst.bMyDebug = debug;
	}

	/** fnEcd(s, u): each character XOR the user name's, as $hex. */
	private static String ecd(String s, String u) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			b.append('$').append(Integer.toHexString(s.charAt(i) ^ u.charAt(i % u.length())));
		}
		return b.toString();
	}

	private static String form(String... kv) throws Exception {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2) {
			b.append(0 == i ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		}
		return b.toString();
	}

	private static String logon(String cookie, String user, String pass, String... more) throws Exception {
		String[] kv = new String[4 + more.length];
		kv[0] = "dto(username)";
		kv[1] = user;
		kv[2] = "dto(password)";
		kv[3] = pass;
		System.arraycopy(more, 0, kv, 4, more.length);
		return MelplugHost.send("POST", "/app/logon.do", FORM + (null == cookie ? "" : cookie), form(kv));
	}

	@Test
	public void weakPasswordsAreRefusedAtLogin() throws Exception {
		for (String weak : new String[] { "Ab#12", "123456", "abcdefg", "aaaaaaaa", "abcdef", "654321" }) {
			String r = logon(null, "admin", ecd(weak, "admin"));
			assertTrue(weak + r, r.contains("<script>alert('") && !r.contains("page POST"));
		}
		String r = logon(null, "admin", ecd("Abc#1234", "admin"));
		assertTrue(r, r.contains("page POST /app/logon.do"));
		assertTrue(r, r.contains("getParameter(dto(password))=Abc#1234"));
		// two kinds suffice: letters and digits
		assertTrue(logon(null, "admin", "abc12345").contains("page POST"));
	}

	@Test
	public void weakNewPasswordIsRefusedAtPasswordChange() throws Exception {
		String r = MelplugHost.send("POST", "/app/changePass.do", FORM,
				form("dto(loginId)", "admin", "dto(oldPass)", ecd("old", "admin"), "dto(newPass)", ecd("111111", "admin"), "dto(confirmPass)", ecd("111111", "admin")));
		assertTrue(r, r.contains("<script>alert('") && !r.contains("page POST"));
		r = MelplugHost.send("POST", "/app/changePass.do", FORM,
				form("dto(loginId)", "admin", "dto(oldPass)", ecd("old", "admin"), "dto(newPass)", ecd("N3w#pass", "admin"), "dto(confirmPass)", ecd("N3w#pass", "admin")));
		assertTrue(r, r.contains("getParameter(dto(newPass))=N3w#pass"));
	}

	@Test
	public void captchaImageIsServedAndItsCodeChecked() throws Exception {
		IConst.bMyDebug = true;
		String r = MelplugHost.get("/app/yzm?yzm_id=7&yzm_url=logon.do", null);
		assertEquals(200, MelplugHost.status(r));
		assertTrue(r, r.contains("Content-Type: image/jpeg"));
		String cookie = "Cookie: JSESSIONID=" + MelplugHost.cookie(r, "JSESSIONID") + "\r\n";
		r = logon(cookie, "admin", ecd("Abc#1234", "admin"), "dto(yzm)", "XXXX");
		assertTrue(r, r.contains("<script>alert('") && !r.contains("page POST"));
		// the code is used up by the check: a new image, then the right code
		MelplugHost.get("/app/yzm?yzm_id=7&yzm_url=logon.do", cookie);
		r = logon(cookie, "admin", ecd("Abc#1234", "admin"), "dto(yzm)", "tttt");
		assertTrue(r, r.contains("page POST /app/logon.do"));
	}
}
