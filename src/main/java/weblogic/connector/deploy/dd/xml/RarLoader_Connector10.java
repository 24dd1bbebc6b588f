/*
 * Reads a Connector 1.0 deployment descriptor through a ProcessorDriver and fills a RAMBeanImpl
 * with its values. Each process overload hands the input to the driver, which calls preProc and
 * postProc back with the dotted path of the current element. Both methods look the path up in the
 * static paths map and switch on the integer found to the matching __pre_ or __post_ handler, and
 * they ignore paths that are not in the map. Handlers share state through objects bound by name in
 * the ProcessingContext: the root handler binds "raMBean", and the authentication-mechanism,
 * config-property and security-permission handlers bind "authMech", "configProp" and "secPerm" for
 * their child elements to fill. When a repeated element's post handler runs, its bean is appended
 * to an inherited list and the whole list is set on raMBean as an array; the root's post handler
 * then hands raMBean to descrMBean.
 */
package weblogic.connector.deploy.dd.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;

import weblogic.connector.descriptor.AuthenticationMechanismMBeanImpl;
import weblogic.connector.descriptor.ConfigPropertyMBeanImpl;
import weblogic.connector.descriptor.RAMBeanImpl;
import weblogic.connector.descriptor.SecurityPermissionMBeanImpl;
import weblogic.management.descriptors.connector.AuthenticationMechanismMBean;
import weblogic.management.descriptors.connector.ConfigPropertyMBean;
import weblogic.management.descriptors.connector.SecurityPermissionMBean;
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
 * Serves as both the entry point and the callback target: the driver built in the constructor is
 * given this instance, so parsing through process or through getDriver calls back into preProc and
 * postProc here.
 */
public final class RarLoader_Connector10
    extends DDLoader
    implements XMLProcessor, InProcessor 
{

    private static final boolean debug = true;
    private static final boolean verbose = true;



    /**
     * Maps each handled element path to the integer key that both switch statements use to pick a
     * handler. A path is written as dot-separated element names with a leading and a trailing dot.
     * The map is filled once in the static block and only read afterwards, so all instances share
     * it.
     */
    private static final Map paths = new HashMap();
    /**
     * Created once per instance in the constructor with this loader as its processor; every
     * process overload forwards to it.
     */
    private ProcessorDriver driver;        
    private static final String publicId = "-//Sun Microsystems, Inc.//DTD Connector 1.0//EN";
    private static final String localDTDResourceName = "/weblogic/connector/deploy/dd/xml/connector_1_0.dtd";

    /** @return A SAX InProcessor driver for a document */
    public ProcessorDriver getDriver() { 
        return driver; 
    }


    //////////////////////////////////////////////////////

    static {
        
        // Keys here must match the case labels in both preProc and postProc. A path mapped to a
        // number with no case would reach the default branch and throw an AssertionError. The
        // numbers serve only to link a path to its pair of handlers.
        paths.put(".connector.resourceadapter.authentication-mechanism.", new Integer(27351188));
        
        paths.put(".connector.resourceadapter.security-permission.security-permission-spec.", new Integer(29261890));
        
        paths.put(".connector.icon.large-icon.", new Integer(30842934));
        
        paths.put(".connector.resourceadapter.connection-impl-class.", new Integer(28340886));
        paths.put(".connector.version.", new Integer(20123952));
        
        paths.put(".connector.icon.small-icon.", new Integer(28150222));
        
        // The root element: its pre handler binds the RAMBeanImpl that every other handler looks
        // up, so this entry must stay.
        paths.put(".connector.", new Integer(3293588));
        
        paths.put(".connector.resourceadapter.authentication-mechanism.description.", new Integer(24079112));
        
        paths.put(".connector.spec-version.", new Integer(31200883));
        
        paths.put(".connector.resourceadapter.reauthentication-support.", new Integer(4590659));
        
        paths.put(".connector.resourceadapter.config-property.description.", new Integer(13577710));
        
        paths.put(".connector.resourceadapter.config-property.config-property-name.", new Integer(30443142));
        
        paths.put(".connector.license.", new Integer(19914736));
        
        paths.put(".connector.license.license-required.", new Integer(1513372));
        
        paths.put(".connector.resourceadapter.managedconnectionfactory-class.", new Integer(987436));
        
        paths.put(".connector.resourceadapter.security-permission.description.", new Integer(19953754));
        
        paths.put(".connector.resourceadapter.connectionfactory-interface.", new Integer(19756003));
        
        paths.put(".connector.resourceadapter.config-property.", new Integer(18047389));
        
        paths.put(".connector.resourceadapter.transaction-support.", new Integer(23965407));
        
        paths.put(".connector.resourceadapter.connection-interface.", new Integer(32757794));
        
        paths.put(".connector.resourceadapter.connectionfactory-impl-class.", new Integer(32686331));
        
        paths.put(".connector.resourceadapter.config-property.config-property-type.", new Integer(6008870));
        
        paths.put(".connector.resourceadapter.security-permission.", new Integer(25801702));
        
        paths.put(".connector.eis-type.", new Integer(25296999));
        
        paths.put(".connector.description.", new Integer(32010526));
        
        paths.put(".connector.resourceadapter.config-property.config-property-value.", new Integer(22712980));
        
        paths.put(".connector.vendor-name.", new Integer(21851574));
        
        paths.put(".connector.resourceadapter.authentication-mechanism.authentication-mechanism-type.", new Integer(6154289));
        
        paths.put(".connector.resourceadapter.authentication-mechanism.credential-interface.", new Integer(20391078));
        
        paths.put(".connector.display-name.", new Integer(21442493));
        
        paths.put(".connector.license.description.", new Integer(9381651));
    }

    //////////////////////////////////////////////////////

    public RarLoader_Connector10() {
        // Same as passing true for useDTDs.
        this(true);
    }

    /**
     * Wires the driver to this loader, to the Connector 1.0 public identifier and to the local DTD
     * resource path; useDTDs is passed to the driver unchanged.
     */
    public RarLoader_Connector10(boolean useDTDs) {
        driver = new ProcessorDriver(this, 
                                     "-//Sun Microsystems, Inc.//DTD Connector 1.0//EN", 
                                     "/weblogic/connector/deploy/dd/xml/connector_1_0.dtd", 
                                     useDTDs);
    }




    //////////////////////////////////////////////////////
    // /main api for loading a DD

    public void process(String path) 
        throws IOException, XMLParsingException, XMLProcessingException
    {
        // Each overload only forwards to the driver, which parses the input and calls preProc and
        // postProc. The loaded descriptor is not returned; __post_3293588 stores it in descrMBean.
        driver.process(path);
    }


    public void process(File path) 
        throws IOException, XMLParsingException, XMLProcessingException
    {
        driver.process(path);
    }


    public void process(Reader reader) 
        throws IOException, XMLParsingException, XMLProcessingException 
    {
        driver.process(reader);
    }


    public void process(InputSource is) 
        throws IOException, XMLParsingException, XMLProcessingException
    {
        driver.process(is);
    }


    public void process(InputStream in) 
        throws IOException, XMLParsingException, XMLProcessingException
    {
        driver.process(in);
    }



    //////////////////////////////////////////////////////
    // /actions



    public void preProc(ProcessingContext ctx) throws SAXProcessorException {
        // The context and its path must be non-null; both are checked with Debug.assertion before
        // the lookup.
        Debug.assertion(ctx != null);
        String path = ctx.getPath();
        Debug.assertion(path != null);

        // Example: for path .connector.version. the map gives 20123952, so this method runs the
        // empty __pre_20123952. Later postProc runs __post_20123952, which reads the element text
        // and sets the connector version.
        Integer method = (Integer) paths.get(path);
        // Paths absent from the map return at once with no effect. This covers
        // .connector.resourceadapter. itself, .connector.icon., and any element not listed.
        if(method == null) return;

        switch(method.intValue()) {

            case 27351188: __pre_27351188(ctx); break;

            case 29261890: __pre_29261890(ctx); break;

            case 30842934: __pre_30842934(ctx); break;

            case 28340886: __pre_28340886(ctx); break;

            case 20123952: __pre_20123952(ctx); break;

            case 28150222: __pre_28150222(ctx); break;

            case 3293588: __pre_3293588(ctx); break;

            case 24079112: __pre_24079112(ctx); break;

            case 31200883: __pre_31200883(ctx); break;

            case 4590659: __pre_4590659(ctx); break;

            case 13577710: __pre_13577710(ctx); break;

            case 30443142: __pre_30443142(ctx); break;

            case 19914736: __pre_19914736(ctx); break;

            case 1513372: __pre_1513372(ctx); break;

            case 987436: __pre_987436(ctx); break;

            case 19953754: __pre_19953754(ctx); break;

            case 19756003: __pre_19756003(ctx); break;

            case 18047389: __pre_18047389(ctx); break;

            case 23965407: __pre_23965407(ctx); break;

            case 32757794: __pre_32757794(ctx); break;

            case 32686331: __pre_32686331(ctx); break;

            case 6008870: __pre_6008870(ctx); break;

            case 25801702: __pre_25801702(ctx); break;

            case 25296999: __pre_25296999(ctx); break;

            case 32010526: __pre_32010526(ctx); break;

            case 22712980: __pre_22712980(ctx); break;

            case 21851574: __pre_21851574(ctx); break;

            case 6154289: __pre_6154289(ctx); break;

            case 20391078: __pre_20391078(ctx); break;

            case 21442493: __pre_21442493(ctx); break;

            case 9381651: __pre_9381651(ctx); break;


            // Reached only if a map value has no case here; the message carries the unmatched
            // number.
            default:
                throw new weblogic.utils.AssertionError(method.toString());
            

        }
    }

    /**
     * Mirrors preProc with the same lookup and the same set of keys. The post handlers are where
     * element text is read through Functions.value and stored.
     */
    public void postProc(ProcessingContext ctx) throws SAXProcessorException {
        Debug.assertion(ctx != null);
        String path = ctx.getPath();
        Debug.assertion(path != null);

        Integer method = (Integer) paths.get(path);
        if(method == null) return;

        switch(method.intValue()) {

            case 27351188: __post_27351188(ctx); break;

            case 29261890: __post_29261890(ctx); break;

            case 30842934: __post_30842934(ctx); break;

            case 28340886: __post_28340886(ctx); break;

            case 20123952: __post_20123952(ctx); break;

            case 28150222: __post_28150222(ctx); break;

            case 3293588: __post_3293588(ctx); break;

            case 24079112: __post_24079112(ctx); break;

            case 31200883: __post_31200883(ctx); break;

            case 4590659: __post_4590659(ctx); break;

            case 13577710: __post_13577710(ctx); break;

            case 30443142: __post_30443142(ctx); break;

            case 19914736: __post_19914736(ctx); break;

            case 1513372: __post_1513372(ctx); break;

            case 987436: __post_987436(ctx); break;

            case 19953754: __post_19953754(ctx); break;

            case 19756003: __post_19756003(ctx); break;

            case 18047389: __post_18047389(ctx); break;

            case 23965407: __post_23965407(ctx); break;

            case 32757794: __post_32757794(ctx); break;

            case 32686331: __post_32686331(ctx); break;

            case 6008870: __post_6008870(ctx); break;

            case 25801702: __post_25801702(ctx); break;

            case 25296999: __post_25296999(ctx); break;

            case 32010526: __post_32010526(ctx); break;

            case 22712980: __post_22712980(ctx); break;

            case 21851574: __post_21851574(ctx); break;

            case 6154289: __post_6154289(ctx); break;

            case 20391078: __post_20391078(ctx); break;

            case 21442493: __post_21442493(ctx); break;

            case 9381651: __post_9381651(ctx); break;


            // Same guard as in preProc, so a key added to the map needs a case in both switches.
            default:
                throw new weblogic.utils.AssertionError(method.toString());
            

        }
    }


    //////////////////////////////////////////////////////
    // /event actions

    // PCreate[27351188](.connector.resourceadapter.authentication-mechanism.)
    private void __pre_27351188(ProcessingContext ctx) {
        // Creates a new bean for each authentication-mechanism element and binds it as "authMech".
        // The type, credential-interface and description handlers of its children fill it before
        // __post_27351188 collects it.
        ctx.addBoundObject(new AuthenticationMechanismMBeanImpl(), "authMech");
    }


    // PUpdate[27351188](.connector.resourceadapter.authentication-mechanism.)
    private void __post_27351188(ProcessingContext ctx) throws SAXProcessorException {
        // By the time this runs, the child handlers have already filled authMech.
        AuthenticationMechanismMBeanImpl authMech = (AuthenticationMechanismMBeanImpl)ctx.getBoundObject("authMech");
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // authMechs is inherited from DDLoader and grows by one for each authentication-mechanism
        // element. The whole list is copied into a fresh array and set on raMBean every time. For
        // example, with two mechanisms the second call sets an array of length two holding both.
        authMechs.add(authMech);
        raMBean.setAuthenticationMechanisms((AuthenticationMechanismMBean[]) authMechs.toArray(new AuthenticationMechanismMBean[authMechs.size()]));
    }


    // PDataUpdate[29261890](.connector.resourceadapter.security-permission.security-permission-spec.)
    private void __pre_29261890(ProcessingContext ctx) {
    }


    // PUpdate[29261890](.connector.resourceadapter.security-permission.security-permission-spec.)
    private void __post_29261890(ProcessingContext ctx) throws SAXProcessorException {
        // As in every data element, the text is read here with Functions.value, and the matching
        // pre handler does nothing.
        String value = Functions.value(ctx);
        SecurityPermissionMBeanImpl secPerm = (SecurityPermissionMBeanImpl)ctx.getBoundObject("secPerm");
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // The full path guarantees this runs inside a security-permission element, whose pre
        // handler bound secPerm.
        secPerm.setSecurityPermissionSpec(value);
    }


    // PDataUpdate[30842934](.connector.icon.large-icon.)
    private void __pre_30842934(ProcessingContext ctx) {
    }


    // PUpdate[30842934](.connector.icon.large-icon.)
    private void __post_30842934(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // Any exception from the RAMBeanImpl setter is wrapped in SAXProcessorException so it can
        // leave through postProc's throws clause. The same wrapping is used for every raMBean
        // setter below.
        try {
            raMBean.setLargeIcon(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[28340886](.connector.resourceadapter.connection-impl-class.)
    private void __pre_28340886(ProcessingContext ctx) {
    }


    // PUpdate[28340886](.connector.resourceadapter.connection-impl-class.)
    private void __post_28340886(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // Sets the connection implementation class name as the raw element text.
            raMBean.setResourceadapterConnectionImplClass(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[20123952](.connector.version.)
    private void __pre_20123952(ProcessingContext ctx) {
    }


    // PUpdate[20123952](.connector.version.)
    private void __post_20123952(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // The version element's text is stored as given, with no format check.
            raMBean.setConnectorVersion(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[28150222](.connector.icon.small-icon.)
    private void __pre_28150222(ProcessingContext ctx) {
    }


    // PUpdate[28150222](.connector.icon.small-icon.)
    private void __post_28150222(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // Sets the small icon; the sibling large-icon element goes to setLargeIcon instead.
            raMBean.setSmallIcon(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PCreate[3293588](.connector.)
    private void __pre_3293588(ProcessingContext ctx) {
        // Binds the root bean. Every other handler casts getBoundObject("raMBean") to RAMBeanImpl,
        // so all of them depend on this having run for the enclosing .connector. element.
        ctx.addBoundObject(new RAMBeanImpl(), "raMBean");
    }


    // PUpdate[3293588](.connector.)
    private void __post_3293588(ProcessingContext ctx) throws SAXProcessorException {
        // Runs for the root element after all of its children have been handled, so raMBean is
        // complete here.
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // Hands the filled bean to descrMBean, inherited from DDLoader. This is the only place
            // a load publishes its result.
            descrMBean.setRAMBean(raMBean);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[24079112](.connector.resourceadapter.authentication-mechanism.description.)
    private void __pre_24079112(ProcessingContext ctx) {
    }


    // PUpdate[24079112](.connector.resourceadapter.authentication-mechanism.description.)
    private void __post_24079112(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        AuthenticationMechanismMBeanImpl authMech = (AuthenticationMechanismMBeanImpl)ctx.getBoundObject("authMech");
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // The description belongs to the current authentication mechanism, not to the adapter as a
        // whole.
        authMech.setDescription(value);
    }


    // PDataUpdate[31200883](.connector.spec-version.)
    private void __pre_31200883(ProcessingContext ctx) {
    }


    // PUpdate[31200883](.connector.spec-version.)
    private void __post_31200883(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // The spec-version text is stored as given; only reauthentication-support,
            // license-required, transaction-support and the two authentication-mechanism fields
            // are checked against fixed values.
            raMBean.setConnectorSpecVersion(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[4590659](.connector.resourceadapter.reauthentication-support.)
    private void __pre_4590659(ProcessingContext ctx) {
    }


    // PUpdate[4590659](.connector.resourceadapter.reauthentication-support.)
    private void __post_4590659(ProcessingContext ctx) throws SAXProcessorException,SAXValidationException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // The check is an exact, case-sensitive match on the untrimmed text. "true" and "false"
        // pass, while "True" or " true" throw SAXValidationException naming the path and the
        // allowed values.
        if(!("true".equals(value) || "false".equals(value)))
            throw new SAXValidationException(
                "PAction[4590659](.connector.resourceadapter.reauthentication-support.) must be one of the values: " +
                "true,false"
            );
        try {
            // After the check the value is exactly "true" or "false", so this yields Boolean.TRUE
            // or Boolean.FALSE, passed to the setter as a Boolean object.
            raMBean.setReauthenticationSupport(Boolean.valueOf(value.trim()));
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[13577710](.connector.resourceadapter.config-property.description.)
    private void __pre_13577710(ProcessingContext ctx) {
    }


    // PUpdate[13577710](.connector.resourceadapter.config-property.description.)
    private void __post_13577710(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        ConfigPropertyMBeanImpl configProp = (ConfigPropertyMBeanImpl)ctx.getBoundObject("configProp");
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // Stored on the config-property bean bound by the enclosing element's pre handler.
        configProp.setDescription(value);
    }


    // PDataUpdate[30443142](.connector.resourceadapter.config-property.config-property-name.)
    private void __pre_30443142(ProcessingContext ctx) {
    }


    // PUpdate[30443142](.connector.resourceadapter.config-property.config-property-name.)
    private void __post_30443142(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        ConfigPropertyMBeanImpl configProp = (ConfigPropertyMBeanImpl)ctx.getBoundObject("configProp");
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // The property name goes onto configProp; it reaches raMBean only when __post_18047389
        // adds configProp to the list.
        configProp.setConfigPropertyName(value);
    }


    /**
     * The license element has no bean of its own; its children write license-required and the
     * license description straight onto raMBean.
     */
    private void __pre_19914736(ProcessingContext ctx) { 

    }


    // PUpdate[19914736](.connector.license.)
    private void __post_19914736(ProcessingContext ctx) throws SAXProcessorException {
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

    }


    // PDataUpdate[1513372](.connector.license.license-required.)
    private void __pre_1513372(ProcessingContext ctx) {
    }


    // PUpdate[1513372](.connector.license.license-required.)
    private void __post_1513372(ProcessingContext ctx) throws SAXProcessorException,SAXValidationException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // Same exact-match rule as reauthentication-support: only "true" or "false" pass.
        if(!("true".equals(value) || "false".equals(value)))
            throw new SAXValidationException(
                "PAction[1513372](.connector.license.license-required.) must be one of the values: " +
                "true,false"
            );
        try {
            // Stored as a Boolean on raMBean, as is done for reauthentication support.
            raMBean.setLicenseRequired(Boolean.valueOf(value.trim()));
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[987436](.connector.resourceadapter.managedconnectionfactory-class.)
    private void __pre_987436(ProcessingContext ctx) {
    }


    // PUpdate[987436](.connector.resourceadapter.managedconnectionfactory-class.)
    private void __post_987436(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // The managed connection factory class name is stored as the raw text.
            raMBean.setResourceadapterManagedconnectionfactoryClass(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[19953754](.connector.resourceadapter.security-permission.description.)
    private void __pre_19953754(ProcessingContext ctx) {
    }


    // PUpdate[19953754](.connector.resourceadapter.security-permission.description.)
    private void __post_19953754(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        SecurityPermissionMBeanImpl secPerm = (SecurityPermissionMBeanImpl)ctx.getBoundObject("secPerm");
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // Sets the description of the current security permission only.
        secPerm.setDescription(value);
    }


    // PDataUpdate[19756003](.connector.resourceadapter.connectionfactory-interface.)
    private void __pre_19756003(ProcessingContext ctx) {
    }


    // PUpdate[19756003](.connector.resourceadapter.connectionfactory-interface.)
    private void __post_19756003(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // The connection factory interface name is stored as given.
            raMBean.setResourceadapterConnectionfactoryInterface(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PCreate[18047389](.connector.resourceadapter.config-property.)
    private void __pre_18047389(ProcessingContext ctx) {
        // Creates a fresh ConfigPropertyMBeanImpl for each config-property element and binds it as
        // "configProp" for the name, type, value and description handlers.
        ctx.addBoundObject(new ConfigPropertyMBeanImpl(), "configProp");
    }


    // PUpdate[18047389](.connector.resourceadapter.config-property.)
    private void __post_18047389(ProcessingContext ctx) throws SAXProcessorException {
        ConfigPropertyMBeanImpl configProp = (ConfigPropertyMBeanImpl)ctx.getBoundObject("configProp");
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // Uses the same accumulate-and-republish pattern as authMechs, with the inherited
        // configProps list: each element adds one bean, and the full array is set again.
        configProps.add(configProp);
        raMBean.setConfigProperties((ConfigPropertyMBean[]) configProps.toArray(new ConfigPropertyMBean[configProps.size()]));
    }


    // PDataUpdate[23965407](.connector.resourceadapter.transaction-support.)
    private void __pre_23965407(ProcessingContext ctx) {
    }


    // PUpdate[23965407](.connector.resourceadapter.transaction-support.)
    private void __post_23965407(ProcessingContext ctx) throws SAXProcessorException,SAXValidationException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // A case-sensitive match against the three allowed names. For example, "XATransaction"
        // passes and is stored as that string, while "xatransaction" throws
        // SAXValidationException.
        if(!("NoTransaction".equals(value) || "LocalTransaction".equals(value) || "XATransaction".equals(value)))
            throw new SAXValidationException(
                "PAction[23965407](.connector.resourceadapter.transaction-support.) must be one of the values: " +
                "NoTransaction,LocalTransaction,XATransaction"
            );
        try {
            raMBean.setTransactionSupport(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[32757794](.connector.resourceadapter.connection-interface.)
    private void __pre_32757794(ProcessingContext ctx) {
    }


    // PUpdate[32757794](.connector.resourceadapter.connection-interface.)
    private void __post_32757794(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // The connection interface name is stored as the raw text.
            raMBean.setResourceadapterConnectionInterface(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[32686331](.connector.resourceadapter.connectionfactory-impl-class.)
    private void __pre_32686331(ProcessingContext ctx) {
    }


    // PUpdate[32686331](.connector.resourceadapter.connectionfactory-impl-class.)
    private void __post_32686331(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // The connection factory implementation class name is stored as given.
            raMBean.setResourceadapterConnectionfactoryImplClass(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[6008870](.connector.resourceadapter.config-property.config-property-type.)
    private void __pre_6008870(ProcessingContext ctx) {
    }


    // PUpdate[6008870](.connector.resourceadapter.config-property.config-property-type.)
    private void __post_6008870(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        ConfigPropertyMBeanImpl configProp = (ConfigPropertyMBeanImpl)ctx.getBoundObject("configProp");
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // The type text is stored on configProp unchanged, with no check against a set of types.
        configProp.setConfigPropertyType(value);
    }


    // PCreate[25801702](.connector.resourceadapter.security-permission.)
    private void __pre_25801702(ProcessingContext ctx) {
        // Creates a fresh SecurityPermissionMBeanImpl for each security-permission element and
        // binds it as "secPerm" for the spec and description handlers.
        ctx.addBoundObject(new SecurityPermissionMBeanImpl(), "secPerm");
    }


    // PUpdate[25801702](.connector.resourceadapter.security-permission.)
    private void __post_25801702(ProcessingContext ctx) throws SAXProcessorException {
        SecurityPermissionMBeanImpl secPerm = (SecurityPermissionMBeanImpl)ctx.getBoundObject("secPerm");
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // Same pattern again with the inherited secPerms list, so raMBean ends up with an array of
        // every security permission seen so far.
        secPerms.add(secPerm);
        raMBean.setSecurityPermissions((SecurityPermissionMBean[]) secPerms.toArray(new SecurityPermissionMBean[secPerms.size()]));
    }


    // PDataUpdate[25296999](.connector.eis-type.)
    private void __pre_25296999(ProcessingContext ctx) {
    }


    // PUpdate[25296999](.connector.eis-type.)
    private void __post_25296999(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // The EIS type text is stored on raMBean as given.
            raMBean.setConnectorEisType(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[32010526](.connector.description.)
    private void __pre_32010526(ProcessingContext ctx) {
    }


    // PUpdate[32010526](.connector.description.)
    private void __post_32010526(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // This is the description directly under the root element, distinct from the license,
            // config-property, authentication-mechanism and security-permission descriptions.
            raMBean.setConnectorDescription(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[22712980](.connector.resourceadapter.config-property.config-property-value.)
    private void __pre_22712980(ProcessingContext ctx) {
    }


    // PUpdate[22712980](.connector.resourceadapter.config-property.config-property-value.)
    private void __post_22712980(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        ConfigPropertyMBeanImpl configProp = (ConfigPropertyMBeanImpl)ctx.getBoundObject("configProp");
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // The value is stored as text; nothing here converts it using the type from
        // config-property-type.
        configProp.setConfigPropertyValue(value);
    }


    // PDataUpdate[21851574](.connector.vendor-name.)
    private void __pre_21851574(ProcessingContext ctx) {
    }


    // PUpdate[21851574](.connector.vendor-name.)
    private void __post_21851574(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // The vendor name is stored as given.
            raMBean.setConnectorVendorName(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[6154289](.connector.resourceadapter.authentication-mechanism.authentication-mechanism-type.)
    private void __pre_6154289(ProcessingContext ctx) {
    }


    // PUpdate[6154289](.connector.resourceadapter.authentication-mechanism.authentication-mechanism-type.)
    private void __post_6154289(ProcessingContext ctx) throws SAXProcessorException,SAXValidationException {
        String value = Functions.value(ctx);
        AuthenticationMechanismMBeanImpl authMech = (AuthenticationMechanismMBeanImpl)ctx.getBoundObject("authMech");
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // Only "BasicPassword" is accepted as an authentication-mechanism type. Any other text,
        // including one that differs only in case, throws SAXValidationException.
        if(!("BasicPassword".equals(value)))
            throw new SAXValidationException(
                "PAction[6154289](.connector.resourceadapter.authentication-mechanism.authentication-mechanism-type.) must be one of the values: " +
                "BasicPassword"
            );
        authMech.setAuthenticationMechanismType(value);
    }


    // PDataUpdate[20391078](.connector.resourceadapter.authentication-mechanism.credential-interface.)
    private void __pre_20391078(ProcessingContext ctx) {
    }


    // PUpdate[20391078](.connector.resourceadapter.authentication-mechanism.credential-interface.)
    private void __post_20391078(ProcessingContext ctx) throws SAXProcessorException,SAXValidationException {
        String value = Functions.value(ctx);
        AuthenticationMechanismMBeanImpl authMech = (AuthenticationMechanismMBeanImpl)ctx.getBoundObject("authMech");
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        // Two class names are accepted, one under javax.resource.spi.security and one under
        // javax.resource.security. The chosen string is stored unchanged.
        if(!("javax.resource.spi.security.PasswordCredential".equals(value) || "javax.resource.security.PasswordCredential".equals(value)))
            throw new SAXValidationException(
                "PAction[20391078](.connector.resourceadapter.authentication-mechanism.credential-interface.) must be one of the values: " +
                "javax.resource.spi.security.PasswordCredential,javax.resource.security.PasswordCredential"
            );
        authMech.setCredentialInterface(value);
    }


    // PDataUpdate[21442493](.connector.display-name.)
    private void __pre_21442493(ProcessingContext ctx) {
    }


    // PUpdate[21442493](.connector.display-name.)
    private void __post_21442493(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // The display name is stored as given, with setter failures wrapped like the others.
            raMBean.setConnectorDisplayName(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }


    // PDataUpdate[9381651](.connector.license.description.)
    private void __pre_9381651(ProcessingContext ctx) {
    }


    // PUpdate[9381651](.connector.license.description.)
    private void __post_9381651(ProcessingContext ctx) throws SAXProcessorException {
        String value = Functions.value(ctx);
        RAMBeanImpl raMBean = (RAMBeanImpl)ctx.getBoundObject("raMBean");

        try {
            // The license description goes straight to raMBean, since the license element binds no
            // bean of its own.
            raMBean.setLicenseDescription(value);
        } catch (Exception e) {
            throw new SAXProcessorException(e);
        }
    }




}
