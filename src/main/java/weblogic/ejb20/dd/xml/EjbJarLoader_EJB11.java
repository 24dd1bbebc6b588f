/*
 * Turns an EJB 1.1 ejb-jar deployment descriptor into a tree of descriptor MBeans and gives the
 * finished tree to the inherited ejbDescriptor. A ProcessorDriver built in the constructor parses
 * the XML from whatever source a process overload receives, and calls back preProc and postProc
 * with a ProcessingContext whose getPath gives the dot-separated element path. Both callbacks look
 * that path up in the static paths map and dispatch to the __pre_ or __post_ handler carrying the
 * same id. Pre handlers of container elements bind fresh MBeans in the context under fixed names.
 * Post handlers of leaf elements check the element text and set it on those bound objects, and
 * post handlers of containers attach their object to the enclosing one, until the ejb-jar root's
 * post handler installs the EJBJarMBeanImpl.
 */
package weblogic.ejb20.dd.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;

import weblogic.ejb20.EJBLogger;
import weblogic.ejb20.dd.EnvironmentEntry;
import weblogic.ejb20.dd.FieldDescriptor;
import weblogic.ejb20.dd.ResourceReference;
import weblogic.logging.Loggable;
import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb11.EntityMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodPermissionMBeanImpl;
import weblogic.management.descriptors.ejb11.ResourceRefMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl;
import weblogic.management.descriptors.ejb11.SessionMBeanImpl;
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
 * Implements both XMLProcessor and InProcessor so that the one object passed to the
 * ProcessorDriver also receives its preProc and postProc callbacks. Apart from the driver, its own
 * fields are static constants, and the objects being built during a parse live as bound objects in
 * the ProcessingContext rather than in fields of this class.
 */
public final class EjbJarLoader_EJB11 extends DDLoader implements XMLProcessor, InProcessor
{
    private static final boolean debug = true;
    private static final boolean verbose = true;
    // element path -> id of the pre/post handler pair for that element
    private static final Map paths;
    /**
     * Created once per loader in the constructor and used by all five process overloads, so
     * repeated parses with one loader go through the same driver, which dispatches back into this
     * object.
     */
    private ProcessorDriver driver;
    /**
     * Public identifier of the EJB 1.1 ejb-jar DTD, paired with the DTD resource path below; the
     * constructor passes the driver literal strings with the same text as these two constants.
     */
    private static final String publicId = "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN";
    private static final String localDTDResourceName = "/weblogic/ejb20/dd/xml/ejb11-jar.dtd";

    /**
     * Returns the driver assigned in the constructor; both constructors end up assigning it, so it
     * is non-null once construction has finished.
     */
    public ProcessorDriver getDriver()
    {
        return driver;
    }

    /**
     * Builds a validating loader; this is the same as calling EjbJarLoader_EJB11(true).
     */
    public EjbJarLoader_EJB11()
    {
        this(true);
    }

    /**
     * Creates the driver with this object as the callback target, along with the DTD public
     * identifier, the classpath path of the local DTD copy and the validating flag. When
     * validating is false, only the driver's handling changes: the non-empty and allowed-value
     * checks in the post handlers below still throw SAXValidationException, because they are plain
     * code in this class.
     */
    public EjbJarLoader_EJB11(boolean validating)
    {
        driver = new ProcessorDriver(
            this,
            "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN",
            "/weblogic/ejb20/dd/xml/ejb11-jar.dtd",
            validating);
    }

    /**
     * Hands the String to the driver, which parses it and calls preProc and postProc on this
     * object for each element. How the String is read (as a location or as content) is decided by
     * ProcessorDriver. The result is not returned; it reaches the caller through ejbDescriptor
     * when the root element's post handler runs.
     */
    public void process(String s)
        throws IOException, XMLParsingException, XMLProcessingException
    {
        driver.process(s);
    }

    /**
     * Same delegation for a File. Each parse binds a new EJBJarMBeanImpl in the root pre handler,
     * so parsing a second file with this loader builds and installs a second, separate tree.
     */
    public void process(File file)
        throws IOException, XMLParsingException, XMLProcessingException
    {
        driver.process(file);
    }

    /**
     * Same delegation for a character stream; the text arrives already decoded by the Reader, so
     * any encoding declared in the XML has no part in how the characters are read here.
     */
    public void process(Reader reader)
        throws IOException, XMLParsingException, XMLProcessingException
    {
        driver.process(reader);
    }

    /**
     * Same delegation for a SAX InputSource, which can bundle a byte or character stream with a
     * system identifier for the parser.
     */
    public void process(InputSource inputsource)
        throws IOException, XMLParsingException, XMLProcessingException
    {
        driver.process(inputsource);
    }

    /**
     * Same delegation for a byte stream; nothing in this class closes the stream.
     */
    public void process(InputStream inputstream)
        throws IOException, XMLParsingException, XMLProcessingException
    {
        driver.process(inputstream);
    }

    /**
     * Callback for the start of each element. The handlers below rely on it running before any
     * child element is handled, because child post handlers fetch objects that a parent's pre
     * handler binds here. Example: for path .ejb-jar.enterprise-beans.session. the map gives
     * 16556158, and __pre_16556158 binds a new SessionMBeanImpl under sessionBean.
     */
    public void preProc(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        Debug.assertion(processingcontext != null);
        String s = processingcontext.getPath();
        // HashMap.get accepts a null key and returns null, so without this check a missing path
        // would simply pass as an unmapped element.
        Debug.assertion(s != null);
        Integer integer = (Integer)paths.get(s);
        // The lookup is an exact string match, so the reported path must carry the leading and
        // trailing dots used by the map keys. Elements with no entry get no pre action and are
        // ignored here without error.
        if(integer == null)
            return;
        // Each case calls the handler whose name carries the same id as the map value and returns
        // at once; within this class the id serves only to link a path to its handler pair.
        switch(integer.intValue())
        {
        case 606972: 
            __pre_606972(processingcontext);
            return;

        case 843948: 
            __pre_843948(processingcontext);
            return;

        case 862118: 
            __pre_862118(processingcontext);
            return;

        case 1060730: 
            __pre_1060730(processingcontext);
            return;

        case 1188283: 
            __pre_1188283(processingcontext);
            return;

        case 1267616: 
            __pre_1267616(processingcontext);
            return;

        case 1309542: 
            __pre_1309542(processingcontext);
            return;

        case 1463438: 
            __pre_1463438(processingcontext);
            return;

        case 1693507: 
            __pre_1693507(processingcontext);
            return;

        case 2068536: 
            __pre_2068536(processingcontext);
            return;

        case 2235886: 
            __pre_2235886(processingcontext);
            return;

        case 2428675: 
            __pre_2428675(processingcontext);
            return;

        case 3039433: 
            __pre_3039433(processingcontext);
            return;

        case 3504571: 
            __pre_3504571(processingcontext);
            return;

        case 3967562: 
            __pre_3967562(processingcontext);
            return;

        case 4380065: 
            __pre_4380065(processingcontext);
            return;

        case 4521922: 
            __pre_4521922(processingcontext);
            return;

        case 5939972: 
            __pre_5939972(processingcontext);
            return;

        case 6394547: 
            __pre_6394547(processingcontext);
            return;

        case 6589289: 
            __pre_6589289(processingcontext);
            return;

        case 6788749: 
            __pre_6788749(processingcontext);
            return;

        case 8095010: 
            __pre_8095010(processingcontext);
            return;

        case 8453512: 
            __pre_8453512(processingcontext);
            return;

        case 8618553: 
            __pre_8618553(processingcontext);
            return;

        case 8688431: 
            __pre_8688431(processingcontext);
            return;

        case 8714050: 
            __pre_8714050(processingcontext);
            return;

        case 8798139: 
            __pre_8798139(processingcontext);
            return;

        case 9561097: 
            __pre_9561097(processingcontext);
            return;

        case 9914010: 
            __pre_9914010(processingcontext);
            return;

        case 10163433: 
            __pre_10163433(processingcontext);
            return;

        case 10290978: 
            __pre_10290978(processingcontext);
            return;

        case 11466598: 
            __pre_11466598(processingcontext);
            return;

        case 11840239: 
            __pre_11840239(processingcontext);
            return;

        case 12691459: 
            __pre_12691459(processingcontext);
            return;

        case 13192760: 
            __pre_13192760(processingcontext);
            return;

        case 13296664: 
            __pre_13296664(processingcontext);
            return;

        case 13439897: 
            __pre_13439897(processingcontext);
            return;

        case 13910990: 
            __pre_13910990(processingcontext);
            return;

        case 14527251: 
            __pre_14527251(processingcontext);
            return;

        case 14841048: 
            __pre_14841048(processingcontext);
            return;

        case 15159612: 
            __pre_15159612(processingcontext);
            return;

        case 15280117: 
            __pre_15280117(processingcontext);
            return;

        case 15357306: 
            __pre_15357306(processingcontext);
            return;

        case 15410083: 
            __pre_15410083(processingcontext);
            return;

        case 16019941: 
            __pre_16019941(processingcontext);
            return;

        case 16306265: 
            __pre_16306265(processingcontext);
            return;

        case 16319938: 
            __pre_16319938(processingcontext);
            return;

        case 16418032: 
            __pre_16418032(processingcontext);
            return;

        case 16556158: 
            __pre_16556158(processingcontext);
            return;

        case 16562027: 
            __pre_16562027(processingcontext);
            return;

        case 16766825: 
            __pre_16766825(processingcontext);
            return;

        case 17473043: 
            __pre_17473043(processingcontext);
            return;

        case 17757447: 
            __pre_17757447(processingcontext);
            return;

        case 18003833: 
            __pre_18003833(processingcontext);
            return;

        case 19560141: 
            __pre_19560141(processingcontext);
            return;

        case 19779858: 
            __pre_19779858(processingcontext);
            return;

        case 19955772: 
            __pre_19955772(processingcontext);
            return;

        case 20113895: 
            __pre_20113895(processingcontext);
            return;

        case 20353515: 
            __pre_20353515(processingcontext);
            return;

        case 20859230: 
            __pre_20859230(processingcontext);
            return;

        case 20932939: 
            __pre_20932939(processingcontext);
            return;

        case 21117569: 
            __pre_21117569(processingcontext);
            return;

        case 21885903: 
            __pre_21885903(processingcontext);
            return;

        case 23166593: 
            __pre_23166593(processingcontext);
            return;

        case 23416552: 
            __pre_23416552(processingcontext);
            return;

        case 23984982: 
            __pre_23984982(processingcontext);
            return;

        case 24066275: 
            __pre_24066275(processingcontext);
            return;

        case 24158925: 
            __pre_24158925(processingcontext);
            return;

        case 24273980: 
            __pre_24273980(processingcontext);
            return;

        case 24733007: 
            __pre_24733007(processingcontext);
            return;

        case 24763569: 
            __pre_24763569(processingcontext);
            return;

        case 25293242: 
            __pre_25293242(processingcontext);
            return;

        case 25458343: 
            __pre_25458343(processingcontext);
            return;

        case 25511613: 
            __pre_25511613(processingcontext);
            return;

        case 25695573: 
            __pre_25695573(processingcontext);
            return;

        case 25819597: 
            __pre_25819597(processingcontext);
            return;

        case 26013773: 
            __pre_26013773(processingcontext);
            return;

        case 26217590: 
            __pre_26217590(processingcontext);
            return;

        case 27015206: 
            __pre_27015206(processingcontext);
            return;

        case 27649319: 
            __pre_27649319(processingcontext);
            return;

        case 27669383: 
            __pre_27669383(processingcontext);
            return;

        case 28294687: 
            __pre_28294687(processingcontext);
            return;

        case 28857125: 
            __pre_28857125(processingcontext);
            return;

        case 29481898: 
            __pre_29481898(processingcontext);
            return;

        case 29506404: 
            __pre_29506404(processingcontext);
            return;

        case 30032761: 
            __pre_30032761(processingcontext);
            return;

        case 30124572: 
            __pre_30124572(processingcontext);
            return;

        case 30435443: 
            __pre_30435443(processingcontext);
            return;

        case 30884688: 
            __pre_30884688(processingcontext);
            return;

        case 31095502: 
            __pre_31095502(processingcontext);
            return;

        case 31132818: 
            __pre_31132818(processingcontext);
            return;

        case 31140792: 
            __pre_31140792(processingcontext);
            return;

        case 31328253: 
            __pre_31328253(processingcontext);
            return;

        case 31329686: 
            __pre_31329686(processingcontext);
            return;

        case 31357217: 
            __pre_31357217(processingcontext);
            return;

        case 31874921: 
            __pre_31874921(processingcontext);
            return;

        case 32717707: 
            __pre_32717707(processingcontext);
            return;

        case 32794263: 
            __pre_32794263(processingcontext);
            return;

        case 33391699: 
            __pre_33391699(processingcontext);
            return;

        case 33471263: 
            __pre_33471263(processingcontext);
            return;
        }
        // Reached only when paths maps a path to an id that has no case above; the AssertionError
        // carries that id. A new entry in paths therefore needs a matching case in this switch and
        // in the one in postProc.
        throw new weblogic.utils.AssertionError(integer.toString());
    }

    /**
     * Mirror of preProc for the end of an element: the same path lookup and ids, dispatching to
     * the __post_ handlers, which read the collected text or link a finished object into its
     * parent. Example: .ejb-jar.enterprise-beans.entity.reentrant. maps to 23984982, so
     * __post_23984982 turns True or False into a boolean.
     */
    public void postProc(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        Debug.assertion(processingcontext != null);
        String s = processingcontext.getPath();
        Debug.assertion(s != null);
        Integer integer = (Integer)paths.get(s);
        // Both callbacks read the same map, so a mapped path reaches both switches, and an
        // unmapped one is skipped at both the start and the end of the element.
        if(integer == null)
            return;
        switch(integer.intValue())
        {
        case 606972: 
            __post_606972(processingcontext);
            return;

        case 843948: 
            __post_843948(processingcontext);
            return;

        case 862118: 
            __post_862118(processingcontext);
            return;

        case 1060730: 
            __post_1060730(processingcontext);
            return;

        case 1188283: 
            __post_1188283(processingcontext);
            return;

        case 1267616: 
            __post_1267616(processingcontext);
            return;

        case 1309542: 
            __post_1309542(processingcontext);
            return;

        case 1463438: 
            __post_1463438(processingcontext);
            return;

        case 1693507: 
            __post_1693507(processingcontext);
            return;

        case 2068536: 
            __post_2068536(processingcontext);
            return;

        case 2235886: 
            __post_2235886(processingcontext);
            return;

        case 2428675: 
            __post_2428675(processingcontext);
            return;

        case 3039433: 
            __post_3039433(processingcontext);
            return;

        case 3504571: 
            __post_3504571(processingcontext);
            return;

        case 3967562: 
            __post_3967562(processingcontext);
            return;

        case 4380065: 
            __post_4380065(processingcontext);
            return;

        case 4521922: 
            __post_4521922(processingcontext);
            return;

        case 5939972: 
            __post_5939972(processingcontext);
            return;

        case 6394547: 
            __post_6394547(processingcontext);
            return;

        case 6589289: 
            __post_6589289(processingcontext);
            return;

        case 6788749: 
            __post_6788749(processingcontext);
            return;

        case 8095010: 
            __post_8095010(processingcontext);
            return;

        case 8453512: 
            __post_8453512(processingcontext);
            return;

        case 8618553: 
            __post_8618553(processingcontext);
            return;

        case 8688431: 
            __post_8688431(processingcontext);
            return;

        case 8714050: 
            __post_8714050(processingcontext);
            return;

        case 8798139: 
            __post_8798139(processingcontext);
            return;

        case 9561097: 
            __post_9561097(processingcontext);
            return;

        case 9914010: 
            __post_9914010(processingcontext);
            return;

        case 10163433: 
            __post_10163433(processingcontext);
            return;

        case 10290978: 
            __post_10290978(processingcontext);
            return;

        case 11466598: 
            __post_11466598(processingcontext);
            return;

        case 11840239: 
            __post_11840239(processingcontext);
            return;

        case 12691459: 
            __post_12691459(processingcontext);
            return;

        case 13192760: 
            __post_13192760(processingcontext);
            return;

        case 13296664: 
            __post_13296664(processingcontext);
            return;

        case 13439897: 
            __post_13439897(processingcontext);
            return;

        case 13910990: 
            __post_13910990(processingcontext);
            return;

        case 14527251: 
            __post_14527251(processingcontext);
            return;

        case 14841048: 
            __post_14841048(processingcontext);
            return;

        case 15159612: 
            __post_15159612(processingcontext);
            return;

        case 15280117: 
            __post_15280117(processingcontext);
            return;

        case 15357306: 
            __post_15357306(processingcontext);
            return;

        case 15410083: 
            __post_15410083(processingcontext);
            return;

        case 16019941: 
            __post_16019941(processingcontext);
            return;

        case 16306265: 
            __post_16306265(processingcontext);
            return;

        case 16319938: 
            __post_16319938(processingcontext);
            return;

        case 16418032: 
            __post_16418032(processingcontext);
            return;

        case 16556158: 
            __post_16556158(processingcontext);
            return;

        case 16562027: 
            __post_16562027(processingcontext);
            return;

        case 16766825: 
            __post_16766825(processingcontext);
            return;

        case 17473043: 
            __post_17473043(processingcontext);
            return;

        case 17757447: 
            __post_17757447(processingcontext);
            return;

        case 18003833: 
            __post_18003833(processingcontext);
            return;

        case 19560141: 
            __post_19560141(processingcontext);
            return;

        case 19779858: 
            __post_19779858(processingcontext);
            return;

        case 19955772: 
            __post_19955772(processingcontext);
            return;

        case 20113895: 
            __post_20113895(processingcontext);
            return;

        case 20353515: 
            __post_20353515(processingcontext);
            return;

        case 20859230: 
            __post_20859230(processingcontext);
            return;

        case 20932939: 
            __post_20932939(processingcontext);
            return;

        case 21117569: 
            __post_21117569(processingcontext);
            return;

        case 21885903: 
            __post_21885903(processingcontext);
            return;

        case 23166593: 
            __post_23166593(processingcontext);
            return;

        case 23416552: 
            __post_23416552(processingcontext);
            return;

        case 23984982: 
            __post_23984982(processingcontext);
            return;

        case 24066275: 
            __post_24066275(processingcontext);
            return;

        case 24158925: 
            __post_24158925(processingcontext);
            return;

        case 24273980: 
            __post_24273980(processingcontext);
            return;

        case 24733007: 
            __post_24733007(processingcontext);
            return;

        case 24763569: 
            __post_24763569(processingcontext);
            return;

        case 25293242: 
            __post_25293242(processingcontext);
            return;

        case 25458343: 
            __post_25458343(processingcontext);
            return;

        case 25511613: 
            __post_25511613(processingcontext);
            return;

        case 25695573: 
            __post_25695573(processingcontext);
            return;

        case 25819597: 
            __post_25819597(processingcontext);
            return;

        case 26013773: 
            __post_26013773(processingcontext);
            return;

        case 26217590: 
            __post_26217590(processingcontext);
            return;

        case 27015206: 
            __post_27015206(processingcontext);
            return;

        case 27649319: 
            __post_27649319(processingcontext);
            return;

        case 27669383: 
            __post_27669383(processingcontext);
            return;

        case 28294687: 
            __post_28294687(processingcontext);
            return;

        case 28857125: 
            __post_28857125(processingcontext);
            return;

        case 29481898: 
            __post_29481898(processingcontext);
            return;

        case 29506404: 
            __post_29506404(processingcontext);
            return;

        case 30032761: 
            __post_30032761(processingcontext);
            return;

        case 30124572: 
            __post_30124572(processingcontext);
            return;

        case 30435443: 
            __post_30435443(processingcontext);
            return;

        case 30884688: 
            __post_30884688(processingcontext);
            return;

        case 31095502: 
            __post_31095502(processingcontext);
            return;

        case 31132818: 
            __post_31132818(processingcontext);
            return;

        case 31140792: 
            __post_31140792(processingcontext);
            return;

        case 31328253: 
            __post_31328253(processingcontext);
            return;

        case 31329686: 
            __post_31329686(processingcontext);
            return;

        case 31357217: 
            __post_31357217(processingcontext);
            return;

        case 31874921: 
            __post_31874921(processingcontext);
            return;

        case 32717707: 
            __post_32717707(processingcontext);
            return;

        case 32794263: 
            __post_32794263(processingcontext);
            return;

        case 33391699: 
            __post_33391699(processingcontext);
            return;

        case 33471263: 
            __post_33471263(processingcontext);
            return;
        }
        // Same fallback as in preProc. A case that is present in the preProc switch but missing
        // here fails only at the end of the element, after its pre handler has already run.
        throw new weblogic.utils.AssertionError(integer.toString());
    }

    /**
     * Opens a method element inside method-permission by binding a new MethodMBeanImpl as method.
     * Its child post handlers (ejb-name, method-intf, method-name, method-params, description)
     * fill this object before __post_33471263 runs.
     */
    private void __pre_33471263(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new MethodMBeanImpl(), "method");
    }

    /**
     * Adds the filled MethodMBeanImpl to the MethodPermissionMBeanImpl bound as methodPermission
     * by __pre_17473043. A permission listing three method elements gets three addMethod calls,
     * each with the new object bound when that method element opened.
     */
    private void __post_33471263(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        MethodPermissionMBeanImpl methodpermissionmbeanimpl = (MethodPermissionMBeanImpl)processingcontext.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        methodpermissionmbeanimpl.addMethod(methodmbeanimpl);
    }

    private void __pre_11466598(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores the text of a session's description on the SessionMBeanImpl bound as sessionBean.
     * There is no emptiness check, so whatever Functions.value returns, including an empty string,
     * is passed to setDescription.
     */
    private void __post_11466598(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        sessionmbeanimpl.setDescription(s);
    }

    private void __pre_16019941(ProcessingContext processingcontext)
    {
    }

    /**
     * Checks method-intf inside a method-permission method. It must be non-empty and exactly Home
     * or Remote; the comparison is case-sensitive, so Remote passes while remote or Local fails
     * with a SAXValidationException whose message names the element path. The accepted value is
     * set on the method bound by __pre_33471263.
     */
    private void __post_16019941(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        MethodPermissionMBeanImpl methodpermissionmbeanimpl = (MethodPermissionMBeanImpl)processingcontext.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[16019941](.ejb-jar.assembly-descriptor.method-permission.method.method-intf.) must be a non-empty string");
        if(!"Home".equals(s) && !"Remote".equals(s))
            throw new SAXValidationException("PAction[16019941](.ejb-jar.assembly-descriptor.method-permission.method.method-intf.) must be one of the values: Home,Remote");
        methodmbeanimpl.setMethodIntf(s);
    }

    private void __pre_6394547(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets role-name on the SecurityRoleRefMBeanImpl bound by __pre_20113895 for an entity bean;
     * an empty role name is rejected before anything is stored.
     */
    private void __post_6394547(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        SecurityRoleRefMBeanImpl securityrolerefmbeanimpl = (SecurityRoleRefMBeanImpl)processingcontext.getBoundObject("securityRoleRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[6394547](.ejb-jar.enterprise-beans.entity.security-role-ref.role-name.) must be a non-empty string");
        securityrolerefmbeanimpl.setRoleName(s);
    }

    private void __pre_31874921(ProcessingContext processingcontext)
    {
    }

    /**
     * Copies the entity ejb-ref's ejb-ref-name onto the EJBRefMBeanImpl bound as ejbRef. Unlike
     * the type, home, remote and link handlers of the same ejb-ref, this one has no emptiness
     * check, so an empty name is stored as it is.
     */
    private void __post_31874921(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        ejbrefmbeanimpl.setEJBRefName(s);
    }

    private void __pre_25293242(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the description of a method inside container-transaction. The method object fetched
     * here is the one bound by __pre_25819597; it shares the name method with method-permission
     * methods, but each opening of a method element binds a new object.
     */
    private void __post_25293242(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        ContainerTransactionMBeanImpl containertransactionmbeanimpl = (ContainerTransactionMBeanImpl)processingcontext.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        methodmbeanimpl.setDescription(s);
    }

    private void __pre_2428675(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores prim-key-class for an entity bean as a non-empty class name string; nothing here
     * loads or checks that the class exists.
     */
    private void __post_2428675(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[2428675](.ejb-jar.enterprise-beans.entity.prim-key-class.) must be a non-empty string");
        entitymbeanimpl.setPrimKeyClass(s);
    }

    /**
     * Binds a new SessionMBeanImpl under sessionBean when a session element opens; every session
     * child handler, including those of nested ejb-ref, env-entry, resource-ref and
     * security-role-ref elements, finds the bean by this name.
     */
    private void __pre_16556158(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new SessionMBeanImpl(), "sessionBean");
    }

    /**
     * Adds the session bean to the EnterpriseBeansMBeanImpl bound as mbeb by __pre_24733007. By
     * this point the session's child post handlers have set its fields and attached its
     * references, so addSession receives the filled bean.
     */
    private void __post_16556158(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        enterprisebeansmbeanimpl.addSession(sessionmbeanimpl);
    }

    private void __pre_26013773(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets method-name on a container-transaction method. Any non-empty text is accepted, so a
     * value such as * passes like an ordinary method name, while an empty value throws.
     */
    private void __post_26013773(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        ContainerTransactionMBeanImpl containertransactionmbeanimpl = (ContainerTransactionMBeanImpl)processingcontext.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[26013773](.ejb-jar.assembly-descriptor.container-transaction.method.method-name.) must be a non-empty string");
        methodmbeanimpl.setMethodName(s);
    }

    private void __pre_32794263(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores primkey-field for an entity bean after rejecting an empty value; the field name is
     * not checked against the bean's cmp-field entries here.
     */
    private void __post_32794263(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[32794263](.ejb-jar.enterprise-beans.entity.primkey-field.) must be a non-empty string");
        entitymbeanimpl.setPrimkeyField(s);
    }

    private void __pre_8095010(ProcessingContext processingcontext)
    {
    }

    /**
     * Appends one method-param of a method-permission method to the MethodParamsMBeanImpl bound by
     * __pre_25695573. Two method-param elements, int then java.lang.String, give two
     * addMethodParam calls in document order. Empty text is not rejected.
     */
    private void __post_8095010(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        MethodParamsMBeanImpl methodparamsmbeanimpl = (MethodParamsMBeanImpl)processingcontext.getBoundObject("params");
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        MethodPermissionMBeanImpl methodpermissionmbeanimpl = (MethodPermissionMBeanImpl)processingcontext.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        methodparamsmbeanimpl.addMethodParam(s);
    }

    private void __pre_23166593(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores the session's home interface name on the session bean; an empty value throws before
     * setHome is called.
     */
    private void __post_23166593(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[23166593](.ejb-jar.enterprise-beans.session.home.) must be a non-empty string");
        sessionmbeanimpl.setHome(s);
    }

    private void __pre_28857125(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets role-link on the SecurityRoleRefMBeanImpl bound by __pre_23416552 for a session bean,
     * rejecting an empty link.
     */
    private void __post_28857125(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        SecurityRoleRefMBeanImpl securityrolerefmbeanimpl = (SecurityRoleRefMBeanImpl)processingcontext.getBoundObject("securityRoleRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[28857125](.ejb-jar.enterprise-beans.session.security-role-ref.role-link.) must be a non-empty string");
        securityrolerefmbeanimpl.setRoleLink(s);
    }

    private void __pre_5939972(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets small-icon on the root EJBJarMBeanImpl; as with the other icon and description
     * handlers, the text is stored without any check.
     */
    private void __post_5939972(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        ejbjarmbeanimpl.setSmallIcon(s);
    }

    private void __pre_8688431(ProcessingContext processingcontext)
    {
    }

    /**
     * Checks ejb-ref-type of a session bean's ejb-ref: non-empty and exactly Entity or Session,
     * case-sensitive. For example, Session passes and session is rejected. The value goes to the
     * EJBRefMBeanImpl bound by __pre_24066275.
     */
    private void __post_8688431(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[8688431](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.) must be a non-empty string");
        if(!"Entity".equals(s) && !"Session".equals(s))
            throw new SAXValidationException("PAction[8688431](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.) must be one of the values: Entity,Session");
        ejbrefmbeanimpl.setEJBRefType(s);
    }

    private void __pre_31132818(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the description of a session bean's security-role-ref; no emptiness check applies.
     */
    private void __post_31132818(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        SecurityRoleRefMBeanImpl securityrolerefmbeanimpl = (SecurityRoleRefMBeanImpl)processingcontext.getBoundObject("securityRoleRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        securityrolerefmbeanimpl.setDescription(s);
    }

    /**
     * Opens a session resource-ref by binding two objects: a ResourceReference as rr and a
     * ResourceRefMBeanImpl as resourceRef. The res-ref-name, res-type, res-auth and description
     * handlers write each value into both, so they always stay in step.
     */
    private void __pre_1463438(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new ResourceReference(), "rr");
        processingcontext.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef");
    }

    /**
     * Adds the ResourceRefMBeanImpl, filled by the resource-ref child handlers, to the session
     * bean bound as sessionBean.
     */
    private void __post_1463438(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        ResourceReference resourcereference = (ResourceReference)processingcontext.getBoundObject("rr");
        ResourceRefMBeanImpl resourcerefmbeanimpl = (ResourceRefMBeanImpl)processingcontext.getBoundObject("resourceRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        sessionmbeanimpl.addResourceRef(resourcerefmbeanimpl);
    }

    private void __pre_606972(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the description of the method-permission bound as methodPermission; empty text is
     * stored without complaint.
     */
    private void __post_606972(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        MethodPermissionMBeanImpl methodpermissionmbeanimpl = (MethodPermissionMBeanImpl)processingcontext.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        methodpermissionmbeanimpl.setDescription(s);
    }

    private void __pre_843948(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores env-entry-value of a session env-entry in both the EnvironmentEntry and the
     * EnvEntryMBeanImpl bound by __pre_3504571. The value is kept as text; nothing here parses it
     * against the env-entry-type, so a type of java.lang.Integer with value abc is stored as
     * given. Empty text throws.
     */
    private void __post_843948(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EnvironmentEntry environmententry = (EnvironmentEntry)processingcontext.getBoundObject("env");
        EnvEntryMBeanImpl enventrymbeanimpl = (EnvEntryMBeanImpl)processingcontext.getBoundObject("envEntry");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[843948](.ejb-jar.enterprise-beans.session.env-entry.env-entry-value.) must be a non-empty string");
        environmententry.setValue(s);
        enventrymbeanimpl.setEnvEntryValue(s);
    }

    /**
     * Binds a new EJBRefMBeanImpl as ejbRef when an entity bean's ejb-ref opens; the session
     * ejb-ref pre handler uses the same name, and each ejb-ref element gets its own object.
     */
    private void __pre_24273980(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new EJBRefMBeanImpl(), "ejbRef");
    }

    /**
     * Attaches the finished ejb-ref to the entity bean bound as entityBean, after its name, type,
     * home, remote, link and description handlers have run.
     */
    private void __post_24273980(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        entitymbeanimpl.addEJBRef(ejbrefmbeanimpl);
    }

    private void __pre_18003833(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets ejb-name on a method-permission method after rejecting empty text. Unlike the
     * container-transaction ejb-name handler, this one does not call validateContainerTransaction.
     */
    private void __post_18003833(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        MethodPermissionMBeanImpl methodpermissionmbeanimpl = (MethodPermissionMBeanImpl)processingcontext.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[18003833](.ejb-jar.assembly-descriptor.method-permission.method.ejb-name.) must be a non-empty string");
        methodmbeanimpl.setEJBName(s);
    }

    /**
     * Opens an entity env-entry by binding an EnvironmentEntry as env and an EnvEntryMBeanImpl as
     * envEntry; the name, type, value and description handlers write each value into both.
     */
    private void __pre_30124572(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new EnvironmentEntry(), "env");
        processingcontext.addBoundObject(new EnvEntryMBeanImpl(), "envEntry");
    }

    /**
     * Adds the EnvEntryMBeanImpl to the entity bean; by now the child handlers have set its name,
     * type and value.
     */
    private void __post_30124572(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        EnvironmentEntry environmententry = (EnvironmentEntry)processingcontext.getBoundObject("env");
        EnvEntryMBeanImpl enventrymbeanimpl = (EnvEntryMBeanImpl)processingcontext.getBoundObject("envEntry");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        entitymbeanimpl.addEnvEntry(enventrymbeanimpl);
    }

    private void __pre_862118(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the ejb-jar display-name on the root bean without checking it.
     */
    private void __post_862118(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        ejbjarmbeanimpl.setDisplayName(s);
    }

    /**
     * Binds a new EJBJarMBeanImpl under ejbJar when the root element opens. Every other handler
     * fetches ejbJar, and because the root opens before any of its children, the binding is
     * present when they run.
     */
    private void __pre_27669383(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new EJBJarMBeanImpl(), "ejbJar");
    }

    /**
     * Installs the finished tree on ejbDescriptor, a field this class uses but does not declare.
     * It must refer to an object by the time the root element closes; otherwise this call throws a
     * NullPointerException at the very end of the parse.
     */
    private void __post_27669383(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        ejbDescriptor.setEJBJarMBean(ejbjarmbeanimpl);
    }

    private void __pre_8453512(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the description of a session bean's ejb-ref; no check is made on the text.
     */
    private void __post_8453512(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        ejbrefmbeanimpl.setDescription(s);
    }

    private void __pre_8714050(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets a non-empty ejb-name on the entity bean, then registers it through the inherited
     * addEJBName. When that returns false, the message of EJBLogger.logduplicateEJBNameLoggable is
     * thrown as a SAXValidationException. Session names go through the same call, so an entity
     * named Cart after a session named Cart reaches this branch. The bean already holds the name
     * before the check.
     */
    private void __post_8714050(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[8714050](.ejb-jar.enterprise-beans.entity.ejb-name.) must be a non-empty string");
        entitymbeanimpl.setEJBName(s);
        if(!addEJBName(s))
        {
            Loggable loggable1 = EJBLogger.logduplicateEJBNameLoggable(s);
            throw new SAXValidationException(loggable1.getMessage());
        }
    }

    private void __pre_25511613(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores res-ref-name of an entity resource-ref in both the ResourceReference and the
     * ResourceRefMBeanImpl bound by __pre_31095502, after rejecting an empty name.
     */
    private void __post_25511613(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        ResourceReference resourcereference = (ResourceReference)processingcontext.getBoundObject("rr");
        ResourceRefMBeanImpl resourcerefmbeanimpl = (ResourceRefMBeanImpl)processingcontext.getBoundObject("resourceRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[25511613](.ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name.) must be a non-empty string");
        resourcereference.setName(s);
        resourcerefmbeanimpl.setResRefName(s);
    }

    private void __pre_15159612(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets field-name of a cmp-field on both the FieldDescriptor bound as f and the
     * CMPFieldMBeanImpl bound as field by __pre_25458343; an empty name throws before either is
     * touched.
     */
    private void __post_15159612(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        FieldDescriptor fielddescriptor = (FieldDescriptor)processingcontext.getBoundObject("f");
        CMPFieldMBeanImpl cmpfieldmbeanimpl = (CMPFieldMBeanImpl)processingcontext.getBoundObject("field");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[15159612](.ejb-jar.enterprise-beans.entity.cmp-field.field-name.) must be a non-empty string");
        fielddescriptor.setName(s);
        cmpfieldmbeanimpl.setFieldName(s);
    }

    private void __pre_8798139(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores env-entry-name of an entity env-entry on both bound objects; an empty name throws
     * first.
     */
    private void __post_8798139(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EnvironmentEntry environmententry = (EnvironmentEntry)processingcontext.getBoundObject("env");
        EnvEntryMBeanImpl enventrymbeanimpl = (EnvEntryMBeanImpl)processingcontext.getBoundObject("envEntry");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[8798139](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-name.) must be a non-empty string");
        environmententry.setName(s);
        enventrymbeanimpl.setEnvEntryName(s);
    }

    /**
     * Binds a new MethodParamsMBeanImpl as params when a container-transaction method's
     * method-params opens; the method-param handler appends to it. A method with no method-params
     * element never gets this object.
     */
    private void __pre_29506404(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new MethodParamsMBeanImpl(), "params");
    }

    /**
     * Hands the collected parameter list to the container-transaction method bound by
     * __pre_25819597. An empty method-params element still results in a setMethodParams call, with
     * an object that had no addMethodParam calls.
     */
    private void __post_29506404(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        MethodParamsMBeanImpl methodparamsmbeanimpl = (MethodParamsMBeanImpl)processingcontext.getBoundObject("params");
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        ContainerTransactionMBeanImpl containertransactionmbeanimpl = (ContainerTransactionMBeanImpl)processingcontext.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        methodmbeanimpl.setMethodParams(methodparamsmbeanimpl);
    }

    /**
     * Binds a new ContainerTransactionMBeanImpl as containerTX when a container-transaction opens;
     * its method children and trans-attribute fill it.
     */
    private void __pre_13192760(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new ContainerTransactionMBeanImpl(), "containerTX");
    }

    /**
     * Adds the container transaction to the AssemblyDescriptorMBeanImpl bound as ad by
     * __pre_2068536, one call for each container-transaction element.
     */
    private void __post_13192760(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        ContainerTransactionMBeanImpl containertransactionmbeanimpl = (ContainerTransactionMBeanImpl)processingcontext.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        assemblydescriptormbeanimpl.addContainerTransaction(containertransactionmbeanimpl);
    }

    private void __pre_3039433(ProcessingContext processingcontext)
    {
    }

    /**
     * Writes the session env-entry description into both the EnvironmentEntry and the
     * EnvEntryMBeanImpl; empty text is accepted.
     */
    private void __post_3039433(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EnvironmentEntry environmententry = (EnvironmentEntry)processingcontext.getBoundObject("env");
        EnvEntryMBeanImpl enventrymbeanimpl = (EnvEntryMBeanImpl)processingcontext.getBoundObject("envEntry");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        environmententry.setDescription(s);
        enventrymbeanimpl.setDescription(s);
    }

    private void __pre_13910990(ProcessingContext processingcontext)
    {
    }

    /**
     * Checks session-type: non-empty and exactly Stateful or Stateless. The comparison uses
     * String.equals, so Stateless passes and stateless fails with a SAXValidationException that
     * names the element path.
     */
    private void __post_13910990(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[13910990](.ejb-jar.enterprise-beans.session.session-type.) must be a non-empty string");
        if(!"Stateful".equals(s) && !"Stateless".equals(s))
            throw new SAXValidationException("PAction[13910990](.ejb-jar.enterprise-beans.session.session-type.) must be one of the values: Stateful,Stateless");
        sessionmbeanimpl.setSessionType(s);
    }

    private void __pre_28294687(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the remote interface name of an entity bean's ejb-ref, rejecting an empty value.
     */
    private void __post_28294687(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[28294687](.ejb-jar.enterprise-beans.entity.ejb-ref.remote.) must be a non-empty string");
        ejbrefmbeanimpl.setRemote(s);
    }

    private void __pre_15410083(ProcessingContext processingcontext)
    {
    }

    /**
     * Checks a session env-entry-type against eight fully qualified wrapper class names.
     * java.lang.Integer passes; Integer without its package and java.lang.Character are both
     * rejected, since neither is in the list. The accepted type goes to both bound env-entry
     * objects.
     */
    private void __post_15410083(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EnvironmentEntry environmententry = (EnvironmentEntry)processingcontext.getBoundObject("env");
        EnvEntryMBeanImpl enventrymbeanimpl = (EnvEntryMBeanImpl)processingcontext.getBoundObject("envEntry");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[15410083](.ejb-jar.enterprise-beans.session.env-entry.env-entry-type.) must be a non-empty string");
        if(!"java.lang.String".equals(s) && !"java.lang.Integer".equals(s) && !"java.lang.Double".equals(s) && !"java.lang.Byte".equals(s) && !"java.lang.Short".equals(s) && !"java.lang.Long".equals(s) && !"java.lang.Float".equals(s) && !"java.lang.Boolean".equals(s))
            throw new SAXValidationException("PAction[15410083](.ejb-jar.enterprise-beans.session.env-entry.env-entry-type.) must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean");
        environmententry.setType(s);
        enventrymbeanimpl.setEnvEntryType(s);
    }

    private void __pre_24158925(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the description of a method-permission method on the object bound by __pre_33471263; no
     * emptiness check applies.
     */
    private void __post_24158925(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        MethodPermissionMBeanImpl methodpermissionmbeanimpl = (MethodPermissionMBeanImpl)processingcontext.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        methodmbeanimpl.setDescription(s);
    }

    private void __pre_30435443(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores env-entry-name of a session env-entry in both bound objects after rejecting an empty
     * name.
     */
    private void __post_30435443(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EnvironmentEntry environmententry = (EnvironmentEntry)processingcontext.getBoundObject("env");
        EnvEntryMBeanImpl enventrymbeanimpl = (EnvEntryMBeanImpl)processingcontext.getBoundObject("envEntry");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[30435443](.ejb-jar.enterprise-beans.session.env-entry.env-entry-name.) must be a non-empty string");
        environmententry.setName(s);
        enventrymbeanimpl.setEnvEntryName(s);
    }

    /**
     * Binds a new EnterpriseBeansMBeanImpl under mbeb when enterprise-beans opens; the session and
     * entity post handlers add their beans to it.
     */
    private void __pre_24733007(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new EnterpriseBeansMBeanImpl(), "mbeb");
    }

    /**
     * Attaches the collected beans to the root bean; by this time every session and entity inside
     * has been added through addSession or addEntity.
     */
    private void __post_24733007(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        ejbjarmbeanimpl.setEnterpriseBeans(enterprisebeansmbeanimpl);
    }

    private void __pre_15357306(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores ejb-client-jar on the root bean as given, with no check.
     */
    private void __post_15357306(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        ejbjarmbeanimpl.setEJBClientJar(s);
    }

    private void __pre_9561097(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores the session's ejb-class after rejecting an empty value.
     */
    private void __post_9561097(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[9561097](.ejb-jar.enterprise-beans.session.ejb-class.) must be a non-empty string");
        sessionmbeanimpl.setEJBClass(s);
    }

    private void __pre_1188283(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets ejb-link of a session bean's ejb-ref after rejecting an empty value; the link is not
     * checked against the ejb-names collected by addEJBName here.
     */
    private void __post_1188283(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[1188283](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-link.) must be a non-empty string");
        ejbrefmbeanimpl.setEJBLink(s);
    }

    private void __pre_6589289(ProcessingContext processingcontext)
    {
    }

    /**
     * Checks ejb-ref-type of an entity bean's ejb-ref: it must be exactly Entity or Session, and
     * the value goes to the ejbRef bound by __pre_24273980.
     */
    private void __post_6589289(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[6589289](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.) must be a non-empty string");
        if(!"Entity".equals(s) && !"Session".equals(s))
            throw new SAXValidationException("PAction[6589289](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.) must be one of the values: Entity,Session");
        ejbrefmbeanimpl.setEJBRefType(s);
    }

    private void __pre_16562027(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores an entity bean's ejb-class after rejecting an empty value.
     */
    private void __post_16562027(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[16562027](.ejb-jar.enterprise-beans.entity.ejb-class.) must be a non-empty string");
        entitymbeanimpl.setEJBClass(s);
    }

    private void __pre_23984982(ProcessingContext processingcontext)
    {
    }

    /**
     * Accepts only True or False for reentrant, both spelled with a capital first letter. The
     * boolean passed on is "True".equals(s), so True gives true and False gives false; true or yes
     * is rejected before that.
     */
    private void __post_23984982(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[23984982](.ejb-jar.enterprise-beans.entity.reentrant.) must be a non-empty string");
        if(!"True".equals(s) && !"False".equals(s))
            throw new SAXValidationException("PAction[23984982](.ejb-jar.enterprise-beans.entity.reentrant.) must be one of the values: True,False");
        entitymbeanimpl.setReentrant("True".equals(s));
    }

    private void __pre_26217590(ProcessingContext processingcontext)
    {
    }

    /**
     * Checks res-auth of a session resource-ref: exactly Application or Container. The same string
     * is stored as the auth mode of the ResourceReference and as the res-auth of the MBean.
     */
    private void __post_26217590(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        ResourceReference resourcereference = (ResourceReference)processingcontext.getBoundObject("rr");
        ResourceRefMBeanImpl resourcerefmbeanimpl = (ResourceRefMBeanImpl)processingcontext.getBoundObject("resourceRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[26217590](.ejb-jar.enterprise-beans.session.resource-ref.res-auth.) must be a non-empty string");
        if(!"Application".equals(s) && !"Container".equals(s))
            throw new SAXValidationException("PAction[26217590](.ejb-jar.enterprise-beans.session.resource-ref.res-auth.) must be one of the values: Application,Container");
        resourcereference.setResourceAuthMode(s);
        resourcerefmbeanimpl.setResAuth(s);
    }

    private void __pre_2235886(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the entity bean's large-icon as given.
     */
    private void __post_2235886(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        entitymbeanimpl.setLargeIcon(s);
    }

    private void __pre_31140792(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the home interface name of an entity bean's ejb-ref, rejecting an empty value.
     */
    private void __post_31140792(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[31140792](.ejb-jar.enterprise-beans.entity.ejb-ref.home.) must be a non-empty string");
        ejbrefmbeanimpl.setHome(s);
    }

    private void __pre_1267616(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets method-name on a method-permission method. Any non-empty text passes, including a value
     * such as *, which is stored like any other name.
     */
    private void __post_1267616(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        MethodPermissionMBeanImpl methodpermissionmbeanimpl = (MethodPermissionMBeanImpl)processingcontext.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[1267616](.ejb-jar.assembly-descriptor.method-permission.method.method-name.) must be a non-empty string");
        methodmbeanimpl.setMethodName(s);
    }

    private void __pre_31328253(ProcessingContext processingcontext)
    {
    }

    /**
     * Copies an entity resource-ref description into both bound resource objects without checking
     * it.
     */
    private void __post_31328253(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        ResourceReference resourcereference = (ResourceReference)processingcontext.getBoundObject("rr");
        ResourceRefMBeanImpl resourcerefmbeanimpl = (ResourceRefMBeanImpl)processingcontext.getBoundObject("resourceRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        resourcereference.setDescription(s);
        resourcerefmbeanimpl.setDescription(s);
    }

    /**
     * Binds a new SecurityRoleMBeanImpl as sr when a security-role element opens inside
     * assembly-descriptor.
     */
    private void __pre_31357217(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new SecurityRoleMBeanImpl(), "sr");
    }

    /**
     * Adds the security role, with its role-name and description set, to the assembly descriptor
     * bound as ad.
     */
    private void __post_31357217(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        SecurityRoleMBeanImpl securityrolembeanimpl = (SecurityRoleMBeanImpl)processingcontext.getBoundObject("sr");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        assemblydescriptormbeanimpl.addSecurityRole(securityrolembeanimpl);
    }

    private void __pre_14841048(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the session bean's large-icon as given.
     */
    private void __post_14841048(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        sessionmbeanimpl.setLargeIcon(s);
    }

    /**
     * Binds a new SecurityRoleRefMBeanImpl as securityRoleRef for a session bean; the entity pre
     * handler uses the same name for its own refs.
     */
    private void __pre_23416552(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new SecurityRoleRefMBeanImpl(), "securityRoleRef");
    }

    /**
     * Adds the filled security-role-ref to the session bean bound as sessionBean.
     */
    private void __post_23416552(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        SecurityRoleRefMBeanImpl securityrolerefmbeanimpl = (SecurityRoleRefMBeanImpl)processingcontext.getBoundObject("securityRoleRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        sessionmbeanimpl.addSecurityRoleRef(securityrolerefmbeanimpl);
    }

    /**
     * Binds a new AssemblyDescriptorMBeanImpl under ad when assembly-descriptor opens; security
     * roles, method permissions and container transactions are added to it.
     */
    private void __pre_2068536(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new AssemblyDescriptorMBeanImpl(), "ad");
    }

    /**
     * Attaches the assembly descriptor to the root bean. When the document has no
     * assembly-descriptor element, this never runs and setAssemblyDescriptor is never called.
     */
    private void __post_2068536(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        ejbjarmbeanimpl.setAssemblyDescriptor(assemblydescriptormbeanimpl);
    }

    /**
     * Opens a session env-entry by binding an EnvironmentEntry as env and an EnvEntryMBeanImpl as
     * envEntry, the same names the entity env-entry pre handler uses.
     */
    private void __pre_3504571(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new EnvironmentEntry(), "env");
        processingcontext.addBoundObject(new EnvEntryMBeanImpl(), "envEntry");
    }

    /**
     * Adds the EnvEntryMBeanImpl to the session bean after its name, type, value and description
     * handlers have run.
     */
    private void __post_3504571(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        EnvironmentEntry environmententry = (EnvironmentEntry)processingcontext.getBoundObject("env");
        EnvEntryMBeanImpl enventrymbeanimpl = (EnvEntryMBeanImpl)processingcontext.getBoundObject("envEntry");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        sessionmbeanimpl.addEnvEntry(enventrymbeanimpl);
    }

    private void __pre_13296664(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores the session's remote interface name after rejecting an empty value.
     */
    private void __post_13296664(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[13296664](.ejb-jar.enterprise-beans.session.remote.) must be a non-empty string");
        sessionmbeanimpl.setRemote(s);
    }

    private void __pre_4521922(ProcessingContext processingcontext)
    {
    }

    /**
     * Checks an entity bean's persistence-type: exactly Bean or Container, case-sensitive, so
     * container is rejected.
     */
    private void __post_4521922(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[4521922](.ejb-jar.enterprise-beans.entity.persistence-type.) must be a non-empty string");
        if(!"Bean".equals(s) && !"Container".equals(s))
            throw new SAXValidationException("PAction[4521922](.ejb-jar.enterprise-beans.entity.persistence-type.) must be one of the values: Bean,Container");
        entitymbeanimpl.setPersistenceType(s);
    }

    private void __pre_32717707(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the ejb-jar description on the root bean as given.
     */
    private void __post_32717707(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        ejbjarmbeanimpl.setDescription(s);
    }

    private void __pre_30032761(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets a non-empty ejb-name on the session bean, then calls addEJBName, the same check the
     * entity ejb-name handler uses. A false result throws a SAXValidationException carrying the
     * message from EJBLogger.logduplicateEJBNameLoggable for that name.
     */
    private void __post_30032761(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[30032761](.ejb-jar.enterprise-beans.session.ejb-name.) must be a non-empty string");
        sessionmbeanimpl.setEJBName(s);
        if(!addEJBName(s))
        {
            Loggable loggable1 = EJBLogger.logduplicateEJBNameLoggable(s);
            throw new SAXValidationException(loggable1.getMessage());
        }
    }

    private void __pre_1309542(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the home interface name of a session bean's ejb-ref after rejecting an empty value.
     */
    private void __post_1309542(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[1309542](.ejb-jar.enterprise-beans.session.ejb-ref.home.) must be a non-empty string");
        ejbrefmbeanimpl.setHome(s);
    }

    private void __pre_31329686(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets role-name on a session bean's security-role-ref, rejecting empty text.
     */
    private void __post_31329686(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        SecurityRoleRefMBeanImpl securityrolerefmbeanimpl = (SecurityRoleRefMBeanImpl)processingcontext.getBoundObject("securityRoleRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[31329686](.ejb-jar.enterprise-beans.session.security-role-ref.role-name.) must be a non-empty string");
        securityrolerefmbeanimpl.setRoleName(s);
    }

    private void __pre_21885903(ProcessingContext processingcontext)
    {
    }

    /**
     * Adds one role-name to the method-permission; a permission listing two role-name elements
     * gets two addRoleName calls. Empty names are rejected.
     */
    private void __post_21885903(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        MethodPermissionMBeanImpl methodpermissionmbeanimpl = (MethodPermissionMBeanImpl)processingcontext.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[21885903](.ejb-jar.assembly-descriptor.method-permission.role-name.) must be a non-empty string");
        methodpermissionmbeanimpl.addRoleName(s);
    }

    private void __pre_12691459(ProcessingContext processingcontext)
    {
    }

    /**
     * Checks an entity env-entry-type against the same eight wrapper class names as the session
     * variant, then writes it into both bound env-entry objects.
     */
    private void __post_12691459(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EnvironmentEntry environmententry = (EnvironmentEntry)processingcontext.getBoundObject("env");
        EnvEntryMBeanImpl enventrymbeanimpl = (EnvEntryMBeanImpl)processingcontext.getBoundObject("envEntry");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[12691459](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.) must be a non-empty string");
        if(!"java.lang.String".equals(s) && !"java.lang.Integer".equals(s) && !"java.lang.Double".equals(s) && !"java.lang.Byte".equals(s) && !"java.lang.Short".equals(s) && !"java.lang.Long".equals(s) && !"java.lang.Float".equals(s) && !"java.lang.Boolean".equals(s))
            throw new SAXValidationException("PAction[12691459](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.) must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean");
        environmententry.setType(s);
        enventrymbeanimpl.setEnvEntryType(s);
    }

    private void __pre_33391699(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores the entity bean's remote interface name after rejecting an empty value.
     */
    private void __post_33391699(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[33391699](.ejb-jar.enterprise-beans.entity.remote.) must be a non-empty string");
        entitymbeanimpl.setRemote(s);
    }

    private void __pre_16418032(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the entity bean's description as given, with no emptiness check.
     */
    private void __post_16418032(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        entitymbeanimpl.setDescription(s);
    }

    private void __pre_19779858(ProcessingContext processingcontext)
    {
    }

    /**
     * Copies ejb-ref-name of a session bean's ejb-ref onto the bound EJBRefMBeanImpl; an empty
     * name is not rejected here.
     */
    private void __post_19779858(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        ejbrefmbeanimpl.setEJBRefName(s);
    }

    private void __pre_16319938(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores res-type of a session resource-ref in both bound objects after rejecting an empty
     * value; the type name is not checked against any list.
     */
    private void __post_16319938(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        ResourceReference resourcereference = (ResourceReference)processingcontext.getBoundObject("rr");
        ResourceRefMBeanImpl resourcerefmbeanimpl = (ResourceRefMBeanImpl)processingcontext.getBoundObject("resourceRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[16319938](.ejb-jar.enterprise-beans.session.resource-ref.res-type.) must be a non-empty string");
        resourcereference.setResourceType(s);
        resourcerefmbeanimpl.setResType(s);
    }

    private void __pre_15280117(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores env-entry-value of an entity env-entry in both bound objects after rejecting empty
     * text; the value stays a string.
     */
    private void __post_15280117(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EnvironmentEntry environmententry = (EnvironmentEntry)processingcontext.getBoundObject("env");
        EnvEntryMBeanImpl enventrymbeanimpl = (EnvEntryMBeanImpl)processingcontext.getBoundObject("envEntry");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[15280117](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-value.) must be a non-empty string");
        environmententry.setValue(s);
        enventrymbeanimpl.setEnvEntryValue(s);
    }

    private void __pre_20859230(ProcessingContext processingcontext)
    {
    }

    /**
     * Checks trans-attribute against six exact names: NotSupported, Supports, Required,
     * RequiresNew, Mandatory and Never. RequiresNew passes, while Requires_New or required is
     * rejected. The accepted value is set on the container transaction bound as containerTX.
     */
    private void __post_20859230(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        ContainerTransactionMBeanImpl containertransactionmbeanimpl = (ContainerTransactionMBeanImpl)processingcontext.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[20859230](.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.) must be a non-empty string");
        if(!"NotSupported".equals(s) && !"Supports".equals(s) && !"Required".equals(s) && !"RequiresNew".equals(s) && !"Mandatory".equals(s) && !"Never".equals(s))
            throw new SAXValidationException("PAction[20859230](.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.) must be one of the values: NotSupported,Supports,Required,RequiresNew,Mandatory,Never");
        containertransactionmbeanimpl.setTransAttribute(s);
    }

    private void __pre_4380065(ProcessingContext processingcontext)
    {
    }

    /**
     * Checks method-intf inside a container-transaction method: exactly Home or Remote, as in the
     * method-permission variant, and stored on the method bound by __pre_25819597.
     */
    private void __post_4380065(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        ContainerTransactionMBeanImpl containertransactionmbeanimpl = (ContainerTransactionMBeanImpl)processingcontext.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[4380065](.ejb-jar.assembly-descriptor.container-transaction.method.method-intf.) must be a non-empty string");
        if(!"Home".equals(s) && !"Remote".equals(s))
            throw new SAXValidationException("PAction[4380065](.ejb-jar.assembly-descriptor.container-transaction.method.method-intf.) must be one of the values: Home,Remote");
        methodmbeanimpl.setMethodIntf(s);
    }

    private void __pre_30884688(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the session bean's small-icon as given.
     */
    private void __post_30884688(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        sessionmbeanimpl.setSmallIcon(s);
    }

    /**
     * Opens a cmp-field by binding a FieldDescriptor as f and a CMPFieldMBeanImpl as field; the
     * field-name and description handlers write into both.
     */
    private void __pre_25458343(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new FieldDescriptor(), "f");
        processingcontext.addBoundObject(new CMPFieldMBeanImpl(), "field");
    }

    /**
     * Adds the CMPFieldMBeanImpl to the entity bean; an entity with four cmp-field elements gets
     * four addCMPField calls.
     */
    private void __post_25458343(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        FieldDescriptor fielddescriptor = (FieldDescriptor)processingcontext.getBoundObject("f");
        CMPFieldMBeanImpl cmpfieldmbeanimpl = (CMPFieldMBeanImpl)processingcontext.getBoundObject("field");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        entitymbeanimpl.addCMPField(cmpfieldmbeanimpl);
    }

    /**
     * Binds a new MethodMBeanImpl as method when a container-transaction method opens, under the
     * same name method-permission methods use.
     */
    private void __pre_25819597(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new MethodMBeanImpl(), "method");
    }

    /**
     * Adds the filled method to the container transaction bound as containerTX, after its ejb-name
     * has been checked by validateContainerTransaction in __post_14527251.
     */
    private void __post_25819597(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        ContainerTransactionMBeanImpl containertransactionmbeanimpl = (ContainerTransactionMBeanImpl)processingcontext.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        containertransactionmbeanimpl.addMethod(methodmbeanimpl);
    }

    /**
     * Binds a new EJBRefMBeanImpl as ejbRef when a session bean's ejb-ref opens.
     */
    private void __pre_24066275(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new EJBRefMBeanImpl(), "ejbRef");
    }

    /**
     * Adds the finished ejb-ref to the session bean bound as sessionBean.
     */
    private void __post_24066275(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        sessionmbeanimpl.addEJBRef(ejbrefmbeanimpl);
    }

    private void __pre_16766825(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the description of an entity bean's ejb-ref as given.
     */
    private void __post_16766825(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        ejbrefmbeanimpl.setDescription(s);
    }

    private void __pre_9914010(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores the entity bean's home interface name after rejecting an empty value.
     */
    private void __post_9914010(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[9914010](.ejb-jar.enterprise-beans.entity.home.) must be a non-empty string");
        entitymbeanimpl.setHome(s);
    }

    private void __pre_27015206(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the description of the container transaction as given.
     */
    private void __post_27015206(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        ContainerTransactionMBeanImpl containertransactionmbeanimpl = (ContainerTransactionMBeanImpl)processingcontext.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        containertransactionmbeanimpl.setDescription(s);
    }

    private void __pre_19560141(ProcessingContext processingcontext)
    {
    }

    /**
     * Copies an entity env-entry description into both bound env-entry objects.
     */
    private void __post_19560141(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EnvironmentEntry environmententry = (EnvironmentEntry)processingcontext.getBoundObject("env");
        EnvEntryMBeanImpl enventrymbeanimpl = (EnvEntryMBeanImpl)processingcontext.getBoundObject("envEntry");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        environmententry.setDescription(s);
        enventrymbeanimpl.setDescription(s);
    }

    private void __pre_14527251(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets a non-empty ejb-name on a container-transaction method and then checks it through the
     * inherited validateContainerTransaction, which can end the parse by throwing. The
     * method-permission ejb-name handler makes no such check.
     */
    private void __post_14527251(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        ContainerTransactionMBeanImpl containertransactionmbeanimpl = (ContainerTransactionMBeanImpl)processingcontext.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[14527251](.ejb-jar.assembly-descriptor.container-transaction.method.ejb-name.) must be a non-empty string");
        String s1 = s;
        methodmbeanimpl.setEJBName(s1);
        // Passes the root EJBJarMBeanImpl and the name. If the input puts enterprise-beans before
        // assembly-descriptor, as the EJB 1.1 DTD orders them, __post_24733007 has already
        // attached the enterprise beans to that root by now.
        validateContainerTransaction(ejbjarmbeanimpl, s1);
    }

    /**
     * Binds a new MethodPermissionMBeanImpl as methodPermission; role-name, method and description
     * elements inside it fill it.
     */
    private void __pre_17473043(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new MethodPermissionMBeanImpl(), "methodPermission");
    }

    /**
     * Adds the method permission, with its roles and methods, to the assembly descriptor bound as
     * ad.
     */
    private void __post_17473043(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        MethodPermissionMBeanImpl methodpermissionmbeanimpl = (MethodPermissionMBeanImpl)processingcontext.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        assemblydescriptormbeanimpl.addMethodPermission(methodpermissionmbeanimpl);
    }

    private void __pre_1060730(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets role-name on the security role bound as sr after rejecting empty text.
     */
    private void __post_1060730(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        SecurityRoleMBeanImpl securityrolembeanimpl = (SecurityRoleMBeanImpl)processingcontext.getBoundObject("sr");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[1060730](.ejb-jar.assembly-descriptor.security-role.role-name.) must be a non-empty string");
        securityrolembeanimpl.setRoleName(s);
    }

    private void __pre_10290978(ProcessingContext processingcontext)
    {
    }

    /**
     * Copies a cmp-field description into both the FieldDescriptor and the CMPFieldMBeanImpl bound
     * by __pre_25458343.
     */
    private void __post_10290978(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        FieldDescriptor fielddescriptor = (FieldDescriptor)processingcontext.getBoundObject("f");
        CMPFieldMBeanImpl cmpfieldmbeanimpl = (CMPFieldMBeanImpl)processingcontext.getBoundObject("field");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        fielddescriptor.setDescription(s);
        cmpfieldmbeanimpl.setDescription(s);
    }

    private void __pre_20932939(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the description of the security role bound as sr as given.
     */
    private void __post_20932939(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        SecurityRoleMBeanImpl securityrolembeanimpl = (SecurityRoleMBeanImpl)processingcontext.getBoundObject("sr");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        securityrolembeanimpl.setDescription(s);
    }

    private void __pre_1693507(ProcessingContext processingcontext)
    {
    }

    /**
     * Copies a session resource-ref description into both bound resource objects.
     */
    private void __post_1693507(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        ResourceReference resourcereference = (ResourceReference)processingcontext.getBoundObject("rr");
        ResourceRefMBeanImpl resourcerefmbeanimpl = (ResourceRefMBeanImpl)processingcontext.getBoundObject("resourceRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        resourcereference.setDescription(s);
        resourcerefmbeanimpl.setDescription(s);
    }

    private void __pre_8618553(ProcessingContext processingcontext)
    {
    }

    /**
     * Checks the session's transaction-type: exactly Bean or Container. The comparison is
     * case-sensitive, so bean is rejected before setTransactionType is reached.
     */
    private void __post_8618553(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[8618553](.ejb-jar.enterprise-beans.session.transaction-type.) must be a non-empty string");
        if(!"Bean".equals(s) && !"Container".equals(s))
            throw new SAXValidationException("PAction[8618553](.ejb-jar.enterprise-beans.session.transaction-type.) must be one of the values: Bean,Container");
        sessionmbeanimpl.setTransactionType(s);
    }

    /**
     * Opens an entity resource-ref by binding a ResourceReference as rr and a ResourceRefMBeanImpl
     * as resourceRef, the same names the session variant uses.
     */
    private void __pre_31095502(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new ResourceReference(), "rr");
        processingcontext.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef");
    }

    /**
     * Adds the entity's ResourceRefMBeanImpl to the entity bean bound as entityBean.
     */
    private void __post_31095502(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        ResourceReference resourcereference = (ResourceReference)processingcontext.getBoundObject("rr");
        ResourceRefMBeanImpl resourcerefmbeanimpl = (ResourceRefMBeanImpl)processingcontext.getBoundObject("resourceRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        entitymbeanimpl.addResourceRef(resourcerefmbeanimpl);
    }

    private void __pre_11840239(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets ejb-link of an entity bean's ejb-ref after rejecting an empty value.
     */
    private void __post_11840239(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[11840239](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link.) must be a non-empty string");
        ejbrefmbeanimpl.setEJBLink(s);
    }

    /**
     * Binds a new EntityMBeanImpl under entityBean when an entity element opens; every entity
     * child handler finds the bean by this name.
     */
    private void __pre_21117569(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new EntityMBeanImpl(), "entityBean");
    }

    /**
     * Adds the filled entity bean to the enterprise beans bound as mbeb, after its ejb-name has
     * passed addEJBName and its nested references have been attached.
     */
    private void __post_21117569(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        enterprisebeansmbeanimpl.addEntity(entitymbeanimpl);
    }

    private void __pre_17757447(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores res-ref-name of a session resource-ref in both bound objects after rejecting empty
     * text.
     */
    private void __post_17757447(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        ResourceReference resourcereference = (ResourceReference)processingcontext.getBoundObject("rr");
        ResourceRefMBeanImpl resourcerefmbeanimpl = (ResourceRefMBeanImpl)processingcontext.getBoundObject("resourceRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[17757447](.ejb-jar.enterprise-beans.session.resource-ref.res-ref-name.) must be a non-empty string");
        resourcereference.setName(s);
        resourcerefmbeanimpl.setResRefName(s);
    }

    private void __pre_16306265(ProcessingContext processingcontext)
    {
    }

    /**
     * Checks res-auth of an entity resource-ref: exactly Application or Container, then stores it
     * as the ResourceReference auth mode and the MBean res-auth.
     */
    private void __post_16306265(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        ResourceReference resourcereference = (ResourceReference)processingcontext.getBoundObject("rr");
        ResourceRefMBeanImpl resourcerefmbeanimpl = (ResourceRefMBeanImpl)processingcontext.getBoundObject("resourceRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[16306265](.ejb-jar.enterprise-beans.entity.resource-ref.res-auth.) must be a non-empty string");
        if(!"Application".equals(s) && !"Container".equals(s))
            throw new SAXValidationException("PAction[16306265](.ejb-jar.enterprise-beans.entity.resource-ref.res-auth.) must be one of the values: Application,Container");
        resourcereference.setResourceAuthMode(s);
        resourcerefmbeanimpl.setResAuth(s);
    }

    private void __pre_20353515(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the ejb-jar large-icon on the root bean as given.
     */
    private void __post_20353515(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        ejbjarmbeanimpl.setLargeIcon(s);
    }

    private void __pre_27649319(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets role-link on an entity bean's security-role-ref after rejecting an empty link.
     */
    private void __post_27649319(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        SecurityRoleRefMBeanImpl securityrolerefmbeanimpl = (SecurityRoleRefMBeanImpl)processingcontext.getBoundObject("securityRoleRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[27649319](.ejb-jar.enterprise-beans.entity.security-role-ref.role-link.) must be a non-empty string");
        securityrolerefmbeanimpl.setRoleLink(s);
    }

    private void __pre_6788749(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the description of an entity bean's security-role-ref as given.
     */
    private void __post_6788749(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        SecurityRoleRefMBeanImpl securityrolerefmbeanimpl = (SecurityRoleRefMBeanImpl)processingcontext.getBoundObject("securityRoleRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        securityrolerefmbeanimpl.setDescription(s);
    }

    private void __pre_13439897(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the session bean's display-name as given.
     */
    private void __post_13439897(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        sessionmbeanimpl.setDisplayName(s);
    }

    private void __pre_29481898(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the remote interface name of a session bean's ejb-ref, rejecting an empty value.
     */
    private void __post_29481898(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        EJBRefMBeanImpl ejbrefmbeanimpl = (EJBRefMBeanImpl)processingcontext.getBoundObject("ejbRef");
        SessionMBeanImpl sessionmbeanimpl = (SessionMBeanImpl)processingcontext.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[29481898](.ejb-jar.enterprise-beans.session.ejb-ref.remote.) must be a non-empty string");
        ejbrefmbeanimpl.setRemote(s);
    }

    private void __pre_3967562(ProcessingContext processingcontext)
    {
    }

    /**
     * Stores res-type of an entity resource-ref in both bound objects after rejecting empty text.
     */
    private void __post_3967562(ProcessingContext processingcontext)
        throws SAXProcessorException, SAXValidationException
    {
        String s = Functions.value(processingcontext);
        ResourceReference resourcereference = (ResourceReference)processingcontext.getBoundObject("rr");
        ResourceRefMBeanImpl resourcerefmbeanimpl = (ResourceRefMBeanImpl)processingcontext.getBoundObject("resourceRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        if(s.length() == 0)
            throw new SAXValidationException("PAction[3967562](.ejb-jar.enterprise-beans.entity.resource-ref.res-type.) must be a non-empty string");
        resourcereference.setResourceType(s);
        resourcerefmbeanimpl.setResType(s);
    }

    private void __pre_10163433(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the entity bean's small-icon as given.
     */
    private void __post_10163433(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        entitymbeanimpl.setSmallIcon(s);
    }

    private void __pre_24763569(ProcessingContext processingcontext)
    {
    }

    /**
     * Appends one method-param of a container-transaction method to the params bound by
     * __pre_29506404, in document order and without an emptiness check.
     */
    private void __post_24763569(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        MethodParamsMBeanImpl methodparamsmbeanimpl = (MethodParamsMBeanImpl)processingcontext.getBoundObject("params");
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        ContainerTransactionMBeanImpl containertransactionmbeanimpl = (ContainerTransactionMBeanImpl)processingcontext.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        methodparamsmbeanimpl.addMethodParam(s);
    }

    /**
     * Binds a new MethodParamsMBeanImpl as params when a method-permission method's method-params
     * opens; the method-param handler appends to it.
     */
    private void __pre_25695573(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new MethodParamsMBeanImpl(), "params");
    }

    /**
     * Hands the collected parameters to the method-permission method bound by __pre_33471263
     * through setMethodParams.
     */
    private void __post_25695573(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        MethodParamsMBeanImpl methodparamsmbeanimpl = (MethodParamsMBeanImpl)processingcontext.getBoundObject("params");
        MethodMBeanImpl methodmbeanimpl = (MethodMBeanImpl)processingcontext.getBoundObject("method");
        MethodPermissionMBeanImpl methodpermissionmbeanimpl = (MethodPermissionMBeanImpl)processingcontext.getBoundObject("methodPermission");
        AssemblyDescriptorMBeanImpl assemblydescriptormbeanimpl = (AssemblyDescriptorMBeanImpl)processingcontext.getBoundObject("ad");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        methodmbeanimpl.setMethodParams(methodparamsmbeanimpl);
    }

    private void __pre_19955772(ProcessingContext processingcontext)
    {
    }

    /**
     * Sets the entity bean's display-name as given.
     */
    private void __post_19955772(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        String s = Functions.value(processingcontext);
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        entitymbeanimpl.setDisplayName(s);
    }

    /**
     * Binds a new SecurityRoleRefMBeanImpl as securityRoleRef when an entity bean's
     * security-role-ref opens.
     */
    private void __pre_20113895(ProcessingContext processingcontext)
    {
        processingcontext.addBoundObject(new SecurityRoleRefMBeanImpl(), "securityRoleRef");
    }

    /**
     * Adds the filled security-role-ref to the entity bean bound as entityBean.
     */
    private void __post_20113895(ProcessingContext processingcontext)
        throws SAXProcessorException
    {
        SecurityRoleRefMBeanImpl securityrolerefmbeanimpl = (SecurityRoleRefMBeanImpl)processingcontext.getBoundObject("securityRoleRef");
        EntityMBeanImpl entitymbeanimpl = (EntityMBeanImpl)processingcontext.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterprisebeansmbeanimpl = (EnterpriseBeansMBeanImpl)processingcontext.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbjarmbeanimpl = (EJBJarMBeanImpl)processingcontext.getBoundObject("ejbJar");
        entitymbeanimpl.addSecurityRoleRef(securityrolerefmbeanimpl);
    }

    /**
     * Fills paths once when the class loads; nothing in this class writes to it afterwards, so all
     * loader instances only read the shared HashMap in their callbacks. Keys start and end with a
     * dot and have one dot between element names; for example,
     * .ejb-jar.assembly-descriptor.security-role.role-name. is role-name inside security-role and
     * maps to 1060730.
     */
    static 
    {
        paths = new HashMap();
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.", new Integer(33471263));
        paths.put(".ejb-jar.enterprise-beans.session.description.", new Integer(11466598));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-intf.", new Integer(16019941));
        paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.role-name.", new Integer(6394547));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-name.", new Integer(31874921));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.description.", new Integer(25293242));
        paths.put(".ejb-jar.enterprise-beans.entity.prim-key-class.", new Integer(2428675));
        paths.put(".ejb-jar.enterprise-beans.session.", new Integer(16556158));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-name.", new Integer(26013773));
        paths.put(".ejb-jar.enterprise-beans.entity.primkey-field.", new Integer(32794263));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-params.method-param.", new Integer(8095010));
        paths.put(".ejb-jar.enterprise-beans.session.home.", new Integer(23166593));
        paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.role-link.", new Integer(28857125));
        paths.put(".ejb-jar.small-icon.", new Integer(5939972));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.", new Integer(8688431));
        paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.description.", new Integer(31132818));
        paths.put(".ejb-jar.enterprise-beans.session.resource-ref.", new Integer(1463438));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.description.", new Integer(606972));
        paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-value.", new Integer(843948));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.", new Integer(24273980));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.ejb-name.", new Integer(18003833));
        paths.put(".ejb-jar.enterprise-beans.entity.env-entry.", new Integer(30124572));
        paths.put(".ejb-jar.display-name.", new Integer(862118));
        paths.put(".ejb-jar.", new Integer(27669383));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.description.", new Integer(8453512));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-name.", new Integer(8714050));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name.", new Integer(25511613));
        paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.field-name.", new Integer(15159612));
        paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-name.", new Integer(8798139));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-params.", new Integer(29506404));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.", new Integer(13192760));
        paths.put(".ejb-jar.enterprise-beans.session.env-entry.description.", new Integer(3039433));
        paths.put(".ejb-jar.enterprise-beans.session.session-type.", new Integer(13910990));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.remote.", new Integer(28294687));
        paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-type.", new Integer(15410083));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.description.", new Integer(24158925));
        paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-name.", new Integer(30435443));
        paths.put(".ejb-jar.enterprise-beans.", new Integer(24733007));
        paths.put(".ejb-jar.ejb-client-jar.", new Integer(15357306));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-class.", new Integer(9561097));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-link.", new Integer(1188283));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.", new Integer(6589289));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-class.", new Integer(16562027));
        paths.put(".ejb-jar.enterprise-beans.entity.reentrant.", new Integer(23984982));
        paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-auth.", new Integer(26217590));
        paths.put(".ejb-jar.enterprise-beans.entity.large-icon.", new Integer(2235886));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.home.", new Integer(31140792));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-name.", new Integer(1267616));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.description.", new Integer(31328253));
        paths.put(".ejb-jar.assembly-descriptor.security-role.", new Integer(31357217));
        paths.put(".ejb-jar.enterprise-beans.session.large-icon.", new Integer(14841048));
        paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.", new Integer(23416552));
        paths.put(".ejb-jar.assembly-descriptor.", new Integer(2068536));
        paths.put(".ejb-jar.enterprise-beans.session.env-entry.", new Integer(3504571));
        paths.put(".ejb-jar.enterprise-beans.session.remote.", new Integer(13296664));
        paths.put(".ejb-jar.enterprise-beans.entity.persistence-type.", new Integer(4521922));
        paths.put(".ejb-jar.description.", new Integer(32717707));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-name.", new Integer(30032761));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.home.", new Integer(1309542));
        paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.role-name.", new Integer(31329686));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.role-name.", new Integer(21885903));
        paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.", new Integer(12691459));
        paths.put(".ejb-jar.enterprise-beans.entity.remote.", new Integer(33391699));
        paths.put(".ejb-jar.enterprise-beans.entity.description.", new Integer(16418032));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-name.", new Integer(19779858));
        paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-type.", new Integer(16319938));
        paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-value.", new Integer(15280117));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.trans-attribute.", new Integer(20859230));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-intf.", new Integer(4380065));
        paths.put(".ejb-jar.enterprise-beans.session.small-icon.", new Integer(30884688));
        paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.", new Integer(25458343));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.", new Integer(25819597));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.", new Integer(24066275));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.description.", new Integer(16766825));
        paths.put(".ejb-jar.enterprise-beans.entity.home.", new Integer(9914010));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.description.", new Integer(27015206));
        paths.put(".ejb-jar.enterprise-beans.entity.env-entry.description.", new Integer(19560141));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.ejb-name.", new Integer(14527251));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.", new Integer(17473043));
        paths.put(".ejb-jar.assembly-descriptor.security-role.role-name.", new Integer(1060730));
        paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.description.", new Integer(10290978));
        paths.put(".ejb-jar.assembly-descriptor.security-role.description.", new Integer(20932939));
        paths.put(".ejb-jar.enterprise-beans.session.resource-ref.description.", new Integer(1693507));
        paths.put(".ejb-jar.enterprise-beans.session.transaction-type.", new Integer(8618553));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.", new Integer(31095502));
        paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link.", new Integer(11840239));
        paths.put(".ejb-jar.enterprise-beans.entity.", new Integer(21117569));
        paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-ref-name.", new Integer(17757447));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-auth.", new Integer(16306265));
        paths.put(".ejb-jar.large-icon.", new Integer(20353515));
        paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.role-link.", new Integer(27649319));
        paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.description.", new Integer(6788749));
        paths.put(".ejb-jar.enterprise-beans.session.display-name.", new Integer(13439897));
        paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.remote.", new Integer(29481898));
        paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-type.", new Integer(3967562));
        paths.put(".ejb-jar.enterprise-beans.entity.small-icon.", new Integer(10163433));
        paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-params.method-param.", new Integer(24763569));
        paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-params.", new Integer(25695573));
        paths.put(".ejb-jar.enterprise-beans.entity.display-name.", new Integer(19955772));
        paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.", new Integer(20113895));
    }
}
