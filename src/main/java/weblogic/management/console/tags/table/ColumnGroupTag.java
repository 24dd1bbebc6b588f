/*
 * Defines a column that groups other columns under a shared header in a table. Child column tags
 * register through registerColumnTag, which stores clones of them. Header layout, row values,
 * accumulator rows and name registration all walk that list in registration order and delegate to
 * each child. Width is the sum of the children's widths and height is one more than the tallest
 * child, so nested groups produce a header that spans several rows.
 */
package weblogic.management.console.tags.table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.tags.PopupTag;

public final class ColumnGroupTag extends ColumnTag implements Cloneable
{
  private static final boolean VERBOSE=false;

  /**
   * Clones of the grouped columns in registration order; release empties it.
   */
  private ArrayList mColumns=new ArrayList ();

  public ColumnGroupTag ()
  {
    super ();
  }

  public ColumnGroupTag (PageContext pc, Tag parent)
  {
    super (pc, parent);
  }

  public void release ()
  {
    super.release ();

    // Clearing lets a reused tag instance start a new group without the previous columns.
    mColumns.clear ();
  }

  /**
   * <p>Return a clone of this tag with its own copy of the list of
   * grouped columns.</p>
   */
  public Object clone ()
  {
    try {
      ColumnGroupTag result=
        (ColumnGroupTag)super.clone ();

      // ArrayList.clone copies the list but not its elements, so both tags share the same
      // ColumnTag objects, while adding to one list leaves the other unchanged. Any exception
      // yields null instead of propagating.
      result.mColumns=(ArrayList)mColumns.clone ();

      return result;
    } catch (Exception x) {
      return null;
    }
  }

  /**
   * <p>Return the width of the header cell for the column displayed
   * by this tag. Take into consideration that this tag represents a
   * group of columns.</p>
   *
   */
  int getHeaderCellWidth ()
  {
    int width=0;

    int columnCount=mColumns.size ();
    for (int i=0; i<columnCount; i++) {
      ColumnTag column=(ColumnTag)mColumns.get (i);

      // A nested group adds its own summed width, so children of widths 1 and 1 plus a group of
      // two give 4; an empty group has width 0.
      width+=column.getHeaderCellWidth ();
    }

    return width;
  }

  /**
   * <p>Find out how many rows this column spans.</p>
   *
   */
  int getHeaderCellHeight ()
  {
    int height=0;

    int columnCount=mColumns.size ();
    for (int i=0; i<columnCount; i++) {
      ColumnTag column=(ColumnTag)mColumns.get (i);

      int cellHeight=column.getHeaderCellHeight ();
      if (height<cellHeight) {
        height=cellHeight;
      }
    }

    // The extra row is this group's own label row: children of heights 1 and 2 give 3, and an
    // empty group gives 1.
    return height+1;
  }

  /**
   * <p>Check if any of this column's group of columns have an accumulator.</p>
   *
   */
  boolean hasAccumulator ()
  {
    int columnCount=mColumns.size ();
    for (int i=0; i<columnCount; i++) {
      ColumnTag column=(ColumnTag)mColumns.get (i);
      // Stops at the first child that has one; an empty group returns false.
      if (column.hasAccumulator ()) {
        return true;
      }
    }

    return false;
  }

  void registerColumnTag (ColumnTag tag)
    throws JspException
  {
    // A clone is stored so the group keeps its own column even after the passed handler is
    // released or reused.
    ColumnTag column=(ColumnTag)tag.clone ();

    CellPrinter cellPrinter=column.getCellPrinter ();
    if (cellPrinter!=null) {
      // The clone's cell printer writes to this group's page and takes this group as its parent
      // tag.
      cellPrinter.setPageContext (this.pageContext);

      cellPrinter.setParent (this);
    }

    mColumns.add (column);
  }

  void printColumnHeader (
    TableTag tableTag, int depth, int rowSpan)
    throws JspException, IOException
  {
    JspWriter out=pageContext.getOut ();

    int rows=getHeaderCellHeight ();
    int groupedColumns=getHeaderCellWidth ();

    // At depth 0 the group prints its own label across all its leaf columns; on deeper header rows
    // it steps down one level and lets each child print, passing depth and rowSpan reduced by one.
    // For example, a group of two width-1 columns prints one cell with colspan 2 on the first
    // header row and the two child headers on the next.
    if (depth==0) {
      out.print (
        "      <th valign='bottom' align='center' colspan='"+groupedColumns+"'>");
      out.print ("<span class='column-header'>");
      out.print (getLabel ());
      out.print ("</span>");
      out.println ("</th>");
    } else {
      int columnCount=mColumns.size ();
      for (int i=0; i<columnCount; i++) {
        ColumnTag column=(ColumnTag)mColumns.get (i);

        column.printColumnHeader (tableTag, depth-1, rowSpan-1);
      }
    }
  }

  void printColumnValue (
    PopupTag tableTag, Object base)
    throws JspException, IOException
  {
    int columnCount=mColumns.size ();
    for (int i=0; i<columnCount; i++) {
      ColumnTag column=(ColumnTag)mColumns.get (i);

      // Each child prints its cell for the same row object, one after another in registration
      // order.
      column.printColumnValue (tableTag, base);
    }
  }

  void printColumnAccumulator ()
    throws JspException, IOException
  {
    int columnCount=mColumns.size ();
    for (int i=0; i<columnCount; i++) {
      ColumnTag column=(ColumnTag)mColumns.get (i);

      // Children print their accumulator cells in the same order as their values.
      column.printColumnAccumulator ();
    }
  }

  void registerColumnName (ArrayList list)
  {
    // The group's own name comes before its children's names, which gives a pre-order list across
    // nested groups.
    list.add (getName ());

    int columnCount=mColumns.size ();
    for (int i=0; i<columnCount; i++) {
      ColumnTag column=(ColumnTag)mColumns.get (i);

      column.registerColumnName (list);
    }
  }

  void registerColumn (Map map)
  {
    // A later put overwrites an earlier one, so a child that shares a name with the group or with
    // another column replaces that entry.
    map.put (getName (), this);

    int columnCount=mColumns.size ();
    for (int i=0; i<columnCount; i++) {
      ColumnTag column=(ColumnTag)mColumns.get (i);

      column.registerColumn (map);
    }
  }
}
