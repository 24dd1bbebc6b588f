// Stand-in for the application server type weblogic.servlet.jsp.StandardTagLib: only the members its callers use.

package weblogic.servlet.jsp;

public class StandardTagLib {
  public StandardTagLib() {}
  public static void fakeEmptyBodyTag(javax.servlet.jsp.PageContext a0, javax.servlet.jsp.tagext.BodyTag a1, int a2, boolean a3) {}
}
