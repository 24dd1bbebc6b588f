/*
 * Renders one form attribute as an HTML select list and writes it straight to the page. Each run
 * first includes a shared script page, then optionally an empty option, then one option per Valid
 * taken from the attribute info. When the tag is extensible it adds the current value if no option
 * matched, followed by an "Other" entry. A local flag makes sure at most one option is marked
 * selected. The remaining public checks decide whether a provider being created or shown is an
 * authenticator or auditor. They use the enclosing CreateMBeanAction or the MBean server, and load
 * and cache their Class objects on first use.
 */
package weblogic.management.console.tags.form;

import javax.management.ObjectName;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import weblogic.html.EntityEscape;
import weblogic.management.commo.Config;
import weblogic.management.console.actions.mbean.CreateMBeanAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.Valid;
import weblogic.management.console.tags.IncludeTag;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.console.utils.Security;
import weblogic.management.security.authentication.AuthenticatorMBean;
import weblogic.security.providers.audit.DefaultAuditorMBean;

/*
 * A dropdown list. Its options come from the Valid objects assigned
 * to the info attribute. When extensible, the current value and an
 * "Other" choice are added to the list.
 */
public final class DropdownControlTag extends ControlTag {

    private static final String DEFAULT_NULL_LABELID = "valid.none";
    private static final boolean VERBOSE = false;

    // The path to the javascript functions for this tag
    private static final String JAVASCRIPT_PAGE =
        "/common/DropdownControlTag_javascript.jsp";

    // Message key for the 'Other' list choice in  extensible drop down
    private static final String OTHER_DESIGNATION_KEY =
        "console.tag.label.other";

    /**
     * Calls the parent start first so the control's info, name, value and bean are in place before
     * they are read below; every path returns EVAL_PAGE.
     */
    public int doStartTag() throws JspException {
        super.doStartTag();

        String extensibleS = this.extensible;
        // Boolean.valueOf gives true only for "true" in any letter case; any other string, or
        // null, gives false, so the default "false" yields a plain dropdown.
        boolean isExtensible = Boolean.valueOf(extensibleS).booleanValue();

        // Skipped controls render nothing.
        if (isSkipped()) {
            // A skipped control returns before anything is written, so not even the script page is
            // included.
            return EVAL_PAGE;
        }

        try {

            // The script page is included before the select on every run of this tag, so a page
            // with several dropdowns includes it several times.
            printJavascriptFunctions();

            // Get the value of this attribute
            Object value = getValue();

            // Whether an empty choice may be offered comes from the info; it is combined with the
            // required flag below.
            boolean nullSupported = getInfo().isEmitNullOption();
            boolean required = getInfo().getAttribute().isRequired();
            // Once an option is marked selected this stays true, so later matches and the
            // extensible fallback add no second selected option.
            boolean foundSelected = false;

            Object bean = getBean();
            Object atnAuditOrInstance = null;
            if ((isAtnInstance()) || (isCreateAtnMBean())) {
                atnAuditOrInstance = null;
            }
            // The valids are computed against the bean or, if there is none, its parent, and may
            // come back null.
            Object beanOrParent = getBeanOrParent();

            // Ask the info which valids to use
            Valid[] valids = getInfo().getAttribute().getValids(beanOrParent);

            JspWriter out = pageContext.getOut();
            out.print("<select name='");
            out.print(getName());

            /** The tab index of the select goes on the select tag **/
            out.print("' tabindex='");
            out.print(getInfo().getTabIndex());
            out.print("'");

            // Extensible lists call processChange so the "Other" entry can be handled; plain lists
            // call controlChanged.
            if (isExtensible) {
                out.print(" onChange='processChange(this)'");
            } else {
                out.print(" onchange='controlChanged(this)'");
            }

            out.print(">");
            // The empty option is written when null is allowed and the attribute is optional, or
            // has no value, or there is neither a bean nor any valid. Example: a required
            // attribute with value "A" on an existing bean gets no empty option.
            if (nullSupported && (!required || value == null ||
                (bean == null && (valids == null || valids.length == 0)))) {

                // Empty option, selected when there is no value to choose.
                out.print("<option value=''");
                // The empty option is selected only when there is no value or no valids; it then
                // claims the single selection.
                if (value == null || valids == null || valids.length == 0) {
                    foundSelected = true;
                    out.print(" selected");
                }

                out.print(">");

                String labelId = getNullLabelId();
                // With no null-label key given, the catalog key "valid.none" is used.
                if (labelId == null) {
                    labelId = DEFAULT_NULL_LABELID;
                }

                out.print(Helpers.catalog(pageContext).getText(labelId));
                out.print("</option>");
            }

            if (valids != null) {

                String label = null;
                for (int i = 0; i < valids.length; i++) {
                    label = valids[i].getLabel(Helpers.catalog(pageContext));

                    // Compare the value against the valid's value object,
                    // not its form string
                    Object formValueObject = valids[i].getValue();
                    // The option's value attribute uses the converted form string, while matching
                    // below uses the raw value object.
                    String formValue = convertToFormValue(formValueObject);

                    out.print("<option value='");
                    // String.valueOf turns a null form string into the text "null" before
                    // escaping.
                    out.print(EntityEscape.escapeString(String.valueOf(formValue)));
                    out.print("'");

                    // Matching uses equals on the raw objects, so an Integer 5 does not match a
                    // Long 5 and such an option stays unselected.
                    if (value != null && value.equals(formValueObject)) {
                        // If several valids equal the value, only the first is selected.
                        if (!foundSelected) {
                            out.print(" selected");
                            foundSelected = true;
                        }
                    }
                    out.print(">");
                    out.print(EntityEscape.escapeString(label));
                    out.print("</option>");
                }
            }

            /*
             * If it is extensible, add the current value when none of the
             * options was selected, followed by the "Other" entry.
             */
            if (isExtensible) {
                // No option was selected, so the current value is added as its own selected
                // option; the value is escaped for both the attribute and the visible text.
                if (!foundSelected) {

                    // Make the list the current value
                    String escapedValue = EntityEscape.escapeString(String.valueOf(value));
                    out.print("<option selected value='" + escapedValue + "'>" + escapedValue +
                        "</option>");

                }

                // The "Other" label comes from the catalog in the page's locale.
                String other = Helpers.catalog(pageContext).getText(
                    OTHER_DESIGNATION_KEY);

                // The "Other" option submits its localized label as its value, so the posted value
                // differs between locales.
                out.print("<option value='" + other + "'>" + other + "</option>");
            }

            out.print("</select>&nbsp;");
        } catch (Exception ex) {
            // Any failure, including a write error from the JspWriter, is rethrown wrapped in a
            // NestedJspException.
            throw new NestedJspException(ex);
        }

        return EVAL_PAGE;
    }

    // True only if the current action is a CreateMBean that is creating
    // an Authentication or Auditor provider.
    public boolean isCreateAtnMBean() {
        // Stays empty when no CreateMBeanAction encloses this tag, which makes the check below
        // return false.
        String mbeanClass = "";
        Object mBean = null;
        boolean isAuthenticator = false;
        boolean isAuditor = false;

        // Finds the nearest enclosing CreateMBeanAction for this tag and page; the action class is
        // loaded on first use and cached in a static field.
        CreateMBeanAction cma = (CreateMBeanAction)
                                                                                                              TagUtils.
                                                                                                              getInheritedAction(this,
                                                                                                                  createMBeanActionClass
                                                                                                                      == null
                                                                                                                  ? (createMBeanActionClass
                                                                                                                      = loadClass(
                "weblogic.management.console.actions.mbean.CreateMBeanAction"))
                                                                                                                  : createMBeanActionClass,
                                                                                                                  pageContext);
        if (cma != null) {
            mbeanClass = cma.getMBeanClass();
            mBean = cma.getMBean();
        }

        // If the user is not creating an MBean, or is creating
        // a WebLogic MBean, then just return
        if (mbeanClass.equals("") || isWebLogicMBean(mbeanClass)) {
            return false;
        }

        try {
            // Maps the class name to an interface name. Only the authentication-provider and
            // auditor names give true; any exception is swallowed and leaves both flags false.
            String interfaceName = Security.getClassificationForClass(
                mbeanClass);

            if (interfaceName.equals(
                "weblogic.management.security.authentication.AuthenticationProvider")) {
                isAuthenticator = true;
            } else if (interfaceName.equals(
                "weblogic.management.security.audit.Auditor")) {
                isAuditor = true;
            }
        } catch (Exception ex) {
        }

        return (isAuthenticator || isAuditor);
    }

    // True only if the bean is an Authenticator or Auditor instance
    public boolean isAtnInstance() {
        Object mBean = null;
        boolean isAuthenticator = false;
        boolean isAuditor = false;
        try {
            // Only beans wrapped in DynamicMBeanWrapper are checked. The MBean server is asked
            // whether the ObjectName is a CommoModelMBean, and only then is the MBean fetched and
            // tested with instanceof.
            if (getBean() instanceof DynamicMBeanWrapper) {
                ObjectName on = ((DynamicMBeanWrapper) getBean()).
                    getObjectName();
                if (Config.getMBeanServer().isInstanceOf(on,
                    "weblogic.management.commo.CommoModelMBean")) {
                    mBean = Config.getMBeanServer().getMBean(
                        on);
                    if (mBean instanceof AuthenticatorMBean) {
                        isAuthenticator = true;
                    }
                    if (mBean instanceof DefaultAuditorMBean) {
                        isAuditor = true;
                    }
                }
            }
        } catch (Exception ex) {
        }

        // Any failure in the lookup above is swallowed, so the answer is false whenever the MBean
        // server cannot be queried.
        return (isAuthenticator || isAuditor);
    }

    public boolean isWebLogicMBean(String mBeanClassName) {
        boolean filterVerdict = false;
        // Only these class names are considered:
        //   1.) [ mBeanClassName starts with "weblogic.management.configuration."  ]
        //                                       OR
        //   2.) [ mBeanClassName starts with "weblogic.management.runtime." AND
        //         mBeanClassName ends with "MBean"
        //       ]
        if (mBeanClassName.startsWith("weblogic.management.configuration.") ||
            mBeanClassName.startsWith("weblogic.management.runtime.") &&
            mBeanClassName.endsWith("MBean")) {
            // Ignore exceptions
            try {
                // A name that cannot be loaded throws ClassNotFoundException, which is caught and
                // leaves the verdict false.
                Class c = Class.forName(mBeanClassName);
                // Check whether the mBean Class need to
                // be filtered
                if ((webLogicMBeanClass ==
                    null ? (webLogicMBeanClass =
                        loadClass("weblogic.management.WebLogicMBean")) :
                    webLogicMBeanClass).isAssignableFrom(c)) {
                    filterVerdict = true;
                }
            } catch (Exception e) {
            }
        }

        return filterVerdict;
    }

    /*
     * Prints all the javascript functions that this tag uses.
     */
    private void printJavascriptFunctions()
        throws JspException {

        // Include the javascript page through an IncludeTag instance.
        IncludeTag includer = (IncludeTag) TagUtils.getTagInstance(
            (includeTagClass == null ? (includeTagClass =
                loadClass("weblogic.management.console.tags.IncludeTag")) :
            includeTagClass), pageContext, this);

        includer.setConsolePath(JAVASCRIPT_PAGE);

        includer.doStartTag();
        includer.doEndTag();
        includer.release();
    }

    public void setExtensible(String extensibleS) {
        this.extensible = extensibleS;
    }

    /**
     * Kept as the raw attribute string and parsed anew on each doStartTag.
     */
    private String extensible = "false";
    /**
     * These Class caches are static, so they are shared by all instances and filled by whichever
     * call needs them first.
     */
    static java.lang.Class createMBeanActionClass;
    static java.lang.Class webLogicMBeanClass;
    static java.lang.Class includeTagClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the caches can be
     * filled inside plain expressions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
