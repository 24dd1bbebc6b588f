// Stand-in for the application server type weblogic.management.console.utils.RequestParams: only the members its callers use.

package weblogic.management.console.utils;

public class RequestParams {
  public RequestParams() {}
  public RequestParams(javax.servlet.ServletRequest a0) {}
  public void add(String a0, String a1) {}
  public void set(String a0, String a1) {}
  public String toQueryString() { return null; }
}
