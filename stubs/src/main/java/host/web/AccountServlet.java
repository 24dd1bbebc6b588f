/*
 * Stand-in for the host application's login (logon.do) and password change (changePass.do) that the
 * filter's password rules watch. Login keeps the user in the session as "logonUser" and answers with
 * the page the login leads to; a password change answers with the values it received.
 */
package host.web;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AccountServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		resp.setContentType("text/plain;charset=UTF-8");
		PrintWriter out = resp.getWriter();
		if (req.getRequestURI().endsWith("/logon.do")) {
			String user = req.getParameter("dto(username)");
			if (null == user || 0 == user.length()) {
				out.print("login: no user");
				return;
			}
			req.getSession(true).setAttribute("logonUser", new LogonUser(user));
			out.print("login: " + user + " password=" + req.getParameter("dto(password)"));
		} else {
			out.print("changePass: " + req.getParameter("dto(loginId)") + " new=" + req.getParameter("dto(newPass)"));
		}
	}
}
