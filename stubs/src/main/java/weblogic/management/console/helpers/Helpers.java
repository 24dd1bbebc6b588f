// Stand-in for the application server type weblogic.management.console.helpers.Helpers: only the members its callers use.

package weblogic.management.console.helpers;

public class Helpers {
  public Helpers() {}
  public static weblogic.management.console.actions.Action action(javax.servlet.jsp.PageContext a0) { return null; }
  public static weblogic.management.console.catalog.Catalog catalog(javax.servlet.jsp.PageContext a0) { return null; }
  public static weblogic.management.console.helpers.Helpers.UrlHelper url(javax.servlet.jsp.PageContext a0) { return null; }
  public static class UrlHelper {
    public UrlHelper() {}
    public static String getUrl(weblogic.management.console.actions.Action a0) { return null; }
    public static String rebuildUrl(weblogic.management.console.utils.RequestParams a0) { return null; }
  }
}
