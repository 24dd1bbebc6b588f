// Stand-in for the application server type weblogic.management.console.tags.form.ExcludeAttributeTag: names an
// attribute the enclosing IncludeAttributesTag leaves out.

package weblogic.management.console.tags.form;

import javax.servlet.jsp.tagext.TagSupport;

public class ExcludeAttributeTag extends TagSupport {
  private String name;

  public void setName(String name) { this.name = name; }

  public String getName() { return name; }

  public int doStartTag() {
    IncludeAttributesTag include = (IncludeAttributesTag) findAncestorWithClass(this, IncludeAttributesTag.class);
    if (include != null) include.registerExcludedAttributeTag(this);
    return SKIP_BODY;
  }
}
