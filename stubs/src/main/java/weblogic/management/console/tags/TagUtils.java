// Stand-in for the application server type weblogic.management.console.tags.TagUtils: only the members its callers use.

package weblogic.management.console.tags;

public class TagUtils {
  public TagUtils() {}
  public static void doEndLayout(javax.servlet.jsp.tagext.Tag a0) {}
  public static int doStartLayout(javax.servlet.jsp.tagext.Tag a0) { return 0; }
  public static Object getInheritedAction(javax.servlet.jsp.tagext.Tag a0, Class a1, javax.servlet.jsp.PageContext a2) { return null; }
  public static javax.servlet.jsp.tagext.Tag getTagInstance(Class a0, javax.servlet.jsp.PageContext a1, javax.servlet.jsp.tagext.Tag a2) { return null; }
  public static void reportException(Exception a0, javax.servlet.jsp.tagext.Tag a1) {}
  public static void reportException(javax.servlet.jsp.tagext.Tag a0, Exception a1) {}
}
