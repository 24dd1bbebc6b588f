// Stand-in for the application server type weblogic.management.console.tags.table.AttributeCellValueGetter: a cell's
// value is an attribute of the row's bean.

package weblogic.management.console.tags.table;

import weblogic.management.console.info.Attribute;

public class AttributeCellValueGetter implements CellValueGetter {
  private final Attribute attribute;

  public AttributeCellValueGetter(Attribute attribute) {
    this.attribute = attribute;
  }

  public Object getValue(Object bean) throws Exception {
    return attribute.doGet(bean);
  }
}
