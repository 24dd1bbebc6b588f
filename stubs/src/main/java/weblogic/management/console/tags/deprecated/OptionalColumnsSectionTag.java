// Stand-in for the application server type weblogic.management.console.tags.deprecated.OptionalColumnsSectionTag:
// encloses the columns of a table that are not shown by default.

package weblogic.management.console.tags.deprecated;

import javax.servlet.jsp.tagext.TagSupport;

public class OptionalColumnsSectionTag extends TagSupport {
  public int doStartTag() { return EVAL_BODY_INCLUDE; }
}
