/*
 * Reads a WebLogic connector descriptor (root element weblogic-connection-factory-dd, checked
 * against the bundled weblogic700-ra DTD) into a WeblogicRAMBeanImpl and attaches it to the
 * inherited descrMBean. A ProcessorDriver built around this object parses the input and calls
 * preProc and postProc at the start and end of each element, which is what the handler pairs
 * assume. Both methods look the element path up in the static paths table and dispatch to the
 * matching __pre_ or __post_ handler; paths not in the table are ignored. Handlers share state in
 * two ways: beans bound in the ProcessingContext by name (wlRAMBean, mapConfigProp, mapEntry), and
 * inherited lists (initiatingPrincipals, mapConfigProps, mapEntries) that collect child values
 * until their parent element ends. Several checks read values set by earlier elements, so results
 * depend on element order in the input.
 */
package weblogic.connector.deploy.dd.xml;

import java.io.File;
import java.io.IOException;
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
 * Loader for the weblogic-connection-factory-dd descriptor; it is both the XMLProcessor handed to
 * its own ProcessorDriver and the InProcessor that receives element callbacks.
 */
public final class WeblogicRarLoader_Connector11 extends DDLoader implements XMLProcessor, InProcessor {
   private static final boolean debug = true;
   private static final boolean verbose = true;
   /**
    * Maps each element path, written as dot-separated element names with a leading and trailing
    * dot, to the integer code that preProc and postProc switch on; filled once in the static
    * block.
    */
   private static final Map paths;
   /**
    * Created in the constructor and bound to this instance, so every process call and every
    * callback goes through the same driver.
    */
   private ProcessorDriver driver;

   public ProcessorDriver getDriver() {
      return this.driver;
   }

   /**
    * Defaults to a validating parse, so input is checked against the DTD before the handlers' own
    * checks run.
    */
   public WeblogicRarLoader_Connector11() {
      this(true);
   }

   /**
    * Passes the descriptor's public identifier and the classpath location of its DTD, so the DTD
    * can be loaded from the bundled resource; the validating flag is handed to the driver
    * unchanged.
    */
   public WeblogicRarLoader_Connector11(boolean validating) {
      this.driver = new ProcessorDriver(this, "-//BEA Systems, Inc.//DTD WebLogic 7.0.0 Connector//EN", "/weblogic/connector/deploy/dd/xml/weblogic700-ra.dtd", validating);
   }

   /**
    * Each process overload hands its input straight to the driver, which parses one document and
    * calls back into preProc and postProc; errors from parsing or handlers come out as the
    * declared exceptions.
    */
   public void process(String fileName) throws IOException, XMLParsingException, XMLProcessingException {
      this.driver.process(fileName);
   }

   public void process(File file) throws IOException, XMLParsingException, XMLProcessingException {
      this.driver.process(file);
   }

   public void process(Reader reader) throws IOException, XMLParsingException, XMLProcessingException {
      this.driver.process(reader);
   }

   public void process(InputSource is) throws IOException, XMLParsingException, XMLProcessingException {
      this.driver.process(is);
   }

   public void process(InputStream is) throws IOException, XMLParsingException, XMLProcessingException {
      this.driver.process(is);
   }

   /**
    * Runs when an element starts; the context must be non-null and must report a path, or the
    * debug assertions fail.
    */
   public void preProc(ProcessingContext ctx) throws SAXProcessorException {
      Debug.assertion(ctx != null);
      String path = ctx.getPath();
      Debug.assertion(path != null);
      // A path with no table entry gives null, and the method returns without doing anything. For
      // example, ".weblogic-connection-factory-dd." maps to 27805605, which runs __pre_27805605
      // and creates the bean that later handlers read.
      Integer pathcode = (Integer)paths.get(path);
      if (pathcode != null) {
         switch (pathcode) {
            case 599168:
               this.__pre_599168(ctx);
               return;
            case 2750125:
               this.__pre_2750125(ctx);
               return;
            case 3596905:
               this.__pre_3596905(ctx);
               return;
            case 3894071:
               this.__pre_3894071(ctx);
               return;
            case 5036885:
               this.__pre_5036885(ctx);
               return;
            case 8294298:
               this.__pre_8294298(ctx);
               return;
            case 8391317:
               this.__pre_8391317(ctx);
               return;
            case 9014297:
               this.__pre_9014297(ctx);
               return;
            case 10114538:
               this.__pre_10114538(ctx);
               return;
            case 13809142:
               this.__pre_13809142(ctx);
               return;
            case 16241331:
               this.__pre_16241331(ctx);
               return;
            case 16511290:
               this.__pre_16511290(ctx);
               return;
            case 16814686:
               this.__pre_16814686(ctx);
               return;
            case 16912476:
               this.__pre_16912476(ctx);
               return;
            case 17162588:
               this.__pre_17162588(ctx);
               return;
            case 17721541:
               this.__pre_17721541(ctx);
               return;
            case 17803916:
               this.__pre_17803916(ctx);
               return;
            case 21654007:
               this.__pre_21654007(ctx);
               return;
            case 23094063:
               this.__pre_23094063(ctx);
               return;
            case 25546207:
               this.__pre_25546207(ctx);
               return;
            case 26149323:
               this.__pre_26149323(ctx);
               return;
            case 27805605:
               this.__pre_27805605(ctx);
               return;
            case 29288041:
               this.__pre_29288041(ctx);
               return;
            case 29630774:
               this.__pre_29630774(ctx);
               return;
            case 30652406:
               this.__pre_30652406(ctx);
               return;
            // Reached only if the table holds a code that has no case here, so the table and both
            // switches must be changed together.
            default:
               throw new weblogic.utils.AssertionError(pathcode.toString());
         }
      }
   }

   /**
    * Runs when an element ends, after its text and children have been seen; it uses the same
    * lookup and the same codes as preProc, and unmapped paths are ignored.
    */
   public void postProc(ProcessingContext ctx) throws SAXProcessorException {
      Debug.assertion(ctx != null);
      String path = ctx.getPath();
      Debug.assertion(path != null);
      Integer pathcode = (Integer)paths.get(path);
      if (pathcode != null) {
         switch (pathcode) {
            case 599168:
               this.__post_599168(ctx);
               return;
            case 2750125:
               this.__post_2750125(ctx);
               return;
            case 3596905:
               this.__post_3596905(ctx);
               return;
            case 3894071:
               this.__post_3894071(ctx);
               return;
            case 5036885:
               this.__post_5036885(ctx);
               return;
            case 8294298:
               this.__post_8294298(ctx);
               return;
            case 8391317:
               this.__post_8391317(ctx);
               return;
            case 9014297:
               this.__post_9014297(ctx);
               return;
            case 10114538:
               this.__post_10114538(ctx);
               return;
            case 13809142:
               this.__post_13809142(ctx);
               return;
            case 16241331:
               this.__post_16241331(ctx);
               return;
            case 16511290:
               this.__post_16511290(ctx);
               return;
            case 16814686:
               this.__post_16814686(ctx);
               return;
            case 16912476:
               this.__post_16912476(ctx);
               return;
            case 17162588:
               this.__post_17162588(ctx);
               return;
            case 17721541:
               this.__post_17721541(ctx);
               return;
            case 17803916:
               this.__post_17803916(ctx);
               return;
            case 21654007:
               this.__post_21654007(ctx);
               return;
            case 23094063:
               this.__post_23094063(ctx);
               return;
            case 25546207:
               this.__post_25546207(ctx);
               return;
            case 26149323:
               this.__post_26149323(ctx);
               return;
            case 27805605:
               this.__post_27805605(ctx);
               return;
            case 29288041:
               this.__post_29288041(ctx);
               return;
            case 29630774:
               this.__post_29630774(ctx);
               return;
            case 30652406:
               this.__post_30652406(ctx);
               return;
            // As in preProc, a table code with no case here is reported as an assertion error
            // carrying the code.
            default:
               throw new weblogic.utils.AssertionError(pathcode.toString());
         }
      }
   }

   /**
    * Start handlers that have nothing to set up are left empty; only the root, map-config-property
    * and map-entry elements create objects at start.
    */
   private void __pre_29630774(ProcessingContext ctx) {
   }

   /**
    * Stores the trimmed text of map-config-property-value on the property bean bound by the
    * enclosing map-config-property. Unlike the name handler, it does no emptiness check, so empty
    * text is stored.
    */
   private void __post_29630774(ProcessingContext ctx) throws SAXProcessorException {
      String s = Functions.value(ctx);
      MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl)ctx.getBoundObject("mapConfigProp");
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      mapConfigProp.setConfigPropertyValue(s.trim());
   }

   private void __pre_23094063(ProcessingContext ctx) {
   }

   /**
    * Sets connection-factory-name. The emptiness check runs on the untrimmed text, so only text
    * with no characters at all is rejected. Any exception from the setter is wrapped in a
    * SAXProcessorException.
    */
   private void __post_23094063(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.length() == 0) {
         throw new SAXValidationException("PAction[23094063](.weblogic-connection-factory-dd.connection-factory-name.) must be a non-empty string");
      } else {
         try {
            wlRAMBean.setConnectionFactoryName(s.trim());
         } catch (Exception e) {
            throw new SAXProcessorException(e);
         }
      }
   }

   private void __pre_17803916(ProcessingContext ctx) {
   }

   /**
    * At the end of resource-principal, copies every initiating-principal collected so far for this
    * map entry into the entry as an array. The list is cleared only when the whole map-entry ends,
    * so principals that come later in the same entry are not included here.
    */
   private void __post_17803916(ProcessingContext ctx) throws SAXProcessorException {
      SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)ctx.getBoundObject("mapEntry");
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      mapEntry.setInitiatingPrincipals((String[])initiatingPrincipals.toArray(new String[initiatingPrincipals.size()]));
   }

   private void __pre_25546207(ProcessingContext ctx) {
   }

   /**
    * The deprecation warning is printed each time this element ends, even when its text is blank.
    * Text that is not blank is trimmed, parsed, checked by validateShrinkPeriodMinutes and stored;
    * text that is not numeric lets parseInt's NumberFormatException escape unwrapped.
    */
   private void __post_25546207(ProcessingContext ctx) throws SAXProcessorException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      printDeprecationWarning("shrink-period-minutes", "shrink-frequency-seconds");
      if (s.trim().length() != 0) {
         int i = Integer.parseInt(s.trim().trim());
         validateShrinkPeriodMinutes(i);
         wlRAMBean.setShrinkPeriodMinutes(i);
      }
   }

   private void __pre_26149323(ProcessingContext ctx) {
   }

   /**
    * Stores the trimmed resource-username on the current map entry after rejecting text with zero
    * characters.
    */
   private void __post_26149323(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
      String s = Functions.value(ctx);
      SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)ctx.getBoundObject("mapEntry");
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.length() == 0) {
         throw new SAXValidationException("PAction[26149323](.weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.) must be a non-empty string");
      } else {
         mapEntry.setResourceUsername(s.trim());
      }
   }

   private void __pre_29288041(ProcessingContext ctx) {
   }

   /**
    * Prints a deprecation warning with no replacement name, then stores the parsed integer if the
    * text is not blank; unlike the other pool numbers, no range check runs here.
    */
   private void __post_29288041(ProcessingContext ctx) throws SAXProcessorException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      printDeprecationWarning("connection-duration-time", (String)null);
      if (s.trim().length() != 0) {
         wlRAMBean.setConnectionDurationTime(Integer.parseInt(s.trim().trim()));
      }
   }

   private void __pre_599168(ProcessingContext ctx) {
   }

   /**
    * Blank native-libdir text is skipped, so the bean keeps its existing value; otherwise the
    * trimmed path is stored and setter exceptions are wrapped.
    */
   private void __post_599168(ProcessingContext ctx) throws SAXProcessorException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.trim().length() != 0) {
         try {
            wlRAMBean.setNativeLibDir(s.trim());
         } catch (Exception e) {
            throw new SAXProcessorException(e);
         }
      }
   }

   private void __pre_3894071(ProcessingContext ctx) {
   }

   /**
    * Stores the trimmed resource-password on the current map entry with no emptiness check.
    */
   private void __post_3894071(ProcessingContext ctx) throws SAXProcessorException {
      String s = Functions.value(ctx);
      SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)ctx.getBoundObject("mapEntry");
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      mapEntry.setResourceUserpassword(s.trim());
   }

   private void __pre_16511290(ProcessingContext ctx) {
   }

   /**
    * Always sets the description, even to an empty string when the element has no text.
    */
   private void __post_16511290(ProcessingContext ctx) throws SAXProcessorException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");

      try {
         wlRAMBean.setDescription(s.trim());
      } catch (Exception e) {
         throw new SAXProcessorException(e);
      }
   }

   private void __pre_10114538(ProcessingContext ctx) {
   }

   /**
    * Stores ra-link-ref when not blank; max-capacity validation later reads this value, so it
    * counts only if it appears before max-capacity.
    */
   private void __post_10114538(ProcessingContext ctx) throws SAXProcessorException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.trim().length() != 0) {
         try {
            wlRAMBean.setRaLinkRef(s.trim());
         } catch (Exception e) {
            throw new SAXProcessorException(e);
         }
      }
   }

   private void __pre_8294298(ProcessingContext ctx) {
   }

   /**
    * Accepts only the exact texts "true" and "false"; because the comparison uses the untrimmed
    * text, " true" with surrounding whitespace fails validation. Example: "false" passes both
    * checks, and Boolean.valueOf("false") stores false.
    */
   private void __post_8294298(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.length() == 0) {
         throw new SAXValidationException("PAction[8294298](.weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.) must be a non-empty string");
      } else if (!"true".equals(s) && !"false".equals(s)) {
         throw new SAXValidationException("PAction[8294298](.weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.) must be one of the values: true,false");
      } else {
         try {
            wlRAMBean.setConnectionProfilingEnabled(Boolean.valueOf(s.trim()));
         } catch (Exception e) {
            throw new SAXProcessorException(e);
         }
      }
   }

   private void __pre_17162588(ProcessingContext ctx) {
   }

   /**
    * Sets the name on the property bean created when the enclosing map-config-property started;
    * zero-length text is rejected.
    */
   private void __post_17162588(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
      String s = Functions.value(ctx);
      MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl)ctx.getBoundObject("mapConfigProp");
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.length() == 0) {
         throw new SAXValidationException("PAction[17162588](.weblogic-connection-factory-dd.map-config-property.map-config-property-name.) must be a non-empty string");
      } else {
         mapConfigProp.setConfigPropertyName(s.trim());
      }
   }

   private void __pre_17721541(ProcessingContext ctx) {
   }

   /**
    * Same exact true/false rule as the other flags. The stored value is read later by the
    * log-filename handler, so its position relative to log-filename matters.
    */
   private void __post_17721541(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.length() == 0) {
         throw new SAXValidationException("PAction[17721541](.weblogic-connection-factory-dd.logging-enabled.) must be a non-empty string");
      } else if (!"true".equals(s) && !"false".equals(s)) {
         throw new SAXValidationException("PAction[17721541](.weblogic-connection-factory-dd.logging-enabled.) must be one of the values: true,false");
      } else {
         try {
            wlRAMBean.setLoggingEnabled(Boolean.valueOf(s.trim()));
         } catch (Exception e) {
            throw new SAXProcessorException(e);
         }
      }
   }

   private void __pre_16814686(ProcessingContext ctx) {
   }

   /**
    * A non-blank filename is stored as is after trimming. A blank one is an error only if logging
    * was already enabled when this element ends; if logging-enabled comes after log-filename, the
    * bean's earlier value decides.
    */
   private void __post_16814686(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.trim().length() != 0) {
         try {
            wlRAMBean.setLogFilename(s.trim());
         } catch (Exception e) {
            throw new SAXProcessorException(e);
         }
      } else if (wlRAMBean.getLoggingEnabled()) {
         throw new SAXValidationException("Empty log-filename specified with logging-enabled true");
      }
   }

   private void __pre_9014297(ProcessingContext ctx) {
   }

   /**
    * Example: text " 5 " trims to "5", parses to 5, passes through validateInitialCapacity and is
    * stored. Blank text leaves the capacity unchanged.
    */
   private void __post_9014297(ProcessingContext ctx) throws SAXProcessorException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.trim().length() != 0) {
         int in = Integer.parseInt(s.trim());
         validateInitialCapacity(in);
         wlRAMBean.setInitialCapacity(in);
      }
   }

   private void __pre_5036885(ProcessingContext ctx) {
   }

   /**
    * Prints a warning naming the replacement element, then parses, validates with
    * validateMaxIdleTime and stores the value when the text is not blank.
    */
   private void __post_5036885(ProcessingContext ctx) throws SAXProcessorException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      printDeprecationWarning("connection-maxidle-time", "inactive-connection-timeout-seconds");
      if (s.trim().length() != 0) {
         int i = Integer.parseInt(s.trim().trim());
         validateMaxIdleTime(i);
         wlRAMBean.setConnectionMaxIdleTime(i);
      }
   }

   private void __pre_30652406(ProcessingContext ctx) {
   }

   /**
    * Prints a deprecation warning with no replacement name and stores the parsed frequency without
    * a range check when the text is not blank.
    */
   private void __post_30652406(ProcessingContext ctx) throws SAXProcessorException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      printDeprecationWarning("connection-cleanup-frequency", (String)null);
      if (s.trim().length() != 0) {
         wlRAMBean.setConnectionCleanupFrequency(Integer.parseInt(s.trim().trim()));
      }
   }

   private void __pre_13809142(ProcessingContext ctx) {
   }

   /**
    * The check receives the initial capacity and ra-link-ref as they stand when this element ends,
    * so values set by later elements are not considered. Example: with initial-capacity 5 already
    * set, a max-capacity of 10 is checked against 5 before being stored.
    */
   private void __post_13809142(ProcessingContext ctx) throws SAXProcessorException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.trim().length() != 0) {
         int in = Integer.parseInt(s.trim());
         validateMaxCapacity(in, wlRAMBean.getInitialCapacity(), wlRAMBean.getRaLinkRef());
         wlRAMBean.setMaxCapacity(in);
      }
   }

   /**
    * Creates the single bean for this document and binds it as "wlRAMBean". Every other handler
    * fetches it by that name, so this must run before any child element is handled.
    */
   private void __pre_27805605(ProcessingContext ctx) {
      WeblogicRAMBeanImpl wlRAMBean = new WeblogicRAMBeanImpl();
      ctx.addBoundObject(wlRAMBean, "wlRAMBean");
   }

   /**
    * Runs after all children are done, so the bean is complete when it is attached to the
    * inherited descrMBean. The version string is set afterwards on the same object; a failure in
    * either call is wrapped.
    */
   private void __post_27805605(ProcessingContext ctx) throws SAXProcessorException {
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");

      try {
         descrMBean.setWeblogicRAMBean(wlRAMBean);
         wlRAMBean.setVersion("Weblogic v7.0");
      } catch (Exception e) {
         throw new SAXProcessorException(e);
      }
   }

   private void __pre_16241331(ProcessingContext ctx) {
   }

   /**
    * Each initiating-principal adds its trimmed text to the shared list, which the
    * resource-principal handler then copies into the current map entry; zero-length text is
    * rejected.
    */
   private void __post_16241331(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
      String s = Functions.value(ctx);
      SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)ctx.getBoundObject("mapEntry");
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.length() == 0) {
         throw new SAXValidationException("PAction[16241331](.weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.) must be a non-empty string");
      } else {
         initiatingPrincipals.add(s.trim());
      }
   }

   /**
    * A new property bean for each map-config-property element, so name and value from different
    * elements never share an object.
    */
   private void __pre_2750125(ProcessingContext ctx) {
      MapConfigPropertyMBeanImpl mapConfigProp = new MapConfigPropertyMBeanImpl();
      ctx.addBoundObject(mapConfigProp, "mapConfigProp");
   }

   /**
    * Appends the finished property to the shared list and replaces the bean's whole array each
    * time. Example: after the second property ends, the array holds two entries in document order.
    */
   private void __post_2750125(ProcessingContext ctx) throws SAXProcessorException {
      MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl)ctx.getBoundObject("mapConfigProp");
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      mapConfigProps.add(mapConfigProp);
      wlRAMBean.setMapConfigProperties((MapConfigPropertyMBean[])mapConfigProps.toArray(new MapConfigPropertyMBean[mapConfigProps.size()]));
   }

   private void __pre_16912476(ProcessingContext ctx) {
   }

   /**
    * Checks the increment against the max and initial capacities already on the bean, so those
    * elements must come first for their values to count. Blank text leaves the increment
    * unchanged.
    */
   private void __post_16912476(ProcessingContext ctx) throws SAXProcessorException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.trim().length() != 0) {
         int in = Integer.parseInt(s.trim().trim());
         validateCapacityIncrement(in, wlRAMBean.getMaxCapacity(), wlRAMBean.getInitialCapacity());
         wlRAMBean.setCapacityIncrement(in);
      }
   }

   private void __pre_8391317(ProcessingContext ctx) {
   }

   /**
    * Rejects zero-length jndi-name text, then stores the trimmed name and wraps setter exceptions.
    */
   private void __post_8391317(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.length() == 0) {
         throw new SAXValidationException("PAction[8391317](.weblogic-connection-factory-dd.jndi-name.) must be a non-empty string");
      } else {
         try {
            wlRAMBean.setJndiName(s.trim());
         } catch (Exception e) {
            throw new SAXProcessorException(e);
         }
      }
   }

   /**
    * A new entry for each map-entry element; the username, password and principal handlers below
    * write into this object.
    */
   private void __pre_3596905(ProcessingContext ctx) {
      SecurityPrincipalMapEntryMBeanImpl mapEntry = new SecurityPrincipalMapEntryMBeanImpl();
      ctx.addBoundObject(mapEntry, "mapEntry");
   }

   /**
    * Clears the principal list so the next map-entry starts empty, then appends this entry and
    * replaces the bean's whole array with all entries seen so far.
    */
   private void __post_3596905(ProcessingContext ctx) throws SAXProcessorException {
      SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl)ctx.getBoundObject("mapEntry");
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      initiatingPrincipals.clear();
      mapEntries.add(mapEntry);
      wlRAMBean.setSecurityPrincipalMapEntries((SecurityPrincipalMapEntryMBean[])mapEntries.toArray(new SecurityPrincipalMapEntryMBean[mapEntries.size()]));
   }

   private void __pre_21654007(ProcessingContext ctx) {
   }

   /**
    * Same exact true/false rule on untrimmed text; Boolean.valueOf then stores the flag, with
    * setter exceptions wrapped.
    */
   private void __post_21654007(ProcessingContext ctx) throws SAXProcessorException, SAXValidationException {
      String s = Functions.value(ctx);
      WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl)ctx.getBoundObject("wlRAMBean");
      if (s.length() == 0) {
         throw new SAXValidationException("PAction[21654007](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be a non-empty string");
      } else if (!"true".equals(s) && !"false".equals(s)) {
         throw new SAXValidationException("PAction[21654007](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be one of the values: true,false");
      } else {
         try {
            wlRAMBean.setShrinkingEnabled(Boolean.valueOf(s.trim()));
         } catch (Exception e) {
            throw new SAXProcessorException(e);
         }
      }
   }

   static {
      // Each key here must match the path that ProcessingContext reports, and each code must have
      // a case in both switches.
      paths = new HashMap();
      paths.put(".weblogic-connection-factory-dd.map-config-property.map-config-property-value.", new Integer(29630774));
      paths.put(".weblogic-connection-factory-dd.connection-factory-name.", new Integer(23094063));
      paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.", new Integer(17803916));
      paths.put(".weblogic-connection-factory-dd.pool-params.shrink-period-minutes.", new Integer(25546207));
      paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.", new Integer(26149323));
      paths.put(".weblogic-connection-factory-dd.pool-params.connection-duration-time.", new Integer(29288041));
      paths.put(".weblogic-connection-factory-dd.native-libdir.", new Integer(599168));
      paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-password.", new Integer(3894071));
      paths.put(".weblogic-connection-factory-dd.description.", new Integer(16511290));
      paths.put(".weblogic-connection-factory-dd.ra-link-ref.", new Integer(10114538));
      paths.put(".weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.", new Integer(8294298));
      paths.put(".weblogic-connection-factory-dd.map-config-property.map-config-property-name.", new Integer(17162588));
      paths.put(".weblogic-connection-factory-dd.logging-enabled.", new Integer(17721541));
      paths.put(".weblogic-connection-factory-dd.log-filename.", new Integer(16814686));
      paths.put(".weblogic-connection-factory-dd.pool-params.initial-capacity.", new Integer(9014297));
      paths.put(".weblogic-connection-factory-dd.pool-params.connection-maxidle-time.", new Integer(5036885));
      paths.put(".weblogic-connection-factory-dd.pool-params.connection-cleanup-frequency.", new Integer(30652406));
      paths.put(".weblogic-connection-factory-dd.pool-params.max-capacity.", new Integer(13809142));
      // The root path, whose handlers create the bean at start and attach it at end.
      paths.put(".weblogic-connection-factory-dd.", new Integer(27805605));
      paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.", new Integer(16241331));
      paths.put(".weblogic-connection-factory-dd.map-config-property.", new Integer(2750125));
      paths.put(".weblogic-connection-factory-dd.pool-params.capacity-increment.", new Integer(16912476));
      paths.put(".weblogic-connection-factory-dd.jndi-name.", new Integer(8391317));
      paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.", new Integer(3596905));
      paths.put(".weblogic-connection-factory-dd.pool-params.shrinking-enabled.", new Integer(21654007));
   }
}
