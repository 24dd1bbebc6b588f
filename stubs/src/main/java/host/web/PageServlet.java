/*
 * Stand-in for the host application's plain page behind the filter (page.do, index.do): it answers
 * with the request parameters it sees, one "name=value" line each, and names uploaded files;
 * ?setCookie=NAME sets a cookie of that name, ?attr=NAME:VALUE puts a value for the page into the
 * request, as an application does, and ?list=NAME:A,B puts the options of the page's drop-down NAME
 * (a list of code rows, {codeValue=A}, {codeValue=B}) into the request and shows them.
 */
package host.web;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
		String list = req.getParameter("list");
		List<Map<String, String>> options = new ArrayList<Map<String, String>>();
		if (null != list && list.indexOf(':') > 0) {
			for (String v : list.substring(list.indexOf(':') + 1).split(",")) {
				options.add(Collections.singletonMap("codeValue", v));
			}
			req.setAttribute(list.substring(0, list.indexOf(':')), options);
		}
		if (null != req.getParameter("setCookie")) {
			resp.addCookie(new javax.servlet.http.Cookie(req.getParameter("setCookie"), "v1"));
		}
		resp.setContentType("text/plain;charset=UTF-8");
		PrintWriter out = resp.getWriter();
		out.println("page " + req.getRequestURI());
		if (!options.isEmpty()) {
			out.println(list.substring(0, list.indexOf(':')) + " options=" + list.substring(list.indexOf(':') + 1));
		}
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
