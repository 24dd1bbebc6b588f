/*
 * Parses the connection-factory deployment descriptor of a resource adapter, for the WebLogic
 * 8.1.0 DTD version, into a WeblogicRAMBeanImpl and attaches it to descrMBean. The constructor
 * builds a ProcessorDriver, and every process overload hands its input to it. As the driver
 * parses, it calls preProc when an element opens and postProc when it closes, passing the
 * element's dot-delimited path. Each path is looked up in the static paths table and dispatched
 * through a switch to that element's __pre_ or __post_ handler. The root's pre handler binds a
 * fresh bean in the ProcessingContext under "wlRAMBean", and nested map-config-property and
 * map-entry elements bind their own beans. Child post handlers read the element text with
 * Functions.value, check it and call setters; some of them read values set by earlier siblings, so
 * element order affects validation.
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
 * This is the parser code for loading the weblogic-ra.xml deployment
 * descriptor of a resource adapter, for the descriptor version
 * "WebLogic 8.1.0 Connector".
 */
@SuppressWarnings("unchecked")
public final class WeblogicRarLoader_Connector12 extends DDLoader implements XMLProcessor, InProcessor {
  private static final boolean debug = true;
  private static final boolean verbose = true;


  // IMPLEMENTATION OF InProcessor interface
  // preproc and postproc hooks for all paths
  // of interest, as determined by paths table

  private final static Map paths = new java.util.HashMap();
  /**
   * Created once in the constructor and never reassigned. Every process overload delegates to it,
   * and it calls back preProc and postProc on this instance.
   */
  private ProcessorDriver driver; // driver.process() performs actual parsing
  /**
   * Passed to the ProcessorDriver constructor together with localDTDResourceName and the
   * validating flag; the driver is the only user of both strings in this class.
   */
  private static final String publicId = "-//BEA Systems, Inc.//DTD WebLogic 8.1.0 Connector//EN";
  private static final String localDTDResourceName = "/weblogic/connector/deploy/dd/xml/weblogic810-ra.dtd";

  /**
   * Returns the driver made in the constructor, so it is non-null for any constructed loader.
   */
  public weblogic.xml.process.ProcessorDriver getDriver() { return this.driver; }

  // if a new element is to be added to the dataBean its name and binding path
  // should be provided as a mapping in this table
  static {
    // Each key is a full element path, dot-delimited with a leading and a trailing dot, and must
    // match what ProcessingContext.getPath returns character for character. Each value is the id
    // that both switches dispatch on. Adding an element needs an entry here plus a case in preProc
    // and in postProc; otherwise its id reaches a default branch and throws AssertionError. Paths
    // missing from the table are silently ignored.
    paths.put(".weblogic-connection-factory-dd.use-connection-proxies.",
      new Integer(11881566));
    paths.put(".weblogic-connection-factory-dd.map-config-property.map-config-property-value.",
      new Integer(11061063));
    paths.put(".weblogic-connection-factory-dd.connection-factory-name.",
      new Integer(11732647));
    // This is the path of the resource-principal element itself; its post handler copies the
    // initiating principals collected so far onto the current map entry.
    paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.",
      new Integer(24765242));
    paths.put(".weblogic-connection-factory-dd.pool-params.test-frequency-seconds.",
      new Integer(20260565));
    paths.put(".weblogic-connection-factory-dd.pool-params.shrink-period-minutes.",
      new Integer(8941228));
    // Username and password sit one level below resource-principal, so their handlers run before
    // the resource-principal handler on that element's close.
    paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.",
      new Integer(18472569));
    paths.put(".weblogic-connection-factory-dd.pool-params.connection-duration-time.",
      new Integer(22878745));
    paths.put(".weblogic-connection-factory-dd.native-libdir.",
      new Integer(22836883));
    paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-password.",
      new Integer(23907159));
    paths.put(".weblogic-connection-factory-dd.pool-params.match-connections-supported.",
      new Integer(26859297));
    paths.put(".weblogic-connection-factory-dd.pool-params.highest-num-unavailable.",
      new Integer(16436708));
    paths.put(".weblogic-connection-factory-dd.description.",
      new Integer(31667260));
    paths.put(".weblogic-connection-factory-dd.ra-link-ref.",
      new Integer(24803620));
    paths.put(".weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.",
      new Integer(27736212));
    paths.put(".weblogic-connection-factory-dd.map-config-property.map-config-property-name.",
      new Integer(24346482));
    paths.put(".weblogic-connection-factory-dd.logging-enabled.",
      new Integer(28584083));
    paths.put(".weblogic-connection-factory-dd.log-filename.",
      new Integer(13888664));
    paths.put(".weblogic-connection-factory-dd.pool-params.initial-capacity.",
      new Integer(22150378));
    paths.put(".weblogic-connection-factory-dd.pool-params.connection-maxidle-time.",
      new Integer(28544853));
    paths.put(".weblogic-connection-factory-dd.pool-params.connection-cleanup-frequency.",
      new Integer(25632128));
    paths.put(".weblogic-connection-factory-dd.pool-params.connection-creation-retry-frequency-seconds.",
      new Integer(27388510));
    paths.put(".weblogic-connection-factory-dd.pool-params.connection-reserve-timeout-seconds.",
      new Integer(18992759));
    paths.put(".weblogic-connection-factory-dd.pool-params.max-capacity.",
      new Integer(8000075));
    paths.put(".weblogic-connection-factory-dd.pool-params.highest-num-waiters.",
      new Integer(4655502));
    // The root element's own path. Its pre handler has to run before any child handler because it
    // binds the wlRAMBean that every child handler looks up.
    paths.put(".weblogic-connection-factory-dd.",
      new Integer(29653763));
    paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.",
      new Integer(6827769));
    // The map-config-property element itself; its pre handler binds the mapConfigProp bean that
    // the name and value handlers fill.
    paths.put(".weblogic-connection-factory-dd.map-config-property.",
      new Integer(31715355));
    paths.put(".weblogic-connection-factory-dd.pool-params.inactive-connection-timeout-seconds.",
      new Integer(27825978));
    paths.put(".weblogic-connection-factory-dd.pool-params.capacity-increment.",
      new Integer(23101032));
    paths.put(".weblogic-connection-factory-dd.jndi-name.",
      new Integer(726251));
    paths.put(".weblogic-connection-factory-dd.pool-params.shrink-frequency-seconds.",
      new Integer(25843322));
    // The map-entry element itself; its pre handler binds the mapEntry bean and its post handler
    // clears the shared principal list.
    paths.put(".weblogic-connection-factory-dd.security-principal-map.map-entry.",
      new Integer(20150763));
    paths.put(".weblogic-connection-factory-dd.pool-params.shrinking-enabled.",
      new Integer(8992510));
  }

  /**
   * Defaults to a validating parse.
   */
  public WeblogicRarLoader_Connector12() {
    this(true);
  }

  /**
   * The driver keeps this loader as its processor, so all element callbacks for a parse arrive on
   * this instance.
   */
  public WeblogicRarLoader_Connector12(boolean validating) {
    this.driver = new ProcessorDriver(
            this,
            publicId,
            localDTDResourceName,
            validating
        );
  }

  /**
   * Forwards the input to the driver, which parses it and calls back preProc and postProc; parse
   * and validation failures come out as the declared XML exceptions. The other process overloads
   * behave the same way for their own input types.
   */
  public void process(String name)
    throws java.io.IOException, weblogic.xml.process.XMLParsingException,
      weblogic.xml.process.XMLProcessingException
  {
    this.driver.process(name);
  }

  public void process(File file)
    throws java.io.IOException, weblogic.xml.process.XMLParsingException,
      weblogic.xml.process.XMLProcessingException
  {
    this.driver.process(file);
  }

  public void process(Reader reader)
    throws java.io.IOException, weblogic.xml.process.XMLParsingException,
      weblogic.xml.process.XMLProcessingException
  {
    this.driver.process(reader);
  }

  public void process(InputSource i)
    throws java.io.IOException, weblogic.xml.process.XMLParsingException,
      weblogic.xml.process.XMLProcessingException
  {
    this.driver.process(i);
  }

  public void process(InputStream in)
    throws java.io.IOException, weblogic.xml.process.XMLParsingException,
      weblogic.xml.process.XMLProcessingException
  {
    this.driver.process(in);
  }

  /**
   * Called when an element opens. Only three pre handlers do any work: the root,
   * map-config-property and map-entry handlers each bind a new bean for their children. All the
   * other pre handlers are empty.
   */
  public void preProc(ProcessingContext cx) throws SAXProcessorException {
    Debug.assertion(cx != null);
    String path = cx.getPath();
    Debug.assertion(path != null);
    // Elements with no table entry, such as pool-params or security-principal-map themselves, get
    // null here and are skipped without error.
    Integer pathId = (Integer) paths.get(path);
    if (pathId == null) {
      return;
    }
    // Cases are listed in ascending id order; the order has no effect on dispatch.
    switch(pathId.intValue()) {
      case 726251:
        __pre_726251(cx);
        break;
      case 4655502:
        __pre_4655502(cx);
        break;
      case 6827769:
        __pre_6827769(cx);
        break;
      case 8000075:
        __pre_8000075(cx);
        break;
      case 8941228:
        __pre_8941228(cx);
        break;
      case 8992510:
        __pre_8992510(cx);
        break;
      case 11061063:
        __pre_11061063(cx);
        break;
      case 11732647:
        __pre_11732647(cx);
        break;
      case 11881566:
        __pre_11881566(cx);
        break;
      case 13888664:
        __pre_13888664(cx);
        break;
      case 16436708:
        __pre_16436708(cx);
        break;
      case 18472569:
        __pre_18472569(cx);
        break;
      case 18992759:
        __pre_18992759(cx);
        break;
      case 20150763:
        __pre_20150763(cx);
        break;
      case 20260565:
        __pre_20260565(cx);
        break;
      case 22150378:
        __pre_22150378(cx);
        break;
      case 22836883:
        __pre_22836883(cx);
        break;
      case 22878745:
        __pre_22878745(cx);
        break;
      case 23101032:
        __pre_23101032(cx);
        break;
      case 23907159:
        __pre_23907159(cx);
        break;
      case 24346482:
        __pre_24346482(cx);
        break;
      case 24765242:
        __pre_24765242(cx);
        break;
      case 24803620:
        __pre_24803620(cx);
        break;
      case 25632128:
        __pre_25632128(cx);
        break;
      case 25843322:
        __pre_25843322(cx);
        break;
      case 26859297:
        __pre_26859297(cx);
        break;
      case 27388510:
        __pre_27388510(cx);
        break;
      case 27736212:
        __pre_27736212(cx);
        break;
      case 27825978:
        __pre_27825978(cx);
        break;
      case 28544853:
        __pre_28544853(cx);
        break;
      case 28584083:
        __pre_28584083(cx);
        break;
      case 29653763:
        __pre_29653763(cx);
        break;
      case 31667260:
        __pre_31667260(cx);
        break;
      case 31715355:
        __pre_31715355(cx);
        break;
      default:
        // Reached only if an id is in the paths table but has no matching case here.
        throw new weblogic.utils.AssertionError(pathId.toString());
    }
  }

  /**
   * Called when an element closes, after its text and its child elements have been handled. So,
   * for example, the root's post handler runs after every field has been written. Values are
   * checked and stored on the beans here.
   */
  public void postProc(ProcessingContext cx) throws SAXProcessorException {
    Debug.assertion(cx != null);
    String path = cx.getPath();
    Debug.assertion(path != null);
    // As in preProc, an unknown path returns at once, so unlisted elements never reach a handler.
    Integer pathId = (Integer) paths.get(path);
    if (pathId == null) {
      return;
    }
    switch(pathId.intValue()) {
      case 726251:
        __post_726251(cx);
        break;
      case 4655502:
        __post_4655502(cx);
        break;
      case 6827769:
        __post_6827769(cx);
        break;
      case 8000075:
        __post_8000075(cx);
        break;
      case 8941228:
        __post_8941228(cx);
        break;
      case 8992510:
        __post_8992510(cx);
        break;
      case 11061063:
        __post_11061063(cx);
        break;
      case 11732647:
        __post_11732647(cx);
        break;
      case 11881566:
        __post_11881566(cx);
        break;
      case 13888664:
        __post_13888664(cx);
        break;
      case 16436708:
        __post_16436708(cx);
        break;
      case 18472569:
        __post_18472569(cx);
        break;
      case 18992759:
        __post_18992759(cx);
        break;
      case 20150763:
        __post_20150763(cx);
        break;
      case 20260565:
        __post_20260565(cx);
        break;
      case 22150378:
        __post_22150378(cx);
        break;
      case 22836883:
        __post_22836883(cx);
        break;
      case 22878745:
        __post_22878745(cx);
        break;
      case 23101032:
        __post_23101032(cx);
        break;
      case 23907159:
        __post_23907159(cx);
        break;
      case 24346482:
        __post_24346482(cx);
        break;
      case 24765242:
        __post_24765242(cx);
        break;
      case 24803620:
        __post_24803620(cx);
        break;
      case 25632128:
        __post_25632128(cx);
        break;
      case 25843322:
        __post_25843322(cx);
        break;
      case 26859297:
        __post_26859297(cx);
        break;
      case 27388510:
        __post_27388510(cx);
        break;
      case 27736212:
        __post_27736212(cx);
        break;
      case 27825978:
        __post_27825978(cx);
        break;
      case 28544853:
        __post_28544853(cx);
        break;
      case 28584083:
        __post_28584083(cx);
        break;
      case 29653763:
        __post_29653763(cx);
        break;
      case 31667260:
        __post_31667260(cx);
        break;
      case 31715355:
        __post_31715355(cx);
        break;
      default:
        // An id from the table with no case here means this switch and the table are out of step.
        throw new weblogic.utils.AssertionError(pathId.toString());
    }
  }
  // IMPLEMENTATION OF InProcessor interface ENDS


  // BUSINESS CODE OF PREPROC AND POSTPROC MATCHES

  // DTD Version: "WebLogic 8.1.0 Connector"


  /**
   * weblogic-connection-factory-dd.use-connection-proxies
   */
  private void __pre_11881566(ProcessingContext cx) {
  }

  /**
   * Accepts only the exact, case-sensitive strings true and false. The enumeration check runs on
   * the untrimmed text, so a value such as " true" is rejected before the trim below is reached.
   * Any failure from the setter is rewrapped as SAXProcessorException.
   */
  private void __post_11881566(ProcessingContext cx)
    throws SAXProcessorException, SAXValidationException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");

    // check that data is available
    if (val.length() == 0) throw new SAXValidationException("PAction[11881566](.weblogic-connection-factory-dd.use-connection-proxies.) must be a non-empty string");

    // check that it is one of the enumerated values
    if ( !("true".equals(val)) &&
       !("false".equals(val))
       ) throw new SAXValidationException("PAction[11881566](.weblogic-connection-factory-dd.use-connection-proxies.) must be one of the values: true,false");

    // chop leading/trailing whitespace
    val = val.trim();
    try {
      wlRAMBean.setUseConnectionProxies(new Boolean(val));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.map-config-property.map-config-property-value
   */
  private void __pre_11061063(ProcessingContext cx) {
  }

  /**
   * Has no emptiness check, so an empty or whitespace-only value is stored as an empty string. It
   * writes to the mapConfigProp bound by the enclosing map-config-property pre handler, so this
   * element only works inside one.
   */
  private void __post_11061063(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl) cx.getBoundObject("mapConfigProp");
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // opt: trim whitespace from logical values
    val = val.trim();
    mapConfigProp.setConfigPropertyValue(val);
  }

  /**
   * weblogic-connection-factory-dd.connection-factory-name
   */
  private void __pre_11732647(ProcessingContext cx) {
  }

  /**
   * The length test runs before trimming. A whitespace-only name therefore passes it and is stored
   * as an empty string, while a truly empty element raises SAXValidationException.
   */
  private void __post_11732647(ProcessingContext cx)
    throws SAXProcessorException, SAXValidationException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    if (val.length() == 0) throw new SAXValidationException("PAction[11732647](.weblogic-connection-factory-dd.connection-factory-name.) must be a non-empty string");

    // opt: trim whitespace from logical values
    val = val.trim();
    try {
      wlRAMBean.setConnectionFactoryName(val);
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal
   */
  private void __pre_24765242(ProcessingContext cx) {
  }

  /**
   * Runs when resource-principal closes and copies the shared initiatingPrincipals list into a new
   * array on the current map entry. Only initiating-principal elements that closed earlier in the
   * same map-entry are included; the list is cleared when the map entry closes.
   */
  private void __post_24765242(ProcessingContext cx)
    throws SAXProcessorException
  {
    SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) cx.getBoundObject("mapEntry");
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    mapEntry.setInitiatingPrincipals((String[])initiatingPrincipals.toArray(new String[initiatingPrincipals.size()]));
  }

  /**
   * weblogic-connection-factory-dd.pool-params.test-frequency-seconds
   */
  private void __pre_20260565(ProcessingContext cx) {
  }

  /**
   * Blank text returns early and leaves the bean's current value, while " 30 " trims to 30. A
   * non-numeric value makes parseInt throw, and the catch rewraps that, like any setter failure,
   * as SAXProcessorException.
   */
  private void __post_20260565(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // file preprocessing to avoid number format exceptions
    if (val.trim().length() == 0) return;
    try {
      wlRAMBean.setTestFrequencySeconds(Integer.parseInt(val.trim().trim()));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.pool-params.shrink-period-minutes
   */
  private void __pre_8941228(ProcessingContext cx) {
  }

  /**
   * The deprecation warning is printed whenever the element is present, even when it is empty.
   * Parsing and validateShrinkPeriodMinutes sit outside any try block, so their exceptions leave
   * this method unwrapped.
   */
  private void __post_8941228(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    printDeprecationWarning("shrink-period-minutes","shrink-frequency-seconds");

    // file preprocessing to avoid number format exceptions
    if (val.trim().length() == 0) return;
    int tmpShrinkPeriodMinutes = Integer.parseInt(val.trim().trim());
    this.validateShrinkPeriodMinutes(tmpShrinkPeriodMinutes);
    wlRAMBean.setShrinkPeriodMinutes(tmpShrinkPeriodMinutes);
  }

  /**
   * weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username
   */
  private void __pre_18472569(ProcessingContext cx) {
  }

  /**
   * Rejects only a zero-length value. Trimmed text is stored on the mapEntry bound by the
   * enclosing map-entry pre handler.
   */
  private void __post_18472569(ProcessingContext cx)
    throws SAXProcessorException, SAXValidationException
  {
    String val = Functions.value(cx);
    SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) cx.getBoundObject("mapEntry");
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");

    // check that data is available
    if (val.length() == 0) throw new SAXValidationException("PAction[18472569](.weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.) must be a non-empty string");

    // opt: trim whitespace from logical values
    val = val.trim();
    mapEntry.setResourceUsername(val);
  }

  /**
   * weblogic-connection-factory-dd.pool-params.connection-duration-time
   */
  private void __pre_22878745(ProcessingContext cx) {
  }

  /**
   * Warns whenever the element is present, then returns early on blank text. A non-numeric value
   * throws from parseInt without being caught here.
   */
  private void __post_22878745(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


      printDeprecationWarning("connection-duration-time",null);

    // file preprocessing to avoid number format exceptions
    if (val.trim().length() == 0) return;
    wlRAMBean.setConnectionDurationTime(Integer.parseInt(val.trim().trim()));
  }

  /**
   * weblogic-connection-factory-dd.native-libdir
   */
  private void __pre_22836883(ProcessingContext cx) {
  }

  /**
   * Whitespace-only text is skipped and leaves the bean unchanged; otherwise the trimmed directory
   * string is set.
   */
  private void __post_22836883(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // skip empty values
    if (val.trim().length() == 0) return;
    try {
      wlRAMBean.setNativeLibDir(val.trim());
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-password
   */
  private void __pre_23907159(ProcessingContext cx) {
  }

  /**
   * Unlike resource-username, an empty password is accepted and stored as an empty string after
   * trimming.
   */
  private void __post_23907159(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) cx.getBoundObject("mapEntry");
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // opt: trim whitespace from logical values
    val = val.trim();
    mapEntry.setResourceUserpassword(val);
  }

  /**
   * weblogic-connection-factory-dd.pool-params.match-connections-supported
   */
  private void __pre_26859297(ProcessingContext cx) {
  }

  /**
   * Follows the same exact true/false rule as use-connection-proxies. An empty element fails the
   * length check first, with its own message.
   */
  private void __post_26859297(ProcessingContext cx)
    throws SAXProcessorException, SAXValidationException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // check that data is available
    if (val.length() == 0) throw new SAXValidationException("PAction[26859297](.weblogic-connection-factory-dd.pool-params.match-connections-supported.) must be a non-empty string");

    // check that it is one of the enumerated values
    if ( !("true".equals(val)) &&
       !("false".equals(val))
       ) throw new SAXValidationException("PAction[26859297](.weblogic-connection-factory-dd.pool-params.match-connections-supported.) must be one of the values: true,false");

    // chop leading/trailing whitespace
    val = val.trim();
    try {
      wlRAMBean.setMatchConnectionsSupported(new Boolean(val));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.pool-params.highest-num-unavailable
   */
  private void __pre_16436708(ProcessingContext cx) {
  }

  /**
   * Blank text is skipped. For example, "10" sets 10, while "ten" fails in parseInt and is
   * rethrown as SAXProcessorException.
   */
  private void __post_16436708(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // file preprocessing to avoid number format exceptions
    if (val.trim().length() == 0) return;
    try {
      wlRAMBean.setHighestNumUnavailable(Integer.parseInt(val.trim().trim()));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.description
   */
  private void __pre_31667260(ProcessingContext cx) {
  }

  /**
   * Empty descriptions are allowed and are set as an empty string.
   */
  private void __post_31667260(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // opt: trim whitespace from logical values
    val = val.trim();
    try {
      wlRAMBean.setDescription(val);
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.ra-link-ref
   */
  private void __pre_24803620(ProcessingContext cx) {
  }

  /**
   * Blank text is skipped. The stored value is read later by the max-capacity handler, so it only
   * reaches that validation when ra-link-ref closes before max-capacity.
   */
  private void __post_24803620(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // skip empty values
    if (val.trim().length() == 0) return;
    try {
      wlRAMBean.setRaLinkRef(val.trim());
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.pool-params.connection-profiling-enabled
   */
  private void __pre_27736212(ProcessingContext cx) {
  }

  /**
   * Uses the same exact, untrimmed true/false check as the other boolean flags, then converts the
   * value to a Boolean.
   */
  private void __post_27736212(ProcessingContext cx)
    throws SAXProcessorException, SAXValidationException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // check that data is available
    if (val.length() == 0) throw new SAXValidationException("PAction[27736212](.weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.) must be a non-empty string");

    // check that it is one of the enumerated values
    if ( !("true".equals(val)) &&
       !("false".equals(val))
       ) throw new SAXValidationException("PAction[27736212](.weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.) must be one of the values: true,false");

    // chop leading/trailing whitespace
    val = val.trim();
    try {
      wlRAMBean.setConnectionProfilingEnabled(new Boolean(val));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.map-config-property.map-config-property-name
   */
  private void __pre_24346482(ProcessingContext cx) {
  }

  /**
   * Rejects a zero-length name. This handler and the value handler write to the same
   * mapConfigProp, so one name/value pair makes up one property, which is added when
   * map-config-property closes.
   */
  private void __post_24346482(ProcessingContext cx)
    throws SAXProcessorException, SAXValidationException
  {
    String val = Functions.value(cx);
    MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl) cx.getBoundObject("mapConfigProp");
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // check that data is available
    if (val.length() == 0) throw new SAXValidationException("PAction[24346482](.weblogic-connection-factory-dd.map-config-property.map-config-property-name.) must be a non-empty string");

    // opt: trim whitespace from logical values
    val = val.trim();
    mapConfigProp.setConfigPropertyName(val);
  }

  /**
   * weblogic-connection-factory-dd.logging-enabled
   */
  private void __pre_28584083(ProcessingContext cx) {
  }

  /**
   * Sets the flag that the log-filename handler reads. That check only sees true if
   * logging-enabled closes before log-filename.
   */
  private void __post_28584083(ProcessingContext cx)
    throws SAXProcessorException, SAXValidationException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // check that data is available
    if (val.length() == 0) throw new SAXValidationException("PAction[28584083](.weblogic-connection-factory-dd.logging-enabled.) must be a non-empty string");

    // check that it is one of the enumerated values
    if ( !("true".equals(val)) &&
       !("false".equals(val))
       ) throw new SAXValidationException("PAction[28584083](.weblogic-connection-factory-dd.logging-enabled.) must be one of the values: true,false");

    // chop leading/trailing whitespace
    val = val.trim();
    try {
      wlRAMBean.setLoggingEnabled(new Boolean(val));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.log-filename
   */
  private void __pre_13888664(ProcessingContext cx) {
  }

  /**
   * A non-blank name is trimmed and set. A blank one is ignored unless logging is already enabled
   * on the bean: "  " after logging-enabled true throws SAXValidationException, while the same
   * text with logging false is ignored.
   */
  private void __post_13888664(ProcessingContext cx)
    throws SAXProcessorException, SAXValidationException
  {

    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");

    // an empty file name is only rejected when logging is enabled
    if (val.trim().length() != 0) {
      try {
        wlRAMBean.setLogFilename(val.trim());
      } catch (Exception e) {
        throw new SAXProcessorException(e);
      }
    }
    
    else if(wlRAMBean.getLoggingEnabled()) {
      throw new SAXValidationException("Empty log-filename specified with logging-enabled true");
    }
  }

  /**
   * weblogic-connection-factory-dd.pool-params.initial-capacity
   */
  private void __pre_22150378(ProcessingContext cx) {
  }

  /**
   * Parses and validates non-blank text before storing it, with no catch, so exceptions from
   * parseInt or validateInitialCapacity pass straight out. The max-capacity and capacity-increment
   * handlers read this value back from the bean.
   */
  private void __post_22150378(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    if (val.trim().length() != 0) {
      int tmpInitialCapacity = Integer.parseInt(val.trim());
      this.validateInitialCapacity(tmpInitialCapacity);
      wlRAMBean.setInitialCapacity(tmpInitialCapacity);
    }
  }

  /**
   * weblogic-connection-factory-dd.pool-params.connection-maxidle-time
   */
  private void __pre_28544853(ProcessingContext cx) {
  }

  /**
   * Warns whenever the element is present, then parses and validates through validateMaxIdleTime
   * before storing; blank text stops after the warning.
   */
  private void __post_28544853(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    printDeprecationWarning("connection-maxidle-time","inactive-connection-timeout-seconds");

    // file preprocessing to avoid number format exceptions
    if (val.trim().length() == 0) return;
    int tmpMaxIdleTime = Integer.parseInt(val.trim().trim());
    this.validateMaxIdleTime(tmpMaxIdleTime);
    wlRAMBean.setConnectionMaxIdleTime(tmpMaxIdleTime);
  }

  /**
   * weblogic-connection-factory-dd.pool-params.connection-cleanup-frequency
   */
  private void __pre_25632128(ProcessingContext cx) {
  }

  /**
   * Warns whenever the element is present; blank text then returns early, and parse errors are not
   * caught here.
   */
  private void __post_25632128(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    printDeprecationWarning("connection-cleanup-frequency",null);

    // file preprocessing to avoid number format exceptions
    if (val.trim().length() == 0) return;
    wlRAMBean.setConnectionCleanupFrequency(Integer.parseInt(val.trim().trim()));
  }

  /**
   * weblogic-connection-factory-dd.pool-params.connection-creation-retry-frequency-seconds
   */
  private void __pre_27388510(ProcessingContext cx) {
  }

  /**
   * Blank text is skipped; parse and setter failures are rewrapped as SAXProcessorException.
   */
  private void __post_27388510(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // file preprocessing to avoid number format exceptions
    if (val.trim().length() == 0) return;
    try {
      wlRAMBean.setConnectionCreationRetryFrequencySeconds(Integer.parseInt(val.trim().trim()));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.pool-params.connection-reserve-timeout-seconds
   */
  private void __pre_18992759(ProcessingContext cx) {
  }

  /**
   * Blank text is skipped. For example, " 5" trims to 5; a non-numeric value is rewrapped as
   * SAXProcessorException.
   */
  private void __post_18992759(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // file preprocessing to avoid number format exceptions
    if (val.trim().length() == 0) return;
    try {
      wlRAMBean.setConnectionReserveTimeoutSeconds(Integer.parseInt(val.trim().trim()));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.pool-params.max-capacity
   */
  private void __pre_8000075(ProcessingContext cx) {
  }

  /**
   * validateMaxCapacity gets the bean's initial capacity and ra-link-ref as they stand when
   * max-capacity closes. An initial-capacity that appears later in pool-params is therefore not
   * the value checked here.
   */
  private void __post_8000075(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    if (val.trim().length() != 0) {
      int tmpMaxCapacity = Integer.parseInt(val.trim());
      this.validateMaxCapacity(tmpMaxCapacity, wlRAMBean.getInitialCapacity(), wlRAMBean.getRaLinkRef());
      wlRAMBean.setMaxCapacity(tmpMaxCapacity);
    }
  }

  /**
   * weblogic-connection-factory-dd.pool-params.highest-num-waiters
   */
  private void __pre_4655502(ProcessingContext cx) {
  }

  /**
   * Blank text is skipped; otherwise the trimmed integer is set, with failures rewrapped as
   * SAXProcessorException.
   */
  private void __post_4655502(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // file preprocessing to avoid number format exceptions
    if (val.trim().length() == 0) return;
    try {
      wlRAMBean.setHighestNumWaiters(Integer.parseInt(val.trim().trim()));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.
   */
  private void __pre_29653763(ProcessingContext cx) {
    // One fresh bean per root element, bound under the name that every child handler passes to
    // getBoundObject; the child handlers depend on this binding.
    WeblogicRAMBeanImpl wlRAMBean = new WeblogicRAMBeanImpl();
    cx.addBoundObject(wlRAMBean, "wlRAMBean");
  }

  /**
   * Runs after all children have written to the bean. It attaches the bean to descrMBean and then
   * sets the version string, rewrapping a failure from either call.
   */
  private void __post_29653763(ProcessingContext cx)
    throws SAXProcessorException
  {
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");

    try {
      descrMBean.setWeblogicRAMBean(wlRAMBean);
      wlRAMBean.setVersion("Weblogic v8.1");
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal
   */
  private void __pre_6827769(ProcessingContext cx) {
  }

  /**
   * Appends each trimmed principal to the shared initiatingPrincipals list, not to the map entry
   * directly; the resource-principal handler copies the list onto the entry. Duplicates are
   * appended as given, and a zero-length value is rejected.
   */
  private void __post_6827769(ProcessingContext cx)
    throws SAXProcessorException, SAXValidationException
  {
    String val = Functions.value(cx);
    SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) cx.getBoundObject("mapEntry");
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // check that data is available
    if (val.length() == 0) throw new SAXValidationException("PAction[6827769](.weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.) must be a non-empty string");

    // opt: trim whitespace from logical values
    val = val.trim();
    initiatingPrincipals.add(val);
  }

  /**
   * weblogic-connection-factory-dd.map-config-property
   */
  private void __pre_31715355(ProcessingContext cx) {
    // One new bean per map-config-property element, so the name and value of each property land on
    // their own object.
    MapConfigPropertyMBeanImpl mapConfigProp = new MapConfigPropertyMBeanImpl();
    cx.addBoundObject(mapConfigProp, "mapConfigProp");
  }

  /**
   * Appends the finished property to mapConfigProps and replaces the bean's whole property array
   * with the list so far. For example, after three properties have closed, the bean holds an array
   * of three.
   */
  private void __post_31715355(ProcessingContext cx)
    throws SAXProcessorException
  {
    MapConfigPropertyMBeanImpl mapConfigProp = (MapConfigPropertyMBeanImpl) cx.getBoundObject("mapConfigProp");
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    mapConfigProps.add(mapConfigProp);
    wlRAMBean.setMapConfigProperties((MapConfigPropertyMBean[])mapConfigProps.toArray(new MapConfigPropertyMBean[mapConfigProps.size()]));
  }

  /**
   * weblogic-connection-factory-dd.pool-params.inactive-connection-timeout-seconds
   */
  private void __pre_27825978(ProcessingContext cx) {
  }

  /**
   * Blank text is skipped. Otherwise the value is parsed and passed through
   * validateInactiveConnectionTimeoutSeconds before being set, with no catch around either step.
   */
  private void __post_27825978(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    if (val.trim().length() != 0) {
      int tmpConnectionTimeoutSeconds = Integer.parseInt(val.trim().trim());
      this.validateInactiveConnectionTimeoutSeconds(tmpConnectionTimeoutSeconds);
      wlRAMBean.setInactiveConnectionTimeoutSeconds(tmpConnectionTimeoutSeconds);
    }
  }

  /**
   * weblogic-connection-factory-dd.pool-params.capacity-increment
   */
  private void __pre_23101032(ProcessingContext cx) {
  }

  /**
   * Checked against the max and initial capacities already on the bean, so both should close
   * before capacity-increment for the document's values to be used. Example: with initial 1 and
   * max 10 already set, an increment of 2 is checked as (2, 10, 1).
   */
  private void __post_23101032(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    if (val.trim().length() != 0) {
      int tmpCapacityIncr = Integer.parseInt(val.trim().trim());
      this.validateCapacityIncrement(tmpCapacityIncr, wlRAMBean.getMaxCapacity(), wlRAMBean.getInitialCapacity());
      wlRAMBean.setCapacityIncrement(tmpCapacityIncr);
    }
  }

  /**
   * weblogic-connection-factory-dd.jndi-name
   */
  private void __pre_726251(ProcessingContext cx) {
  }

  /**
   * The zero-length check runs before trimming. A non-empty name is trimmed and set, with setter
   * failures rewrapped.
   */
  private void __post_726251(ProcessingContext cx)
    throws SAXProcessorException, SAXValidationException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // check that data is available
    if (val.length() == 0) throw new SAXValidationException("PAction[726251](.weblogic-connection-factory-dd.jndi-name.) must be a non-empty string");

    // opt: trim whitespace from logical values
    val = val.trim();
    try {
      wlRAMBean.setJndiName(val);
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * weblogic-connection-factory-dd.pool-params.shrink-frequency-seconds
   */
  private void __pre_25843322(ProcessingContext cx) {
  }

  /**
   * Blank text is skipped. Otherwise the parsed value goes through validateShrinkFrequencySeconds
   * before being stored, with no catch around either call.
   */
  private void __post_25843322(ProcessingContext cx)
    throws SAXProcessorException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    // file preprocessing to avoid number format exceptions
    if (val.trim().length() == 0) return;
    int tmpShrinkFrequencySeconds = Integer.parseInt(val.trim().trim());
    this.validateShrinkFrequencySeconds(tmpShrinkFrequencySeconds);
    wlRAMBean.setShrinkFrequencySeconds(tmpShrinkFrequencySeconds);
  }

  /**
   * weblogic-connection-factory-dd.security-principal-map.map-entry
   */
  private void __pre_20150763(ProcessingContext cx) {
    // One new entry per map-entry element. The resource-principal, resource-username and
    // resource-password handlers write into this object.
    SecurityPrincipalMapEntryMBeanImpl mapEntry = new SecurityPrincipalMapEntryMBeanImpl();
    cx.addBoundObject(mapEntry, "mapEntry");
  }

  /**
   * Clears the shared initiatingPrincipals list so the next map entry starts empty. It then
   * appends this entry and re-sets the bean's entry array to all entries so far.
   */
  private void __post_20150763(ProcessingContext cx)
    throws SAXProcessorException
  {
    SecurityPrincipalMapEntryMBeanImpl mapEntry = (SecurityPrincipalMapEntryMBeanImpl) cx.getBoundObject("mapEntry");
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");


    initiatingPrincipals.clear();
    mapEntries.add(mapEntry);
    wlRAMBean.setSecurityPrincipalMapEntries((SecurityPrincipalMapEntryMBean[])mapEntries.toArray(new SecurityPrincipalMapEntryMBean[mapEntries.size()]));
  }

  /**
   * weblogic-connection-factory-dd.pool-params.shrinking-enabled
   */
  private void __pre_8992510(ProcessingContext cx) {
  }

  /**
   * The exact true/false check runs first on the raw text, so an empty element is rejected here
   * with SAXValidationException rather than skipped.
   */
  private void __post_8992510(ProcessingContext cx)
    throws SAXProcessorException, SAXValidationException
  {
    String val = Functions.value(cx);
    WeblogicRAMBeanImpl wlRAMBean = (WeblogicRAMBeanImpl) cx.getBoundObject("wlRAMBean");

    if ( !("true".equals(val)) &&
       !("false".equals(val))
       ) throw new SAXValidationException("PAction[8992510](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be one of the values: true,false");

    // skip empty values
    if (val.trim().length() == 0) return;
    try {
      wlRAMBean.setShrinkingEnabled(new Boolean(val.trim()));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

}
