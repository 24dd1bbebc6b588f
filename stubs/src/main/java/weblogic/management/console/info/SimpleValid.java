// Stand-in for the application server type weblogic.management.console.info.SimpleValid: a value with a label (or a
// catalog key for it).

package weblogic.management.console.info;

import weblogic.management.console.catalog.Catalog;

public class SimpleValid implements Valid {
  private final Object value;
  private final String label;

  public SimpleValid(Object value, String label) {
    this.value = value;
    this.label = label;
  }

  public Object getValue() {
    return value;
  }

  public String getLabel(Catalog catalog) {
    if (label == null) return String.valueOf(value);
    return catalog == null ? label : catalog.getText(label);
  }
}
