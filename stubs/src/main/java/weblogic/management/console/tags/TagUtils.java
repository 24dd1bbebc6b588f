// Stand-in for the application server type weblogic.management.console.tags.TagUtils: helpers the console's tags
// share: make a tag inside another, find the action a tag works for, open and close a layout row, report an error.

package weblogic.management.console.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.html.EntityEscape;

public class TagUtils {
  public static Tag getTagInstance(Class tagClass, PageContext pc, Tag parent) throws JspException {
    try {
      Tag t = (Tag) tagClass.newInstance();
      t.setPageContext(pc);
      t.setParent(parent);
      return t;
    } catch (Exception e) {
      throw new JspException("cannot make a " + tagClass.getName() + ": " + e, e);
    }
  }

  /** The page's action (attribute "action") when it is of the given class. */
  public static Object getInheritedAction(Tag tag, Class actionClass, PageContext pc) {
    Object a = pc.findAttribute("action");
    return actionClass.isInstance(a) ? a : null;
  }

  /**
   * Starts a layout element: a tag whose id is listed in the page attribute "hiddenLayoutIds" (a comma-separated
   * list) is suppressed (SKIP_BODY); otherwise its row is opened.
   */
  public static int doStartLayout(Tag tag) throws JspException {
    PageContext pc = pageContext(tag);
    String id = tag instanceof TagSupport ? ((TagSupport) tag).getId() : null;
    Object hidden = pc.findAttribute("hiddenLayoutIds");
    if (id != null && hidden != null && ("," + hidden + ",").indexOf("," + id + ",") >= 0) return Tag.SKIP_BODY;
    print(pc.getOut(), "<tr><td colspan='3'><table width='100%'>");
    return Tag.EVAL_BODY_INCLUDE;
  }

  public static void doEndLayout(Tag tag) throws JspException {
    print(pageContext(tag).getOut(), "</table></td></tr>");
  }

  public static void reportException(Tag tag, Exception e) {
    reportException(e, tag);
  }

  public static void reportException(Exception e, Tag tag) {
    try {
      PageContext pc = pageContext(tag);
      if (pc == null) {
        System.err.println(tag + ": " + e);
        return;
      }
      print(pc.getOut(), "<span class='error'>" + EntityEscape.escapeString(String.valueOf(e)) + "</span>");
    } catch (JspException je) {
      // nowhere left to report it
    }
  }

  private static PageContext pageContext(Tag tag) throws JspException {
    try {
      java.lang.reflect.Field f = TagSupport.class.getDeclaredField("pageContext");
      f.setAccessible(true);
      return (PageContext) f.get(tag);
    } catch (Exception e) {
      throw new JspException("no page context for " + tag, e);
    }
  }

  /** Prints to the page; a write error becomes a JspException. */
  public static void print(JspWriter out, String s) throws JspException {
    try {
      out.print(s);
    } catch (IOException e) {
      throw new JspException(e);
    }
  }
}
