// Stand-in for the application server type weblogic.servlet.jsp.StaleChecker: answers whether a page source is newer
// than the page compiled from it. The host's web application context implements it; with no page sources here,
// no resource is stale.

package weblogic.servlet.jsp;

public interface StaleChecker {
  boolean isResourceStale(String path, long compiledLastModified, String release, String timeZone);
}
