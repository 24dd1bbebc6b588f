// Stand-in for the application server type weblogic.management.console.tags.table.TableTag: only the members its callers use.

package weblogic.management.console.tags.table;

public class TableTag extends javax.servlet.jsp.tagext.TagSupport {
  public TableTag() {}
  public String columns2Hexlist(String[] a0) { return null; }
  public String getBeanClass() { return null; }
  public String[] getResortList(String a0) { return null; }
  public String[] getSortColumns() { return null; }
  public String getSortParam() { return null; }
  public void registerColumnTag(weblogic.management.console.tags.table.ColumnTag a0) {}
}
