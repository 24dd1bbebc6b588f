// Stand-in for the application server type weblogic.management.console.tags.deprecated.OptionalColumnsSectionTag: only the members its callers use.

package weblogic.management.console.tags.deprecated;

public class OptionalColumnsSectionTag extends javax.servlet.jsp.tagext.TagSupport {
  public OptionalColumnsSectionTag() {}
}
