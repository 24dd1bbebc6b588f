/*
 * Stand-in for the host application's session user (session attribute "logonUser"), which the
 * filter's plain-web IDBTools reads by reflection: getUser() and its field logonname.
 */
package host.web;

import java.io.Serializable;

public class LogonUser implements Serializable {
	private static final long serialVersionUID = 1L;

	private final User user;

	public LogonUser(String logonname) {
		this.user = new User(logonname);
	}

	public User getUser() {
		return user;
	}

	public static class User implements Serializable {
		private static final long serialVersionUID = 1L;
		private final String logonname;

		User(String logonname) {
			this.logonname = logonname;
		}
	}
}
