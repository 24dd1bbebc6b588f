// Stand-in for the application server type weblogic.management.console.tags.table.CellPrinter: only the members its callers use.

package weblogic.management.console.tags.table;

public interface CellPrinter {
  void doCellContents(Object a0) throws Exception;
  void doCellEnd(Object a0) throws javax.servlet.jsp.JspException;
  void doCellStart(Object a0) throws javax.servlet.jsp.JspException;
  void setPageContext(javax.servlet.jsp.PageContext a0);
  void setParent(javax.servlet.jsp.tagext.Tag a0);
}
