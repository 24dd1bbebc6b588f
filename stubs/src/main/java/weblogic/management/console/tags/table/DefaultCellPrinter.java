// Stand-in for the application server type weblogic.management.console.tags.table.DefaultCellPrinter: prints a
// cell's value as escaped text.

package weblogic.management.console.tags.table;

import weblogic.html.EntityEscape;

public class DefaultCellPrinter extends CellPrinterSupport {
  private final CellValueGetter getter;

  public DefaultCellPrinter(CellValueGetter getter) {
    this.getter = getter;
  }

  public void doCellContents(Object bean) throws Exception {
    Object v = getter.getValue(bean);
    pageContext.getOut().print(v == null ? "" : EntityEscape.escapeString(String.valueOf(v)));
  }
}
