/*
 * Renders an MBean policy page as five HTML forms: a wildcard filter, a list of MBean types, the
 * methods of the selected type, the instances of that type, and a protect form. The protect form
 * posts to an authorizer provider-selection action that is built from the domain's default realm
 * when the tag is constructed. doStartTag first reads the request parameters into the tag's
 * fields, and each print method then reads those fields, so the parameter parsing must run before
 * any of them. Output is produced only when the tag's action is an MBeanPolicyAction, and the
 * first four forms post back to the current page with an empty ACTION.
 */
package weblogic.management.console.tags.security;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.Admin;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.security.CreateResourcesAction;
import weblogic.management.console.actions.security.CreateResourcesWrapperAction;
import weblogic.management.console.actions.security.MBeanPolicyAction;
import weblogic.management.console.actions.security.SelectProviderAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.MBeanIntrospect;
import weblogic.management.security.RealmMBean;
import weblogic.servlet.security.Utils;

public class MBeanPolicyTag extends TagSupport
{

	/**
	 * MBean type names shown in the types select; doStartTag fills it from MBeanIntrospect and
	 * narrows it with the wildchar parameter when that parameter is present.
	 */
	private String[] mbeans = null;
	/**
	 * The type chosen on the page or derived from the context; doStartTag turns a missing
	 * parameter into an empty string, so it is never null after that call.
	 */
	private String selected="";
	/**
	 * The type whose instances are listed; doStartTag sets it equal to selected.
	 */
	private String mbeanForInstance = null;
	private String filter = null;
	
	private Action action = null;
	
	/**
	 * Action whose URL becomes the protect form's target; it is created in the constructor, so the
	 * default realm is looked up when the tag is instantiated.
	 */
	private SelectProviderAction raPol=null;
	private String ctxMBeanType="";
	private String ctxMBeanName="";
	/**
	 * selected with "MBean" appended, used as a second match when preselecting a type in the types
	 * list.
	 */
	private String fullBeanName="";
	
	private static final boolean VERBOSE=false;
	

	public MBeanPolicyTag () {
				
		// The authorizer selection action wraps the object name of this realm and carries a
		// CreateResourcesAction in MBean-policy-methods mode.
		RealmMBean realmMBean = Admin.getInstance ().getActiveDomain ().getSecurityConfiguration ().findDefaultRealm ();
		raPol = new SelectProviderAction (new DynamicMBeanWrapper (
				 								realmMBean.wls_getObjectName	()), 
				"weblogic.management.security.authorization.Authorizer",
				new CreateResourcesWrapperAction(new CreateResourcesAction(CreateResourcesAction.MODE_MBEAN_POLICY_METHODS))
				
				,null);
	}
	
	public void setAction (Action action)
	  {
		  this.action=action;
	  }
	
	/**
	 * Returns SKIP_BODY in every case, so the tag body is never evaluated; a null action is
	 * rejected with a JspException before anything is written.
	 */
	public int doStartTag () throws JspException
	{
		if (action == null) {
			throw new JspException ("Action cannot be null");
		}
		
		// Any other action type produces no output at all.
		if (action instanceof MBeanPolicyAction) {
			selected = pageContext.getRequest ().getParameter ("selectedMBean");
			if (selected == null) {
				selected = "";
			}
			ctxMBeanType = pageContext.getRequest().getParameter("ctxMBeanType");
			if (ctxMBeanType == null) ctxMBeanType = "";
			
			// Without an explicit selection, fall back to the MBean type from the context
			if (selected.length() == 0 & ctxMBeanType.length() > 0) selected = ctxMBeanType + "MBean";
			// An empty ctxMBeanName means no instance is preselected in the instances list.
			ctxMBeanName = pageContext.getRequest().getParameter("ctxMBeanName");
			if (ctxMBeanName == null) ctxMBeanName = "";
			
			mbeanForInstance = selected;
			// Example: with no selectedMBean and a ctxMBeanType of "Server", selected becomes
			// "ServerMBean" and fullBeanName becomes "ServerMBeanMBean"; with a selectedMBean of
			// "Server", fullBeanName is "ServerMBean".
			fullBeanName = selected + "MBean";
			
			// If the wildchar parameter is missing, the unfiltered lookup is used; any value that
			// is present, even an empty one, goes to the filtered lookup.
			filter = pageContext.getRequest ().getParameter ("wildchar");
			if (filter==null) 
				mbeans = MBeanIntrospect.getMBeanTypes();
			else 
				mbeans = MBeanIntrospect.getMBeanTypes(filter);
			
			// Get MBeans
			this.printFilterMBeans();
			// The forms are written in this order, and the types, methods and instances forms
			// depend on selected, ctxMBeanType, ctxMBeanName and fullBeanName as set above.
			this.printMBeansForm();
			this.printMBeanMethodsForm();
			// Get MBeans (instances) according to the selected MBean by either finding
			// it from context or the one that was clicked
			this.printMBeanInstances();
			this.printProtectForm();
			
			// Flush errors are ignored, so the tag still returns normally.
			try {
				pageContext.getOut().flush(); 
			} catch (Exception ex) {};
		}	
		
		return SKIP_BODY;
		
	}
	
	
	
	/**
	 * Writes the types select, whose onChange and form onSubmit call the page scripts
	 * doChangeSelect and doGetInstances; the hidden field's name matches the selectedMBean
	 * parameter that doStartTag reads.
	 */
	private void printMBeansForm () {
		  JspWriter out = pageContext.getOut();	
		  
		  try {
			  out.print ("<FORM NAME='mbeanForm' METHOD=POST ACTION='' onSubmit='return doGetInstances()'>");
			  out.print ("<table border='0' style='float: right; left: 100; top: 140; width: 416; position: absolute;'><tr><td width='298'>MBean Types:</td></tr></table>");
			  out.print ("<select Name='MBeans' Size='10'  onChange='doChangeSelect();' " +
			  				"style='float: right; left: 100; top: 170; position: absolute; width: 200; height: 500'>");
			  				
			  // Each name goes through Utils.encodeXSS before it is used as both the option value
			  // and the option text.
			  for (int i=0; i<mbeans.length; i++){
				  String mbeanText = Utils.encodeXSS(mbeans[i]);
				  // Preselection happens only when the request carried a ctxMBeanType; otherwise
				  // no option is marked selected, even if selectedMBean was given.
				  if(ctxMBeanType.length() == 0){// no MBean type in the context
					  out.print("<option value='");
				      out.print (mbeanText + "'>");
				      out.print (mbeanText);
				  }else{ // preselect the MBean type from the context
					  // An option is selected when it equals selected or fullBeanName, so a
					  // context type of "Server" (selected "ServerMBean") matches an entry named
					  // "ServerMBean" or "ServerMBeanMBean".
					  if ((ctxMBeanType.length() > 0 & selected.equals (mbeans [i])) ||
					  		(fullBeanName != null && fullBeanName.equals(mbeans[i]))){
					    out.print ("<option selected value='");
					    out.print (mbeanText + "'>");
					    out.print (mbeanText);
					  }else{
						out.print ("<option value='");
						out.print (mbeanText + "'>");
						out.print (mbeanText);
					  }
				  }
			  }
			  out.print ("</select>");
			  out.print ("<INPUT TYPE='hidden' NAME='selectedMBean' SIZE='10'>");
			  out.print("</FORM>");
		  } catch (Exception ex) {
		  };
	  }
	
	
	
	
	/**
	 * Lists, in a multi-select, the methods MBeanIntrospect reports for the selected type; with no
	 * selection it writes a single empty option so the select still renders.
	 */
	private void printMBeanMethodsForm () {
		  JspWriter out = pageContext.getOut();	
		  
		  String[] methods = null;
		  
		  try {
		    out.print ("<FORM NAME='mbeanMethods' METHOD=POST ACTION=''>");
		    out.print ("<table border='0' style='float: right; left: 634; top: 450; width: 416; position: absolute;'><tr><td width='298'>MBean Methods:</td></tr></table>");
		    out.print ("<select Name='MBeansMethods' Multiple Size='10' style='float: right; left: 634; top: 486; position: absolute; width: 200; height: 250'  >");
		    if (selected != null & selected.length() > 0) {
		    	
				  methods = MBeanIntrospect.getMethods (selected);
				  
				  for (int i=0; i<methods.length; i++){
					    String methodText = Utils.encodeXSS(methods [i]);
					    out.print ("<option value='");
					    out.print (methodText + "'>");
					    out.print (methodText);
				  }
			  } else {
			  	 out.print ("<option>");
			  }
			  out.print ("</select>");
			  out.print("</FORM>");
		  } catch (Exception ex) {}
	  }
	
	/**
	 * Lists the instances of mbeanForInstance and preselects the one whose name equals
	 * ctxMBeanName; without a type it writes one empty option.
	 */
	private void printMBeanInstances () {
		
		  JspWriter out = pageContext.getOut();	
			  
		  String[] instances = null;
		  
		  try {
			out.print ("<FORM NAME='mbeanInstances' METHOD=POST ACTION=''>");
			out.print ("<table border='0' style='float: right; left: 500; top: 140; width: 416; position: absolute;'><tr><td width='298'>MBeans:</td></tr></table>");
			out.print ("<select Name='selectedMBeans' Size='10' style='float: right; left: 500; top: 170; position: absolute; width: 200; height: 500'  >");
			// The length check below evaluates both sides of &, so without this line a null value
			// would throw there.
			if (mbeanForInstance == null) mbeanForInstance = "";
			if (mbeanForInstance != null & mbeanForInstance.length() > 0) {
				  instances = MBeanIntrospect.getMBeanInstances (mbeanForInstance);
				  
				  for (int i=0; i<instances.length; i++){  
					  String instanceText = Utils.encodeXSS(instances [i]);
					  if(ctxMBeanName.length() == 0){// no MBean name in the context
						  out.print("<option value='");
					      out.print (instanceText + "'>");
					      out.print (instanceText);
					  }else{ // preselect the MBean instance from the context
						  // Only an exact, case-sensitive match on the instance string is
						  // preselected.
						  if (ctxMBeanName.length() >0 & 
						  			ctxMBeanName.equals (instances [i])) {
						    out.print ("<option selected value='");
						    out.print (instanceText + "'>");
						    out.print (instanceText);
						  }else{
							out.print ("<option value='");
							out.print (instanceText + "'>");
							out.print (instanceText);
						  }
					  }
					    
				  }
			  } else {
			  	 out.print ("<option>");
			  }
			  out.print ("</select>");
			  
			  out.print("</FORM>");
		  } catch (Exception ex) {}
	  }
	
	 /**
	  * The text field is named wildchar, which is the parameter doStartTag reads; submitting posts
	  * to the current page, which renders again with the filtered type list.
	  */
	 private void printFilterMBeans () {
		   
		  JspWriter out = pageContext.getOut();	
		  
		  try {
		    out.print ("<FORM NAME='filterMBeansForm' METHOD=POST ACTION=''>");
		    out.print ("<P>                                    Filter MBeans: ");
		    out.print ("<INPUT TYPE='text' NAME='wildchar' SIZE='10'>");
		    out.print ("<INPUT TYPE='submit' VALUE='Filter By ...'>");
		    out.print("</FORM>");
		  } catch (Exception ex) {
		  };
		  
	  }

	 
	 
	 /**
	  * Targets the URL of raPol rather than the current page; the three hidden fields are written
	  * empty, and the onSubmit handler doCheck must return true for the browser to submit.
	  */
	 private void printProtectForm(){
	 	
	 	JspWriter out = pageContext.getOut();	
		  
		try {
			// Any exception, including one from building the URL, silently ends the form, and the
			// page is then left without a protect button.
			String ACTION= Helpers.url (pageContext).getUrl (raPol);
			String lblAction = "Protect ...";
			out.print("<FORM NAME='protectForm' onSubmit='return doCheck();' METHOD=POST ACTION=\"" + ACTION +"\">");
			out.print( "<INPUT TYPE='hidden' NAME='selectedMethods'>");
			out.print( "<INPUT TYPE='hidden' NAME='selectedInstances'>");
			out.print( "<INPUT TYPE='hidden' NAME='selectedMBeanType'>");
			out.print( "<INPUT TYPE='submit' style='float: right; left: 700; top: 720; width: 100; position: absolute; height: 26' VALUE='" + lblAction +"'>");
			out.print( "</FORM>");
		} catch (Exception e) {}
	 }

	
	/**
	 * For each type name that does not end in RuntimeMBean, appends its declared methods and then
	 * its public methods through printMethodsToFileOut; a failure on one type is ignored and the
	 * loop moves on. It needs mbeans, which only doStartTag fills.
	 */
	private void printMethodsToFile() {
		for (int i=0; i<mbeans.length; i++){
			try {
				if (!mbeans[i].endsWith("RuntimeMBean")) {
					String[] publicMethods = MBeanIntrospect.getPublicMethods(mbeans[i]);
					String[] methods = MBeanIntrospect.getMethods(mbeans[i]);
					this.printMethodsToFileOut(mbeans[i], methods, "DECLARED");
					this.printMethodsToFileOut(mbeans[i], publicMethods, "PUBLIC");
				}
			} catch (Exception ex) {}
		}
	}
	
	
	/**
	 * Opens the output file in append mode on every call, so repeated calls add up; it writes a
	 * header naming the MBean and the list type, a blank line, each method on a tab-indented line,
	 * and a final blank line.
	 */
	private void printMethodsToFileOut(String mbean, String[] methods, String type) {
		PrintWriter out = null;
    	try {
   			out = new PrintWriter( new FileWriter("D:\\output.txt", true));
   			out.println("MBean: "+mbean + " type: "+type);
			out.println();
			for (int j=0; j<methods.length; j++) {
				out.println("\t" + methods[j]);
			}
			out.println();
			
			out.close();
    	} catch (IOException ex) {}
	}

}
