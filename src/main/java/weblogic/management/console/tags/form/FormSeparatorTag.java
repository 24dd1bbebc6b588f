/*
 * Writes a full-width table row that splits a form into sections: a titled banner when text is
 * available, otherwise a blank spacer row. The text is either a literal, or a catalog key with an
 * optional parameter, resolved when the tag starts. Its layout id is simply the tag's id.
 */
package weblogic.management.console.tags.form;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.helpers.Helpers;

/**
 * A visual element that separates sections of a form. It may be
 * extended to add other visual elements.
 *
 */
public final class FormSeparatorTag
    extends TagSupport
    implements LayoutElementTag {

    // one of text must be not null
    protected String mTextId = null;
    /**
     * Passed to the catalog as the format argument when a key is used; ignored if literal text is
     * set.
     */
    protected String mTextParam = null;
    protected String mText = null;

    /**
     * Written unchanged as the banner cell's height attribute.
     */
    private String mHeight = "30";

    public void setText(String text) {
        mText = text;
    }

    public void setTextId(String textId) {
        mTextId = textId;
    }

    public void setTextParam(String textParam) {
        mTextParam = textParam;
    }

    public void setTextParamId(String textId) {
        // Resolves the key at once through the page context, so the page context must already be
        // set; it replaces any value given through setTextParam.
        this.mTextParam = Helpers.catalog(pageContext).getText(textId);
    }

    public void setHeight(String height) {
        mHeight = height;
    }

    public String getLayoutId() {
        return getId();
    }

    /* Over-rides doStart() of Tag */
    public int doStartTag()
        throws JspException {

        super.doStartTag();

        String text = this.getText();
        JspWriter out = pageContext.getOut();
        try {

            // Both null and empty text give a blank spacer row spanning three columns.
            if ((text == null) || (text.length() == 0)) {
                out.println(
                    "<tr><td align='left' colspan='3'>&nbsp;</td></tr>");
            } else {

                out.print("<tr><td colspan='3'>");
                out.print(
                    "<TABLE border='0' cellspacing='0' cellpadding='0' width='100%' class='separator-background'>");

                out.print("<TR><TD height='" + mHeight + "' " + "valign='middle' " + "align='left'>");

                out.print("<span class='separatortitle'>");
                // The text follows three non-breaking spaces and is written as given.
                out.print("&nbsp;&nbsp;&nbsp;" + text);
                out.println("</span></td></tr></table></td></tr>");
            }

        } catch (Exception ex) {
            // should fail silently
        }

        return EVAL_PAGE;
    }

    public void release() {
        // Clears only the text fields; mHeight keeps its last value.
        super.release();

        // Clear attribute values.
        this.mText = null;
        this.mTextId = null;
        this.mTextParam = null;
    }

    public Object clone() {
        try {
            // A shallow copy; null is returned if cloning fails.
            return (FormSeparatorTag) super.clone();
        } catch (Exception cnse) {
            return null;
        }
    }

    //-------------------------------------------------------------------------
    // Protected methods

    // if text is not set directly first
    // check with resource bundle
    protected String getText() {
        // Literal text wins. Otherwise the key is looked up, formatted with the parameter when one
        // is set; with neither, null is returned and a spacer row results.
        if (mText == null) {
            if (mTextId != null) {
                if (mTextParam == null) {
                    return Helpers.catalog(pageContext).getText(mTextId);
                } else {
                    return Helpers.catalog(pageContext).
                        getFormattedText(mTextId, mTextParam);
                }
            }
        }
        return mText;
    }

}
