// Stand-in for the application server type weblogic.management.console.tags.GraphTag: a graph of an MBean
// attribute over time. The host draws it with an applet that polls the server; here it is the applet's element
// with its parameters.

package weblogic.management.console.tags;

import javax.management.ObjectName;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.html.EntityEscape;

public class GraphTag extends TagSupport {
  private String attribute;
  private Integer height;
  private Long max;
  private Long min;
  private ObjectName objectName;
  private String type;

  public void setAttribute(String attribute) { this.attribute = attribute; }
  public void setHeight(Integer height) { this.height = height; }
  public void setMax(Long max) { this.max = max; }
  public void setMin(Long min) { this.min = min; }
  public void setObjectName(ObjectName objectName) { this.objectName = objectName; }
  public void setType(String type) { this.type = type; }

  public int doStartTag() throws JspException {
    StringBuilder b = new StringBuilder("<tr><td colspan='3'><applet code='Graph' height='");
    b.append(height == null ? 150 : height.intValue()).append("'>");
    param(b, "objectName", objectName == null ? null : objectName.toString());
    param(b, "attribute", attribute);
    param(b, "type", type);
    param(b, "min", min == null ? null : min.toString());
    param(b, "max", max == null ? null : max.toString());
    b.append("</applet></td></tr>");
    TagUtils.print(pageContext.getOut(), b.toString());
    return SKIP_BODY;
  }

  private static void param(StringBuilder b, String name, String value) {
    if (value != null) b.append("<param name='").append(name).append("' value='")
        .append(EntityEscape.escapeString(value)).append("'/>");
  }

  public void release() {
    super.release();
    attribute = type = null;
    height = null;
    max = min = null;
    objectName = null;
  }
}
