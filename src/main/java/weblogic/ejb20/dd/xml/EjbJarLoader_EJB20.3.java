package weblogic.ejb20.dd.xml;

import java.util.HashMap;
import java.util.Map;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl;
import weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl;
import weblogic.management.descriptors.ejb20.SessionMBeanImpl;
import weblogic.utils.Debug;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLProcessor;

public final class EjbJarLoader_EJB20 extends DDLoader implements XMLProcessor, InProcessor {

  /**
   * Maps a context path string to the Integer key that postProc switches on. It is static, so
   * every loader instance reads the same table.
   */
  private static final Map paths = new HashMap();

  // InProcessor Methods:
  public void postProc(ProcessingContext context)
    throws SAXProcessorException
  {
    // postProc cannot work without a context, since both the path and the bound objects come from
    // it.
    Debug.assertion(context != null);

    // First find out which method gets invoked based on the path.
    String path = context.getPath();
    // A null path would make the map lookup meaningless, so it is asserted here rather than being
    // treated as "no handler".
    Debug.assertion(path != null);

    // A path with no entry returns null and the element is passed over without action. Only paths
    // registered in the map get a post handler.
    Integer integer = (Integer) paths.get(path);

    if (integer == null)
      return;

    // Unboxes the key and picks its handler. Every key stored in paths needs a matching case here,
    // or the default below throws. The labels must stay unique within the switch, as Java
    // requires.
    switch (integer) {
      case 7194:
        __post_7194(context);
        break;
      case 179647:
        __post_179647(context);
        break;
      case 358979:
        __post_358979(context);
        break;
      case 418679:
        __post_418679(context);
        break;
      case 527128:
        __post_527128(context);
        break;
      case 658321:
        __post_658321(context);
        break;
      case 890247:
        __post_890247(context);
        break;
      case 903114:
        __post_903114(context);
        break;
      case 1072090:
        __post_1072090(context);
        break;
      case 1083184:
        __post_1083184(context);
        break;
      case 1105687:
        __post_1105687(context);
        break;
      case 1219393:
        __post_1219393(context);
        break;
      case 1417926:
        __post_1417926(context);
        break;
      case 1612194:
        __post_1612194(context);
        break;
      case 1615632:
        __post_1615632(context);
        break;
      case 2905703:
        __post_2905703(context);
        break;
      case 3019373:
        __post_3019373(context);
        break;
      case 3085080:
        __post_3085080(context);
        break;
      case 3288173:
        __post_3288173(context);
        break;
      case 3332157:
        __post_3332157(context);
        break;
      case 3337785:
        __post_3337785(context);
        break;
      case 3639146:
        __post_3639146(context);
        break;
      case 3958053:
        __post_3958053(context);
        break;
      case 3976820:
        __post_3976820(context);
        break;
      case 3997411:
        __post_3997411(context);
        break;
      case 4044249:
        __post_4044249(context);
        break;
      case 4091819:
        __post_4091819(context);
        break;
      case 4452455:
        __post_4452455(context);
        break;
      case 4775606:
        __post_4775606(context);
        break;
      case 4834335:
        __post_4834335(context);
        break;
      case 4896788:
        __post_4896788(context);
        break;
      case 5460663:
        __post_5460663(context);
        break;
      case 5749036:
        __post_5749036(context);
        break;
      case 5992088:
        __post_5992088(context);
        break;
      case 6017026:
        __post_6017026(context);
        break;
      case 6038364:
        __post_6038364(context);
        break;
      case 6039172:
        __post_6039172(context);
        break;
      case 6081439:
        __post_6081439(context);
        break;
      case 6118592:
        __post_6118592(context);
        break;
      case 6436026:
        __post_6436026(context);
        break;
      case 6658020:
        __post_6658020(context);
        break;
      case 6948025:
        __post_6948025(context);
        break;
      case 6997363:
        __post_6997363(context);
        break;
      case 7001208:
        __post_7001208(context);
        break;
      case 7447390:
        __post_7447390(context);
        break;
      case 7709799:
        __post_7709799(context);
        break;
      case 7734294:
        __post_7734294(context);
        break;
      case 7745935:
        __post_7745935(context);
        break;
      case 7761959:
        __post_7761959(context);
        break;
      case 8011164:
        __post_8011164(context);
        break;
      case 8119758:
        __post_8119758(context);
        break;
      case 8205669:
        __post_8205669(context);
        break;
      case 8397326:
        __post_8397326(context);
        break;
      case 8520409:
        __post_8520409(context);
        break;
      case 8711144:
        __post_8711144(context);
        break;
      case 8757647:
        __post_8757647(context);
        break;
      case 8854497:
        __post_8854497(context);
        break;
      case 9061009:
        __post_9061009(context);
        break;
      case 9137020:
        __post_9137020(context);
        break;
      case 9346608:
        __post_9346608(context);
        break;
      case 9391205:
        __post_9391205(context);
        break;
      case 9733543:
        __post_9733543(context);
        break;
      case 9742067:
        __post_9742067(context);
        break;
      case 10102645:
        __post_10102645(context);
        break;
      case 10195378:
        __post_10195378(context);
        break;
      case 10216500:
        __post_10216500(context);
        break;
      case 10261094:
        __post_10261094(context);
        break;
      case 10417922:
        __post_10417922(context);
        break;
      case 10600152:
        __post_10600152(context);
        break;
      case 10690187:
        __post_10690187(context);
        break;
      case 10711615:
        __post_10711615(context);
        break;
      case 10797190:
        __post_10797190(context);
        break;
      case 10885137:
        __post_10885137(context);
        break;
      case 10902354:
        __post_10902354(context);
        break;
      case 11212702:
        __post_11212702(context);
        break;
      case 11262687:
        __post_11262687(context);
        break;
      case 11441402:
        __post_11441402(context);
        break;
      case 12036896:
        __post_12036896(context);
        break;
      case 12042407:
        __post_12042407(context);
        break;
      case 12054481:
        __post_12054481(context);
        break;
      case 12104350:
        __post_12104350(context);
        break;
      case 12188650:
        __post_12188650(context);
        break;
      case 12249471:
        __post_12249471(context);
        break;
      case 12308728:
        __post_12308728(context);
        break;
      case 12582871:
        __post_12582871(context);
        break;
      case 12905052:
        __post_12905052(context);
        break;
      case 12936235:
        __post_12936235(context);
        break;
      case 13526171:
        __post_13526171(context);
        break;
      case 13812569:
        __post_13812569(context);
        break;
      case 14056405:
        __post_14056405(context);
        break;
      case 14173398:
        __post_14173398(context);
        break;
      case 14465702:
        __post_14465702(context);
        break;
      case 15261103:
        __post_15261103(context);
        break;
      case 15402429:
        __post_15402429(context);
        break;
      case 15607763:
        __post_15607763(context);
        break;
      case 15748425:
        __post_15748425(context);
        break;
      case 15886945:
        __post_15886945(context);
        break;
      case 16281036:
        __post_16281036(context);
        break;
      case 16379214:
        __post_16379214(context);
        break;
      case 17201108:
        __post_17201108(context);
        break;
      case 17259600:
        __post_17259600(context);
        break;
      case 17281564:
        __post_17281564(context);
        break;
      case 17688619:
        __post_17688619(context);
        break;
      case 17720572:
        __post_17720572(context);
        break;
      case 17745563:
        __post_17745563(context);
        break;
      case 17864035:
        __post_17864035(context);
        break;
      case 17886914:
        __post_17886914(context);
        break;
      case 17934526:
        __post_17934526(context);
        break;
      case 18126758:
        __post_18126758(context);
        break;
      case 18164559:
        __post_18164559(context);
        break;
      case 18185103:
        __post_18185103(context);
        break;
      case 18187078:
        __post_18187078(context);
        break;
      case 18293017:
        __post_18293017(context);
        break;
      case 18374846:
        __post_18374846(context);
        break;
      case 18572665:
        __post_18572665(context);
        break;
      case 18573756:
        __post_18573756(context);
        break;
      case 18795579:
        __post_18795579(context);
        break;
      case 18804815:
        __post_18804815(context);
        break;
      case 19272204:
        __post_19272204(context);
        break;
      case 19548529:
        __post_19548529(context);
        break;
      case 19560823:
        __post_19560823(context);
        break;
      case 19884193:
        __post_19884193(context);
        break;
      case 20046262:
        __post_20046262(context);
        break;
      case 20147847:
        __post_20147847(context);
        break;
      case 20152940:
        __post_20152940(context);
        break;
      case 20261756:
        __post_20261756(context);
        break;
      case 20297237:
        __post_20297237(context);
        break;
      case 20314135:
        __post_20314135(context);
        break;
      case 20396429:
        __post_20396429(context);
        break;
      case 20432791:
        __post_20432791(context);
        break;
      case 20525304:
        __post_20525304(context);
        break;
      case 20683606:
        __post_20683606(context);
        break;
      case 20819106:
        __post_20819106(context);
        break;
      case 20848348:
        __post_20848348(context);
        break;
      case 21316685:
        __post_21316685(context);
        break;
      case 21362594:
        __post_21362594(context);
        break;
      case 21622734:
        __post_21622734(context);
        break;
      case 21749928:
        __post_21749928(context);
        break;
      case 21987455:
        __post_21987455(context);
        break;
      case 22304442:
        __post_22304442(context);
        break;
      case 22537910:
        __post_22537910(context);
        break;
      case 22564779:
        __post_22564779(context);
        break;
      case 22735638:
        __post_22735638(context);
        break;
      case 22807906:
        __post_22807906(context);
        break;
      case 22808418:
        __post_22808418(context);
        break;
      case 22848780:
        __post_22848780(context);
        break;
      case 22865167:
        __post_22865167(context);
        break;
      case 22912393:
        __post_22912393(context);
        break;
      case 23194312:
        __post_23194312(context);
        break;
      case 23261680:
        __post_23261680(context);
        break;
      case 23272737:
        __post_23272737(context);
        break;
      case 23371534:
        __post_23371534(context);
        break;
      case 23451425:
        __post_23451425(context);
        break;
      case 23690305:
        __post_23690305(context);
        break;
      case 23757877:
        __post_23757877(context);
        break;
      case 23865870:
        __post_23865870(context);
        break;
      case 23983143:
        __post_23983143(context);
        break;
      case 24192172:
        __post_24192172(context);
        break;
      case 24365463:
        __post_24365463(context);
        break;
      case 24403759:
        __post_24403759(context);
        break;
      case 24461246:
        __post_24461246(context);
        break;
      case 24609674:
        __post_24609674(context);
        break;
      case 24677919:
        __post_24677919(context);
        break;
      case 24795949:
        __post_24795949(context);
        break;
      case 24859457:
        __post_24859457(context);
        break;
      case 24930951:
        __post_24930951(context);
        break;
      case 24972511:
        __post_24972511(context);
        break;
      case 24995025:
        __post_24995025(context);
        break;
      case 25008374:
        __post_25008374(context);
        break;
      case 25042958:
        __post_25042958(context);
        break;
      case 25044931:
        __post_25044931(context);
        break;
      case 25761451:
        __post_25761451(context);
        break;
      case 25995140:
        __post_25995140(context);
        break;
      case 26144882:
        __post_26144882(context);
        break;
      case 26666151:
        __post_26666151(context);
        break;
      case 26673062:
        __post_26673062(context);
        break;
      case 26886170:
        __post_26886170(context);
        break;
      case 26961725:
        __post_26961725(context);
        break;
      case 27105292:
        __post_27105292(context);
        break;
      case 27121454:
        __post_27121454(context);
        break;
      case 27463002:
        __post_27463002(context);
        break;
      case 27465106:
        __post_27465106(context);
        break;
      case 27591661:
        __post_27591661(context);
        break;
      case 27684198:
        __post_27684198(context);
        break;
      case 28038320:
        __post_28038320(context);
        break;
      case 28287877:
        __post_28287877(context);
        break;
      case 28658453:
        __post_28658453(context);
        break;
      case 28670820:
        __post_28670820(context);
        break;
      case 28708142:
        __post_28708142(context);
        break;
      case 28709516:
        __post_28709516(context);
        break;
      case 28757597:
        __post_28757597(context);
        break;
      case 28840524:
        __post_28840524(context);
        break;
      case 28853707:
        __post_28853707(context);
        break;
      case 28923681:
        __post_28923681(context);
        break;
      case 28957314:
        __post_28957314(context);
        break;
      case 29007669:
        __post_29007669(context);
        break;
      case 29180657:
        __post_29180657(context);
        break;
      case 29223791:
        __post_29223791(context);
        break;
      case 29333280:
        __post_29333280(context);
        break;
      case 29470284:
        __post_29470284(context);
        break;
      case 29511673:
        __post_29511673(context);
        break;
      case 29737976:
        __post_29737976(context);
        break;
      case 29929327:
        __post_29929327(context);
        break;
      case 29950792:
        __post_29950792(context);
        break;
      case 29958039:
        __post_29958039(context);
        break;
      case 30669337:
        __post_30669337(context);
        break;
      case 30853214:
        __post_30853214(context);
        break;
      case 30871944:
        __post_30871944(context);
        break;
      case 31044330:
        __post_31044330(context);
        break;
      case 31280406:
        __post_31280406(context);
        break;
      case 31344975:
        __post_31344975(context);
        break;
      case 31483163:
        __post_31483163(context);
        break;
      case 31496428:
        __post_31496428(context);
        break;
      case 31544648:
        __post_31544648(context);
        break;
      case 31557852:
        __post_31557852(context);
        break;
      case 31761483:
        __post_31761483(context);
        break;
      case 31879926:
        __post_31879926(context);
        break;
      case 32239311:
        __post_32239311(context);
        break;
      case 32509560:
        __post_32509560(context);
        break;
      case 32539691:
        __post_32539691(context);
        break;
      case 32924765:
        __post_32924765(context);
        break;
      case 32943228:
        __post_32943228(context);
        break;
      case 32991611:
        __post_32991611(context);
        break;
      case 33031644:
        __post_33031644(context);
        break;
      case 33341273:
        __post_33341273(context);
        break;
      case 33447651:
        __post_33447651(context);
        break;
      // Reaching this means paths holds a key with no case. That is reported as an internal
      // AssertionError carrying the key, not as a validation error against the document.
      default:
        throw new weblogic.utils.AssertionError(integer.toString());
    }
  }

  /**
   * Does nothing: this element binds no new object, so its post handler works only on objects
   * bound by enclosing elements.
   */
  private void __pre_8011164(ProcessingContext context) {

  }

  /**
   * Checks method-intf for a method in a method-permission, then stores it. The empty check comes
   * first so an empty element gets its own message; without it, an empty value would still fail,
   * but with the list-of-values message.
   */
  private void __post_8011164(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
    String value = Functions.value(context);
    // Each bound-object lookup casts to the type the handler expects. A different type bound under
    // the same name fails here with a ClassCastException.
    MethodMBeanImpl method = (MethodMBeanImpl) context
      .getBoundObject("method");
    MethodPermissionMBeanImpl methodPermission =
      (MethodPermissionMBeanImpl) context.getBoundObject("methodPermission");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) context
      .getBoundObject("ad");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0)
      throw new SAXValidationException("PAction[8011164]"
        + "(.ejb-jar.assembly-descriptor.method-permission.method.method-intf.)"
        + " must be a non-empty string");

    // The comparison uses equals, so it is case-sensitive. "home" or "REMOTE" are rejected; only
    // the exact strings Home, Remote, LocalHome and Local pass.
    if ("Home".equals(value) == false && "Remote".equals(value) == false
        && "LocalHome".equals(value) == false && "Local".equals(value) == false)
      throw new SAXValidationException(
        "PAction[8011164]"
          + "(.ejb-jar.assembly-descriptor.method-permission.method.method-intf.)"
          + " must be one of the values: Home,Remote,LocalHome,Local");

    // Reached only after both checks pass, so a rejected value leaves the method's interface as it
    // was.
    method.setMethodIntf(value);
  }

  /**
   * No setup is needed here; the ejbRef the post handler writes to is bound by an enclosing
   * element.
   */
  private void __pre_23261680(ProcessingContext context) {

  }

  /**
   * Stores the element text as the ejb-ref-name of the ejbRef bound under an entity bean. The name
   * is not validated, so an empty string is stored as is.
   */
  private void __post_23261680(ProcessingContext context)
    throws SAXProcessorException
  {
    String value = Functions.value(context);
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl) context.getBoundObject("ejbRef");
    EntityMBeanImpl entityBean = (EntityMBeanImpl) context
      .getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context
      .getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ejbRef.setEJBRefName(value);
  }

  /**
   * Empty, because the post handler reuses the ejbLocalRef bound further up.
   */
  private void __pre_16379214(ProcessingContext context) {

  }

  /**
   * Stores the ejb-ref-name of the ejbLocalRef bound under a session bean. The text is taken
   * without any check on content or length.
   */
  private void __post_16379214(ProcessingContext context)
    throws SAXProcessorException
  {
    String value = Functions.value(context);
    EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl) context
      .getBoundObject("ejbLocalRef");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl) context
      .getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context
      .getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ejbLocalRef.setEJBRefName(value);
  }

  /**
   * Nothing to bind: the post handler only flips a flag on the securityID already in the context.
   */
  private void __pre_4896788(ProcessingContext context) {

  }

  /**
   * The element's presence is all that matters: no text is read, and the bound security identity
   * is always set to use the caller identity.
   */
  private void __post_4896788(ProcessingContext context)
    throws SAXProcessorException
  {
    SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl) context
      .getBoundObject("securityID");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl) context
      .getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context
      .getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    securityID.setUseCallerIdentity(true);
  }

  /**
   * Each session element gets a fresh SessionMBeanImpl bound as "sessionBean". The nested
   * handlers, such as the ejb-ref and ejb-local-ref ones, look it up under that name, so it must
   * be bound before they run.
   */
  private void __pre_24859457(ProcessingContext context) {
    context.addBoundObject(new SessionMBeanImpl(), "sessionBean");
  }

  /**
   * Adds the session bean bound by the matching pre handler to mbeb. Because this runs at the end
   * of the element, the bean is added once, with whatever its nested handlers have already set on
   * it.
   */
  private void __post_24859457(ProcessingContext context)
    throws SAXProcessorException
  {
    SessionMBeanImpl sessionBean = (SessionMBeanImpl) context
      .getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context
      .getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    mbeb.addSession(sessionBean);
  }

  /**
   * Empty; validation and storage of the ref type happen in the post handler.
   */
  private void __pre_26666151(ProcessingContext context) {

  }

  /**
   * Checks ejb-ref-type for an ejb-local-ref inside a session bean. An empty value is rejected
   * first, then anything other than exactly Entity or Session, compared case-sensitively.
   */
  private void __post_26666151(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
    String value = Functions.value(context);
    EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl) context
      .getBoundObject("ejbLocalRef");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl) context
      .getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context
      .getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0)
      throw new SAXValidationException("PAction[26666151]"
        + "(.ejb-jar.enterprise-beans.session.ejb-local-ref"
        + ".ejb-ref-type.) must be a non-empty string");

    if ("Entity".equals(value) == false && "Session".equals(value) == false)
      throw new SAXValidationException(
        "PAction[26666151]"
          + "(.ejb-jar.enterprise-beans.session.ejb-local-ref"
          + ".ejb-ref-type.) must be one of the values: Entity,Session");

    // Set only once the value has passed both checks.
    ejbLocalRef.setEJBRefType(value);
  }

  /**
   * Empty; the small icon needs no object beyond ejbJar.
   */
  private void __pre_25008374(ProcessingContext context) {

  }

  /**
   * Sets the jar-level small icon from the element text. Only the ejbJar binding is needed, and no
   * validation is applied.
   */
  private void __post_25008374(ProcessingContext context)
    throws SAXProcessorException
  {
    String value = Functions.value(context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ejbJar.setSmallIcon(value);
  }

  /**
   * Empty; the ejbRef it targets is bound by an enclosing element.
   */
  private void __pre_12936235(ProcessingContext context) {

  }

  /**
   * Checks ejb-ref-type for an ejb-ref inside a session bean, using the same two checks as the
   * local-ref variant. Each message carries its own key and path, so a failure points at the
   * element that caused it.
   */
  private void __post_12936235(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
    String value = Functions.value(context);
    EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl) context.getBoundObject("ejbRef");
    SessionMBeanImpl sessionBean = (SessionMBeanImpl) context
      .getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context
      .getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    if (value.length() == 0)
      throw new SAXValidationException("PAction[12936235]"
        + "(.ejb-jar.enterprise-beans.session.ejb-ref."
        + "ejb-ref-type.) must be a non-empty string");

    if ("Entity".equals(value) == false && "Session".equals(value) == false)
      throw new SAXValidationException(
        "PAction[12936235]"
          + "(.ejb-jar.enterprise-beans.session.ejb-ref."
          + "ejb-ref-type.) must be one of the values: Entity,Session");

    ejbRef.setEJBRefType(value);
  }

  /**
   * Empty; the method it describes is bound by the enclosing method element.
   */
  private void __pre_20147847(ProcessingContext context) {

  }

  /**
   * Sets the description of a method inside the assembly descriptor's exclude list. Any text,
   * including an empty one, is accepted.
   */
  private void __post_20147847(ProcessingContext context)
    throws SAXProcessorException
  {
    String value = Functions.value(context);
    MethodMBeanImpl method = (MethodMBeanImpl) context
      .getBoundObject("method");
    ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl) context
      .getBoundObject("excludeList");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) context
      .getBoundObject("ad");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    method.setDescription(value);
  }

  /**
   * Empty; the message-driven bean is bound by an enclosing element.
   */
  private void __pre_27105292(ProcessingContext context) {

  }

  /**
   * Sets the large icon on the bound message-driven bean, accepting the text unchanged.
   */
  private void __post_27105292(ProcessingContext context)
    throws SAXProcessorException
  {
    String value = Functions.value(context);
    MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context
      .getBoundObject("message");
    EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context
      .getBoundObject("mbeb");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    message.setLargeIcon(value);
  }

  /**
   * Binds a new ResourceRefMBeanImpl as "resourceRef" for the handlers nested under this element
   * to fill in.
   */
  private void __pre_23690305(ProcessingContext context) {
    context.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef");
  }
}
