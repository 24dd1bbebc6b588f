/*
 * Reads a WebLogic connector factory descriptor (root element weblogic-connection-factory-dd) into
 * a WeblogicRAMBeanImpl. The ProcessorDriver built in the constructor parses the XML and calls
 * preProc when an element opens and postProc when it closes, passing a context whose path names
 * where the element sits. Both callbacks look that path up in the static paths table and dispatch
 * on the action id to a paired __pre_ or __post_ method; paths not in the table are ignored. Pre
 * actions create and bind the objects being filled: the root bean, each map-config-property and
 * each map-entry. Post actions read the element's text, check it and copy it onto those bound
 * objects or into inherited collections, so the nesting and order of elements decide which objects
 * exist and which values are already set.
 */
package weblogic.connector.deploy.dd.xml;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;

import weblogic.connector.descriptor.MapConfigPropertyMBeanImpl;
import weblogic.connector.descriptor.SecurityPrincipalMapEntryMBeanImpl;
import weblogic.connector.descriptor.WeblogicRAMBeanImpl;
import weblogic.management.descriptors.connector.MapConfigPropertyMBean;
import weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean;
import weblogic.utils.Debug;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;
import weblogic.xml.process.XMLProcessor;

/**
 * Apart from the driver, this class declares no per-document fields; parsed state lives in the
 * objects bound on the context and in the inherited descrMBean, initiatingPrincipals,
 * mapConfigProps and mapEntries.
 */
public final class WeblogicRarLoader_Connector10 extends DDLoader implements XMLProcessor, InProcessor {
    private static final boolean debug = true;
    private static final boolean verbose = true;
    // element path -> action id dispatched in preProc/postProc
    private static final Map paths;
    /**
     * Set once in the constructor and never reassigned; every process overload and getDriver use
     * this same instance.
     */
    private ProcessorDriver driver;
    public ProcessorDriver getDriver() { return driver; } 
    /**
     * The no-argument form always asks the driver for a validating parse.
     */
    public WeblogicRarLoader_Connector10(){this(true);}
    /**
     * Public identifier of the connector DTD, handed to the driver together with the classpath
     * resource name of the local DTD below.
     */
    private static final String publicId = "-//BEA Systems, Inc.//DTD WebLogic 6.0.0 Connector//EN";
    private static final String localDTDResourceName = "/weblogic/connector/deploy/dd/xml/weblogic600-ra.dtd";
    /**
     * The validating flag only reaches the driver; the non-empty, true/false and capacity checks
     * in the post actions run whether or not it is set.
     */
    public WeblogicRarLoader_Connector10(boolean validating) {
      // Passing this as the processor is what routes the driver's element callbacks into preProc
      // and postProc below.
      driver = new ProcessorDriver(this, publicId, localDTDResourceName, validating);
    }
    /**
     * Each overload parses one input through the driver, and the driver's checked exceptions
     * propagate unchanged to the caller.
     */
    public void process(String path) throws java.io.IOException, XMLParsingException, XMLProcessingException  { driver.process(path); }
    public void process(File file) throws java.io.IOException, XMLParsingException, XMLProcessingException  { driver.process(file); }
    public void process(Reader reader) throws java.io.IOException, XMLParsingException, XMLProcessingException  { driver.process(reader); }
    public void process(InputSource is) throws java.io.IOException, XMLParsingException, XMLProcessingException  { driver.process(is); }
    public void process(InputStream is) throws java.io.IOException, XMLParsingException, XMLProcessingException  { driver.process(is); }
    /**
     * Runs when an element opens. For example the path
     * ".weblogic-connection-factory-dd.jndi-name." maps to 12960209 and reaches __pre_12960209.
     * Container elements absent from the table, such as pool-params, return here without action.
     */
    public void preProc(ProcessingContext context) throws SAXProcessorException {
        Debug.assertion(context != null);
        String path = context.getPath();
        Debug.assertion(path != null);
        Integer i = (Integer) paths.get(path);
        if ( i == null) return;
       switch(i.intValue()) {
       case 3001900:
            __pre_3001900(context); break;
        case 3557565:
            __pre_3557565(context); break;
        case 4830735:
            __pre_4830735(context); break;
        case 8775083:
            __pre_8775083(context); break;
        case 10764211:
            __pre_10764211(context); break;
        case 11099550:
            __pre_11099550(context); break;
        case 12960209:
            __pre_12960209(context); break;
        case 13542599:
            __pre_13542599(context); break;
        case 14686908:
            __pre_14686908(context); break;
        case 16474734:
            __pre_16474734(context); break;
        case 17302741:
            __pre_17302741(context); break;
        case 17503698:
            __pre_17503698(context); break;
        case 20422268:
            __pre_20422268(context); break;
        case 20630693:
            __pre_20630693(context); break;
        case 21058902:
            __pre_21058902(context); break;
        case 22007143:
            __pre_22007143(context); break;
        case 22121535:
            __pre_22121535(context); break;
        case 22163529:
            __pre_22163529(context); break;
        case 24474328:
            __pre_24474328(context); break;
        case 26184558:
            __pre_26184558(context); break;
        case 29618450:
            __pre_29618450(context); break;
        case 29815248:
            __pre_29815248(context); break;
        case 33246539:
            __pre_33246539(context); break;
        // Reachable only if paths holds an id with no case here, so any new table entry needs a
        // matching case in this switch and in postProc.
        default: throw new weblogic.utils.AssertionError(i.toString());
       }
    }
    /**
     * Runs when an element closes, after its text and all child elements were handled, so post
     * actions see the element's full text and any objects its children filled. Dispatch uses the
     * same table as preProc.
     */
    public void postProc(ProcessingContext context) throws SAXProcessorException {
        Debug.assertion(context != null);
        String path = context.getPath();
        Debug.assertion(path != null);
        Integer i = (Integer) paths.get(path);
        if ( i == null) return;
       switch(i.intValue()) {
       case 3001900:
            __post_3001900(context); break;
        case 3557565:
            __post_3557565(context); break;
        case 4830735:
            __post_4830735(context); break;
        case 8775083:
            __post_8775083(context); break;
        case 10764211:
            __post_10764211(context); break;
        case 11099550:
            __post_11099550(context); break;
        case 12960209:
            __post_12960209(context); break;
        case 13542599:
            __post_13542599(context); break;
        case 14686908:
            __post_14686908(context); break;
        case 16474734:
            __post_16474734(context); break;
        case 17302741:
            __post_17302741(context); break;
        case 17503698:
            __post_17503698(context); break;
        case 20422268:
            __post_20422268(context); break;
        case 20630693:
            __post_20630693(context); break;
        case 21058902:
            __post_21058902(context); break;
        case 22007143:
            __post_22007143(context); break;
        case 22121535:
            __post_22121535(context); break;
        case 22163529:
            __post_22163529(context); break;
        case 24474328:
            __post_24474328(context); break;
        case 26184558:
            __post_26184558(context); break;
        case 29618450:
            __post_29618450(context); break;
        case 29815248:
            __post_29815248(context); break;
        case 33246539:
            __post_33246539(context); break;
        default: throw new weblogic.utils.AssertionError(i.toString());
       }
    }




    private void __pre_29618450(ProcessingContext context) {
    }
    /**
     * Stores the trimmed value text on the mapConfigProp bound by __pre_33246539 when the
     * enclosing map-config-property opened; the path guarantees that enclosing element exists.
     */
    private void __post_29618450(ProcessingContext context)  throws SAXProcessorException {
        String value = weblogic.xml.process.Functions.value(context);
        MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl) context.getBoundObject("mapConfigProp");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        mapConfigProp.setConfigPropertyValue(value.trim());
    }

    private void __pre_17302741(ProcessingContext context) {
    }
    /**
     * Rejects empty text with a SAXValidationException; any exception from the setter is wrapped
     * in SAXProcessorException so it leaves postProc as a declared checked exception.
     */
    private void __post_17302741(ProcessingContext context)  throws SAXProcessorException, SAXValidationException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        if (value.length()==0) {
            throw new SAXValidationException("PAction[17302741](.weblogic-connection-factory-dd.connection-factory-name.) must be a non-empty string");
        }
        try {
            wlRAMBean.setConnectionFactoryName(value.trim());
        } catch(Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_24474328(ProcessingContext context) {
    }
    /**
     * Runs at resource-principal close and copies the principals gathered by __post_10764211 into
     * the current map entry as an array. Only initiating-principal elements that closed before
     * this point are included, and the collection is emptied again when the map-entry closes.
     */
    private void __post_24474328(ProcessingContext context)  throws SAXProcessorException {
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) context.getBoundObject("mapEntry");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        mapEntry.setInitiatingPrincipals((String[])initiatingPrincipals.toArray(new String[initiatingPrincipals.size()] ));
    }

    private void __pre_29815248(ProcessingContext context) {
    }
    /**
     * Prints the deprecation warning on every occurrence, passing no replacement name, unlike
     * shrink-period-minutes. Blank text leaves the bean untouched; non-numeric text makes
     * Integer.parseInt throw NumberFormatException, which is unchecked and escapes postProc
     * without wrapping.
     */
    private void __post_29815248(ProcessingContext context)  throws SAXProcessorException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        printDeprecationWarning("connection-cleanup-frequency", null);

        if(value.trim().length() == 0) {
            // Empty value is allowed.
        } else {
            wlRAMBean.setConnectionCleanupFrequency(Integer.parseInt(value.trim().trim()));
        }
    }

    private void __pre_3001900(ProcessingContext context) {
    }
    /**
     * The check uses the initial capacity and ra-link-ref already on the bean, so it sees only
     * values from elements that closed earlier; if initial-capacity comes after max-capacity,
     * whatever the bean held before is what gets compared. The value is stored only once
     * validateMaxCapacity returns.
     */
    private void __post_3001900(ProcessingContext context)  throws SAXProcessorException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        if(value.trim().length() == 0) {
            // Empty value is allowed.
        } else {
          int maxCapacity = Integer.parseInt(value.trim())    ;
          validateMaxCapacity(maxCapacity, wlRAMBean.getInitialCapacity(), wlRAMBean.getRaLinkRef());
          wlRAMBean.setMaxCapacity(maxCapacity);
        }
    }

    /**
     * Opening the root creates the one bean that every other action reads through the wlRAMBean
     * binding, so this must run before any child action.
     */
    private void __pre_20630693(ProcessingContext context) {
        WeblogicRAMBeanImpl wlRAMBean = new WeblogicRAMBeanImpl();
        context.addBoundObject(wlRAMBean, "wlRAMBean");
    }
    /**
     * Root close runs last, after every child has filled the bean; only then is the bean attached
     * to descrMBean and given its version string. Failures from either call are wrapped in
     * SAXProcessorException.
     */
    private void __post_20630693(ProcessingContext context)  throws SAXProcessorException {
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        try {
            descrMBean.setWeblogicRAMBean(wlRAMBean);
            wlRAMBean.setVersion("Weblogic v6.0");
        } catch(Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_22121535(ProcessingContext context) {
    }
    /**
     * The warning names shrink-frequency-seconds as the replacement element. Example: text " 15 "
     * trims to 15, goes through validateShrinkPeriodMinutes, and then setShrinkPeriodMinutes(15)
     * stores it.
     */
    private void __post_22121535(ProcessingContext context)  throws SAXProcessorException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        printDeprecationWarning("shrink-period-minutes", "shrink-frequency-seconds");

        if(value.trim().length() == 0) {
            // Empty value is allowed.
        } else {
            int parseResult = Integer.parseInt(value.trim().trim())   ;
            validateShrinkPeriodMinutes(parseResult);
            wlRAMBean.setShrinkPeriodMinutes(parseResult);
        }
    }

    private void __pre_13542599(ProcessingContext context) {
    }
    /**
     * The user name is required; a map entry's user name lands on the mapEntry bound by
     * __pre_11099550 for the enclosing map-entry.
     */
    private void __post_13542599(ProcessingContext context)  throws SAXProcessorException, SAXValidationException {
        String value = weblogic.xml.process.Functions.value(context);
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) context.getBoundObject("mapEntry");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        if (value.length()==0) {
            throw new SAXValidationException("PAction[13542599](.weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.) must be a non-empty string");
        }
        mapEntry.setResourceUsername(value.trim());
    }

    private void __pre_10764211(ProcessingContext context) {
    }
    /**
     * Adds one trimmed name per element to the inherited initiatingPrincipals collection rather
     * than to the entry directly; a map entry with two initiating-principal elements leaves two
     * names there for __post_24474328 to copy.
     */
    private void __post_10764211(ProcessingContext context)  throws SAXProcessorException, SAXValidationException {
        String value = weblogic.xml.process.Functions.value(context);
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) context.getBoundObject("mapEntry");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        if (value.length()==0) {
            throw new SAXValidationException("PAction[10764211](.weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.) must be a non-empty string");
        }
        initiatingPrincipals.add(value.trim());
    }

    private void __pre_22163529(ProcessingContext context) {
    }
    /**
     * Blank text leaves the native library directory unset; otherwise the trimmed path is stored,
     * with setter exceptions wrapped.
     */
    private void __post_22163529(ProcessingContext context)  throws SAXProcessorException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        if(value.trim().length() == 0) {
            // Empty value is allowed.
        } else {
            try {
                wlRAMBean.setNativeLibDir(value.trim());
            } catch(Exception e) {
                throw new SAXProcessorException(e);
            }
        }
    }

    private void __pre_14686908(ProcessingContext context) {
    }
    /**
     * Same pattern as connection-cleanup-frequency: warn each time, skip blank text, otherwise
     * store the parsed integer, with NumberFormatException escaping unwrapped.
     */
    private void __post_14686908(ProcessingContext context)  throws SAXProcessorException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        printDeprecationWarning("connection-duration-time", null);

        if(value.trim().length() == 0) {
            // Empty value is allowed.
        } else {
            wlRAMBean.setConnectionDurationTime(Integer.parseInt(value.trim().trim()));
        }
    }

    private void __pre_16474734(ProcessingContext context) {
    }
    /**
     * Unlike resource-username there is no emptiness check, so empty password text is stored as an
     * empty trimmed string.
     */
    private void __post_16474734(ProcessingContext context)  throws SAXProcessorException {
        String value = weblogic.xml.process.Functions.value(context);
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) context.getBoundObject("mapEntry");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        mapEntry.setResourceUserpassword(value.trim());
    }

    /**
     * Binds a fresh object for each map-config-property so its name and value children fill their
     * own instance rather than the previous property's.
     */
    private void __pre_33246539(ProcessingContext context) {
        MapConfigPropertyMBeanImpl mapConfigProp = new MapConfigPropertyMBeanImpl();
        context.addBoundObject(mapConfigProp, "mapConfigProp");
    }
    /**
     * Appends the finished property and replaces the bean's whole array each time; after three
     * map-config-property elements the bean holds a three-element array, and the two earlier
     * arrays are superseded.
     */
    private void __post_33246539(ProcessingContext context)  throws SAXProcessorException {
        MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl) context.getBoundObject("mapConfigProp");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        mapConfigProps.add(mapConfigProp);
        wlRAMBean.setMapConfigProperties((MapConfigPropertyMBean[]) mapConfigProps.toArray(new MapConfigPropertyMBean[mapConfigProps.size()]));
    }

    private void __pre_26184558(ProcessingContext context) {
    }
    /**
     * No emptiness check: empty text sets an empty description; setter exceptions are wrapped in
     * SAXProcessorException.
     */
    private void __post_26184558(ProcessingContext context)  throws SAXProcessorException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        try {
            wlRAMBean.setDescription(value.trim());
        } catch(Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_17503698(ProcessingContext context) {
    }
    /**
     * Blank text leaves ra-link-ref unset; when set, it is what validateMaxCapacity receives,
     * provided this element closes before max-capacity.
     */
    private void __post_17503698(ProcessingContext context)  throws SAXProcessorException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        if(value.trim().length() == 0) {
            // Empty value is allowed.
        } else {
            try {
                wlRAMBean.setRaLinkRef(value.trim());
            } catch(Exception e) {
                throw new SAXProcessorException(e);
            }
        }
    }

    private void __pre_12960209(ProcessingContext context) {
    }
    /**
     * The JNDI name is required: empty text fails validation before any setter call.
     */
    private void __post_12960209(ProcessingContext context)  throws SAXProcessorException, SAXValidationException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        if (value.length()==0) {
            throw new SAXValidationException("PAction[12960209](.weblogic-connection-factory-dd.jndi-name.) must be a non-empty string");
        }
        try {
            wlRAMBean.setJndiName(value.trim());
        } catch(Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_20422268(ProcessingContext context) {
    }
    /**
     * Checked against the max and initial capacities already on the bean. Example: with
     * initial-capacity 5 and max-capacity 20 closed earlier, text "3" leads to
     * validateCapacityIncrement(3, 20, 5) before setCapacityIncrement(3).
     */
    private void __post_20422268(ProcessingContext context)  throws SAXProcessorException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        if(value.trim().length() == 0) {
            // Empty value is allowed.
        } else {
                int capacityIncrement = Integer.parseInt(value.trim().trim());
                validateCapacityIncrement(capacityIncrement, wlRAMBean.getMaxCapacity(), wlRAMBean.getInitialCapacity());
                wlRAMBean.setCapacityIncrement(capacityIncrement);
        }
    }

    private void __pre_8775083(ProcessingContext context) {
    }
    /**
     * A property name is required and goes to the mapConfigProp bound for the enclosing
     * map-config-property.
     */
    private void __post_8775083(ProcessingContext context)  throws SAXProcessorException, SAXValidationException {
        String value = weblogic.xml.process.Functions.value(context);
        MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl) context.getBoundObject("mapConfigProp");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        if (value.length()==0) {
            throw new SAXValidationException("PAction[8775083](.weblogic-connection-factory-dd.map-config-property.map-config-property-name.) must be a non-empty string");
        }
        mapConfigProp.setConfigPropertyName(value.trim());
    }

    /**
     * Each map-entry gets its own bound object, so its user name, password and principals never
     * land on an earlier entry.
     */
    private void __pre_11099550(ProcessingContext context) {
        SecurityPrincipalMapEntryMBeanImpl mapEntry = new SecurityPrincipalMapEntryMBeanImpl();
        context.addBoundObject(mapEntry, "mapEntry");
    }
    /**
     * Clearing initiatingPrincipals lets the next entry start empty; this entry keeps its
     * principals because __post_24474328 already copied them into an array. The entry is then
     * appended and the bean's full array replaced, as for map-config-property.
     */
    private void __post_11099550(ProcessingContext context)  throws SAXProcessorException {
        SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) context.getBoundObject("mapEntry");
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        initiatingPrincipals.clear();
        mapEntries.add(mapEntry);
        wlRAMBean.setSecurityPrincipalMapEntries((SecurityPrincipalMapEntryMBean[]) mapEntries.toArray(new SecurityPrincipalMapEntryMBean[mapEntries.size()]));
    }

    private void __pre_21058902(ProcessingContext context) {
    }
    /**
     * The raw, untrimmed text must be exactly "true" or "false"; variants such as "True" fail
     * validation before Boolean.valueOf runs.
     */
    private void __post_21058902(ProcessingContext context)  throws SAXProcessorException, SAXValidationException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        if (value.length()==0) {
            throw new SAXValidationException("PAction[21058902](.weblogic-connection-factory-dd.logging-enabled.) must be a non-empty string");
        }
        if ((!("true".equals(value))) && (!("false".equals(value)))) {
            throw new SAXValidationException("PAction[21058902](.weblogic-connection-factory-dd.logging-enabled.) must be one of the values: true,false");
        }
        try {
            wlRAMBean.setLoggingEnabled(Boolean.valueOf(value.trim()));
        } catch(Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_4830735(ProcessingContext context) {
    }
    /**
     * Same rule as logging-enabled: exact lowercase true or false on the untrimmed text, else a
     * SAXValidationException.
     */
    private void __post_4830735(ProcessingContext context)  throws SAXProcessorException, SAXValidationException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");
        if (value.length()==0) {
            throw new SAXValidationException("PAction[4830735](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be a non-empty string");
        }
        if ((!("true".equals(value))) && (!("false".equals(value)))) {
            throw new SAXValidationException("PAction[4830735](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be one of the values: true,false");
        }
        try {
            wlRAMBean.setShrinkingEnabled(Boolean.valueOf(value.trim()));
        } catch(Exception e) {
            throw new SAXProcessorException(e);
        }
    }

    private void __pre_22007143(ProcessingContext context) {
    }
    /**
     * Blank text is accepted only while the bean's logging flag is off. That flag reflects
     * logging-enabled only if that element closed earlier, so the element order decides whether a
     * blank file name is rejected. Non-blank names are stored trimmed.
     */
    private void __post_22007143(ProcessingContext context)  throws SAXProcessorException, SAXValidationException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        if(value.trim().length() == 0) {
            // Allow empty strings if logging is not enabled
            if (wlRAMBean.getLoggingEnabled()) {
                throw new SAXValidationException("Empty log-filename specified with logging-enabled true");
            }
        } else {
          try {
              wlRAMBean.setLogFilename(value.trim());
          } catch(Exception e) {
              throw new SAXProcessorException(e);
          }
        }
    }

    private void __pre_3557565(ProcessingContext context) {
    }
    /**
     * Parsed, checked by validateInitialCapacity, then stored; a later max-capacity or
     * capacity-increment element reads this value in its own check.
     */
    private void __post_3557565(ProcessingContext context)  throws SAXProcessorException {
        String value = weblogic.xml.process.Functions.value(context);
        WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) context.getBoundObject("wlRAMBean");

        if(value.trim().length() == 0) {
            // Empty value is allowed.
        } else {
          int initialCapacity = Integer.parseInt(value.trim())    ;
          validateInitialCapacity(initialCapacity);
          wlRAMBean.setInitialCapacity(initialCapacity);
        }
    }


     /**
      * Keys are dot-delimited element paths with a leading and trailing dot, one segment per
      * nesting level. Every id here needs a case in both preProc and postProc, and the table is
      * filled once when the class loads, before any instance exists.
      */
     static
    {        paths = new HashMap();
            paths.put(".weblogic-connection-factory-dd.map-config-property.map-config-property-value.", new Integer(29618450));
            paths.put(".weblogic-connection-factory-dd.connection-factory-name.", new Integer(17302741));
            paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.", new Integer(24474328));
            paths.put(".weblogic-connection-factory-dd.pool-params.connection-cleanup-frequency.", new Integer(29815248));
            paths.put(".weblogic-connection-factory-dd.pool-params.max-capacity.", new Integer(3001900));
            // The bare root path maps to the action that creates the bean on open and attaches it
            // on close.
            paths.put(".weblogic-connection-factory-dd.", new Integer(20630693));
            paths.put(".weblogic-connection-factory-dd.pool-params.shrink-period-minutes.", new Integer(22121535));
            paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.", new Integer(13542599));
            paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.", new Integer(10764211));
            paths.put(".weblogic-connection-factory-dd.native-libdir.", new Integer(22163529));
            paths.put(".weblogic-connection-factory-dd.pool-params.connection-duration-time.", new Integer(14686908));
            paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-password.", new Integer(16474734));
            paths.put(".weblogic-connection-factory-dd.map-config-property.", new Integer(33246539));
            paths.put(".weblogic-connection-factory-dd.description.", new Integer(26184558));
            paths.put(".weblogic-connection-factory-dd.ra-link-ref.", new Integer(17503698));
            paths.put(".weblogic-connection-factory-dd.jndi-name.", new Integer(12960209));
            paths.put(".weblogic-connection-factory-dd.pool-params.capacity-increment.", new Integer(20422268));
            paths.put(".weblogic-connection-factory-dd.map-config-property.map-config-property-name.", new Integer(8775083));
            // The map-entry path maps to the action that binds a fresh entry on open and clears
            // the shared principal collection on close.
            paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.", new Integer(11099550));
            paths.put(".weblogic-connection-factory-dd.logging-enabled.", new Integer(21058902));
            paths.put(".weblogic-connection-factory-dd.pool-params.shrinking-enabled.", new Integer(4830735));
            paths.put(".weblogic-connection-factory-dd.log-filename.", new Integer(22007143));
            paths.put(".weblogic-connection-factory-dd.pool-params.initial-capacity.", new Integer(3557565));
    }
}
