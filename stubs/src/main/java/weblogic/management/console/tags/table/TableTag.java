// Stand-in for the application server type weblogic.management.console.tags.table.TableTag: a table of beans, one
// row each. The column tags in its body register with it; at its end it prints the header rows (column groups
// span their columns), one row per bean and, when a column accumulates, a footer row. The sort order is the request
// parameter "sort": the columns' positions as hex digits, first the column sorted by.

package weblogic.management.console.tags.table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.tags.PopupTag;

public class TableTag extends TagSupport {
  private String beanClass;
  private Collection beans;
  private final List columns = new ArrayList();

  public void setBeanClass(String beanClass) { this.beanClass = beanClass; }

  public String getBeanClass() { return beanClass; }

  public void setBeans(Collection beans) { this.beans = beans; }

  public String getSortParam() { return "sort"; }

  public int doStartTag() {
    columns.clear();
    return EVAL_BODY_INCLUDE;
  }

  /** Keeps a copy of the column (the page reuses its tag), with its printer writing to this page. */
  public void registerColumnTag(ColumnTag tag) {
    ColumnTag column = (ColumnTag) tag.clone();
    CellPrinter printer = column.getCellPrinter();
    if (printer != null) {
      printer.setPageContext(pageContext);
      printer.setParent(this);
    }
    columns.add(column);
  }

  private List columnNames() {
    ArrayList names = new ArrayList();
    for (int i = 0; i < columns.size(); i++) ((ColumnTag) columns.get(i)).registerColumnName(names);
    return names;
  }

  public String columns2Hexlist(String[] names) {
    List all = columnNames();
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < names.length; i++) {
      int idx = all.indexOf(names[i]);
      if (idx >= 0) b.append(Integer.toHexString(idx));
    }
    return b.toString();
  }

  public String[] getSortColumns() {
    String hex = pageContext.getRequest().getParameter(getSortParam());
    if (hex == null) return null;
    List all = columnNames();
    List names = new ArrayList();
    for (int i = 0; i < hex.length(); i++) {
      int idx = Character.digit(hex.charAt(i), 16);
      if (idx >= 0 && idx < all.size()) names.add(all.get(idx));
    }
    return (String[]) names.toArray(new String[names.size()]);
  }

  /** The sort order with name first, then the current order. */
  public String[] getResortList(String name) {
    List order = new ArrayList();
    order.add(name);
    String[] current = getSortColumns();
    for (int i = 0; current != null && i < current.length; i++) if (!order.contains(current[i])) order.add(current[i]);
    return (String[]) order.toArray(new String[order.size()]);
  }

  public int doEndTag() throws JspException {
    JspWriter out = pageContext.getOut();
    try {
      out.print("<table class='table'>");
      int height = 1;
      for (int i = 0; i < columns.size(); i++) height = Math.max(height, ((ColumnTag) columns.get(i)).getHeaderCellHeight());
      for (int row = 0; row < height; row++) {
        out.print("<tr>");
        for (int i = 0; i < columns.size(); i++) ((ColumnTag) columns.get(i)).printColumnHeader(this, row, height);
        out.print("</tr>");
      }
      PopupTag popup = new PopupTag();
      popup.setPageContext(pageContext);
      popup.setParent(this);
      boolean accumulate = false;
      for (int i = 0; i < columns.size(); i++) accumulate |= ((ColumnTag) columns.get(i)).hasAccumulator();
      for (Iterator it = beans == null ? new ArrayList().iterator() : beans.iterator(); it.hasNext();) {
        Object bean = it.next();
        out.print("<tr>");
        for (int i = 0; i < columns.size(); i++) ((ColumnTag) columns.get(i)).printColumnValue(popup, bean);
        out.print("</tr>");
      }
      if (accumulate) {
        out.print("<tr>");
        for (int i = 0; i < columns.size(); i++) ((ColumnTag) columns.get(i)).printColumnAccumulator();
        out.print("</tr>");
      }
      out.print("</table>");
    } catch (IOException e) {
      throw new JspException(e);
    }
    return EVAL_PAGE;
  }

  public void release() {
    super.release();
    beanClass = null;
    beans = null;
    columns.clear();
  }
}
