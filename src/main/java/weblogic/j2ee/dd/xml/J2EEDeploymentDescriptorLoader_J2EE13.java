/*
 * Fills in an in-memory application descriptor from an application XML document checked against a
 * 1.3 DTD. Each process overload hands its input to a ProcessorDriver that the constructor builds
 * with this object as its callback, and the driver calls preProc and postProc with a
 * ProcessingContext. The context's path is looked up in the static paths map, and the integer
 * found selects a matching pre or post handler. Pre handlers create role or module descriptors and
 * bind them in the context under "rd", "wd", "ra", "jd" or "ed". Post handlers read element text,
 * fill those objects and attach them to the inherited dd, and module post handlers also set the
 * current module context that the alt-dd handler later reads.
 */
package weblogic.j2ee.dd.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;

import weblogic.j2ee.dd.EJBModuleDescriptor;
import weblogic.j2ee.dd.JavaModuleDescriptor;
import weblogic.j2ee.dd.ResourceAdapterModuleDescriptor;
import weblogic.j2ee.dd.RoleDescriptor;
import weblogic.j2ee.dd.WebModuleDescriptor;
import weblogic.utils.Debug;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;
import weblogic.xml.process.XMLProcessor;

/**
* The <code>weblogic.j2ee.dd.xml.J2EEDeploymentDescriptorLoader_J2EE13</code> class takes an XML document for a
*  <code>J2EEDeploymentDescriptor</code> that conforms to the J2EE 1.3 DTD and
*  updates the corresponding J2EEDeploymentDescriptor object graph
*  in memory.
* <BR>This instance is NOT re-entrant.
*
* @see weblogic.xml.process.XMLProcessor
*/
public final class J2EEDeploymentDescriptorLoader_J2EE13
extends J2EEDeploymentDescriptorLoader
implements XMLProcessor, InProcessor {

    /**
     * Created once per instance by the constructor, which passes this object in as the callback
     * target; every process overload delegates to it.
     */
    private ProcessorDriver driver;
    /**
     * Never null once construction has finished, since both constructors end up assigning it.
     */
    public ProcessorDriver getDriver() { return driver; }

    /**
     * The public identifier and the local DTD resource path are both handed to the ProcessorDriver
     * in the constructor.
     */
    private static final String publicId =
        "-//Sun Microsystems, Inc.//DTD J2EE Application 1.3//EN";
    private static final String localDTDResourceName =
        "/weblogic/j2ee/dd/xml/application_1_3.dtd";
    private static final boolean debug = true;
    private static final boolean verbose = true;
    /**
     * Static and shared by all instances; it is filled once in the static initializer and only
     * read afterwards, mapping a dotted element path such as ".application.module.web." to the
     * integer key the dispatch switches use.
     */
    private static final Map paths = new HashMap();

    /**
     * Creates a <code>J2EEDeploymentDescriptorLoader_J2EE13</code> that uses validating parsing.
     */
    public J2EEDeploymentDescriptorLoader_J2EE13() {
        this(true);
    }

    /**
     * Creates a <code>J2EEDeploymentDescriptorLoader_J2EE13</code> specifying whether validating parsing or
     * non-validating parsing is used.
     */
    public J2EEDeploymentDescriptorLoader_J2EE13(boolean validating) {
        // Registers this object as the callback target, so documents parsed through this driver
        // reach preProc and postProc below.
        driver = new ProcessorDriver(this,
            publicId, localDTDResourceName, validating);
    }

    /**
     * Parses the J2EE deployment descriptor XML document specified.
     *
     * @param systemId a reference to a J2EE Deployment Descriptor document
     */
    public void process(String systemId)
    throws IOException, XMLParsingException, XMLProcessingException {
        // All five process overloads forward their argument unchanged to the driver; the
        // descriptor is filled as a side effect of the handlers rather than returned.
        driver.process(systemId);
    }

    /**
     * Parses the J2EE deployment descriptor XML document specified.
     *
     * @param systemId a J2EE Deployment Descriptor document
     */
    public void process(File systemId)
    throws IOException, XMLParsingException, XMLProcessingException {
        driver.process(systemId);
    }

    /**
     * Parses the J2EE deployment descriptor XML document specified.
     *
     * @param systemId a J2EE Deployment Descriptor document
     */
    public void process(Reader systemId)
    throws IOException, XMLParsingException, XMLProcessingException {
        driver.process(systemId);
    }

    /**
     * Parses the J2EE deployment descriptor XML document specified.
     *
     * @param systemId a J2EE Deployment Descriptor document
     */
    public void process(InputSource systemId)
    throws IOException, XMLParsingException, XMLProcessingException {
        driver.process(systemId);
    }

    /**
     * Parses the J2EE deployment descriptor XML document specified.
     *
     * @param systemId a J2EE Deployment Descriptor document
     */
    public void process(InputStream systemId)
    throws IOException, XMLParsingException, XMLProcessingException {
        driver.process(systemId);
    }

    /** the pre-<code>value</code> processor
      */
    public void preProc(ProcessingContext pc)
    throws SAXProcessorException {
        // Asserts that the context and its path are present, then looks the path up; a path with
        // no entry in paths returns without doing anything.
        Debug.assertion(pc != null);
        String path = pc.getPath();
        Debug.assertion(path != null);
        Object o = paths.get(path);
        if (o == null) return;
        Integer on = (Integer)o;
        // For example, the path ".application.module.web." yields 26505844 and runs
        // __pre_26505844, which binds a new WebModuleDescriptor. A key that is in the map but has
        // no case here falls to the default and throws an AssertionError carrying the key, so each
        // new paths entry needs a case here and in postProc.
        switch (on.intValue()) {
            case 18371897: __pre_18371897(pc); break;
            case 8606303: __pre_8606303(pc); break;
            case 26535557: __pre_26535557(pc); break;
            case 11151782: __pre_11151782(pc); break;
            case 26505844: __pre_26505844(pc); break;
            case 15093951: __pre_15093951(pc); break;
            case 12533644: __pre_12533644(pc); break;
            case 31796959: __pre_31796959(pc); break;
            case 23614533: __pre_23614533(pc); break;
            case 7640397: __pre_7640397(pc); break;
            case 32899283: __pre_32899283(pc); break;
            case 28324394: __pre_28324394(pc); break;
            case 11374425: __pre_11374425(pc); break;
            case 10366424: __pre_10366424(pc); break;
            case 13883607: __pre_13883607(pc); break;
            default:
                throw new weblogic.utils.AssertionError(on.toString());
        }
    }

    /** the post-<code>value</code> processor
      */
    public void postProc(ProcessingContext pc)
    throws SAXProcessorException {
        // Uses the same lookup and error handling as preProc; the post handlers are where element
        // text is read through Functions.value and results are stored.
        Debug.assertion(pc != null);
        String path = pc.getPath();
        Debug.assertion(path != null);
        Object o = paths.get(path);
        if (o == null) return;
        Integer on = (Integer)o;
        switch (on.intValue()) {
            case 18371897: __post_18371897(pc); break;
            case 8606303: __post_8606303(pc); break;
            case 26535557: __post_26535557(pc); break;
            case 11151782: __post_11151782(pc); break;
            case 26505844: __post_26505844(pc); break;
            case 15093951: __post_15093951(pc); break;
            case 12533644: __post_12533644(pc); break;
            case 31796959: __post_31796959(pc); break;
            case 23614533: __post_23614533(pc); break;
            case 7640397: __post_7640397(pc); break;
            case 32899283: __post_32899283(pc); break;
            case 28324394: __post_28324394(pc); break;
            case 11374425: __post_11374425(pc); break;
            case 10366424: __post_10366424(pc); break;
            case 13883607: __post_13883607(pc); break;
            default:
                throw new weblogic.utils.AssertionError(on.toString());
        }
    }

    static {
        // populate the map with value paths for speed
        paths.put(".application.security-role.description.", new Integer(18371897));
        // Each key below must also appear in both switches, because a mapped key without a case
        // throws. Paths start and end with a dot and join element names with dots.
        paths.put(".application.security-role.", new Integer(8606303));
        paths.put(".application.icon.large-icon.", new Integer(26535557));
        // The root path; its post handler stamps the version.
        paths.put(".application.", new Integer(11151782));
        paths.put(".application.module.web.", new Integer(26505844));
        paths.put(".application.module.alt-dd.", new Integer(15093951));
        paths.put(".application.module.connector.", new Integer(12533644));
        paths.put(".application.security-role.role-name.", new Integer(31796959));
        paths.put(".application.module.java.", new Integer(23614533));
        paths.put(".application.description.", new Integer(7640397));
        paths.put(".application.module.web.web-uri.", new Integer(32899283));
        paths.put(".application.module.web.context-root.", new Integer(28324394));
        paths.put(".application.icon.small-icon.", new Integer(11374425));
        paths.put(".application.module.ejb.", new Integer(10366424));
        paths.put(".application.display-name.", new Integer(13883607));
    }

    // application.security-role.description pre
    private void __pre_18371897(ProcessingContext pc) {
    }

    // application.security-role.description post
    private void __post_18371897(ProcessingContext pc)
    throws SAXProcessorException {
        // Puts the description text on the RoleDescriptor that the security-role pre handler bound
        // under "rd".
        String value = Functions.value(pc);
        RoleDescriptor rd =
            (RoleDescriptor)pc.getBoundObject("rd");
        rd.setDescription(value);
    }

    // application.security-role pre
    private void __pre_8606303(ProcessingContext pc) {
        // A fresh RoleDescriptor for each security-role element, bound as "rd" so the description
        // and role-name handlers fill this same object before the security-role post handler adds
        // it to dd.
        RoleDescriptor rd = new RoleDescriptor();
        pc.addBoundObject(rd, "rd");
    }

    // application.security-role post
    private void __post_8606303(ProcessingContext pc)
    throws SAXProcessorException {
        RoleDescriptor rd =
            (RoleDescriptor)pc.getBoundObject("rd");
        // This is the only place a role is added to dd.
        dd.addSecurityRole(rd);
    }

    // application.icon.large-icon pre
    private void __pre_26535557(ProcessingContext pc) {
    }

    // application.icon.large-icon post
    private void __post_26535557(ProcessingContext pc)
    throws SAXProcessorException {
        String value = Functions.value(pc);
        dd.setLargeIconFileName(value);
    }

    // application pre
    private void __pre_11151782(ProcessingContext pc) {
    }

    // application post
    private void __post_11151782(ProcessingContext pc)
    throws SAXProcessorException {
        // The version is set to "1.3" here regardless of what the document contains.
        dd.setVersion("1.3");
    }

    // application.module.web pre
    private void __pre_26505844(ProcessingContext pc) {
        WebModuleDescriptor wd =
            new WebModuleDescriptor();
        // Bound as "wd" so the web-uri and context-root handlers can set fields on this same
        // object.
        pc.addBoundObject(wd, "wd");
    }

    // application.module.web post
    private void __post_26505844(ProcessingContext pc)
    throws SAXProcessorException {
        WebModuleDescriptor wd =
            (WebModuleDescriptor)pc.getBoundObject("wd");
        // After the module is added, it becomes the current module context that the alt-dd handler
        // reads.
        dd.addWebModule(wd);
        super.setCurrentModuleContext(wd);
    }

    // application.module.alt-dd pre
    private void __pre_15093951(ProcessingContext pc) {
    }

    // application.module.alt-dd post
    private void __post_15093951(ProcessingContext pc)
    throws SAXProcessorException {
        String value = Functions.value(pc);
        // Applies the alt-dd text to whichever module a web, connector, java or ejb post handler
        // last set as current; this handler neither creates nor checks a module.
        super.getCurrentModuleContext().setAltDDURI(value);
    }

    // application.module.connector pre
    private void __pre_12533644(ProcessingContext pc) {
        ResourceAdapterModuleDescriptor ra =
            new ResourceAdapterModuleDescriptor();
        pc.addBoundObject(ra, "ra");
    }

    // application.module.connector post
    private void __post_12533644(ProcessingContext pc)
    throws SAXProcessorException {
        // Unlike the web module, the connector, java and ejb modules take their URI from the
        // module element's own text rather than from a child element handler.
        String value = Functions.value(pc);
        ResourceAdapterModuleDescriptor ra =
            (ResourceAdapterModuleDescriptor)pc.getBoundObject("ra");
        ra.setURI(value) ;
        dd.addConnectorModule(ra);
        super.setCurrentModuleContext(ra);
    }

    // application.security-role.role-name pre
    private void __pre_31796959(ProcessingContext pc) {
    }

    // application.security-role.role-name post
    private void __post_31796959(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException   {
        String value = Functions.value(pc);
        RoleDescriptor rd = (RoleDescriptor)pc.getBoundObject("rd");
        // Rejects empty text: a role-name element with no content gives a value of length 0, which
        // throws SAXValidationException before setName is reached.
        if (value.length() == 0)
          throw new SAXValidationException("PAction[31796959](.application.security-role.role-name.) must be a non-empty string") ;
        rd.setName(value) ;
    }

    // application.module.java pre
    private void __pre_23614533(ProcessingContext pc) {
        JavaModuleDescriptor javaMD =
            new JavaModuleDescriptor();
        // Bound as "jd"; the ejb pre handler uses "ed" and the connector one "ra", so each module
        // kind keeps its own binding name.
        pc.addBoundObject(javaMD, "jd");
    }

    // application.module.java post
    private void __post_23614533(ProcessingContext pc)
    throws SAXProcessorException {
        String value = Functions.value(pc);
        JavaModuleDescriptor javaMD =
            (JavaModuleDescriptor)pc.getBoundObject("jd");
        javaMD.setURI(value);
        // Same order as the other module post handlers: set the URI, add the module to dd, then
        // make it current.
        dd.addJavaModule(javaMD);
        super.setCurrentModuleContext(javaMD);
    }

    // application.description pre
    private void __pre_7640397(ProcessingContext pc) {
    }

    // application.description post
    private void __post_7640397(ProcessingContext pc)
    throws SAXProcessorException {
        String value = Functions.value(pc);
        dd.setDescription(value);
    }

    // application.module.web.web-uri pre
    private void __pre_32899283(ProcessingContext pc) {
    }

    // application.module.web.web-uri post
    private void __post_32899283(ProcessingContext pc)
    throws SAXProcessorException {
        String value = Functions.value(pc);
        WebModuleDescriptor wd =
            (WebModuleDescriptor)pc.getBoundObject("wd");
        // Stores the web-uri on the web module bound as "wd" by the web pre handler.
        wd.setWebURI(value);
    }

    // application.module.web.context-root pre
    private void __pre_28324394(ProcessingContext pc) {
    }

    // application.module.web.context-root post
    private void __post_28324394(ProcessingContext pc)
    throws SAXProcessorException {
        String value = Functions.value(pc);
        WebModuleDescriptor wd =
            (WebModuleDescriptor)pc.getBoundObject("wd");
        // The context-root text goes through setContext on that same bound web module.
        wd.setContext(value);
    }

    // application.icon.small-icon pre
    private void __pre_11374425(ProcessingContext pc) {
    }

    // application.icon.small-icon post
    private void __post_11374425(ProcessingContext pc)
    throws SAXProcessorException {
        String value = Functions.value(pc);
        // Icon file names, like the description, are passed on to dd as read, with no check here.
        dd.setSmallIconFileName(value);
    }

    // application.module.ejb pre
    private void __pre_10366424(ProcessingContext pc) {
        EJBModuleDescriptor ejbMD =
            new EJBModuleDescriptor();
        pc.addBoundObject(ejbMD, "ed");
    }

    // application.module.ejb post
    private void __post_10366424(ProcessingContext pc)
    throws SAXProcessorException {
        String value = Functions.value(pc);
        EJBModuleDescriptor ejbMD =
            (EJBModuleDescriptor)pc.getBoundObject("ed");
        // The EJB module also receives its URI from the text of the module element itself.
        ejbMD.setURI(value);
        dd.addEJBModule(ejbMD);
        super.setCurrentModuleContext(ejbMD);
    }

    // application.display-name pre
    private void __pre_13883607(ProcessingContext pc) {
    }

    // application.display-name post
    private void __post_13883607(ProcessingContext pc)
    throws SAXProcessorException {
        String value = Functions.value(pc);
        // The display name is passed on without the empty check that role-name applies, so an
        // empty value is handed to dd as it is.
        dd.setDisplayName(value);
    }

}
