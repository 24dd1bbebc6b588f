package weblogic.management.console.tags.form;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.NestedJspException;

/**
 * This tag is used to put a line of free text in a layout.
 * The style of the text can be specified via the "style" attribute
 * (the name of the CSS class used for the styling).
 */
public class FormTextTag
    extends TagSupport
    implements LayoutElementTag
{

    //////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    //////////////////////////////////////////////////////////////////////

    public void setText(String text)
    {
        mText = text;
    }

    public void setTextId(String textId)
    {
        mTextId = textId;
    }

    public void setTextParam(String text)
    {
        mTextParam = text;
    }

    public void setTextParamId(String textId)
    {
        // The text id is looked up in the catalog as soon as this attribute is set, unlike textId,
        // which is resolved later in getText(). pageContext must already be set when this runs.
        mTextParam = Helpers.catalog(pageContext).getText(textId);
    }

    public void setPostfix(String postfix)
    {
        mPostfix = postfix;
    }

    public void setStyle(String style)
    {
        mStyle = style;
    }

    /**
     * Get the element id associated with this tag.
     */
    public String getLayoutId()
    {
        return getId();
    }

    public int doStartTag()
        throws JspException
    {
        super.doStartTag();
        // The resolved text is kept in a local variable, so each use asks the catalog again.
        String text = getText();

        try
        {
            JspWriter out = pageContext.getOut();
            out.println("<tr><td align='left' colspan='3'>");
            // The span is opened only when a style is given, and closed under the same condition,
            // so the markup stays balanced.
            if (mStyle != null)
            {
                out.print("<span class='");
                out.print(mStyle);
                out.print("'>");
            }
            if (text != null)
                out.print(text);
            if (mPostfix != null)
                out.print(mPostfix);
            if (mStyle != null)
                out.print("</span>");
            out.println("</td></tr>");
            return (EVAL_PAGE);
        }
        catch (IOException e)
        {
            throw new NestedJspException(e);
        }
    }

    /**
     * Clears every attribute so a reused instance carries no text, id, parameter, postfix or style
     * into its next use.
     */
    public void release()
    {
        super.release();
        mPostfix = null;
        mText = null;
        mTextId = null;
        mTextParam = null;
        mStyle = null;
    }

    public Object clone()
    {
        try
        {
            // This is a shallow copy that shares the same String references. It returns null if
            // cloning fails.
            return (FormTextTag) super.clone();
        }
        catch (Exception e)
        {
            return (null);
        }
    }


    //////////////////////////////////////////////////////////////////////
    // PRIVATE AND PROTECTED MEMBERS
    //////////////////////////////////////////////////////////////////////

    /**
     * Text displayed in the row, either given directly or looked up
     * in the catalog by id (optionally formatted with a parameter).
     */
    protected String mTextId = null;
    protected String mTextParam = null;
    protected String mText = null;
    protected String mStyle = null;

    /**
     * Postfix that is always attached to the text.
     */
    protected String mPostfix = null;

    /**
     * Get the text, looking it up in the catalog if only an id was given.
     */
    protected String getText()
    {
        // Text set directly always wins over textId. The catalog is consulted only when no text is
        // set and an id is present. The parameter, when present, selects formatted lookup.
        String text = mText;
        if (text == null && mTextId != null)
        {
            if (mTextParam == null)
                text = Helpers.catalog(pageContext).getText(mTextId);
            else
                text = Helpers.catalog(pageContext).
                    getFormattedText(mTextId, mTextParam);
        }
        return (text);
    }
    
}
