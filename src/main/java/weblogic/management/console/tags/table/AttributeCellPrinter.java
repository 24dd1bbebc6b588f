/*
 * Prints one table cell for an MBean attribute: it reads the value from the row's base object
 * through an Attribute and chooses how to show it from the value's runtime type. Unavailable
 * values print a catalog message. Domain object names, MBeans, MBean arrays and dynamic MBeans are
 * drawn as links by a LinkTag obtained from TagUtils and driven through doStartTag, doEndTag and
 * release. Everything else prints as shortened, encoded text. The LinkTag, ExecuteThread and
 * WebLogicMBean classes are loaded by name once and cached in static fields shared by all
 * instances.
 */
package weblogic.management.console.tags.table;

import javax.management.DynamicMBean;

import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.console.actions.mbean.EditDomainAction;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Attribute;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.tags.form.ControlTag;
import weblogic.management.console.utils.MBeans;
import weblogic.management.runtime.ExecuteQueueRuntimeMBean;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.TaskRuntimeMBean;
import weblogic.servlet.security.Utils;
import weblogic.utils.StringUtils;

/**
 *  <p>This AttributeCellPrinter class is used to generically format
 *  a cell containing MBean information.</p>
 */
public class AttributeCellPrinter extends CellPrinterSupport
{
    private static final boolean VERBOSE=false;

  /**
   * Supplies the value shown in each cell and tells whether it is the display name; it is set once
   * in the constructor.
   */
  private Attribute mAttribute=null;

  public AttributeCellPrinter (Attribute attr)
  {
    mAttribute=attr;
  }

  /**
   * Null until first needed; each use loads the class through classForName only while the field is
   * still null, and reuses it after that.
   */
  static Class linkTagClass;
  static Class executeThreadClass;
  static Class webLogicMBeanClass;
  /**
   * Writes the cell for one row object; base may be null, in which case the display-name shortcut
   * is skipped, and exceptions from doGet propagate to the caller.
   */
  public void doCellContents (Object base)
    throws Exception
  {
    Object attr=mAttribute.doGet (base);
    
    // Double.equals compares bit patterns, so a Double NaN value matches here and shows as not
    // available; a Float NaN does not match, because equals also requires the same class.
    if (attr==null||attr.equals(new Double(Double.NaN))) {
      // The attribute value is null.
      pageContext.getOut ().print (Helpers.catalog (pageContext).getText (
        "tablecell.notavailable"));
    } else {
      // The attribute exists.
      // A display name attribute of a management MBean links to the MBean itself.
      if (mAttribute.isDisplayName () &&
      			base!=null &&
      			MBeans.isWLManagement (base.getClass())
      	) 
      {
      	// Replacing attr makes the type checks below run on the row object instead of on the
      	// attribute value.
      	attr=base;
   	  }
    
      LinkTag linkTag;
      if (attr instanceof WebLogicObjectName) 
      {
        // Special case for domain names which aren't MBeans; other object names are not printed.
        if (((WebLogicObjectName)attr).getType().equals("Domain")) {
          String domainName=
            ((WebLogicObjectName)attr).getName ();
          
          // The link tag gets this printer's page context and parent tag.
          linkTag=
            (LinkTag)TagUtils.getTagInstance (
              linkTagClass==null ? linkTagClass=classForName("weblogic.management.console.tags.LinkTag"):linkTagClass, pageContext, parent);
          linkTag.setAction (new EditDomainAction (domainName));

          linkTag.setText (Utils.encodeXSS(domainName));
          // The _top target makes the domain editor replace the whole browser window rather than a
          // single frame.
          linkTag.setTarget ("_top");
          // Start, end and release run in this order: the first two emit the link, and release
          // resets the tag handler.
          linkTag.doStartTag ();
          linkTag.doEndTag ();
          linkTag.release ();
        }
	  } else if (attr instanceof WebLogicMBean)
	  {
        // The attribute value is an MBean.
       	linkTag=
          (LinkTag)TagUtils.getTagInstance (
            linkTagClass==null ? linkTagClass=classForName("weblogic.management.console.tags.LinkTag"):linkTagClass, pageContext, parent);
        
        // An execute queue links to the list of its ExecuteThread objects instead of to an edit
        // page.
        if ( attr instanceof ExecuteQueueRuntimeMBean ){
        	linkTag.setAction (
	          new ListMBeansAction ((WebLogicMBean)attr, 
	          						executeThreadClass==null ? executeThreadClass=classForName("weblogic.management.runtime.ExecuteThread"):executeThreadClass));
        }else if(
        			(
        				!(attr instanceof RuntimeMBean) 
        			)
			        ||
			        (
			        	(attr instanceof TaskRuntimeMBean)
			        ) 
			         
        		)
        {
        	// Reached for non-runtime MBeans and for task runtime MBeans; any other runtime MBean
        	// gets no action, so only its label is supplied.
        	linkTag.setAction (new EditMBeanAction ((WebLogicMBean)attr));
        }

        String mBeanName=MBeans.getDisplayName(
        					(WebLogicMBean)attr, pageContext);
        // An empty display name is replaced by the catalog's blank-name text so the link has a
        // visible label.
        if (StringUtils.isEmptyString (mBeanName)) {
          mBeanName=Helpers.catalog (pageContext).getText (
            "blank-name");
        }

        linkTag.setLabel (
          Utils.encodeXSS(mBeanName));

        linkTag.doStartTag ();
        linkTag.doEndTag ();
        linkTag.release ();
      } else if (attr!=null&&attr.getClass ().isArray ()&&
        ((webLogicMBeanClass==null ? webLogicMBeanClass=classForName("weblogic.management.WebLogicMBean"):webLogicMBeanClass).isAssignableFrom (attr.getClass ().getComponentType ())||
          attr.getClass ().getComponentType ().getName ().startsWith (
            "weblogic.jdbc.common.internal")||
          attr.getClass ().getComponentType ().getName ().startsWith (
            "weblogic.management.runtime")))
	  {
        // The attribute value is an array of MBeans; link to their list.
        linkTag=
          (LinkTag)TagUtils.getTagInstance (
            linkTagClass==null ? linkTagClass=classForName("weblogic.management.console.tags.LinkTag"):linkTagClass, pageContext, parent);
        // The list action is built from base, not from attr, so base must itself be a
        // WebLogicMBean here or the cast throws. The label is the element count: a three-element
        // array shows 3 next to the detail icon.
        linkTag.setAction (
          new ListMBeansAction (
            (WebLogicMBean)base, attr.getClass ().getComponentType ()));
        linkTag.setLabel (
          ""+((Object[])attr).length);

        linkTag.setIcon ("/images/detail.gif");

        linkTag.doStartTag ();
        linkTag.doEndTag ();
      	linkTag.release ();
      } else if (attr instanceof DynamicMBean)
      {
        linkTag=
          (LinkTag)TagUtils.getTagInstance (
            linkTagClass==null ? linkTagClass=classForName("weblogic.management.console.tags.LinkTag"):linkTagClass, pageContext, parent);
        // Dynamic MBeans link to their edit page; the label comes from reading the attribute a
        // second time and converting it with ControlTag.convertToFormValue.
        linkTag.setAction (new EditMBeanAction ((DynamicMBean)attr));
        
        	String val = ControlTag.convertToFormValue(
			  mAttribute.doGet (base));
			  		
	        if (StringUtils.isEmptyString (val)) {
	          val=Helpers.catalog (pageContext).getText (
	            "blank-name");
	        }

	        linkTag.setLabel (Utils.encodeXSS(val));
       
        linkTag.doStartTag ();
        linkTag.doEndTag ();
      	linkTag.release ();
      	
      } else {
        // An attribute value whose toString should be printed.
        String str=
          ControlTag.convertToFormValue (attr);
        // Text longer than 30 characters is shortened to 30. Empty text becomes &nbsp; so the cell
        // keeps its height.
        if (str.length ()>30) {
          // Shortening happens before encoding, so the printed text can be longer than 30
          // characters once special characters become entities.
          str=ControlTag.pathToFormValue (str, 30);
        }
        str=Utils.encodeXSS (str);
        if (StringUtils.isEmptyString (str)) {
          // The string is empty.
          str="&nbsp;";
        }
        pageContext.getOut ().print (str);
      }
    }
  }
  
  
	  /**
	   * Turns a checked ClassNotFoundException into a NoClassDefFoundError, which is an Error, so
	   * the lazy loads inside expressions need no try block; only the message of the original
	   * exception is kept.
	   */
	  static Class classForName (String className)
	  {
	    try {
	      return Class.forName (className);
	    } catch (ClassNotFoundException x) {
	      throw new NoClassDefFoundError (x.getMessage ());
	    }
	  }
}
