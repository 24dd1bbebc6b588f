// Stand-in for the application server type weblogic.servlet.jsp.StandardTagLib: what a compiled page calls for a
// tag used with an empty body: the body protocol the tag asked for, run on no content.

package weblogic.servlet.jsp;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public class StandardTagLib {
  public static void fakeEmptyBodyTag(PageContext pc, BodyTag tag, int startResult, boolean bufferedAllowed)
      throws JspException {
    if (startResult == Tag.SKIP_BODY) return;
    if (startResult == BodyTag.EVAL_BODY_BUFFERED && bufferedAllowed) {
      BodyContent body = pc.pushBody();
      try {
        tag.setBodyContent(body);
        tag.doInitBody();
        tag.doAfterBody();
      } finally {
        pc.popBody();
      }
    } else {
      tag.doAfterBody();
    }
  }
}
