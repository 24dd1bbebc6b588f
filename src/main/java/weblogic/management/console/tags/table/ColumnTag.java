package weblogic.management.console.tags.table;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Accumulator;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.tags.PopupTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.deprecated.OptionalColumnsSectionTag;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.console.utils.RequestParams;

/**
 * A column of a table tag. It registers itself with the enclosing
 * column group or table and renders its header, cells and accumulated result.
 *
 * @see #setAccumulatorClass(String)
 * @see #setCellPrinter(CellPrinter)
 * @see #setCellValueGetter(CellValueGetter)
 * @see #setDefault(boolean)
 * @see #setLabel(String)
 * @see #setLabelId(String)
 * @see #setName(String)
 * @see #setAttribute(String)
 */
public class ColumnTag
    extends    TagSupport
    implements Cloneable
{
  //
  // Constants
  //
  private static final boolean VERBOSE   = false;

  //
  // Instance Variables
  //
  private Attribute      mAttribute           = null;
  private CellPrinter    mPrinter             = null;
  private CellValueGetter mValueGetter         = null;
  private String         mLabel               = null;
  private String         mLabelId             = null;
  private String         mName                = null;
  private Boolean        mIsDefault           = null;
  private String         mAccumulatorClass    = null;
  private Accumulator    mAccumulatorInstance = null;

  //
  // Constructors
  //

  /**
   * Creates an empty ColumnTag.
   */
  public ColumnTag() {
  }

  /**
   * Creates a ColumnTag within a context.
   */
  public ColumnTag(final PageContext aPageContext, final Tag aParent) {
    setPageContext(aPageContext);
    setParent(aParent);
  }

  /**
   * Sets the name of the column. If no label has been set yet, the name is also used as the label.
   * @param aName a name that can be used to reference this column.
   * @jsp:attribute required="false" rtexprvalue="true" description="An identifier for this column."
   */
  public void setName(String aName) {
    mName = aName;
    // The name fills in the label only when none is set yet, so a label set before or after this
    // call takes precedence.
    if (mLabel==null) {
      mLabel = aName;
    }
  }

  /**
   * @return the name of the column
   */
  String getName() {
    return mName;
  }

  /**
   * Define the label in the current locale to display in the header of the column
   * @jsp:attribute required="true" rtexprvalue="true" description="Sets the label for this column"
   */
  public void setLabel(String aLabel) {
    mLabel = aLabel;
  }

  /**
   * @return the label of the column
   */
  String getLabel() {
    return mLabel;
  }
  /**
   * Sets the labelId attribute which will automatically be localized and used as the column's label.
   * @jsp.attribute required="true" rtexprvalue="true" description="The label in the current locale"
   */
  public void setLabelId(final String aLabelId) {
    mLabelId = aLabelId;
    // The label is resolved from the catalog immediately, so the page context must already be set,
    // and any label set earlier is replaced.
    mLabel   = Helpers.catalog(pageContext).getText(aLabelId);
  }
  /**
   * @return the label id, if any
   */
  String getLabelId() {
    return mLabelId;
  }

  /**
   * Sets the CellPrinter used to control the displayed row value.
   * @jsp.attribute required="false" rtexprvalue="true" description=""
   */
  public void setCellPrinter(final CellPrinter aCellPrinter) {
    mPrinter = aCellPrinter;
    // The printer gets the current parent and page context now, and setParent passes on later
    // parent changes. The printer must not be null.
    mPrinter.setParent(getParent());
    mPrinter.setPageContext(pageContext);
  }

  /**
   * Sets the CellValueGetter for this value.
   * @jsp.attribute required="false" rtexprvalue="true" description=""
   */
  public void setCellValueGetter(final CellValueGetter aValueGetter) {
    mValueGetter = aValueGetter;
  }

  /**
   * Sets the class that this column should use to accumulate it's values.
   * @jsp:attribute required="false" rtexprvalue="true"
   * description="The class that will do value accumulation"
   */
  public void setAccumulatorClass(final String aClassName)
    throws JspException
  {
    try {
      // The name is trimmed before loading. A missing class, a class that is not an Accumulator,
      // or one without a usable no-arg constructor is rethrown as a NestedJspException.
      setAccumulatorInstance((Accumulator)Class
                             .forName(aClassName.trim())
                             .newInstance());
    }
    catch (Exception e) {
      throw new NestedJspException(e);
    }
  }
  /**
   * @jsp.attribute required="false" rtexprvalue="true"
   * description="The class that will do the accumulation"
   */
  public String getAccumulatorClass() {
    return mAccumulatorClass;
  }

  /**
   * @jsp.attribute required="false" rtexprvalue="true"
   * description="The class that will do the accumulation"
   */
  public void setAccumulatorInstance(final Accumulator aAccumulator) {
    mAccumulatorInstance = aAccumulator;
    // The class name is taken from the instance, so getAccumulatorClass reports the class in use
    // even when an instance is set directly. The accumulator must not be null.
    mAccumulatorClass    = mAccumulatorInstance.getClass().getName();
  }
  public Accumulator getAccumulatorInstance() {
    return mAccumulatorInstance;
  }

  /**
   * @return true if an accumulator has been assigned to this column, false otherwise.
   */
  boolean hasAccumulator() {
    return mAccumulatorInstance != null;
  }

  /**
   * Sets the Attribute-class to be used by this ColumnTag.
   */
  public void setAttributeInstance(final Attribute aAttribute) {
    mAttribute  = aAttribute;
    // This replaces any printer or value getter set earlier with ones built from the attribute.
    mPrinter    = new AttributeCellPrinter(aAttribute);
    mValueGetter = new AttributeCellValueGetter(aAttribute);
    if (mName==null) {
      mName = aAttribute.getName();
    }
    // The catalog label is used only when neither a label nor a label id has been given.
    if (mLabel==null && mLabelId==null) {
      setLabelId(aAttribute.getLabelId());
    }
  }

  /**
   * Sets a default implementation of CellPrinter using the
   * indicated attribute.
   * @jsp:attribute required="false" rtexprvalue="true" description="Specifies an attribute that is to be rendered
   *    in this table"
   */
  public void setAttribute(final String aAttributeName) {
    try {
      String beanClass = null;
      // The bean class comes from the nearest table, falling back to a BeanSetContextTag ancestor.
      // It may still be null when passed to the factory.
      TableTag tableTag = (TableTag)TagSupport.findAncestorWithClass(this, TableTag.class);
      if (tableTag!=null) {
        beanClass = tableTag.getBeanClass();
      }
      if (beanClass==null) {
        weblogic.management.console.tags.deprecated.BeanSetContextTag beanSetContextTag =
          (weblogic.management.console.tags.deprecated.BeanSetContextTag)TagSupport.findAncestorWithClass(this, weblogic.management.console.tags.deprecated.BeanSetContextTag.class);
        if (beanSetContextTag!=null) {
          beanClass = beanSetContextTag.getBeanClass();
        }
      }
      setAttributeInstance(Attribute.Factory.getInstance(beanClass, aAttributeName));
    }
    catch (Exception e) {
      // Failures are reported through TagUtils instead of being thrown from the setter.
      TagUtils.reportException(e,this);
    }
  }

  /**
   * This flag identifies whether the column is a default column.
   * @jsp.attribute required="false" rtexprvalue="true" description="Indicates whether this column is default"
   */
  public void setDefault(final boolean aIsDefault) {
    mIsDefault = new Boolean(aIsDefault);
  }

  /**
   * Override this to hand down the parent to the cell printer.
   */
  public void setParent(final Tag aParent) {
    super.setParent(aParent);
    if (mPrinter!=null) {
      mPrinter.setParent(aParent);
    }
  }
  public int doStartTag()
    throws JspException
  {
    return EVAL_PAGE;
  }
  public int doEndTag()
    throws JspException
  {
    ColumnGroupTag columnGroupTag =
      (ColumnGroupTag)TagSupport.findAncestorWithClass(this, ColumnGroupTag.class);
    TableTag       tableTag = (TableTag)TagSupport.findAncestorWithClass(this, TableTag.class);
    if (tableTag!=null) {
      // The column joins a group only if that group is inside the same table. Otherwise the
      // nearest group belongs to an outer table, so the column registers with its own table. With
      // no table ancestor, the column is not registered.
      if (columnGroupTag!=null
          &&  tableTag == (TableTag)TagSupport.findAncestorWithClass(columnGroupTag, TableTag.class)) {
        columnGroupTag.registerColumnTag(this);
      }
      else {
        tableTag.registerColumnTag(this);
      }
    }
    return EVAL_PAGE;
  }
  public void release() {
    super.release();
    mPrinter     = null;
    mValueGetter = null;
    mAttribute   = null;
    mLabel       = null;
    mLabelId     = null;
    mName        = null;
    mIsDefault   = null;
  }

  /**
   * @return true is this column was indicated to be a default
   * value, or, if not set, whether it lies outside an optional columns section.
   */
  boolean isDefault() {
    // An explicit setDefault wins. Otherwise a column is default unless it lies inside an optional
    // columns section.
    if (mIsDefault!=null) {
      return mIsDefault.booleanValue();
    }
    Object parent =
      TagSupport.findAncestorWithClass(this, OptionalColumnsSectionTag.class);
    return parent==null;
  }


  /**
   * @return the indicated CellPrinter or a default CellPrinter
   * based on the value getter.
   */
  CellPrinter getCellPrinter() {
    if (mPrinter==null && mValueGetter!=null) {
      // The default printer is built once and cached. The result is null when neither a printer
      // nor a value getter is set.
      mPrinter = new DefaultCellPrinter(mValueGetter);
    }
    return mPrinter;
  }
  CellValueGetter getCellValueGetter() {
    return mValueGetter;
  }

  Attribute getAttribute() {
    return mAttribute;
  }

  /**
   * Override default Object.clone
   */
  public Object clone() {
    try {
      // The copy is shallow. The printer is resolved first so the clone shares it, including a
      // lazily built default, as well as the accumulator instance.
      ColumnTag theResult = (ColumnTag)super.clone();
      theResult.mPrinter  = getCellPrinter();
      return theResult;
    }
    catch (Exception e) {
      // Callers receive null if cloning fails.
      return null;
    }
  }

  int getHeaderCellWidth() {
    return 1;
  }
  int getHeaderCellHeight() {
    return 1;
  }
  void printColumnHeader(final TableTag aTableTag, final int aRowIndex, final int aRowSpan)
    throws JspException, IOException
  {
    JspWriter out  = pageContext.getOut();
    // The header cell spans aRowSpan rows from row 0, so later header rows print nothing. For
    // example, with rowspan 2, row 0 prints the cell and row 1 skips it.
    if (aRowIndex>0) return;
    final String theLabel  = getLabel();
    final String theName   = getName();
    final String[] theSortColumns = aTableTag.getSortColumns();
    final CellValueGetter theValueGetter = getCellValueGetter();
    out.print("      <th valign='bottom' rowspan='");
    out.print(aRowSpan);
    out.print("' colspan='1' >");
    if (theLabel==null) {
      out.print("&nbsp;");
    }
    else if (theSortColumns!=null && theSortColumns.length>1 && theSortColumns[0].equals(theName) || theValueGetter==null) {
      out.print("<span class='column-header'>");
      out.print(theLabel);
      out.print("</span>");
    } else {
      // link the header to the page re-sorted by this column
      RequestParams newParams = new RequestParams(pageContext.getRequest());
      // The sort parameter becomes the hex list of the sort order with this column moved
      // accordingly.
      newParams.set(aTableTag.getSortParam(),aTableTag.columns2Hexlist(aTableTag.getResortList(theName)));
      final String newUrl     = Helpers.url(pageContext).rebuildUrl(newParams);
      out.print("<a href='");
      // The URL goes inside a single-quoted attribute, so it is escaped. The label is printed as
      // is.
      out.print(escapeAttribute(newUrl));
      out.print("'><span class='column-header'>");
      out.print(theLabel);
      out.print("</span></a>");
    }
    out.print("      </th>");
  }
  void printColumnValue(final PopupTag aTag,final Object aBean)
    throws JspException, IOException
  {
    final String     theName      = getName();
    final CellPrinter theCellPrinter = getCellPrinter();

    if (theCellPrinter!=null) {
      theCellPrinter.doCellStart(aBean);
      try {
        theCellPrinter.doCellContents(aBean);
        // Accumulation reads the value through the attribute, not the printer. It is skipped when
        // cell contents throw first.
        if (mAccumulatorInstance != null && mAttribute != null) {
          Object attributeValue = mAttribute.doGet(aBean);
          mAccumulatorInstance.accumulate(attributeValue);
        }
      }
      catch (Exception e) {
        // The error popup renders inside the cell and is released so the same tag can serve the
        // next cell. doCellEnd still runs to close the cell, but exceptions from doCellStart are
        // not caught.
        aTag.setException(e);
        aTag.setTextId("tablecell.error");
        aTag.doStartTag();
        aTag.doEndTag();
        aTag.release();
      }
      theCellPrinter.doCellEnd(aBean);
    }

  }
  void printColumnAccumulator()
    throws JspException, IOException {
    JspWriter out  = pageContext.getOut();
    // Only columns that print cells emit a footer cell, which keeps the footer aligned with the
    // body.
    if (getCellPrinter()!=null) {
      out.print("<td>");
      if (mAccumulatorInstance!=null) {
        out.print(Helpers.catalog(pageContext).getText(mAccumulatorInstance.getResultLabel()));
        out.print("&nbsp;");
        out.print(mAccumulatorInstance.result().toString());
      }
      else {
        out.print("&nbsp;");
      }
      out.print("</td>");
    }
  }
  void registerColumnName(final java.util.ArrayList aNameArray) {
    aNameArray.add(getName());
  }
  void registerColumn(final java.util.Map aColumnMap) {
    // A later column with the same name replaces an earlier one.
    aColumnMap.put(getName(), this);
  }

  /**
   * Encodes a value for use inside a quoted HTML attribute.
   */
  private static String escapeAttribute(final String aValue) {
    // Null becomes an empty string. The single quote is encoded because the attributes written
    // here use single quotes.
    if (aValue==null) return "";
    final StringBuffer theBuffer = new StringBuffer(aValue.length());
    for (int i = 0; i < aValue.length(); i++) {
      final char c = aValue.charAt(i);
      switch (c) {
        case '&':  theBuffer.append("&amp;");  break;
        case '<':  theBuffer.append("&lt;");   break;
        case '>':  theBuffer.append("&gt;");   break;
        case '"':  theBuffer.append("&quot;"); break;
        case '\'': theBuffer.append("&#39;");  break;
        default:   theBuffer.append(c);
      }
    }
    return theBuffer.toString();
  }
}
