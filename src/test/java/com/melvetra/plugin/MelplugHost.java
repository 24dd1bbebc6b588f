/*
 * Starts one in-memory Jetty server on first use and sends raw HTTP/1.1 text to it, so tests reach
 * MTXSafeFilter in front of the Echo servlet without a socket. send builds the request, calls
 * start and returns the whole response as text. status and cookie pick values out of that text,
 * and logon uses get and cookie to obtain a session of a named user. Echo prints what the filters
 * let through. logged polls the plug-ins' log table, because rows arrive after the response.
 */
package com.melvetra.plugin;

import com.melvetra.core.common.IConst;
import com.melvetra.core.common.MTXSafeFilter;
import com.melvetra.plugin.jsrpc.BaseRpcObj;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.EnumSet;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.DispatcherType;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.util.BufferUtil;

/**
 * In-memory Jetty (no socket) with MTXSafeFilter on /* of context /app, as web.xml joins it, over
 * an echo page: every request goes through FilterPlugManager's plug-in chain. The plug-ins' database
 * is the one the app ships (QISafe.properties, SqlMapConfig.xml); their log rows are read back.
 */
public class MelplugHost {
	public static final String UA = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";
	/**
	 * Created once by start and shared by every request and test in the JVM.
	 */
	private static LocalConnector connector;

	/** The protected page: echoes what it sees. ?asUser=N logs N on; ?rpcPath asks the console's RPC path. */
	public static class Echo extends HttpServlet {
		private static final long serialVersionUID = 1L;

		@Override
		protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
			// A session is created only when asUser is given; logon relies on this to get a
			// JSESSIONID.
			if (null != req.getParameter("asUser")) {
				req.getSession(true).setAttribute("logonUser", new host.web.LogonUser(req.getParameter("asUser")));
			}
			resp.setContentType("text/plain;charset=UTF-8");
			PrintWriter w = resp.getWriter();
			w.println("page " + req.getMethod() + " " + req.getRequestURI());
			w.println("contentType=" + req.getContentType() + " contentLength=" + req.getContentLength() + " referer=" + req.getHeader("referer"));
			if (null != req.getParameter("rpcPath")) {
				BaseRpcObj rpc = new BaseRpcObj();
				rpc.setRequest(req);
				w.println("rpcPath=" + rpc.getPath());
			}
			// These names are printed through getParameter as well as through the map below, so
			// tests see what that call returns, as the escaping and password tests check.
			for (String n : new String[] { "t", "dto(password)", "dto(newPass)" }) {
				if (null != req.getParameter(n)) {
					w.println("getParameter(" + n + ")=" + req.getParameter(n));
				}
			}
			// The TreeMap prints parameters in name order, whatever order the request's map has.
			Map<String, Object> sorted = new TreeMap<String, Object>(req.getParameterMap());
			for (Map.Entry<String, Object> e : sorted.entrySet()) {
				StringBuilder sb = new StringBuilder();
				// A single value is wrapped in a one-element array so it prints like an array;
				// every element ends with ';'.
				for (Object o : e.getValue() instanceof Object[] ? (Object[]) e.getValue() : new Object[] { e.getValue() }) {
					// A File prints as file(size) followed by its path, so a seven-byte file
					// starts with file(7).
					sb.append(o instanceof File ? "file(" + ((File) o).length() + ")" + o : o).append(';');
				}
				w.println(e.getKey() + "=" + sb);
			}
		}
	}

	/**
	 * Synchronized so that concurrent first calls build only one server; later calls just return
	 * the connector.
	 */
	public static synchronized LocalConnector start() throws Exception {
		if (null == connector) {
			IConst.warningPower = false;
			Server server = new Server();
			connector = new LocalConnector(server);
			// requests come from this machine, as the console's address rule (mayAccessIP) expects
			connector.getConnectionFactory(HttpConnectionFactory.class).getHttpConfiguration().addCustomizer((c, cfg, req) -> req.setRemoteAddr(new InetSocketAddress("127.0.0.1", 0)));
			server.addConnector(connector);
			// SESSIONS gives the context a session handler, which Echo's getSession and the
			// JSESSIONID cookie need.
			ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
			ctx.setContextPath("/app");
			ctx.addFilter(MTXSafeFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
			ctx.addServlet(Echo.class, "/*");
			server.setHandler(ctx);
			server.start();
		}
		return connector;
	}

	/** Sends one raw request (Host localhost, a browser's User-Agent) and returns the raw response. */
	public static String send(String method, String uri, String headers, String body) throws Exception {
		StringBuilder r = new StringBuilder();
		r.append(method).append(' ').append(uri).append(" HTTP/1.1\r\n");
		// A Host line is added unless the caller's headers begin with one, since Jetty refuses an
		// HTTP/1.1 request without Host.
		if (null == headers || !headers.startsWith("Host:")) {
			r.append("Host: localhost\r\n");
		}
		if (null == headers || !headers.contains("User-Agent:")) {
			r.append("User-Agent: ").append(UA).append("\r\n");
		}
		if (null != headers) {
			r.append(headers);
		}
		if (null != body) {
			// Counts UTF-8 bytes, not characters: the body "ab中" has length 5.
			r.append("Content-Length: ").append(body.getBytes("UTF-8").length).append("\r\n");
		}
		r.append("Connection: close\r\n\r\n");
		if (null != body) {
			r.append(body);
		}
		// Because start is called here, no test has to start the server first; the whole reply,
		// headers included, is decoded as UTF-8.
		return new String(BufferUtil.toArray(start().getResponse(ByteBuffer.wrap(r.toString().getBytes("UTF-8")))), "UTF-8");
	}

	public static String get(String uri, String headers) throws Exception {
		return send("GET", uri, headers, null);
	}

	/**
	 * Reads the three digits after "HTTP/1.1 ": in "HTTP/1.1 410 Gone", characters 9 to 11 are
	 * 410.
	 */
	public static int status(String response) {
		return Integer.parseInt(response.substring(9, 12));
	}

	/** Value of the first Set-Cookie of that name, or null. */
	public static String cookie(String response, String name) {
		// (?mi) lets ^ match at every line start and ignores case; the value ends at the first ';'
		// or line break, which drops Path and the other attributes.
		Matcher m = Pattern.compile("(?mi)^Set-Cookie: " + name + "=([^;\\r\\n]*)").matcher(response);
		return m.find() ? m.group(1) : null;
	}

	/** A session of the user NAME: the JSESSIONID cookie of a page that logged NAME on. */
	public static String logon(String name) throws Exception {
		return cookie(get("/app/logon.page?asUser=" + name, null), "JSESSIONID");
	}

	/**
	 * Whether a plug-in logged a message containing TEXT (table qi77 of the shipped database, rows
	 * as "plug-in: text"). The rows are written after the response is sent, so this waits up to 3 s.
	 */
	public static boolean logged(String text) throws Exception {
		Properties p = new Properties();
		p.load(MelplugHost.class.getResourceAsStream("/com/melvetra/qt/config/QISafe.properties"));
		Connection c = DriverManager.getConnection(p.getProperty("url"), p.getProperty("username"), p.getProperty("password"));
		try {
			// 30 tries with 100 ms pauses make the wait of up to 3 s; each try rereads the whole
			// table and matches TEXT against "plug-in: message" built from the two columns.
			for (int i = 0; i < 30; i++) {
				ResultSet rs = c.createStatement().executeQuery("select qic777, qic743 from qi77");
				while (rs.next()) {
					if ((rs.getString(1) + ": " + rs.getString(2)).contains(text)) {
						return true;
					}
				}
				Thread.sleep(100);
			}
			return false;
		} finally {
			// Closed whether a row matched, the wait ran out or a query failed.
			c.close();
		}
	}
}
