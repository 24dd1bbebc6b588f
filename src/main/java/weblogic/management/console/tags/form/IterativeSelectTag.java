/*
 * Renders an HTML select list from parallel arrays of option values and display labels, then skips
 * the tag body. The setters must supply values before doStartTag runs; labels default to the
 * values, and an empty value array prints NONE instead of a list.
 */
package weblogic.management.console.tags.form;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class IterativeSelectTag
    extends TagSupport
{

    //////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    //////////////////////////////////////////////////////////////////////

    public void setOptionValues(String[] values)
    {
        mValues = values;
    }

    public void setTextLabels(String[] text)
    {
        mTextLabels = text;
    }

    public void setElementName(String name)
    {
        mElementName = name;
    }

    public void setWidth(String width)
    {
        mWidth = width;
    }

    public int doStartTag()
        throws JspException
    {
        if (mValues == null)
            throw new JspException("Cannot create a select tag without values");

        String[] textLabels = mTextLabels;
        if (textLabels == null)
        {
            // With no labels given, the values are copied in as labels, so values {"a","b"} give
            // options like <option value='a'>a</option>.
            textLabels = new String[mValues.length];
            System.arraycopy(mValues, 0, textLabels, 0, mValues.length);
        }

        // The loop reads both arrays with the same index, so they must be the same length; this
        // check also catches supplied labels of the wrong length.
        if (textLabels.length != mValues.length)
            throw new JspException("Values and text must contain the same number of elements,");

        try
        {
            JspWriter out = pageContext.getOut();
            // A zero-length value array prints the word NONE rather than an empty select element.
            if (textLabels.length != 0)
            {
                out.println("<select name='" + mElementName + "'" + " width='" + mWidth + "'" + ">");
                for (int i = 0; i < mValues.length; i++)
                {
                    out.println(
                        "<option value='" + mValues[i] + "'>"
                            + textLabels[i]
                            + "</option>");
                }
                out.println("</select>");
                // Both branches return SKIP_BODY, so any body inside this tag is never evaluated.
                return (SKIP_BODY);
            }
            else
            {
                out.println("NONE");
            }
        }
        catch (IOException e)
        {
        }
        return (SKIP_BODY);
    }

    public void release()
    {
        super.release();
        mElementName = "";
        mTextLabels = null;
        mValues = null;
    }


    //////////////////////////////////////////////////////////////////////
    // PRIVATE AND PROTECTED MEMBERS
    //////////////////////////////////////////////////////////////////////

    private String[] mValues;
    private String[] mTextLabels;
    private String mElementName = "";
    /**
     * Default width written into the select element when setWidth is not called.
     */
    private String mWidth = "20";
}
