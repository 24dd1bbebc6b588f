package weblogic.management.console.tags.form;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Adapters;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.TextTag;

/**
 * This tag is used to put into the form all the attribute-related tags associated
 * with an MBean.
 */
public class IncludeAttributesTag
    extends BodyTagSupport
    implements LayoutElementTag, Cloneable
{

    //////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    //////////////////////////////////////////////////////////////////////

    public void setNullText(String text)
    {
        mNullText = text;
    }

    public void setNullTextId(String textId)
    {
        mNullTextId = textId;
    }

    /**
     * Return the text to display when there are no attributes.
     * Pass through the catalog to obtain the localized string.
     */
    protected String getNullText()
    {
        if (mNullText == null && mNullTextId != null)
            mNullText = Helpers.catalog(pageContext).getText(mNullTextId);

        return (mNullText);
    }

    public void setNonNullText(String text)
    {
        mNonNullText = text;
    }

    public void setNonNullTextId(String textId)
    {
        mNonNullTextId = textId;
    }

    /**
     * Return the text to display when there are some attributes.
     * Pass through the catalog to obtain the localized string.
     */
    protected String getNonNullText()
    {
        if (mNonNullText == null && mNonNullTextId != null)
            mNonNullText = Helpers.catalog(pageContext).getText(mNonNullTextId);

        return (mNonNullText);
    }

    public void release()
    {
        super.release();
        mSkip = false;
        mClassName = null;
        mNullText = null;
        mNullTextId = null;
        // A fresh list is assigned instead of clearing the old one. A clone shares the original's
        // list reference, so clearing it would empty the other instance's exclusions too.
        mExcludeAttributes = new ArrayList();
        mNonNullText = null;
        mNonNullTextId = null;
    }

    public int doStartTag()
        throws JspException
    {
        // Obtain the class name

        ControlAttributeContext context = (ControlAttributeContext)
                TagSupport.findAncestorWithClass(this, controlAttributeContextClass != null ? controlAttributeContextClass : (controlAttributeContextClass = loadClass("weblogic.management.console.tags.form.ControlAttributeContext")));
        
        // The tag must sit inside a ControlAttributeContext. The Class object used for the
        // ancestor search is loaded on first use and cached in the static field.
        if (context == null)
            throw new JspException("no control context");

        try
        {
            // A failure is reported through TagUtils and then swallowed. Processing continues with
            // mClassName left as it was.
            mClassName = context.getFormBeanClass();
        }
        catch (Exception e)
        {
            TagUtils.reportException(this, e);
        }

        // Check if this section is to be suppressed

        if (TagUtils.doStartLayout(this) == 2)
        {
            // mSkip records suppression for isSkipped(). EVAL_PAGE is returned either way.
            mSkip = true;
            return (EVAL_PAGE);
        }
        else
            return (EVAL_PAGE);
    }

    public int doEndTag()
        throws JspException
    {
        // Any exception while stamping controls or labels is swallowed by the empty catch below.
        // This guarantees doEndLayout still writes the end of the layout element.
        try
        {
            // Stamp the controls for all the attributes

            String[] attributes = Adapters.getAttributeNames(mClassName);
            // Set only when a control is actually stamped. If every attribute is excluded, the
            // null text is shown just as for a bean with no attributes.
            boolean writtenControls = false;
            for (int i = 0; i < attributes.length; i++)
            {
                if (!mExcludeAttributes.contains(attributes[i]))
                {
                    // Each attribute gets a fresh control with this tag as parent. The control is
                    // driven through its whole start, end and release lifecycle here.
                    ControlTag control = new ReflectingControlTag();
                    control.setParent(this);
                    control.setPageContext(pageContext);
                    control.setAttribute(attributes[i]);
                    control.doStartTag();
                    control.doEndTag();
                    control.release();
                    writtenControls = true;
                }
            }

            // If no data was found for binding, display text to point this fact out

            if (!writtenControls)
            {
                String text = getNullText();

                // Nothing is written when neither nullText nor nullTextId yields a string.
                if (text != null)
                {
                    TextTag label = new TextTag();
                    label.setParent(this);
                    label.setPageContext(pageContext);
                    label.setStyle("dialog-content");
                    label.setText(text);
                    label.doStartTag();
                    label.doEndTag();
                    label.release();
                }
            }

            // If data was found for binding, there may still be a message 
            // that must be displayed

            else if (writtenControls && mNonNullTextId != null)
            {
                // This branch runs only when nonNullTextId was set. Text given only through
                // setNonNullText is never shown here.
                String text = getNonNullText();

                if (text != null)
                {
                    TextTag label = new TextTag();
                    label.setParent(this);
                    label.setPageContext(pageContext);
                    label.setStyle("dialog-content");
                    label.setText(text);
                    label.doStartTag();
                    label.doEndTag();
                    label.release();
                }
            }
        }

        catch (Exception e)
        {
        }

        // Write the end of any layout-related element

        TagUtils.doEndLayout(this);
        return (EVAL_PAGE);
    }

    /**
     * Register an attribute to exclude from the form.
     */
    public void registerExcludedAttributeTag(ExcludeAttributeTag tag)
    {
        // Add an entry at the end of the list of excluded attributes

        mExcludeAttributes.add(tag.getName());
    }

    /**
     * Get the element id associated with this tag.
     */
    public String getLayoutId()
    {
        return (getName());
    }

    /**
     * Check whether this section is to be suppressed.
     */
    protected boolean isSkipped()
    {
        return (mSkip);
    }

    String getName()
    {
        // A fixed layout id, so every instance reports "attributes".
        return ("attributes");
    }

    public Object clone()
    {
        try
        {
            IncludeAttributesTag copy = (IncludeAttributesTag) super.clone();
            // The copy starts unsuppressed. It still shares mExcludeAttributes with the original.
            copy.mSkip = false;
            return (copy);
        }
        catch (Exception e)
        {
            return (null);
        }
    }

    //////////////////////////////////////////////////////////////////////
    // PRIVATE AND PROTECTED MEMBERS
    //////////////////////////////////////////////////////////////////////

    private static final boolean VERBOSE = false;

    protected boolean mSkip = false;

    /**
     * The name of the class for which the controls will be displayed.
     */
    protected String mClassName = null;

    /**
     * Text to display when there are no attributes to bind.
     */
    protected String mNullText = null;
    protected String mNullTextId = null;

    /**
     * List of properties to exclude.
     */
    protected ArrayList mExcludeAttributes = new ArrayList();

    /**
     * Text to display when there are some attributes to bind.
     */
    protected String mNonNullText = null;
    protected String mNonNullTextId = null;
    static Class controlAttributeContextClass;

    /**
     * A missing class is turned into the unchecked NoClassDefFoundError.
     */
    static Class loadClass(String className)
    {

        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
