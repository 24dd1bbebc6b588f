/*
 * Logs on with form POSTs through the in-memory host and checks that weak passwords get a script
 * alert instead of reaching the page, while a strong one arrives decoded. ecd encodes the password
 * as the login page would, and form builds the URL-encoded body.
 */
package com.melvetra.plugin;

import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import org.junit.Test;

/**
 * The password rules of PassFilter at login (switched on, with the login's field names, in the
 * shipped settings), with the password sent XOR-encoded against the user name as JsPrinter's fnEcd
 * does (the password change and the captcha run in MelwebJobsTest).
 */
public class MelplugPasswordTest {
	private static final String FORM = "Content-Type: application/x-www-form-urlencoded\r\n";

	/** fnEcd(s, u): each character XOR the user name's, as $hex. */
	private static String ecd(String s, String u) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			// For example, with s "Ab" and u "ad", 0x41^0x61 is 0x20 and 0x62^0x64 is 0x6, giving
			// "$20$6"; the user name repeats when it is shorter, and the hex is not padded.
			b.append('$').append(Integer.toHexString(s.charAt(i) ^ u.charAt(i % u.length())));
		}
		return b.toString();
	}

	private static String form(String... kv) throws Exception {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2) {
			// URL-encoding turns each '$' into %24 and the parentheses of dto(...) into %28 and
			// %29.
			b.append(0 == i ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		}
		return b.toString();
	}

	private static String logon(String user, String pass) throws Exception {
		return MelplugHost.send("POST", "/app/logon.do", FORM, form("dto(username)", user, "dto(password)", pass));
	}

	@Test
	public void weakPasswordsAreRefusedAtLogin() throws Exception {
		for (String weak : new String[] { "Ab#12", "123456", "abcdefg", "aaaaaaaa", "abcdef", "654321" }) {
			String r = logon("admin", ecd(weak, "admin"));
			// A refused login never reaches Echo, so no "page POST" line may appear.
			assertTrue(weak + r, r.contains("<script>alert('") && !r.contains("page POST"));
		}
		String r = logon("admin", ecd("Abc#1234", "admin"));
		assertTrue(r, r.contains("page POST /app/logon.do"));
		assertTrue(r, r.contains("getParameter(dto(password))=Abc#1234"));
		// two kinds suffice: letters and digits
		assertTrue(logon("admin", "abc12345").contains("page POST"));
	}
}
