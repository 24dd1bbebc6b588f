package weblogic.ejb20.dd.xml;

/**
 * This loader reads an EJB 2.0 deployment descriptor through a ProcessorDriver. Its preProc step
 * dispatches on the element path to a per-path handler.
 */
public final class EjbJarLoader_EJB20 extends DDLoader implements weblogic.xml.process.XMLProcessor, weblogic.xml.process.InProcessor {

  /**
   * This map is shared by all instances of the loader. Its keys are the paths returned by
   * ProcessingContext.getPath(), and its values are Integers used as switch keys in preProc.
   * preProc only reads the map.
   */
  private static final java.util.Map paths = new java.util.HashMap();

  /**
   * The driver is created once per loader in the constructor and is never reassigned. Every
   * process overload goes through it.
   */
  private weblogic.xml.process.ProcessorDriver driver;

  /**
   * This returns the loader's own driver instance, not a copy. Changes made through it affect
   * later process calls on this loader.
   */
  public weblogic.xml.process.ProcessorDriver getDriver() {
    return driver;
  }

  /**
   * The no-argument form turns validation on.
   */
  public EjbJarLoader_EJB20() {
    this(true);
  }
  /**
   * The driver is tied to this loader, the EJB 2.0 public identifier and a DTD resource path. The
   * validating flag is fixed here for the life of the loader and cannot be changed later through
   * process.
   */
  public EjbJarLoader_EJB20(boolean validating) {
    driver = new weblogic.xml.process.ProcessorDriver(this, "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN", "/weblogic/ejb20/dd/xml/ejb20-jar.dtd", validating);
  }

  /**
   * The URI, File, Reader, InputSource and InputStream overloads all hand their source to the same
   * driver. They share the DTD and validation setting chosen at construction, and they rethrow the
   * driver's I/O, parsing and processing exceptions unchanged.
   */
  public void process(java.lang.String uri) throws java.io.IOException, weblogic.xml.process.XMLParsingException, weblogic.xml.process.XMLProcessingException {
    driver.process(uri);
  }

  public void process(java.io.File file) throws java.io.IOException, weblogic.xml.process.XMLParsingException, weblogic.xml.process.XMLProcessingException {
    driver.process(file);
  }

  public void process(java.io.Reader reader) throws java.io.IOException, weblogic.xml.process.XMLParsingException, weblogic.xml.process.XMLProcessingException {
    driver.process(reader);
  }

  public void process(org.xml.sax.InputSource in) throws java.io.IOException, weblogic.xml.process.XMLParsingException, weblogic.xml.process.XMLProcessingException {
    driver.process(in);
  }

  public void process(java.io.InputStream in) throws java.io.IOException, weblogic.xml.process.XMLParsingException, weblogic.xml.process.XMLProcessingException {
    driver.process(in);
  }

  /**
   * This runs the pre-processing step for one element context. The context's path chooses the
   * handler, and unregistered paths are ignored.
   */
  public void preProc(weblogic.xml.process.ProcessingContext ctx) throws weblogic.xml.process.SAXProcessorException {
    // The context must be non-null, because its path is read on the next line.
    weblogic.utils.Debug.assertion(ctx != null);
    java.lang.String path = ctx.getPath();
    // The path must be non-null, because it is the lookup key into the map. A missing path is
    // asserted here rather than being looked up as a key.
    weblogic.utils.Debug.assertion(path != null);
    // The integer found for a path is only a switch key here. Each path registered in the shared
    // static map selects exactly one __pre_ handler below, and that map is the same for every
    // loader instance.
    java.lang.Integer num = (java.lang.Integer)paths.get(path);
    // A path with no entry in the map is skipped without error. Only registered element paths get
    // pre-processing, so unregistered elements pass through with no action.
    if (num == null) return;
    // Every case calls one handler and then breaks, so no handler ever falls through into the next
    // one.
    switch( num.intValue() ) {
      case 7194: __pre_7194(ctx); break;
      case 179647: __pre_179647(ctx); break;
      case 358979: __pre_358979(ctx); break;
      case 418679: __pre_418679(ctx); break;
      case 527128: __pre_527128(ctx); break;
      case 658321: __pre_658321(ctx); break;
      case 890247: __pre_890247(ctx); break;
      case 903114: __pre_903114(ctx); break;
      case 1072090: __pre_1072090(ctx); break;
      case 1083184: __pre_1083184(ctx); break;
      case 1105687: __pre_1105687(ctx); break;
      case 1219393: __pre_1219393(ctx); break;
      case 1417926: __pre_1417926(ctx); break;
      case 1612194: __pre_1612194(ctx); break;
      case 1615632: __pre_1615632(ctx); break;
      case 2905703: __pre_2905703(ctx); break;
      case 3019373: __pre_3019373(ctx); break;
      case 3085080: __pre_3085080(ctx); break;
      case 3288173: __pre_3288173(ctx); break;
      case 3332157: __pre_3332157(ctx); break;
      case 3337785: __pre_3337785(ctx); break;
      case 3639146: __pre_3639146(ctx); break;
      case 3958053: __pre_3958053(ctx); break;
      case 3976820: __pre_3976820(ctx); break;
      case 3997411: __pre_3997411(ctx); break;
      case 4044249: __pre_4044249(ctx); break;
      case 4091819: __pre_4091819(ctx); break;
      case 4452455: __pre_4452455(ctx); break;
      case 4775606: __pre_4775606(ctx); break;
      case 4834335: __pre_4834335(ctx); break;
      case 4896788: __pre_4896788(ctx); break;
      case 5460663: __pre_5460663(ctx); break;
      case 5749036: __pre_5749036(ctx); break;
      case 5992088: __pre_5992088(ctx); break;
      case 6017026: __pre_6017026(ctx); break;
      case 6038364: __pre_6038364(ctx); break;
      case 6039172: __pre_6039172(ctx); break;
      case 6081439: __pre_6081439(ctx); break;
      case 6118592: __pre_6118592(ctx); break;
      case 6436026: __pre_6436026(ctx); break;
      case 6658020: __pre_6658020(ctx); break;
      case 6948025: __pre_6948025(ctx); break;
      case 6997363: __pre_6997363(ctx); break;
      case 7001208: __pre_7001208(ctx); break;
      case 7447390: __pre_7447390(ctx); break;
      case 7709799: __pre_7709799(ctx); break;
      case 7734294: __pre_7734294(ctx); break;
      case 7745935: __pre_7745935(ctx); break;
      case 7761959: __pre_7761959(ctx); break;
      case 8011164: __pre_8011164(ctx); break;
      case 8119758: __pre_8119758(ctx); break;
      case 8205669: __pre_8205669(ctx); break;
      case 8397326: __pre_8397326(ctx); break;
      case 8520409: __pre_8520409(ctx); break;
      case 8711144: __pre_8711144(ctx); break;
      case 8757647: __pre_8757647(ctx); break;
      case 8854497: __pre_8854497(ctx); break;
      case 9061009: __pre_9061009(ctx); break;
      case 9137020: __pre_9137020(ctx); break;
      case 9346608: __pre_9346608(ctx); break;
      case 9391205: __pre_9391205(ctx); break;
      case 9733543: __pre_9733543(ctx); break;
      case 9742067: __pre_9742067(ctx); break;
      case 10102645: __pre_10102645(ctx); break;
      case 10195378: __pre_10195378(ctx); break;
      case 10216500: __pre_10216500(ctx); break;
      case 10261094: __pre_10261094(ctx); break;
      case 10417922: __pre_10417922(ctx); break;
      case 10600152: __pre_10600152(ctx); break;
      case 10690187: __pre_10690187(ctx); break;
      case 10711615: __pre_10711615(ctx); break;
      case 10797190: __pre_10797190(ctx); break;
      case 10885137: __pre_10885137(ctx); break;
      case 10902354: __pre_10902354(ctx); break;
      case 11212702: __pre_11212702(ctx); break;
      case 11262687: __pre_11262687(ctx); break;
      case 11441402: __pre_11441402(ctx); break;
      case 12036896: __pre_12036896(ctx); break;
      case 12042407: __pre_12042407(ctx); break;
      case 12054481: __pre_12054481(ctx); break;
      case 12104350: __pre_12104350(ctx); break;
      case 12188650: __pre_12188650(ctx); break;
      case 12249471: __pre_12249471(ctx); break;
      case 12308728: __pre_12308728(ctx); break;
      case 12582871: __pre_12582871(ctx); break;
      case 12905052: __pre_12905052(ctx); break;
      case 12936235: __pre_12936235(ctx); break;
      case 13526171: __pre_13526171(ctx); break;
      case 13812569: __pre_13812569(ctx); break;
      case 14056405: __pre_14056405(ctx); break;
      case 14173398: __pre_14173398(ctx); break;
      case 14465702: __pre_14465702(ctx); break;
      case 15261103: __pre_15261103(ctx); break;
      case 15402429: __pre_15402429(ctx); break;
      case 15607763: __pre_15607763(ctx); break;
      case 15748425: __pre_15748425(ctx); break;
      case 15886945: __pre_15886945(ctx); break;
      case 16281036: __pre_16281036(ctx); break;
      case 16379214: __pre_16379214(ctx); break;
      case 17201108: __pre_17201108(ctx); break;
      case 17259600: __pre_17259600(ctx); break;
      case 17281564: __pre_17281564(ctx); break;
      case 17688619: __pre_17688619(ctx); break;
      case 17720572: __pre_17720572(ctx); break;
      case 17745563: __pre_17745563(ctx); break;
      case 17864035: __pre_17864035(ctx); break;
      case 17886914: __pre_17886914(ctx); break;
      case 17934526: __pre_17934526(ctx); break;
      case 18126758: __pre_18126758(ctx); break;
      case 18164559: __pre_18164559(ctx); break;
      case 18185103: __pre_18185103(ctx); break;
      case 18187078: __pre_18187078(ctx); break;
      case 18293017: __pre_18293017(ctx); break;
      case 18374846: __pre_18374846(ctx); break;
      case 18572665: __pre_18572665(ctx); break;
      case 18573756: __pre_18573756(ctx); break;
      case 18795579: __pre_18795579(ctx); break;
      case 18804815: __pre_18804815(ctx); break;
      case 19272204: __pre_19272204(ctx); break;
      case 19548529: __pre_19548529(ctx); break;
      case 19560823: __pre_19560823(ctx); break;
      case 19884193: __pre_19884193(ctx); break;
      case 20046262: __pre_20046262(ctx); break;
      case 20147847: __pre_20147847(ctx); break;
      case 20152940: __pre_20152940(ctx); break;
      case 20261756: __pre_20261756(ctx); break;
      case 20297237: __pre_20297237(ctx); break;
      case 20314135: __pre_20314135(ctx); break;
      case 20396429: __pre_20396429(ctx); break;
      case 20432791: __pre_20432791(ctx); break;
      case 20525304: __pre_20525304(ctx); break;
      case 20683606: __pre_20683606(ctx); break;
      case 20819106: __pre_20819106(ctx); break;
      case 20848348: __pre_20848348(ctx); break;
      case 21316685: __pre_21316685(ctx); break;
      case 21362594: __pre_21362594(ctx); break;
      case 21622734: __pre_21622734(ctx); break;
      case 21749928: __pre_21749928(ctx); break;
      case 21987455: __pre_21987455(ctx); break;
      case 22304442: __pre_22304442(ctx); break;
      case 22537910: __pre_22537910(ctx); break;
      case 22564779: __pre_22564779(ctx); break;
      case 22735638: __pre_22735638(ctx); break;
      case 22807906: __pre_22807906(ctx); break;
      case 22808418: __pre_22808418(ctx); break;
      case 22848780: __pre_22848780(ctx); break;
      case 22865167: __pre_22865167(ctx); break;
      case 22912393: __pre_22912393(ctx); break;
      case 23194312: __pre_23194312(ctx); break;
      case 23261680: __pre_23261680(ctx); break;
      case 23272737: __pre_23272737(ctx); break;
      case 23371534: __pre_23371534(ctx); break;
      case 23451425: __pre_23451425(ctx); break;
      case 23690305: __pre_23690305(ctx); break;
      case 23757877: __pre_23757877(ctx); break;
      case 23865870: __pre_23865870(ctx); break;
      case 23983143: __pre_23983143(ctx); break;
      case 24192172: __pre_24192172(ctx); break;
      case 24365463: __pre_24365463(ctx); break;
      case 24403759: __pre_24403759(ctx); break;
      case 24461246: __pre_24461246(ctx); break;
      case 24609674: __pre_24609674(ctx); break;
      case 24677919: __pre_24677919(ctx); break;
      case 24795949: __pre_24795949(ctx); break;
      case 24859457: __pre_24859457(ctx); break;
      case 24930951: __pre_24930951(ctx); break;
      case 24972511: __pre_24972511(ctx); break;
      case 24995025: __pre_24995025(ctx); break;
      case 25008374: __pre_25008374(ctx); break;
      case 25042958: __pre_25042958(ctx); break;
      case 25044931: __pre_25044931(ctx); break;
      case 25761451: __pre_25761451(ctx); break;
      case 25995140: __pre_25995140(ctx); break;
      case 26144882: __pre_26144882(ctx); break;
      case 26666151: __pre_26666151(ctx); break;
      case 26673062: __pre_26673062(ctx); break;
      case 26886170: __pre_26886170(ctx); break;
      case 26961725: __pre_26961725(ctx); break;
      case 27105292: __pre_27105292(ctx); break;
      case 27121454: __pre_27121454(ctx); break;
      case 27463002: __pre_27463002(ctx); break;
      case 27465106: __pre_27465106(ctx); break;
      case 27591661: __pre_27591661(ctx); break;
      case 27684198: __pre_27684198(ctx); break;
      case 28038320: __pre_28038320(ctx); break;
      case 28287877: __pre_28287877(ctx); break;
      case 28658453: __pre_28658453(ctx); break;
      case 28670820: __pre_28670820(ctx); break;
      case 28708142: __pre_28708142(ctx); break;
      case 28709516: __pre_28709516(ctx); break;
      case 28757597: __pre_28757597(ctx); break;
      case 28840524: __pre_28840524(ctx); break;
      case 28853707: __pre_28853707(ctx); break;
      case 28923681: __pre_28923681(ctx); break;
      case 28957314: __pre_28957314(ctx); break;
      case 29007669: __pre_29007669(ctx); break;
      case 29180657: __pre_29180657(ctx); break;
      case 29223791: __pre_29223791(ctx); break;
      case 29333280: __pre_29333280(ctx); break;
      case 29470284: __pre_29470284(ctx); break;
      case 29511673: __pre_29511673(ctx); break;
      case 29737976: __pre_29737976(ctx); break;
      case 29929327: __pre_29929327(ctx); break;
      case 29950792: __pre_29950792(ctx); break;
      case 29958039: __pre_29958039(ctx); break;
      case 30669337: __pre_30669337(ctx); break;
      case 30853214: __pre_30853214(ctx); break;
      case 30871944: __pre_30871944(ctx); break;
      case 31044330: __pre_31044330(ctx); break;
      case 31280406: __pre_31280406(ctx); break;
      case 31344975: __pre_31344975(ctx); break;
      case 31483163: __pre_31483163(ctx); break;
      case 31496428: __pre_31496428(ctx); break;
      case 31544648: __pre_31544648(ctx); break;
      case 31557852: __pre_31557852(ctx); break;
      case 31761483: __pre_31761483(ctx); break;
      case 31879926: __pre_31879926(ctx); break;
      case 32239311: __pre_32239311(ctx); break;
      case 32509560: __pre_32509560(ctx); break;
      case 32539691: __pre_32539691(ctx); break;
      case 32924765: __pre_32924765(ctx); break;
      case 32943228: __pre_32943228(ctx); break;
      case 32991611: __pre_32991611(ctx); break;
      case 33031644: __pre_33031644(ctx); break;
      case 33341273: __pre_33341273(ctx); break;
      case 33447651: __pre_33447651(ctx); break;
      default:
        // A number that is in the map but has no case here fails with that number as the message.
        // Adding a map entry therefore needs a matching case. A case whose number is never put in
        // the map is never reached.
        throw new weblogic.utils.AssertionError(num.toString());
    }
  }

}
