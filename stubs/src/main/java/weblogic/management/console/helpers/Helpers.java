// Stand-in for the application server type weblogic.management.console.helpers.Helpers: what the console's tags
// read from the page: the current action (attribute "action"), the text catalog (attribute "catalog", else one
// that shows keys) and URLs of actions under the web application's context path.

package weblogic.management.console.helpers;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionSupport;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.utils.RequestParams;

public class Helpers {
  private static final Catalog KEYS = new Catalog();

  public static Action action(PageContext pc) {
    Object o = pc.findAttribute("action");
    return o instanceof Action ? (Action) o : null;
  }

  public static Catalog catalog(PageContext pc) {
    Object o = pc == null ? null : pc.findAttribute("catalog");
    return o instanceof Catalog ? (Catalog) o : KEYS;
  }

  public static UrlHelper url(PageContext pc) {
    return new UrlHelper((HttpServletRequest) pc.getRequest());
  }

  public static class UrlHelper {
    private final HttpServletRequest request;

    public UrlHelper(HttpServletRequest request) {
      this.request = request;
    }

    /** <context path>/actions/<ActionClass>.do?<the action's parameters> */
    public String getUrl(Action action) {
      StringBuilder b = new StringBuilder(request.getContextPath() == null ? "" : request.getContextPath());
      if (action == null) return b.append(request.getRequestURI() == null ? "" : "").toString();
      String n = action.getClass().getName();
      b.append("/actions/").append(n.substring(n.lastIndexOf('.') + 1)).append(".do");
      String q = action instanceof ActionSupport ? ((ActionSupport) action).getParams().toQueryString() : "";
      if (q.length() > 0) b.append('?').append(q);
      return b.toString();
    }

    /** The current page's URL with the given parameters. */
    public String rebuildUrl(RequestParams params) {
      String q = params.toQueryString();
      String uri = request.getRequestURI() == null ? "" : request.getRequestURI();
      return q.length() == 0 ? uri : uri + "?" + q;
    }
  }
}
