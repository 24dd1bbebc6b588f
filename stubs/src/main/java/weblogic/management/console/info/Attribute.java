// Stand-in for the application server type weblogic.management.console.info.Attribute: only the members its callers use.

package weblogic.management.console.info;

public interface Attribute {
  Object doGet(Object a0) throws Exception;
  void doSet(Object a0, Object a1) throws Exception;
  String getBeanClass();
  String getLabelId();
  String getName();
  Class getType();
  weblogic.management.console.info.Valid[] getValids(Object a0) throws Exception;
  boolean isDisplayName();
  boolean isRequired();
  boolean isSettable();
  public static class Factory {
    public Factory() {}
    public static weblogic.management.console.info.Attribute getInstance(String a0, String a1) { return null; }
  }
}
