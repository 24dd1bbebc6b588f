// Stand-in for the application server type weblogic.management.console.info.Valid: only the members its callers use.

package weblogic.management.console.info;

public interface Valid {
  String getLabel(weblogic.management.console.catalog.Catalog a0);
  Object getValue();
  public static class Factory {
    public Factory() {}
    public static weblogic.management.console.info.Valid[] getMBeanValids(java.util.Collection a0) { return null; }
    public static weblogic.management.console.info.Valid[] getValids(Object[] a0, String a1) { return null; }
    public static weblogic.management.console.info.Valid[] getValids(String a0, String a1) { return null; }
  }
}
