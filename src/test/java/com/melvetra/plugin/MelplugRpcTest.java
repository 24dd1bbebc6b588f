/*
 * Asks Echo for the JSON-RPC path of a logged-on console user, then posts JSON bodies there. One
 * test checks the error codes for methods that cannot be called over RPC and for a body that is
 * not JSON. The other checks that a different user's session, or a different path, reaches the
 * page instead of the engine.
 */
package com.melvetra.plugin;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The refusals of the console's JSON-RPC gate (BaseJsRpcFilter) and engine (JSONRPCServlet),
 * reached through MTXSafeFilter at the RPC path BaseRpcObj.getPath hands to the console user (the
 * calls themselves run in MelwebJobsTest).
 */
public class MelplugRpcTest {

	private static String rpcPath(String cookie) throws Exception {
		// Echo prints the path from BaseRpcObj.getPath without the context, so /app is put in
		// front of it.
		Matcher m = Pattern.compile("rpcPath=(\\S+)").matcher(MelplugHost.get("/app/console.page?rpcPath=1", cookie));
		assertTrue(m.find());
		return "/app/" + m.group(1);
	}

	private static String call(String path, String cookie, String json) throws Exception {
		// cookie must end with CRLF, because the Content-Type line follows it directly.
		return MelplugHost.send("POST", path, cookie + "Content-Type: application/json; charset=UTF-8\r\n", json);
	}

	@Test
	public void onlyPublicMethodsOfRpcObjectsAreCalled() throws Exception {
		String cookie = "Cookie: JSESSIONID=" + MelplugHost.logon("developer") + "\r\n";
		String path = rpcPath(cookie);
		// -32601 is JSON-RPC's method-not-found code; here it comes back for a JDK method, with a
		// null result.
		String r = call(path, cookie, "{\"id\":1,\"method\":\"java.lang.Runtime.exit\",\"params\":[1]}");
		assertTrue(r, r.endsWith("{\"id\":1,\"result\":null,\"error\":{\"code\":-32601,\"message\":\"没有注册的对象：java.lang.Runtime.exit\"}}"));
		r = call(path, cookie, "{\"id\":2,\"method\":\"com.melvetra.test.TestRpc.setRequest\",\"params\":[null]}");
		assertTrue(r, r.contains("\"code\":-32601"));
		r = call(path, cookie, "{\"id\":3,\"method\":\"com.melvetra.test.TestRpc.getTest\",\"params\":[]}");
		assertTrue(r, r.contains("\"code\":-32601"));
		r = call(path, cookie, "not json");
		// -32700 is JSON-RPC's parse-error code.
		assertTrue(r, r.contains("\"code\":-32700"));
	}

	@Test
	public void otherUsersAndPathsReachThePageNotTheEngine() throws Exception {
		String cookie = "Cookie: JSESSIONID=" + MelplugHost.logon("developer") + "\r\n";
		String path = rpcPath(cookie);
		String other = "Cookie: JSESSIONID=" + MelplugHost.logon("clerk") + "\r\n";
		String body = "{\"id\":7,\"method\":\"com.melvetra.test.TestRpc.getTest\",\"params\":[\"abc\"]}";
		// The clerk's session at the developer's path gets Echo's page rather than an RPC answer.
		assertTrue(call(path, other, body).contains("page POST " + path));
		assertTrue(call("/app/other.page", cookie, body).contains("page POST /app/other.page"));
	}
}
