// Stand-in for the application server type weblogic.management.console.tags.table.CellPrinterSupport: base of the
// table cell printers: a cell is a <td> written to the page.

package weblogic.management.console.tags.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

public abstract class CellPrinterSupport implements CellPrinter {
  protected PageContext pageContext;
  protected Tag parent;

  public void setPageContext(PageContext pageContext) {
    this.pageContext = pageContext;
  }

  public void setParent(Tag parent) {
    this.parent = parent;
  }

  public void doCellStart(Object bean) throws JspException {
    try {
      pageContext.getOut().print("<td>");
    } catch (java.io.IOException e) {
      throw new JspException(e);
    }
  }

  public void doCellEnd(Object bean) throws JspException {
    try {
      pageContext.getOut().print("</td>");
    } catch (java.io.IOException e) {
      throw new JspException(e);
    }
  }
}
