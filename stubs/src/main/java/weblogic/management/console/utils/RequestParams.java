// Stand-in for the application server type weblogic.management.console.utils.RequestParams: request parameters,
// in order, and their URL query string.

package weblogic.management.console.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletRequest;

public class RequestParams {
  private final List params = new ArrayList();

  public RequestParams() {}

  /** The parameters of the request. */
  public RequestParams(ServletRequest request) {
    for (Enumeration e = request.getParameterNames(); e != null && e.hasMoreElements();) {
      String name = (String) e.nextElement();
      String[] values = request.getParameterValues(name);
      for (int i = 0; values != null && i < values.length; i++) add(name, values[i]);
    }
  }

  public void add(String name, String value) {
    params.add(new String[] {name, value});
  }

  /** Replaces every value of name with value. */
  public void set(String name, String value) {
    for (Iterator it = params.iterator(); it.hasNext();) {
      if (((String[]) it.next())[0].equals(name)) it.remove();
    }
    add(name, value);
  }

  public String toQueryString() {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < params.size(); i++) {
      String[] p = (String[]) params.get(i);
      if (b.length() > 0) b.append('&');
      b.append(encode(p[0])).append('=').append(encode(p[1] == null ? "" : p[1]));
    }
    return b.toString();
  }

  private static String encode(String s) {
    try {
      return URLEncoder.encode(s, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
