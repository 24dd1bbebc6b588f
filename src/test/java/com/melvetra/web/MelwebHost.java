/*
 * Runs the web application from src/main/webapp under an in-memory Jetty and lets tests talk to it
 * as a browser would. start builds the server once. Browser turns a method, URI, headers and body
 * into raw HTTP text, sends it through the shared connector, and keeps the cookies from every
 * Set-Cookie. Response splits the reply into status, headers and a UTF-8 body, undoing chunked
 * encoding. sessionAttr and sessionId map a browser's JSESSIONID to the server-side session, and
 * dbValue runs SQL against the application's own database. start must come before any Browser
 * request or sessionAttr, which read the static connector and ctx.
 */
package com.melvetra.web;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

/**
 * The web application as it ships (src/main/webapp with its web.xml, the settings and H2 database of
 * src/main/resources) in an in-memory Jetty at context /safe; requests come as a browser sends them.
 */
public class MelwebHost {
	public static final String UA = "Mozilla/5.0 (X11; Linux x86_64; rv:115.0) Gecko/20100101 Firefox/115.0";
	/**
	 * Set once by start and null until then; Browser.send reads the connector, and sessionAttr
	 * reads ctx.
	 */
	private static LocalConnector connector;
	private static Server server;
	private static WebAppContext ctx;

	public static synchronized void start() throws Exception {
		if (null != connector) return;
		server = new Server();
		connector = new LocalConnector(server);
		// requests come from this machine, as the console's address rule (mayAccessIP) expects, unless X-Remote-Addr names another
		connector.getConnectionFactory(HttpConnectionFactory.class).getHttpConfiguration().addCustomizer((c, cfg, req) -> req.setRemoteAddr(
				new InetSocketAddress(null == req.getHeader("X-Remote-Addr") ? "127.0.0.1" : req.getHeader("X-Remote-Addr"), 0)));
		server.addConnector(connector);
		ctx = new WebAppContext();
		ctx.setContextPath("/safe");
		// These paths are resolved against the working directory, so tests run from the project
		// root.
		ctx.setResourceBase("src/main/webapp");
		ctx.setDescriptor("src/main/webapp/WEB-INF/web.xml");
		// Parent-first loading takes the application's classes from the test classpath, so tests
		// and the app share the same static fields.
		ctx.setParentLoaderPriority(true);
		// Only WEB-INF and web.xml processing is set, so the app gets what web.xml declares and no
		// annotation scanning.
		ctx.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration() });
		// A filter or servlet that fails to start makes server.start throw, so the test fails at
		// startup.
		ctx.setThrowUnavailableOnStartupException(true);
		server.setHandler(ctx);
		server.start();
	}

	/** An attribute of the browser's session, as the application keeps it. */
	public static Object sessionAttr(Browser b, String name) {
		String id = b.cookies.get("JSESSIONID");
		// The cookie may carry a node suffix after '.', and the session is looked up by the bare
		// id, so "abc.node0" becomes "abc"; the result is null when no such session exists. The
		// browser must already hold a JSESSIONID.
		org.eclipse.jetty.server.session.Session s = ctx.getSessionHandler().getSession(id.substring(0, id.indexOf('.') < 0 ? id.length() : id.indexOf('.')));
		return null == s ? null : s.getAttribute(name);
	}

	/** The session id the application sees (the cookie without the node suffix). */
	public static String sessionId(Browser b) {
		String id = b.cookies.get("JSESSIONID");
		return null == id ? null : id.substring(0, id.indexOf('.') < 0 ? id.length() : id.indexOf('.'));
	}

	/** One value of the shipped database (the url of QISafe.properties). */
	public static Object dbValue(String sql, Object... args) throws Exception {
		java.util.Properties p = new java.util.Properties();
		p.load(MelwebHost.class.getResourceAsStream("/com/melvetra/qt/config/QISafe.properties"));
		java.sql.Connection c = java.sql.DriverManager.getConnection(p.getProperty("url"), p.getProperty("username"), p.getProperty("password"));
		try {
			java.sql.PreparedStatement ps = c.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
			// An update returns its row count; a query returns the first column of the first row,
			// or null when there are no rows.
			if (!ps.execute()) return ps.getUpdateCount();
			java.sql.ResultSet rs = ps.getResultSet();
			return rs.next() ? rs.getObject(1) : null;
		} finally {
			c.close();
		}
	}

	/** A browser: keeps the session cookie between its requests. */
	public static class Browser {
		/**
		 * Insertion order is kept, so a later Set-Cookie with the same name replaces the value in
		 * place.
		 */
		public final Map<String, String> cookies = new LinkedHashMap<String, String>();

		public Response get(String uri, String... headers) throws Exception {
			return send("GET", uri, null, null, headers);
		}

		public Response post(String uri, String form, String... headers) throws Exception {
			return send("POST", uri, "application/x-www-form-urlencoded", form, headers);
		}

		/** headers are "Name: value"; "Name:" with no value leaves that default header out. */
		public Response send(String method, String uri, String contentType, String body, String... headers) throws Exception {
			Map<String, String> h = new LinkedHashMap<String, String>();
			h.put("Host", "localhost");
			h.put("User-Agent", UA);
			h.put("Accept", "text/html,application/xhtml+xml");
			if (!cookies.isEmpty()) {
				StringBuilder c = new StringBuilder();
				for (Map.Entry<String, String> e : cookies.entrySet()) c.append(c.length() > 0 ? "; " : "").append(e.getKey()).append('=').append(e.getValue());
				h.put("Cookie", c.toString());
			}
			for (String x : headers) {
				int i = x.indexOf(':');
				// The value is everything after the first ':', so a URL keeps its own colons, and
				// "Cookie:" alone drops the Cookie header. Names match the defaults
				// case-sensitively.
				String v = x.substring(i + 1).trim();
				if (v.isEmpty()) h.remove(x.substring(0, i));
				else h.put(x.substring(0, i), v);
			}
			// The UTF-8 body bytes go into the request text as one ISO-8859-1 character per byte,
			// the same form that Response undoes on the reply; Content-Length counts bytes.
			byte[] b = null == body ? new byte[0] : body.getBytes("UTF-8");
			if (null != body) {
				h.put("Content-Type", contentType);
				h.put("Content-Length", String.valueOf(b.length));
			}
			h.put("Connection", "close");
			StringBuilder r = new StringBuilder(method + " " + uri + " HTTP/1.1\r\n");
			for (Map.Entry<String, String> e : h.entrySet()) r.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
			r.append("\r\n");
			Response resp = new Response(connector.getResponse(r + new String(b, "ISO-8859-1")));
			for (String sc : resp.headers("Set-Cookie")) {
				// Only the leading name=value of each Set-Cookie is kept; attributes are ignored,
				// and an empty value is stored, not removed.
				Matcher m = Pattern.compile("^([^=;]+)=([^;]*)").matcher(sc);
				if (m.find()) cookies.put(m.group(1).trim(), m.group(2));
			}
			return resp;
		}
	}

	/** A parsed HTTP response (status, headers, body as UTF-8). */
	public static class Response {
		public final String raw;
		public final int status;
		public final String body;
		private final List<String[]> headers = new ArrayList<String[]>();

		Response(String raw) throws Exception {
			this.raw = raw;
			int end = raw.indexOf("\r\n\r\n");
			String[] lines = raw.substring(0, end).split("\r\n");
			// The status is the second word of the status line: "HTTP/1.1 302 Found" gives 302.
			status = Integer.parseInt(lines[0].split(" ")[1]);
			for (int i = 1; i < lines.length; i++) {
				int c = lines[i].indexOf(':');
				headers.add(new String[] { lines[i].substring(0, c).trim(), lines[i].substring(c + 1).trim() });
			}
			String rest = raw.substring(end + 4);
			// Each chunk is a hex size line, its data and a CRLF: "5\r\nhello\r\n0\r\n\r\n" yields
			// hello and then stops at size 0. Sizes count bytes, which match character positions
			// because the text holds one character per byte.
			if ("chunked".equalsIgnoreCase(header("Transfer-Encoding"))) {
				StringBuilder sb = new StringBuilder();
				int p = 0;
				while (true) {
					int nl = rest.indexOf("\r\n", p);
					int n = Integer.parseInt(rest.substring(p, nl).trim(), 16);
					if (0 == n) break;
					sb.append(rest, nl + 2, nl + 2 + n);
					p = nl + 2 + n + 2;
				}
				rest = sb.toString();
			}
			// Re-encoding as ISO-8859-1 gives back the raw bytes, which are then decoded as UTF-8.
			body = new String(rest.getBytes("ISO-8859-1"), "UTF-8");
		}

		public String header(String name) {
			for (String[] h : headers) if (h[0].equalsIgnoreCase(name)) return h[1];
			return null;
		}

		public List<String> headers(String name) {
			List<String> l = new ArrayList<String>();
			for (String[] h : headers) if (h[0].equalsIgnoreCase(name)) l.add(h[1]);
			return l;
		}

		@Override
		public String toString() {
			return raw;
		}
	}
}
