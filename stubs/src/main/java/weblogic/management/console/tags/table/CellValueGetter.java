// Stand-in for the application server type weblogic.management.console.tags.table.CellValueGetter: gives the value a
// table cell shows for a row's bean.

package weblogic.management.console.tags.table;

public interface CellValueGetter {
  Object getValue(Object bean) throws Exception;
}
