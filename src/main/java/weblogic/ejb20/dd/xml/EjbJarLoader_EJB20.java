package weblogic.ejb20.dd.xml;

import java.util.HashMap;
import java.util.Map;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.XMLProcessor;

/**
 * Loader for EJB 2.0 deployment descriptors. Its shared state is a static table that looks up
 * element paths by exact string. It also holds one ProcessorDriver per instance.
 */
public final class EjbJarLoader_EJB20 extends DDLoader implements XMLProcessor, InProcessor {

  // debugging
  private static final boolean debug = true;
  /**
   * Both flags are compile-time constants set to true, so any code they guard always runs. Turning
   * it off means editing this line and rebuilding the class.
   */
  private static final boolean verbose = true;

  // maps EJB 2.0 descriptor element paths to their numeric codes
  private static final Map paths = new HashMap();

  /**
   * Not set here, so it is null until assigned. Each loader instance keeps its own driver, unlike
   * the static path table.
   */
  private ProcessorDriver driver;

  // constants
  private static final String publicId =
    "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN";

  /**
   * The public identifier above is the standard DOCTYPE id for EJB 2.0 descriptors. If this path
   * is resolved through Class.getResource, the leading slash makes it absolute from the classpath
   * root. It then does not depend on this class's package.
   */
  private static final String localDTDResourceName =
    "/weblogic/ejb20/dd/xml/ejb20-jar.dtd";

  static {
    // Every key follows one format: a leading dot, element names from the root joined by dots, and
    // a trailing dot. Lookups in a HashMap are by exact string equality, so a path built without
    // either outer dot finds nothing. The order of these puts has no effect, since HashMap keeps
    // no order. A key repeated later would silently replace the earlier code, so each path must
    // appear only once.
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-intf.",
              new Integer(8011164));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-name.",
              new Integer(23261680));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-ref-name.",
              new Integer(16379214));
    paths.put(".ejb-jar.enterprise-beans.session.security-identity.use-caller-identity.",
              new Integer(4896788));
    // This path is a prefix of every session child path below, but matching is never by prefix. A
    // parent element that needs a code must have its own entry, as this one does.
    paths.put(".ejb-jar.enterprise-beans.session.",
              new Integer(24859457));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-ref-type.",
              new Integer(26666151));
    // The same element name under different parents forms a different key. For example,
    // ".ejb-jar.small-icon." maps to 25008374, while
    // ".ejb-jar.enterprise-beans.session.small-icon." maps to 18185103.
    paths.put(".ejb-jar.small-icon.",
              new Integer(25008374));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.",
              new Integer(12936235));
    paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.description.",
              new Integer(20147847));
    paths.put(".ejb-jar.enterprise-beans.message-driven.large-icon.",
              new Integer(27105292));
    paths.put(".ejb-jar.enterprise-beans.session.resource-ref.",
              new Integer(23690305));
    paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-value.",
              new Integer(6081439));
    paths.put(".ejb-jar.enterprise-beans.entity.query.ejb-ql.",
              new Integer(3958053));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.local-home.",
              new Integer(18126758));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.",
              new Integer(15748425));
    paths.put(".ejb-jar.enterprise-beans.entity.env-entry.",
              new Integer(6436026));
    // Shortest key in the table, the root element alone. Every other key starts with this exact
    // text.
    paths.put(".ejb-jar.",
              new Integer(24365463));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.description.",
              new Integer(12054481));
    paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.field-name.",
              new Integer(31557852));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name.",
              new Integer(31483163));
    paths.put(".ejb-jar.enterprise-beans.entity.security-identity.run-as.",
              new Integer(17688619));
    // The container "method-params" and its child "method-param" are separate keys with separate
    // codes. Here these are 358979 and 8854497 under container-transaction.
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-params.",
              new Integer(358979));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.",
              new Integer(27121454));
    paths.put(".ejb-jar.enterprise-beans.message-driven.message-driven-destination.",
              new Integer(26886170));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.remote.",
              new Integer(31879926));
    paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-type.",
              new Integer(8757647));
    paths.put(".ejb-jar.enterprise-beans.session.local-home.",
              new Integer(20046262));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-link.",
              new Integer(31044330));
    // Container entry for the beans section. The session, entity and message-driven entries below
    // each repeat this full prefix rather than being nested maps.
    paths.put(".ejb-jar.enterprise-beans.",
              new Integer(24192172));
    paths.put(".ejb-jar.enterprise-beans.message-driven.resource-ref.description.",
              new Integer(18795579));
    paths.put(".ejb-jar.enterprise-beans.session.security-identity.description.",
              new Integer(15886945));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-env-ref.resource-env-ref-name.",
              new Integer(19272204));
    paths.put(".ejb-jar.enterprise-beans.entity.query.description.",
              new Integer(7001208));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-class.",
              new Integer(27465106));
    paths.put(".ejb-jar.enterprise-beans.entity.security-identity.use-caller-identity.",
              new Integer(31280406));
    paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.ejb-name.",
              new Integer(32509560));
    paths.put(".ejb-jar.enterprise-beans.entity.reentrant.",
              new Integer(21362594));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-ref-type.",
              new Integer(8711144));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.description.",
              new Integer(10216500));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.unchecked.",
              new Integer(10690187));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.home.",
              new Integer(19548529));
    paths.put(".ejb-jar.enterprise-beans.message-driven.security-identity.description.",
              new Integer(20683606));
    paths.put(".ejb-jar.assembly-descriptor.security-role.",
              new Integer(5460663));
    paths.put(".ejb-jar.assembly-descriptor.exclude-list.",
              new Integer(5992088));
    paths.put(".ejb-jar.enterprise-beans.session.large-icon.",
              new Integer(12188650));
    paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.method-params.",
              new Integer(4834335));
    paths.put(".ejb-jar.enterprise-beans.session.local.",
              new Integer(15402429));
    paths.put(".ejb-jar.enterprise-beans.entity.persistence-type.",
              new Integer(29737976));
    paths.put(".ejb-jar.enterprise-beans.entity.security-identity.run-as.description.",
              new Integer(12905052));
    paths.put(".ejb-jar.description.",
              new Integer(32924765));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.home.",
              new Integer(20396429));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.relationship-role-source.description.",
              new Integer(10711615));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-ref-type.",
              new Integer(10600152));
    paths.put(".ejb-jar.enterprise-beans.entity.remote.",
              new Integer(16281036));
    paths.put(".ejb-jar.enterprise-beans.message-driven.description.",
              new Integer(32539691));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-name.",
              new Integer(24461246));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.description.",
              new Integer(11262687));
    paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-type.",
              new Integer(11441402));
    paths.put(".ejb-jar.enterprise-beans.message-driven.acknowledge-mode.",
              new Integer(28757597));
    paths.put(".ejb-jar.enterprise-beans.message-driven.resource-ref.res-ref-name.",
              new Integer(10902354));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.description.",
              new Integer(28670820));
    paths.put(".ejb-jar.enterprise-beans.message-driven.message-driven-destination.destination-type.",
              new Integer(28840524));
    paths.put(".ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-name.",
              new Integer(28923681));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-link.",
              new Integer(17259600));
    paths.put(".ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-value.",
              new Integer(4044249));
    // Among the deepest keys, six elements below the root. The lookup cost does not depend on
    // depth, since the whole string is hashed as one key.
    paths.put(".ejb-jar.enterprise-beans.entity.query.query-method.method-params.method-param.",
              new Integer(23983143));
    paths.put(".ejb-jar.enterprise-beans.session.resource-env-ref.description.",
              new Integer(28853707));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.local.",
              new Integer(15607763));
    paths.put(".ejb-jar.enterprise-beans.message-driven.",
              new Integer(24677919));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-ref-name.",
              new Integer(29007669));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.",
              new Integer(19560823));
    paths.put(".ejb-jar.enterprise-beans.entity.local.",
              new Integer(25995140));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.",
              new Integer(21622734));
    paths.put(".ejb-jar.enterprise-beans.entity.query.result-type-mapping.",
              new Integer(18804815));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.",
              new Integer(3332157));
    paths.put(".ejb-jar.enterprise-beans.entity.home.",
              new Integer(1219393));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.",
              new Integer(26144882));
    paths.put(".ejb-jar.enterprise-beans.message-driven.security-identity.run-as.description.",
              new Integer(21749928));
    paths.put(".ejb-jar.enterprise-beans.entity.env-entry.description.",
              new Integer(9061009));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-env-ref.resource-env-ref-type.",
              new Integer(18374846));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.ejb-name.",
              new Integer(24609674));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-name.",
              new Integer(22865167));
    paths.put(".ejb-jar.enterprise-beans.session.security-identity.",
              new Integer(29511673));
    paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.description.",
              new Integer(1083184));
    paths.put(".ejb-jar.assembly-descriptor.exclude-list.description.",
              new Integer(18572665));
    paths.put(".ejb-jar.enterprise-beans.entity.query.query-method.method-intf.",
              new Integer(27463002));
    paths.put(".ejb-jar.assembly-descriptor.security-role.description.",
              new Integer(29470284));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.relationship-role-source.",
              new Integer(10102645));
    paths.put(".ejb-jar.enterprise-beans.session.resource-ref.description.",
              new Integer(9742067));
    paths.put(".ejb-jar.enterprise-beans.message-driven.message-driven-destination.subscription-durability.",
              new Integer(22848780));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.",
              new Integer(22537910));
    paths.put(".ejb-jar.enterprise-beans.message-driven.resource-env-ref.resource-env-ref-type.",
              new Integer(32239311));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link.",
              new Integer(9137020));
    paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-ref-name.",
              new Integer(20819106));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-auth.",
              new Integer(1105687));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.",
              new Integer(27684198));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-ref-type.",
              new Integer(22564779));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.remote.",
              new Integer(14056405));
    paths.put(".ejb-jar.enterprise-beans.session.display-name.",
              new Integer(22807906));
    paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.",
              new Integer(6658020));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-type.",
              new Integer(30871944));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.description.",
              new Integer(12582871));
    paths.put(".ejb-jar.enterprise-beans.message-driven.resource-env-ref.",
              new Integer(20297237));
    paths.put(".ejb-jar.enterprise-beans.entity.cmp-version.",
              new Integer(21316685));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-params.method-param.",
              new Integer(8854497));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-sharing-scope.",
              new Integer(3639146));
    paths.put(".ejb-jar.enterprise-beans.message-driven.security-identity.",
              new Integer(26961725));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.",
              new Integer(26673062));
    // The description element appears under many parents, and each parent gives it a distinct
    // code. The session description maps to 6948025, while the entity description at a later line
    // maps to 13526171.
    paths.put(".ejb-jar.enterprise-beans.session.description.",
              new Integer(6948025));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.local.",
              new Integer(6039172));
    paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.role-name.",
              new Integer(31761483));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.home.",
              new Integer(31344975));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.description.",
              new Integer(10417922));
    paths.put(".ejb-jar.enterprise-beans.entity.prim-key-class.",
              new Integer(6997363));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-name.",
              new Integer(29950792));
    paths.put(".ejb-jar.enterprise-beans.entity.primkey-field.",
              new Integer(32943228));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-params.method-param.",
              new Integer(28708142));
    paths.put(".ejb-jar.enterprise-beans.session.resource-env-ref.",
              new Integer(18573756));
    paths.put(".ejb-jar.enterprise-beans.session.home.",
              new Integer(12249471));
    paths.put(".ejb-jar.enterprise-beans.message-driven.resource-ref.",
              new Integer(20432791));
    paths.put(".ejb-jar.enterprise-beans.message-driven.resource-ref.res-sharing-scope.",
              new Integer(17864035));
    paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.role-link.",
              new Integer(29333280));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.",
              new Integer(22735638));
    // Codes are not contiguous or ordered. This one is 7194, while others reach 33447651. Code
    // that uses them must not index an array by the value or assume a range.
    paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.method-intf.",
              new Integer(7194));
    paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.description.",
              new Integer(20261756));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.description.",
              new Integer(28957314));
    paths.put(".ejb-jar.enterprise-beans.message-driven.message-selector.",
              new Integer(12104350));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.description.",
              new Integer(30853214));
    paths.put(".ejb-jar.enterprise-beans.message-driven.security-identity.run-as.role-name.",
              new Integer(33341273));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.ejb-name.",
              new Integer(7761959));
    paths.put(".ejb-jar.display-name.",
              new Integer(29180657));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-name.",
              new Integer(7734294));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.cascade-delete.",
              new Integer(418679));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-class.",
              new Integer(23865870));
    paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-name.",
              new Integer(3997411));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.multiplicity.",
              new Integer(8520409));
    paths.put(".ejb-jar.enterprise-beans.message-driven.resource-ref.res-type.",
              new Integer(25761451));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.",
              new Integer(19884193));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relation-name.",
              new Integer(25044931));
    paths.put(".ejb-jar.enterprise-beans.session.resource-env-ref.resource-env-ref-type.",
              new Integer(23371534));
    paths.put(".ejb-jar.enterprise-beans.session.env-entry.description.",
              new Integer(17201108));
    paths.put(".ejb-jar.enterprise-beans.session.session-type.",
              new Integer(27591661));
    paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.method-name.",
              new Integer(10797190));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.description.",
              new Integer(6017026));
    paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-name.",
              new Integer(28658453));
    paths.put(".ejb-jar.enterprise-beans.entity.local-home.",
              new Integer(22304442));
    // A direct child of the root, like the top-level description, display-name and icon entries.
    // It does not sit under enterprise-beans.
    paths.put(".ejb-jar.ejb-client-jar.",
              new Integer(658321));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-link.",
              new Integer(24995025));
    paths.put(".ejb-jar.enterprise-beans.message-driven.resource-ref.res-auth.",
              new Integer(23451425));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.",
              new Integer(17745563));
    paths.put(".ejb-jar.enterprise-beans.entity.security-identity.",
              new Integer(17886914));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-class.",
              new Integer(11212702));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-link.",
              new Integer(10195378));
    paths.put(".ejb-jar.enterprise-beans.session.security-identity.run-as.",
              new Integer(24795949));
    paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-auth.",
              new Integer(33031644));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-ref-name.",
              new Integer(4775606));
    paths.put(".ejb-jar.enterprise-beans.entity.large-icon.",
              new Integer(1417926));
    paths.put(".ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-type.",
              new Integer(7447390));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-type.",
              new Integer(10261094));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-name.",
              new Integer(21987455));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.description.",
              new Integer(8205669));
    paths.put(".ejb-jar.relationships.ejb-relation.description.",
              new Integer(3976820));
    paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.",
              new Integer(31544648));
    // Container entry for the assembly section. Its method-permission, container-transaction,
    // exclude-list and security-role subtrees each have their own keys below.
    paths.put(".ejb-jar.assembly-descriptor.",
              new Integer(10885137));
    paths.put(".ejb-jar.enterprise-beans.session.env-entry.",
              new Integer(7745935));
    paths.put(".ejb-jar.enterprise-beans.message-driven.small-icon.",
              new Integer(28287877));
    paths.put(".ejb-jar.enterprise-beans.session.remote.",
              new Integer(1612194));
    paths.put(".ejb-jar.enterprise-beans.entity.query.query-method.method-params.",
              new Integer(17720572));
    paths.put(".ejb-jar.enterprise-beans.entity.security-identity.description.",
              new Integer(527128));
    paths.put(".ejb-jar.enterprise-beans.message-driven.security-identity.run-as.",
              new Integer(1072090));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-env-ref.description.",
              new Integer(33447651));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-name.",
              new Integer(17281564));
    paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.role-name.",
              new Integer(4091819));
    // The relationship subtree nests ejb-relation, then ejb-relationship-role, then cmr-field or
    // relationship-role-source. Each level, and each leaf under it, is a separate key.
    paths.put(".ejb-jar.relationships.ejb-relation.",
              new Integer(18187078));
    paths.put(".ejb-jar.enterprise-beans.session.security-identity.run-as.role-name.",
              new Integer(22912393));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.role-name.",
              new Integer(17934526));
    paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.",
              new Integer(6118592));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-local-ref.local.",
              new Integer(24403759));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.relationship-role-source.ejb-name.",
              new Integer(18164559));
    paths.put(".ejb-jar.enterprise-beans.entity.description.",
              new Integer(13526171));
    paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-value.",
              new Integer(3085080));
    paths.put(".ejb-jar.enterprise-beans.entity.query.query-method.method-name.",
              new Integer(9346608));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.trans-attribute.",
              new Integer(20152940));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-intf.",
              new Integer(12036896));
    paths.put(".ejb-jar.enterprise-beans.entity.resource-env-ref.",
              new Integer(4452455));
    paths.put(".ejb-jar.enterprise-beans.message-driven.env-entry.description.",
              new Integer(6038364));
    paths.put(".ejb-jar.enterprise-beans.session.small-icon.",
              new Integer(18185103));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.ejb-relationship-role-name.",
              new Integer(23272737));
    // Container entry for the relationships section. It is distinct from
    // ".ejb-jar.relationships.description.", which is its own key.
    paths.put(".ejb-jar.relationships.",
              new Integer(890247));
    paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.",
              new Integer(30669337));
    paths.put(".ejb-jar.enterprise-beans.message-driven.security-identity.use-caller-identity.",
              new Integer(29929327));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.description.",
              new Integer(7709799));
    paths.put(".ejb-jar.enterprise-beans.entity.query.",
              new Integer(24930951));
    paths.put(".ejb-jar.assembly-descriptor.container-transaction.description.",
              new Integer(20314135));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-link.",
              new Integer(3337785));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.",
              new Integer(28709516));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-ref-name.",
              new Integer(8119758));
    paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-sharing-scope.",
              new Integer(2905703));
    paths.put(".ejb-jar.assembly-descriptor.security-role.role-name.",
              new Integer(14465702));
    paths.put(".ejb-jar.enterprise-beans.message-driven.transaction-type.",
              new Integer(23194312));
    paths.put(".ejb-jar.enterprise-beans.message-driven.display-name.",
              new Integer(24972511));
    paths.put(".ejb-jar.enterprise-beans.session.transaction-type.",
              new Integer(14173398));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-name.",
              new Integer(9391205));
    paths.put(".ejb-jar.enterprise-beans.entity.security-identity.run-as.role-name.",
              new Integer(31496428));
    // Container entry for entity beans. The entity subtree is listed alongside the session and
    // message-driven subtrees, and it alone carries the cmp-field, query, primkey-field and
    // abstract-schema-name paths.
    paths.put(".ejb-jar.enterprise-beans.entity.",
              new Integer(5749036));
    paths.put(".ejb-jar.enterprise-beans.message-driven.env-entry.",
              new Integer(20848348));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.",
              new Integer(22808418));
    paths.put(".ejb-jar.large-icon.",
              new Integer(15261103));
    paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.role-link.",
              new Integer(3288173));
    paths.put(".ejb-jar.enterprise-beans.message-driven.resource-env-ref.description.",
              new Integer(179647));
    paths.put(".ejb-jar.enterprise-beans.message-driven.resource-env-ref.resource-env-ref-name.",
              new Integer(32991611));
    paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.description.",
              new Integer(3019373));
    paths.put(".ejb-jar.enterprise-beans.session.security-identity.run-as.description.",
              new Integer(12308728));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-ref.remote.",
              new Integer(9733543));
    paths.put(".ejb-jar.enterprise-beans.entity.abstract-schema-name.",
              new Integer(13812569));
    paths.put(".ejb-jar.enterprise-beans.session.resource-env-ref.resource-env-ref-name.",
              new Integer(18293017));
    paths.put(".ejb-jar.relationships.ejb-relation.ejb-relationship-role.description.",
              new Integer(25042958));
    paths.put(".ejb-jar.enterprise-beans.entity.query.query-method.",
              new Integer(23757877));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.local-home.",
              new Integer(903114));
    paths.put(".ejb-jar.enterprise-beans.entity.small-icon.",
              new Integer(12042407));
    paths.put(".ejb-jar.assembly-descriptor.exclude-list.method.method-params.method-param.",
              new Integer(29958039));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.local-home.",
              new Integer(20525304));
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-params.",
              new Integer(29223791));
    paths.put(".ejb-jar.enterprise-beans.entity.display-name.",
              new Integer(28038320));
    paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.",
              new Integer(1615632));
    // Last put in the block. The table is filled only here, during class initialization, which the
    // JVM runs once per class loader. Reads after that see the complete map. Writing to it later
    // would need outside synchronization, because HashMap is not synchronized.
    paths.put(".ejb-jar.relationships.description.",
              new Integer(8397326));
  }
}
