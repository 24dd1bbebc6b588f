/*
 * Stand-in for the host application's plain page behind the filter (page.do, index.do): it answers
 * with the request parameters it sees, one "name=value" line each, and names uploaded files;
 * ?setCookie=NAME sets a cookie of that name, and ?attr=NAME:VALUE puts a value for the page into the
 * request, as an application does.
 */
package host.web;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;
import java.util.TreeMap;

import com.melvetra.face.FormFile;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String attr = req.getParameter("attr");
		if (null != attr && attr.indexOf(':') > 0) {
			req.setAttribute(attr.substring(0, attr.indexOf(':')), attr.substring(attr.indexOf(':') + 1));
		}
		if (null != req.getParameter("setCookie")) {
			resp.addCookie(new javax.servlet.http.Cookie(req.getParameter("setCookie"), "v1"));
		}
		resp.setContentType("text/plain;charset=UTF-8");
		PrintWriter out = resp.getWriter();
		out.println("page " + req.getRequestURI());
		Map<String, Object> params = new TreeMap<String, Object>(req.getParameterMap());
		for (String name : params.keySet()) {
			Object v = params.get(name);
			Object[] values = v instanceof Object[] ? (Object[]) v : new Object[] { v };
			for (Object o : values) {
				if (o instanceof FormFile) {
					FormFile f = (FormFile) o;
					out.println(name + "=file:" + f.getFileName() + ":" + f.getFileSize() + ":" + f.getFilePath());
				} else {
					out.println(name + "=" + o);
				}
			}
		}
	}
}
