// Stand-in for the application server type weblogic.management.console.info.Valid: one legal value of an attribute,
// with its label. Factory makes them from MBeans (labelled by name) or from values (labelled by a catalog key,
// <key prefix>.<value>).

package weblogic.management.console.info;

import java.util.Collection;
import java.util.Iterator;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.catalog.Catalog;

public interface Valid {
  String getLabel(Catalog catalog);

  Object getValue();

  public static class Factory {
    public static Valid[] getMBeanValids(Collection mbeans) {
      Valid[] v = new Valid[mbeans.size()];
      int i = 0;
      for (Iterator it = mbeans.iterator(); it.hasNext(); i++) {
        Object o = it.next();
        v[i] = new SimpleValid(o, o instanceof WebLogicMBean ? ((WebLogicMBean) o).getName() : String.valueOf(o));
      }
      return v;
    }

    public static Valid[] getValids(Object[] values, String keyPrefix) {
      Valid[] v = new Valid[values.length];
      for (int i = 0; i < values.length; i++) v[i] = new SimpleValid(values[i], keyPrefix + "." + values[i]);
      return v;
    }

    /** From a comma-separated list of values. */
    public static Valid[] getValids(String values, String keyPrefix) {
      return getValids((Object[]) values.split("\\s*,\\s*"), keyPrefix);
    }
  }
}
