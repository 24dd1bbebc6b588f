package weblogic.ejb20.dd.xml;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import weblogic.ejb20.EJBLogger;
import weblogic.ejb20.compliance.Log;
import weblogic.logging.Loggable;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl;
import weblogic.management.descriptors.ejb20.RunAsMBeanImpl;
import weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl;
import weblogic.management.descriptors.ejb20.SessionMBeanImpl;
import weblogic.utils.Debug;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLProcessor;

/**
 * Serves as both the XMLProcessor that offers the process entry points and the InProcessor whose
 * preProc and postProc receive the per-element callbacks. The descriptor it fills, the ejb-name
 * and relation-name bookkeeping, and the relationship and container-transaction checks are
 * inherited members it calls but does not declare.
 */
public final class EjbJarLoader_EJB20 extends DDLoader implements XMLProcessor, InProcessor {

  // debugging
  private static final boolean debug = true;
  private static final boolean verbose = true;

  // maps EJB 2.0 descriptor element paths to their numeric codes
  private static final Map paths = new HashMap();

  /**
   * Set once by the boolean constructor and used by every process overload. Apart from this field
   * the loader keeps no instance state of its own, so the tree under construction lives in the
   * objects bound in the ProcessingContext until the root post handler hands it to the inherited
   * descriptor.
   */
  private ProcessorDriver driver;

  // constants
  private static final String publicId =
    "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN";

  /**
   * Classpath location of the local copy of the DTD for publicId. The constructor hands the driver
   * the same two strings, written out as literals.
   */
  private static final String localDTDResourceName =
    "/weblogic/ejb20/dd/xml/ejb20-jar.dtd";

  static {
    // Each key is an element path from the ejb-jar root with every name framed by dots, in the
    // form ProcessingContext.getPath returns; a method-intf inside method inside method-permission
    // inside assembly-descriptor gives the key below. The Integer values serve only as switch
    // labels: preProc and postProc turn a path into its number and the number into a handler, so
    // adding a handled element means adding a key here plus a case in each switch.
    paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-intf.",
              new Integer(8011164));
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-name.",
              new Integer(23261680));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-ref-name.",
              new Integer(16379214));
    paths.put(".ejb-jar.enterprise-beans.session.security-identity.use-caller-identity.",
              new Integer(4896788));
    // A container path. Its pre handler creates the SessionMBeanImpl that the session leaf paths
    // further down the table (ejb-name, home, remote, ejb-class and so on) fill, and its post
    // handler adds that bean to the enterprise-beans bean once all of them have run.
    paths.put(".ejb-jar.enterprise-beans.session.",
              new Integer(24859457));
    paths.put(".ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-ref-type.",
              new Integer(26666151));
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
    // The same child element name appears once per bean kind (ejb-ref under entity, session and
    // message-driven, for example), each with its own number and handler pair, because the post
    // handler must attach the reference to a different parent bean in each case.
    paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.",
              new Integer(15748425));
    paths.put(".ejb-jar.enterprise-beans.entity.env-entry.",
              new Integer(6436026));
    // The root path. Its pre handler runs first in any document and binds the EJBJarMBeanImpl that
    // every other handler reads under "ejbJar"; its post handler runs last and publishes that
    // bean.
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
    // Binds "mbeb", the enterprise-beans bean to which the session, entity and message-driven post
    // handlers add their finished beans.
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
    // Each security-role gets its own bean, bound as "sr" and later added to the assembly
    // descriptor, so several roles in one document become several entries.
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
    paths.put(".ejb-jar.enterprise-beans.entity.query.query-method.method-params.method-param.",
              new Integer(23983143));
    paths.put(".ejb-jar.enterprise-beans.session.resource-env-ref.description.",
              new Integer(28853707));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.local.",
              new Integer(15607763));
    // Message-driven beans are bound as "message"; every message-driven leaf path in this table
    // reads the bean under that name.
    paths.put(".ejb-jar.enterprise-beans.message-driven.",
              new Integer(24677919));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-ref-name.",
              new Integer(29007669));
    paths.put(".ejb-jar.enterprise-beans.message-driven.ejb-local-ref.",
              new Integer(19560823));
    paths.put(".ejb-jar.enterprise-beans.entity.local.",
              new Integer(25995140));
    // Three different paths end in a method element: under container-transaction, exclude-list and
    // method-permission. All three bind a new MethodMBeanImpl as "method", and only the post
    // handler differs, adding it to the container transaction, exclude list or method permission
    // respectively.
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
    // The assembly-descriptor container binds "ad", into which the container-transaction,
    // method-permission, security-role and exclude-list post handlers place their beans.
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
    // Each ejb-relation binds a fresh "ejbRel"; its post handler supplies a name when the document
    // gave none and then adds it to the relationships bean.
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
    // The relationships container binds "rels", the bean that collects every ejb-relation before
    // being set on the root.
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
    // Entity beans are bound as "entityBean"; the entity leaf paths, including query, cmp-field
    // and the reference elements, read it under that name.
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
    paths.put(".ejb-jar.relationships.description.",
              new Integer(8397326));
  }



  /**
   * Returns the driver built in the constructor. It is never null once construction ends, since
   * both constructors route through the one that assigns it.
   */
  public weblogic.xml.process.ProcessorDriver getDriver() {
    return driver;
  }

  /**
   * Builds a validating loader. Construction always goes through the boolean constructor, so the
   * driver is created in one place.
   */
  public EjbJarLoader_EJB20() {
    this(true);
  }
  /**
   * The flag is passed to the driver unchanged. The value checks in the post handlers do not
   * consult it.
   */
  public EjbJarLoader_EJB20(boolean validating) {
    // Registers this loader as the processor, which is how element callbacks reach preProc and
    // postProc; the public identifier and DTD path are the same strings as publicId and
    // localDTDResourceName.
    driver = new weblogic.xml.process.ProcessorDriver(this, "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN", "/weblogic/ejb20/dd/xml/ejb20-jar.dtd", validating);
  }

  /**
   * All five process overloads only forward to the driver and differ in input source: a URI
   * string, a File, a Reader, a SAX InputSource or an InputStream. Nothing is returned; the parsed
   * result reaches the inherited descriptor through the root post handler.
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

  /**
   * Takes a SAX InputSource, for callers who already hold one with its own system id or encoding
   * set.
   */
  public void process(org.xml.sax.InputSource in) throws java.io.IOException, weblogic.xml.process.XMLParsingException, weblogic.xml.process.XMLProcessingException {
    driver.process(in);
  }

  public void process(java.io.InputStream in) throws java.io.IOException, weblogic.xml.process.XMLParsingException, weblogic.xml.process.XMLProcessingException {
    driver.process(in);
  }

  /**
   * Callback for the opening side of an element. The handlers assume that preProc for an element
   * comes before any callback of its children and postProc after them: pre binds the bean that the
   * children fill and post attaches it. Paths not in the table are skipped, so elements that have
   * no handler pass through with no effect.
   */
  public void preProc(weblogic.xml.process.ProcessingContext ctx) throws weblogic.xml.process.SAXProcessorException {
    // Every handler reads from the context, so a null one is stopped here.
    weblogic.utils.Debug.assertion(ctx != null);
    java.lang.String path = ctx.getPath();
    // Checked before the lookup because HashMap accepts a null key and would just return null,
    // which would silently skip the element.
    weblogic.utils.Debug.assertion(path != null);
    // The lookup key includes the leading and trailing dots; for example
    // ".ejb-jar.enterprise-beans.session." yields 24859457.
    java.lang.Integer num = (java.lang.Integer)paths.get(path);
    // An unmapped path has nothing to create or record.
    if (num == null) return;
    // Each case calls exactly one __pre_ handler and breaks. The numbers are listed in ascending
    // order, which keeps this switch easy to check against the one in postProc.
    switch( num.intValue() ) {
      // 7194 is the path .ejb-jar.assembly-descriptor.exclude-list.method.method-intf., whose pre
      // handler does nothing; its text is handled on close.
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
      // 24365463 is the root path, whose pre handler creates the EJBJarMBeanImpl that every later
      // handler looks up.
      case 24365463: __pre_24365463(ctx); break;
      case 24403759: __pre_24403759(ctx); break;
      case 24461246: __pre_24461246(ctx); break;
      case 24609674: __pre_24609674(ctx); break;
      case 24677919: __pre_24677919(ctx); break;
      case 24795949: __pre_24795949(ctx); break;
      // 24859457, the session path, binds a new SessionMBeanImpl under "sessionBean" before any of
      // the session's children are seen.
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
        // Reached only if the table holds a number that has no case here; the number goes into the
        // error so that table entry can be found.
        throw new weblogic.utils.AssertionError(num.toString());
    }
  }



  // InProcessor Methods:
  public void postProc(ProcessingContext context)
    throws SAXProcessorException
  {
    // Mirrors preProc: same assertions, same table, but dispatches to the __post_ handler. That
    // handler reads the element text, validates and stores it, or attaches the finished bean to
    // its parent.
    Debug.assertion(context != null);

    // First find out which method gets invoked based on the path.
    String path = context.getPath();
    Debug.assertion(path != null);

    // The table is shared with preProc, so an element that reached a __pre_ handler on the way in
    // reaches the matching __post_ handler here.
    Integer integer = (Integer) paths.get(path);

    // Unmapped elements need no closing work either.
    if (integer == null)
      return;

    // The switch unboxes the Integer; its cases cover the same numbers as preProc, one post
    // handler each.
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
      // The root path, closed after every other element: passes the complete EJBJarMBeanImpl to
      // the inherited descriptor.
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
      // For the session path this adds the completed SessionMBeanImpl to the enterprise-beans
      // bean.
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
      default:
        // As in preProc, a table number without a case stops the parse with an AssertionError
        // naming it.
        throw new weblogic.utils.AssertionError(integer.toString());
    }
  }

  /**
   * method-intf holds only text, so nothing is bound when it opens.
   */
  private void __pre_8011164(ProcessingContext context) {

  }

  /**
   * Reads the method-intf text of a method-permission's method and stores it on the method bean
   * bound by __pre_26673062. Empty text, or any value other than Home, Remote, LocalHome or Local,
   * throws SAXValidationException before the bean is touched.
   */
  private void __post_8011164(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
    String value = Functions.value(context);
    MethodMBeanImpl method = (MethodMBeanImpl) context
      .getBoundObject("method");
    MethodPermissionMBeanImpl methodPermission =
      (MethodPermissionMBeanImpl) context.getBoundObject("methodPermission");
    AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) context
      .getBoundObject("ad");
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    // Empty text is rejected first, so the second message reports only wrong spellings.
    if (value.length() == 0)
      throw new SAXValidationException("PAction[8011164]"
        + "(.ejb-jar.assembly-descriptor.method-permission.method.method-intf.)"
        + " must be a non-empty string");

    // Matching uses String.equals and is case-sensitive: "Remote" passes, while "remote" fails and
    // gets the one-of message.
    if ("Home".equals(value) == false && "Remote".equals(value) == false
        && "LocalHome".equals(value) == false && "Local".equals(value) == false)
      throw new SAXValidationException(
        "PAction[8011164]"
          + "(.ejb-jar.assembly-descriptor.method-permission.method.method-intf.)"
          + " must be one of the values: Home,Remote,LocalHome,Local");

    method.setMethodIntf(value);
  }

  private void __pre_23261680(ProcessingContext context) {

  }

  /**
   * Stores the ejb-ref-name of an entity bean's ejb-ref on the EJBRefMBeanImpl bound by
   * __pre_15748425. There is no emptiness check, so an empty name is stored as given.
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

  private void __pre_16379214(ProcessingContext context) {

  }

  /**
   * Sets the ejb-ref-name of a session bean's ejb-local-ref on the bean bound by __pre_27684198.
   * Like the other ref-name handlers it accepts the text, empty included, without checks.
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
   * Marker element: there is no text to prepare for.
   */
  private void __pre_4896788(ProcessingContext context) {

  }

  /**
   * use-caller-identity is an empty marker element, so its text is not read. Reaching this handler
   * inside a session's security-identity sets the flag on the bean bound by __pre_29511673.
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
   * Creates the session bean before any of its children are processed. Every session handler, from
   * ejb-name through security-identity, reads it under "sessionBean".
   */
  private void __pre_24859457(ProcessingContext context) {
    context.addBoundObject(new SessionMBeanImpl(), "sessionBean");
  }

  /**
   * Runs after all of the session's children, so the bean added to the enterprise-beans list is
   * complete. This is the only place a session bean is attached to its parent.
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

  private void __pre_26666151(ProcessingContext context) {

  }

  /**
   * Validates the ejb-ref-type of a session's ejb-local-ref: it must be non-empty and exactly
   * Entity or Session, so "entity" in lower case is rejected. Accepted text goes to the bean bound
   * by __pre_27684198.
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

    ejbLocalRef.setEJBRefType(value);
  }

  private void __pre_25008374(ProcessingContext context) {

  }

  /**
   * A small-icon directly under ejb-jar goes straight onto the root bean, with no check on the
   * text.
   */
  private void __post_25008374(ProcessingContext context)
    throws SAXProcessorException
  {
    String value = Functions.value(context);
    EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

    ejbJar.setSmallIcon(value);
  }

  private void __pre_12936235(ProcessingContext context) {

  }

  /**
   * Applies the same Entity-or-Session rule as the local-reference case, here to a session's
   * ejb-ref, whose bean was bound by __pre_3332157.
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

  private void __pre_20147847(ProcessingContext context) {

  }

  /**
   * Description of a method listed in the exclude-list, stored as free text on the method bean
   * bound by __pre_6658020.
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

  private void __pre_27105292(ProcessingContext context) {

  }

  /**
   * large-icon of a message-driven bean, copied without checks onto the bean bound under "message"
   * by __pre_24677919.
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
   * A fresh resource-ref for a session bean; the res-ref-name, res-type, res-auth,
   * res-sharing-scope and description handlers fill it through "resourceRef".
   */
  private void __pre_23690305(ProcessingContext context) {
    context.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef");
  }
    /**
     * Attaches the finished resource-ref to its session bean. The session itself reaches
     * enterprise-beans only later, when the session element closes.
     */
    private void __post_23690305(ProcessingContext pc) throws SAXProcessorException {
        ResourceRefMBeanImpl item = (ResourceRefMBeanImpl)pc.getBoundObject("resourceRef");
        SessionMBeanImpl parent = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterpriseBeans = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        parent.addResourceRef(item);
    }

    private void __pre_6081439(ProcessingContext pc) {
    }

    /**
     * The env-entry-value of a session's env-entry is stored as raw text. Unlike env-entry-type it
     * is not checked, so this handler does not test whether it fits the declared type.
     */
    private void __post_6081439(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        envEntry.setEnvEntryValue(value);
    }

    private void __pre_3958053(ProcessingContext pc) {
    }

    /**
     * The ejb-ql text of an entity query goes unchanged onto the query bound by __pre_24930951; it
     * is not parsed here.
     */
    private void __post_3958053(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        QueryMBeanImpl query = (QueryMBeanImpl)pc.getBoundObject("query");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        query.setEJBQl(value);
    }

    private void __pre_18126758(ProcessingContext pc) {
    }

    /**
     * The local-home of an entity's ejb-local-ref must be non-empty; the text is kept as written
     * on the bean bound by __pre_19884193.
     */
    private void __post_18126758(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)pc.getBoundObject("ejbLocalRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            throw new SAXValidationException("PAction[18126758](.ejb-jar.enterprise-beans.entity.ejb-local-ref.local-home.) must be a non-empty string");
        }
        ejbLocalRef.setLocalHome(value);
    }

    /**
     * New EJBRefMBeanImpl for an entity's ejb-ref. Session and message-driven ejb-refs use the
     * same "ejbRef" name through their own pre handlers, __pre_3332157 and __pre_22808418.
     */
    private void __pre_15748425(ProcessingContext pc) {
        pc.addBoundObject(new EJBRefMBeanImpl(), "ejbRef");
    }

    /**
     * Adds the ejb-ref, filled by its name, type, home, remote, link and description handlers, to
     * the entity bean bound by __pre_5749036.
     */
    private void __post_15748425(ProcessingContext pc) throws SAXProcessorException {
        EJBRefMBeanImpl item = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
        EntityMBeanImpl parent = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterpriseBeans = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        parent.addEJBRef(item);
    }

    /**
     * A fresh env-entry for an entity bean; its name, type, value and description handlers write
     * into it through "envEntry".
     */
    private void __pre_6436026(ProcessingContext pc) {
        pc.addBoundObject(new EnvEntryMBeanImpl(), "envEntry");
    }

    /**
     * Attaches the entity's env-entry once all its children have been read.
     */
    private void __post_6436026(ProcessingContext pc) throws SAXProcessorException {
        EnvEntryMBeanImpl item = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
        EntityMBeanImpl parent = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterpriseBeans = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        parent.addEnvEntry(item);
    }

    /**
     * First handler of any document: creates the root bean bound as "ejbJar", which every later
     * handler looks up.
     */
    private void __pre_24365463(ProcessingContext pc) {
        pc.addBoundObject(new EJBJarMBeanImpl(), "ejbJar");
    }

    /**
     * Publishes the result. The root bean, now holding whatever enterprise-beans, relationships
     * and assembly-descriptor their own post handlers attached, is set on the inherited
     * ejbDescriptor; until this runs the descriptor does not see the new tree.
     */
    private void __post_24365463(ProcessingContext pc) throws SAXProcessorException {
        EJBJarMBeanImpl item = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        this.ejbDescriptor.setEJBJarMBean(item);
    }

    private void __pre_12054481(ProcessingContext pc) {
    }

    /**
     * Free-text description of a session's ejb-ref, stored on the bean bound by __pre_3332157.
     */
    private void __post_12054481(ProcessingContext pc) throws SAXProcessorException {
        String value = Functions.value(pc);
        EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        ejbRef.setDescription(value);
    }

    private void __pre_31557852(ProcessingContext pc) {
    }

    /**
     * The CMP field-name must be non-empty; it goes to the field bound by __pre_30669337, which
     * __post_30669337 then adds to the entity.
     */
    private void __post_31557852(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)pc.getBoundObject("field");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            throw new SAXValidationException("PAction[31557852](.ejb-jar.enterprise-beans.entity.cmp-field.field-name.) must be a non-empty string");
        }
        field.setFieldName(value);
    }

    private void __pre_31483163(ProcessingContext pc) {
    }

    /**
     * The res-ref-name of an entity's resource-ref must be non-empty; it goes to the bean bound by
     * __pre_22537910.
     */
    private void __post_31483163(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)pc.getBoundObject("resourceRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            throw new SAXValidationException("PAction[31483163](.ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name.) must be a non-empty string");
        }
        resourceRef.setResRefName(value);
    }

    /**
     * A run-as for an entity's security-identity, bound as "ra" for its role-name and description
     * handlers.
     */
    private void __pre_17688619(ProcessingContext pc) {
        pc.addBoundObject(new RunAsMBeanImpl(), "ra");
    }

    /**
     * Hangs the run-as on the entity's security-identity bound by __pre_17886914; by now
     * __post_31496428 and __post_12905052 have set its role name and description if present.
     */
    private void __post_17688619(ProcessingContext pc) throws SAXProcessorException {
        RunAsMBeanImpl item = (RunAsMBeanImpl)pc.getBoundObject("ra");
        SecurityIdentityMBeanImpl parent = (SecurityIdentityMBeanImpl)pc.getBoundObject("securityID");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        parent.setRunAs(item);
    }

    /**
     * Parameter list for a container-transaction method; __post_8854497 appends each method-param
     * to it in the order the callbacks arrive.
     */
    private void __pre_358979(ProcessingContext pc) {
        pc.addBoundObject(new MethodParamsMBeanImpl(), "params");
    }

    /**
     * Sets the collected parameters on the method bound by __pre_21622734, so the method describes
     * one overload rather than every method of that name.
     */
    private void __post_358979(ProcessingContext pc) throws SAXProcessorException {
        MethodParamsMBeanImpl item = (MethodParamsMBeanImpl)pc.getBoundObject("params");
        MethodMBeanImpl parent = (MethodMBeanImpl)pc.getBoundObject("method");
        ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        parent.setMethodParams(item);
    }

    /**
     * A fresh container-transaction, bound as "containerTX" for its methods, trans-attribute and
     * description.
     */
    private void __pre_27121454(ProcessingContext pc) {
        pc.addBoundObject(new ContainerTransactionMBeanImpl(), "containerTX");
    }

    /**
     * Adds the complete container-transaction to the assembly descriptor bound by __pre_10885137.
     */
    private void __post_27121454(ProcessingContext pc) throws SAXProcessorException {
        ContainerTransactionMBeanImpl item = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl parent = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        parent.addContainerTransaction(item);
    }

    /**
     * Destination settings of a message-driven bean, bound as "mdd" for the destination-type and
     * subscription-durability handlers.
     */
    private void __pre_26886170(ProcessingContext pc) {
        pc.addBoundObject(new MessageDrivenDestinationMBeanImpl(), "mdd");
    }

    /**
     * Sets the destination on the message-driven bean; it is set rather than added, one per bean.
     */
    private void __post_26886170(ProcessingContext pc) throws SAXProcessorException {
        MessageDrivenDestinationMBeanImpl item = (MessageDrivenDestinationMBeanImpl)pc.getBoundObject("mdd");
        MessageDrivenMBeanImpl parent = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl enterpriseBeans = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        parent.setMessageDrivenDestination(item);
    }

    private void __pre_31879926(ProcessingContext pc) {
    }

    /**
     * The remote interface name of an entity's ejb-ref must be non-empty.
     */
    private void __post_31879926(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            throw new SAXValidationException("PAction[31879926](.ejb-jar.enterprise-beans.entity.ejb-ref.remote.) must be a non-empty string");
        }
        ejbRef.setRemote(value);
    }

    private void __pre_8757647(ProcessingContext pc) {
    }

    /**
     * The env-entry-type of a session's env-entry must be one of nine fully qualified java.lang
     * wrapper names. "java.lang.Integer" passes, but "Integer" or "int" fails the second check.
     */
    private void __post_8757647(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            throw new SAXValidationException("PAction[8757647](.ejb-jar.enterprise-beans.session.env-entry.env-entry-type.) must be a non-empty string");
        }
        if (!"java.lang.String".equals(value) && !"java.lang.Integer".equals(value) && !"java.lang.Double".equals(value) && !"java.lang.Byte".equals(value) && !"java.lang.Short".equals(value) && !"java.lang.Long".equals(value) && !"java.lang.Float".equals(value) && !"java.lang.Boolean".equals(value) && !"java.lang.Character".equals(value)) {
            throw new SAXValidationException("PAction[8757647](.ejb-jar.enterprise-beans.session.env-entry.env-entry-type.) must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean,java.lang.Character");
        }
        envEntry.setEnvEntryType(value);
    }

    private void __pre_20046262(ProcessingContext pc) {
    }

    /**
     * The local-home class of a session bean must be non-empty.
     */
    private void __post_20046262(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            throw new SAXValidationException("PAction[20046262](.ejb-jar.enterprise-beans.session.local-home.) must be a non-empty string");
        }
        sessionBean.setLocalHome(value);
    }

    private void __pre_31044330(ProcessingContext pc) {
    }

    /**
     * The ejb-link of a session's ejb-local-ref must be non-empty; whether it names a real bean is
     * not checked here.
     */
    private void __post_31044330(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)pc.getBoundObject("ejbLocalRef");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            throw new SAXValidationException("PAction[31044330](.ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-link.) must be a non-empty string");
        }
        ejbLocalRef.setEJBLink(value);
    }

    /**
     * Enterprise-beans container bound as "mbeb"; the session, entity and message-driven post
     * handlers add their beans to it.
     */
    private void __pre_24192172(ProcessingContext pc) {
        pc.addBoundObject(new EnterpriseBeansMBeanImpl(), "mbeb");
    }

    /**
     * Sets the enterprise-beans bean on the root once all its beans have been added. Handlers that
     * later read beans back through ejbJar can see them only after this has run.
     */
    private void __post_24192172(ProcessingContext pc) throws SAXProcessorException {
        EnterpriseBeansMBeanImpl item = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl parent = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        parent.setEnterpriseBeans(item);
    }

    private void __pre_18795579(ProcessingContext pc) {
    }

    /**
     * Description of a message-driven bean's resource-ref, stored as free text.
     */
    private void __post_18795579(ProcessingContext pc) throws SAXProcessorException {
        String value = Functions.value(pc);
        ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)pc.getBoundObject("resourceRef");
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        resourceRef.setDescription(value);
    }

    private void __pre_15886945(ProcessingContext pc) {
    }

    /**
     * Description of a session's security-identity, stored as free text on the bean from
     * __pre_29511673.
     */
    private void __post_15886945(ProcessingContext pc) throws SAXProcessorException {
        String value = Functions.value(pc);
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)pc.getBoundObject("securityID");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        securityID.setDescription(value);
    }

    private void __pre_19272204(ProcessingContext pc) {
    }

    /**
     * The resource-env-ref-name of an entity must be non-empty; the bean comes from __pre_4452455.
     */
    private void __post_19272204(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)pc.getBoundObject("resEnvRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            throw new SAXValidationException("PAction[19272204](.ejb-jar.enterprise-beans.entity.resource-env-ref.resource-env-ref-name.) must be a non-empty string");
        }
        resEnvRef.setResourceEnvRefName(value);
    }

    private void __pre_7001208(ProcessingContext pc) {
    }

    /**
     * Free-text description of an entity query.
     */
    private void __post_7001208(ProcessingContext pc) throws SAXProcessorException {
        String value = Functions.value(pc);
        QueryMBeanImpl query = (QueryMBeanImpl)pc.getBoundObject("query");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        query.setDescription(value);
    }

    private void __pre_27465106(ProcessingContext pc) {
    }

    /**
     * The ejb-class of a session bean must be non-empty.
     */
    private void __post_27465106(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            throw new SAXValidationException("PAction[27465106](.ejb-jar.enterprise-beans.session.ejb-class.) must be a non-empty string");
        }
        sessionBean.setEJBClass(value);
    }

    private void __pre_31280406(ProcessingContext pc) {
    }

    /**
     * Marker handler: the presence of use-caller-identity inside an entity's security-identity
     * sets the flag; the text is ignored.
     */
    private void __post_31280406(ProcessingContext pc) throws SAXProcessorException {
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)pc.getBoundObject("securityID");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        securityID.setUseCallerIdentity(true);
    }

    private void __pre_32509560(ProcessingContext pc) {
    }

    /**
     * The ejb-name of an exclude-list method must be non-empty. Unlike the container-transaction
     * ejb-name handler, this one runs no further check against the declared beans.
     */
    private void __post_32509560(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        MethodMBeanImpl method = (MethodMBeanImpl)pc.getBoundObject("method");
        ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl)pc.getBoundObject("excludeList");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            throw new SAXValidationException("PAction[32509560](.ejb-jar.assembly-descriptor.exclude-list.method.ejb-name.) must be a non-empty string");
        }
        method.setEJBName(value);
    }

    private void __pre_21362594(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * Accepts exactly True or False and stores a boolean: "True" gives true and "False" gives
     * false, while "true" in lower case is rejected before the setter runs.
     */
    private void __post_21362594(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        EntityMBeanImpl entityBean = (weblogic.management.descriptors.ejb20.EntityMBeanImpl)t.getBoundObject("entityBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        if ( p.length() == 0){
        	throw new weblogic.xml.process.SAXValidationException("PAction[21362594](.ejb-jar.enterprise-beans.entity.reentrant.) must be a non-empty string");
        }
        if ( !(   "True".equals(p) ||    "False".equals(p)    )){
        	throw new weblogic.xml.process.SAXValidationException("PAction[21362594](.ejb-jar.enterprise-beans.entity.reentrant.) must be one of the values: True,False");
        }        
		// Only the two spellings survive the check above, so comparing with "True" is enough to
		// derive the flag.
		entityBean.setReentrant("True".equals(p));
    }
    private void __pre_8711144(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * The ejb-ref-type of an entity's ejb-local-ref must be Entity or Session, case-sensitive.
     */
    private void __post_8711144(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl ejbLocalRef = (weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl)t.getBoundObject("ejbLocalRef");
        weblogic.management.descriptors.ejb20.EntityMBeanImpl entityBean = (weblogic.management.descriptors.ejb20.EntityMBeanImpl)t.getBoundObject("entityBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        if ( p.length() == 0){
        	throw new weblogic.xml.process.SAXValidationException("PAction[8711144](.ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-ref-type.) must be a non-empty string");
        }       
		if ( !("Entity".equals(p) || "Session".equals(p))) {
			throw new weblogic.xml.process.SAXValidationException("PAction[8711144](.ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-ref-type.) must be one of the values: Entity,Session");
		}		
		ejbLocalRef.setEJBRefType(p);        
    }
    private void __pre_10216500(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * Description of a cmr-field, stored on the bean bound by __pre_22735638.
     */
    private void __post_10216500(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl cmrField = (weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl)t.getBoundObject("cmrField");
        weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl ejbRelRole = (weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl)t.getBoundObject("ejbRelRole");
        weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl ejbRel = (weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl)t.getBoundObject("ejbRel");
        weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl rels = (weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl)t.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        cmrField.setDescription(p);        
    }
    private void __pre_10690187(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * Handles the unchecked marker inside a method-permission bound by __pre_28709516; the element
     * text is not read.
     */
    private void __post_10690187(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl methodPermission = (weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl)t.getBoundObject("methodPermission");
        weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl ad = (weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl)t.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        //if the unchecked is there we want to put it in, so we will always set it to true
        methodPermission.setUnchecked(true);
    }
    private void __pre_19548529(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * The home interface of an entity's ejb-ref must be non-empty.
     */
    private void __post_19548529(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        EJBRefMBeanImpl refItem = (EJBRefMBeanImpl)t.getBoundObject("ejbRef");
        weblogic.management.descriptors.ejb20.EntityMBeanImpl entityBean = (weblogic.management.descriptors.ejb20.EntityMBeanImpl)t.getBoundObject("entityBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        if ( p.length() == 0){
        	throw new weblogic.xml.process.SAXValidationException("PAction[19548529](.ejb-jar.enterprise-beans.entity.ejb-ref.home.) must be a non-empty string");
        }       
		refItem.setHome(p);
    }
    private void __pre_20683606(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * Description of a message-driven bean's security-identity, bound by __pre_26961725.
     */
    private void __post_20683606(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl securityID = (weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl)t.getBoundObject("securityID");
        weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl message = (weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl)t.getBoundObject("message");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        securityID.setDescription(p);                
    }
    /**
     * A fresh security role per security-role element; __post_14465702 and __post_29470284 fill
     * its role-name and description through "sr".
     */
    private void __pre_5460663(weblogic.xml.process.ProcessingContext t)
    {
        t.addBoundObject(new SecurityRoleMBeanImpl(), "sr");
    }
    /**
     * Adds the filled role to the assembly descriptor bound by __pre_10885137.
     */
    private void __post_5460663(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl sr = (weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl)t.getBoundObject("sr");
        weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl ad = (weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl)t.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        ad.addSecurityRole(sr);
        
    }
    /**
     * A single exclude-list bean, filled by its method and description handlers through
     * "excludeList".
     */
    private void __pre_5992088(weblogic.xml.process.ProcessingContext t)
    {
        t.addBoundObject(new ExcludeListMBeanImpl(), "excludeList");   
    }
    /**
     * Passed to setExcludeList, not to an add method, so the assembly descriptor holds this one
     * exclude list.
     */
    private void __post_5992088(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl)t.getBoundObject("excludeList");
        weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl ad = (weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl)t.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        ad.setExcludeList(excludeList);
    }
    private void __pre_12188650(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * large-icon of a session bean, stored without checks.
     */
    private void __post_12188650(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.SessionMBeanImpl sessionBean = (weblogic.management.descriptors.ejb20.SessionMBeanImpl)t.getBoundObject("sessionBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        sessionBean.setLargeIcon(p);
    }
    /**
     * Parameter list for an exclude-list method, filled by __post_29958039.
     */
    private void __pre_4834335(weblogic.xml.process.ProcessingContext t)
    {
        t.addBoundObject(new MethodParamsMBeanImpl(), "params");
    }
    /**
     * Gives the exclude-list method its parameter list, which identifies one overload.
     */
    private void __post_4834335(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl params = (weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl)t.getBoundObject("params");
        MethodMBeanImpl methodItem = (MethodMBeanImpl)t.getBoundObject("method");
        ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl)t.getBoundObject("excludeList");
        weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl ad = (weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl)t.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        methodItem.setMethodParams(params);        
    }
    private void __pre_15402429(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * The local interface of a session bean must be non-empty.
     */
    private void __post_15402429(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.SessionMBeanImpl sessionBean = (weblogic.management.descriptors.ejb20.SessionMBeanImpl)t.getBoundObject("sessionBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        if ( p.length() == 0){
        	throw new weblogic.xml.process.SAXValidationException("PAction[15402429](.ejb-jar.enterprise-beans.session.local.) must be a non-empty string");
        }       
		sessionBean.setLocal(p);
    }
    private void __pre_29737976(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * persistence-type must be exactly Bean or Container; "container" in lower case fails.
     */
    private void __post_29737976(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.EntityMBeanImpl entityBean = (weblogic.management.descriptors.ejb20.EntityMBeanImpl)t.getBoundObject("entityBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        if ( p.length() == 0){
        	throw new weblogic.xml.process.SAXValidationException("PAction[29737976](.ejb-jar.enterprise-beans.entity.persistence-type.) must be a non-empty string");
        }       
		if ( !("Bean".equals(p) || "Container".equals(p))) {
			throw new weblogic.xml.process.SAXValidationException("PAction[29737976](.ejb-jar.enterprise-beans.entity.persistence-type.) must be one of the values: Bean,Container");
		}		
        entityBean.setPersistenceType(p);
    }
    private void __pre_12905052(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * Description of the run-as of an entity's security-identity.
     */
    private void __post_12905052(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.RunAsMBeanImpl ra = (weblogic.management.descriptors.ejb20.RunAsMBeanImpl)t.getBoundObject("ra");
        weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl securityID = (weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl)t.getBoundObject("securityID");
        weblogic.management.descriptors.ejb20.EntityMBeanImpl entityBean = (weblogic.management.descriptors.ejb20.EntityMBeanImpl)t.getBoundObject("entityBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        ra.setDescription(p);                
    }
    private void __pre_32924765(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * Document-level description, stored on the root bean without checks.
     */
    private void __post_32924765(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        ejbJar.setDescription(p);
    }
    private void __pre_20396429(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * The home interface of a session's ejb-ref must be non-empty.
     */
    private void __post_20396429(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        EJBRefMBeanImpl refItem = (EJBRefMBeanImpl)t.getBoundObject("ejbRef");
        weblogic.management.descriptors.ejb20.SessionMBeanImpl sessionBean = (weblogic.management.descriptors.ejb20.SessionMBeanImpl)t.getBoundObject("sessionBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        if ( p.length() == 0){
        	throw new weblogic.xml.process.SAXValidationException("PAction[20396429](.ejb-jar.enterprise-beans.session.ejb-ref.home.) must be a non-empty string");
        }       
		refItem.setHome(p);
    }
    private void __pre_10711615(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * Description of a relationship-role-source, stored on the bean bound by __pre_10102645.
     */
    private void __post_10711615(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl rsmb = (weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl)t.getBoundObject("rsmb");
        weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl ejbRelRole = (weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl)t.getBoundObject("ejbRelRole");
        weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl ejbRel = (weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl)t.getBoundObject("ejbRel");
        weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl rels = (weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl)t.getBoundObject("rels");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        rsmb.setDescription(p);        
    }
    private void __pre_10600152(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * The ejb-ref-type of a message-driven bean's ejb-ref must be Entity or Session.
     */
    private void __post_10600152(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        EJBRefMBeanImpl refItem = (EJBRefMBeanImpl)t.getBoundObject("ejbRef");
        weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl message = (weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl)t.getBoundObject("message");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        if ( p.length() == 0){
        	throw new weblogic.xml.process.SAXValidationException("PAction[10600152](.ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-ref-type.) must be a non-empty string");
        }       
		if ( !("Entity".equals(p) || "Session".equals(p))) {
			throw new weblogic.xml.process.SAXValidationException("PAction[10600152](.ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-ref-type.) must be one of the values: Entity,Session");
		}		
		refItem.setEJBRefType(p);
    }
    private void __pre_16281036(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * The remote interface of an entity bean must be non-empty.
     */
    private void __post_16281036(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.EntityMBeanImpl entityBean = (weblogic.management.descriptors.ejb20.EntityMBeanImpl)t.getBoundObject("entityBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        if ( p.length() == 0){
        	throw new weblogic.xml.process.SAXValidationException("PAction[16281036](.ejb-jar.enterprise-beans.entity.remote.) must be a non-empty string");
        }       
        entityBean.setRemote(p);
    }
    private void __pre_32539691(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * Free-text description of a message-driven bean.
     */
    private void __post_32539691(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl message = (weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl)t.getBoundObject("message");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        message.setDescription(p);
    }
    private void __pre_24461246(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * The ejb-ref-name of a session's ejb-ref is stored without an emptiness check.
     */
    private void __post_24461246(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        EJBRefMBeanImpl refItem = (EJBRefMBeanImpl)t.getBoundObject("ejbRef");
        weblogic.management.descriptors.ejb20.SessionMBeanImpl sessionBean = (weblogic.management.descriptors.ejb20.SessionMBeanImpl)t.getBoundObject("sessionBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        refItem.setEJBRefName(p);                
    }
    private void __pre_11262687(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * Description of an entity's ejb-local-ref.
     */
    private void __post_11262687(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl ejbLocalRef = (weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl)t.getBoundObject("ejbLocalRef");
        weblogic.management.descriptors.ejb20.EntityMBeanImpl entityBean = (weblogic.management.descriptors.ejb20.EntityMBeanImpl)t.getBoundObject("entityBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        ejbLocalRef.setDescription(p);                
    }
    private void __pre_11441402(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * The res-type of a session's resource-ref must be non-empty but is not limited to a list of
     * class names.
     */
    private void __post_11441402(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl resourceRef = (weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl)t.getBoundObject("resourceRef");
        weblogic.management.descriptors.ejb20.SessionMBeanImpl sessionBean = (weblogic.management.descriptors.ejb20.SessionMBeanImpl)t.getBoundObject("sessionBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        if ( p.length() == 0){
        	throw new weblogic.xml.process.SAXValidationException("PAction[11441402](.ejb-jar.enterprise-beans.session.resource-ref.res-type.) must be a non-empty string");
        }       
		resourceRef.setResType(p);
    }
    private void __pre_28757597(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * acknowledge-mode must be one of six exact spellings. The two underscore forms are accepted
     * with a deprecation warning; for example "no_acknowledge" passes the list, is logged through
     * Log.logWarning, and is still stored.
     */
    private void __post_28757597(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl message = (weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl)t.getBoundObject("message");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        if ( p.length() == 0){
        	throw new weblogic.xml.process.SAXValidationException("PAction[28757597](.ejb-jar.enterprise-beans.message-driven.acknowledge-mode.) must be a non-empty string");
        }       
		// Matching is exact: "auto-acknowledge" and "Auto-acknowledge" are both listed, but
		// "AUTO-ACKNOWLEDGE" is not.
		if ( !("auto-acknowledge".equals(p) 
			|| "dups-ok-acknowledge".equals(p)
			|| "no_acknowledge".equals(p)
			|| "multicast_no_acknowledge".equals(p)
			|| "Auto-acknowledge".equals(p) 
			|| "Dups-ok-acknowledge".equals(p)
			)) {
			throw new weblogic.xml.process.SAXValidationException("PAction[28757597](.ejb-jar.enterprise-beans.message-driven.acknowledge-mode.) must be one of the values: auto-acknowledge,dups-ok-acknowledge,no_acknowledge,multicast_no_acknowledge,Auto-acknowledge,Dups-ok-acknowledge");
		}		
		// The warning does not stop the load; execution continues to the setter.
		if ("multicast_no_acknowledge".equals(p) || "no_acknowledge".equals(p)) {
			(new Log()).logWarning("acknowledge-mode  "+p+" is deprecated.");
		}

        message.setAcknowledgeMode(p);
    }
    private void __pre_10902354(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * The res-ref-name of a message-driven bean's resource-ref must be non-empty.
     */
    private void __post_10902354(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl resourceRef = (weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl)t.getBoundObject("resourceRef");
        weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl message = (weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl)t.getBoundObject("message");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        if ( p.length() == 0){
        	throw new weblogic.xml.process.SAXValidationException("PAction[10902354](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-ref-name.) must be a non-empty string");
        }       
		resourceRef.setResRefName(p);
    }
    private void __pre_28670820(weblogic.xml.process.ProcessingContext t)
    {
    }         

  /**
   * Description of a message-driven bean's ejb-ref.
   */
  private void __post_28670820(ProcessingContext context) throws SAXProcessorException{
    String v = Functions.value(context);
    final EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ejbRef.setDescription( v );
  }


  private void __pre_28840524(ProcessingContext context){
  }
  /**
   * destination-type must be javax.jms.Queue or javax.jms.Topic. It is stored on the destination
   * bean bound by __pre_26886170.
   */
  private void __post_28840524(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final MessageDrivenDestinationMBeanImpl mdd = (MessageDrivenDestinationMBeanImpl)context.getBoundObject("mdd");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[28840524](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.destination-type.) must be a non-empty string");
      }
      // A two-entry set of the allowed class names; contains uses equals, so the match is exact
      // and case-sensitive.
      Set set=new HashSet();
      set.add("javax.jms.Queue");
        set.add("javax.jms.Topic");
      if (!set.contains(v)){
        throw new weblogic.xml.process.SAXValidationException("PAction[28840524](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.destination-type.) must be one of the values: javax.jms.Queue,javax.jms.Topic");
      }
    mdd.setDestinationType( v );
  }


  private void __pre_28923681(ProcessingContext context){
  }
  /**
   * The env-entry-name of a message-driven bean's env-entry must be non-empty.
   */
  private void __post_28923681(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[28923681](.ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-name.) must be a non-empty string");
      }
    envEntry.setEnvEntryName( v );
  }


  private void __pre_17259600(ProcessingContext context){
  }
  /**
   * The ejb-link of an entity's ejb-local-ref must be non-empty.
   */
  private void __post_17259600(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[17259600](.ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-link.) must be a non-empty string");
      }
    ejbLocalRef.setEJBLink( v );
  }


  private void __pre_4044249(ProcessingContext context){
  }
  /**
   * The env-entry-value of a message-driven bean is stored as raw text, with no check against its
   * type.
   */
  private void __post_4044249(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    envEntry.setEnvEntryValue( v );
  }


  private void __pre_23983143(ProcessingContext context){
  }
  /**
   * Appends one query parameter type. It uses the ejb20 MethodParamsMBeanImpl bound as
   * "methodParams" by __pre_17720572, not the ejb11 "params" beans used for assembly-descriptor
   * methods, so the two sets of parameters stay apart.
   */
  private void __post_23983143(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl methodParams = (weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl)context.getBoundObject("methodParams");
    final QueryMethodMBeanImpl queryMethod = (QueryMethodMBeanImpl)context.getBoundObject("queryMethod");
    final QueryMBeanImpl query = (QueryMBeanImpl)context.getBoundObject("query");
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[23983143](.ejb-jar.enterprise-beans.entity.query.query-method.method-params.method-param.) must be a non-empty string");
      }
    methodParams.addMethodParam( v );
  }


  private void __pre_28853707(ProcessingContext context){
  }
  /**
   * Description of a session's resource-env-ref, bound by __pre_18573756.
   */
  private void __post_28853707(ProcessingContext context) throws SAXProcessorException{
    String v = Functions.value(context);
    final ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)context.getBoundObject("resEnvRef");
    final SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    resEnvRef.setDescription( v );
  }


  private void __pre_15607763(ProcessingContext context){
  }
  /**
   * The local interface of a message-driven bean's ejb-local-ref must be non-empty.
   */
  private void __post_15607763(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[15607763](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.local.) must be a non-empty string");
      }
    ejbLocalRef.setLocal( v );
  }


  /**
   * Creates the message-driven bean before its children; every message-driven handler finds it
   * under "message".
   */
  private void __pre_24677919(ProcessingContext context){
          MessageDrivenMBeanImpl message;
            message = new MessageDrivenMBeanImpl();
      context.addBoundObject( message, "message" );
  }
  /**
   * Adds the finished message-driven bean to the enterprise-beans bean; this is the only place one
   * is attached.
   */
  private void __post_24677919(ProcessingContext context) throws SAXProcessorException{
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    mbeb.addMessageDriven( message );
  }


  private void __pre_29007669(ProcessingContext context){
  }
  /**
   * The ejb-ref-name of a message-driven bean's ejb-local-ref is stored without checks.
   */
  private void __post_29007669(ProcessingContext context) throws SAXProcessorException{
    String v = Functions.value(context);
    final EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ejbLocalRef.setEJBRefName( v );
  }


  /**
   * A fresh local reference for a message-driven bean, bound as "ejbLocalRef".
   */
  private void __pre_19560823(ProcessingContext context){
          EJBLocalRefMBeanImpl ejbLocalRef;
            ejbLocalRef = new EJBLocalRefMBeanImpl();
      context.addBoundObject( ejbLocalRef, "ejbLocalRef" );
  }
  /**
   * Attaches the filled local reference to the message-driven bean.
   */
  private void __post_19560823(ProcessingContext context) throws SAXProcessorException{
    final EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    message.addEJBLocalRef( ejbLocalRef );
  }


  private void __pre_25995140(ProcessingContext context){
  }
  /**
   * The local interface of an entity bean must be non-empty.
   */
  private void __post_25995140(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[25995140](.ejb-jar.enterprise-beans.entity.local.) must be a non-empty string");
      }
    entityBean.setLocal( v );
  }


  /**
   * The method inside a container-transaction; its ejb-name, method-name, method-intf, params and
   * description handlers fill it through "method".
   */
  private void __pre_21622734(ProcessingContext context){
          MethodMBeanImpl method;
            method = new MethodMBeanImpl();
      context.addBoundObject( method, "method" );
  }
  /**
   * Adds the method to the container-transaction bound by __pre_27121454; one transaction can list
   * several methods.
   */
  private void __post_21622734(ProcessingContext context) throws SAXProcessorException{
    final MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    final ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    final AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    containerTX.addMethod( method );
  }


  private void __pre_18804815(ProcessingContext context){
  }
  /**
   * result-type-mapping of an entity query must be exactly Remote or Local.
   */
  private void __post_18804815(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final QueryMBeanImpl query = (QueryMBeanImpl)context.getBoundObject("query");
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[18804815](.ejb-jar.enterprise-beans.entity.query.result-type-mapping.) must be a non-empty string");
      }
      Set set=new HashSet();
      set.add("Remote");
        set.add("Local");
      if (!set.contains(v)){
        throw new weblogic.xml.process.SAXValidationException("PAction[18804815](.ejb-jar.enterprise-beans.entity.query.result-type-mapping.) must be one of the values: Remote,Local");
      }
    query.setResultTypeMapping( v );
  }


  /**
   * A fresh ejb-ref for a session bean, bound as "ejbRef".
   */
  private void __pre_3332157(ProcessingContext context){
          EJBRefMBeanImpl ejbRef;
            ejbRef = new EJBRefMBeanImpl();
      context.addBoundObject( ejbRef, "ejbRef" );
  }
  /**
   * Adds the filled ejb-ref to its session bean.
   */
  private void __post_3332157(ProcessingContext context) throws SAXProcessorException{
    final EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    final SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    sessionBean.addEJBRef( ejbRef );
  }


  private void __pre_1219393(ProcessingContext context){
  }
  /**
   * The home interface of an entity bean must be non-empty.
   */
  private void __post_1219393(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[1219393](.ejb-jar.enterprise-beans.entity.home.) must be a non-empty string");
      }
    entityBean.setHome( v );
  }


  /**
   * A fresh relationship role per ejb-relationship-role, bound as "ejbRelRole" for its name,
   * multiplicity, cascade-delete, source, cmr-field and description.
   */
  private void __pre_26144882(ProcessingContext context){
          EJBRelationshipRoleMBeanImpl ejbRelRole;
            ejbRelRole = new EJBRelationshipRoleMBeanImpl();
      context.addBoundObject( ejbRelRole, "ejbRelRole" );
  }
  /**
   * Checks the role name against its relation through the inherited
   * validateEjbRelationshipRoleName before adding the role. If that call throws, the add below is
   * not reached and the role never joins the relation.
   */
  private void __post_26144882(ProcessingContext context) throws SAXProcessorException{
    final EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl)context.getBoundObject("ejbRelRole");
    final EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)context.getBoundObject("ejbRel");
    final RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)context.getBoundObject("rels");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
          // The name read here was set by __post_23272737 when its child element closed, so the
          // check sees the final value.
          validateEjbRelationshipRoleName(
                                           ejbRelRole.getEJBRelationshipRoleName(),
                                           ejbRel,
                                           ejbRelRole
                                          );
    ejbRel.addEJBRelationshipRole( ejbRelRole );
  }


  private void __pre_21749928(ProcessingContext context){
  }
  /**
   * Description of the run-as of a message-driven bean's security-identity.
   */
  private void __post_21749928(ProcessingContext context) throws SAXProcessorException{
    String v = Functions.value(context);
    final RunAsMBeanImpl ra = (RunAsMBeanImpl)context.getBoundObject("ra");
    final SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)context.getBoundObject("securityID");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ra.setDescription( v );
  }


  private void __pre_9061009(ProcessingContext context){
  }
  /**
   * Description of an entity's env-entry.
   */
  private void __post_9061009(ProcessingContext context) throws SAXProcessorException{
    String v = Functions.value(context);
    final EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    envEntry.setDescription( v );
  }


  private void __pre_18374846(ProcessingContext context){
  }
  /**
   * The resource-env-ref-type of an entity must be non-empty.
   */
  private void __post_18374846(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)context.getBoundObject("resEnvRef");
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[18374846](.ejb-jar.enterprise-beans.entity.resource-env-ref.resource-env-ref-type.) must be a non-empty string");
      }
    resEnvRef.setResourceEnvRefType( v );
  }


  private void __pre_24609674(ProcessingContext context){
  }
  /**
   * The ejb-name of a container-transaction method must be non-empty. It is stored on the method
   * first and then checked against the root bean through the inherited
   * validateContainerTransaction.
   */
  private void __post_24609674(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    final ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    final AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    if ( v.length() == 0 ){
      throw new weblogic.xml.process.SAXValidationException("PAction[24609674](.ejb-jar.assembly-descriptor.container-transaction.method.ejb-name.) must be a non-empty string");
    }
    String ejbName=v;
    method.setEJBName( ejbName );
          // The root bean passed in holds its enterprise-beans only once __post_24192172 has run,
          // so what this check can see depends on where enterprise-beans stands in the document.
          validateContainerTransaction(
                                        ejbJar,
                                        ejbName
                                      );
  }


  private void __pre_22865167(ProcessingContext context){
  }
  /**
   * The cmr-field-name must be non-empty; it goes to the bean bound by __pre_22735638.
   */
  private void __post_22865167(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final CMRFieldMBeanImpl cmrField = (CMRFieldMBeanImpl)context.getBoundObject("cmrField");
    final EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl)context.getBoundObject("ejbRelRole");
    final EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)context.getBoundObject("ejbRel");
    final RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)context.getBoundObject("rels");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[22865167](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-name.) must be a non-empty string");
      }
    cmrField.setCMRFieldName( v );
  }


  /**
   * The security-identity of a session bean, bound as "securityID" for its description,
   * use-caller-identity and run-as.
   */
  private void __pre_29511673(ProcessingContext context){
          SecurityIdentityMBeanImpl securityID;
            securityID = new SecurityIdentityMBeanImpl();
      context.addBoundObject( securityID, "securityID" );
  }
  /**
   * Sets the security identity on the session; it is set, not added, so a session holds one.
   */
  private void __post_29511673(ProcessingContext context) throws SAXProcessorException{
    final SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)context.getBoundObject("securityID");
    final SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    sessionBean.setSecurityIdentity( securityID );
  }


  private void __pre_1083184(ProcessingContext context){
  }

   /**
    * Description of an entity's CMP field.
    */
   private void
      __post_1083184(ProcessingContext context) throws SAXProcessorException
   {
      String data = Functions.value(context);

      CMPFieldMBeanImpl field = (CMPFieldMBeanImpl) context.getBoundObject("field");
      EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

      field.setDescription(data);
   }


   private void
      __pre_18572665(ProcessingContext context)
   {
   }

   /**
    * Description of the exclude-list itself.
    */
   private void
      __post_18572665(ProcessingContext context) throws SAXProcessorException
   {
      String data = Functions.value(context);

      ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl) context.getBoundObject("excludeList");
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

      excludeList.setDescription(data);
   }


   private void
      __pre_27463002(ProcessingContext context)
   {
   }

   /**
    * method-intf of a query method must be Home, Remote, LocalHome or Local.
    */
   private void
      __post_27463002(ProcessingContext context) throws SAXProcessorException, SAXValidationException
   {
      String data = Functions.value(context);

      QueryMethodMBeanImpl queryMethod = (QueryMethodMBeanImpl) context.getBoundObject("queryMethod");
      QueryMBeanImpl query = (QueryMBeanImpl) context.getBoundObject("query");
      EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


      if (data.length() == 0) {
         throw new SAXValidationException("PAction[27463002](.ejb-jar.enterprise-beans.entity.query.query-method.method-intf.) must be a non-empty string");
      }
      // The nested tests reduce to rejecting anything that equals none of the four names; for
      // "LocalHome" the third test is false, so the whole condition is false and the value is
      // kept.
      if ((!"Home".equals(data) && ( (!"Remote".equals(data) && (!"LocalHome".equals(data) )) && (!"Local".equals(data) ))))
      {
         throw new SAXValidationException("PAction[27463002](.ejb-jar.enterprise-beans.entity.query.query-method.method-intf.) must be one of the values: Home,Remote,LocalHome,Local");
      }

      queryMethod.setMethodIntf(data);
   }


   private void
      __pre_29470284(ProcessingContext context)
   {
   }

   /**
    * Description of a security role.
    */
   private void
      __post_29470284(ProcessingContext context) throws SAXProcessorException
   {
      String data = Functions.value(context);

      SecurityRoleMBeanImpl sr = (SecurityRoleMBeanImpl) context.getBoundObject("sr");
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

      sr.setDescription(data);
   }


   /**
    * Source of a relationship role, bound as "rsmb" for its ejb-name and description.
    */
   private void
      __pre_10102645(ProcessingContext context)
   {
      context.addBoundObject(new RelationshipRoleSourceMBeanImpl(), "rsmb");
   }

   /**
    * Sets the source on the role bound by __pre_26144882.
    */
   private void
      __post_10102645(ProcessingContext context) throws SAXProcessorException
   {

      RelationshipRoleSourceMBeanImpl rsmb = (RelationshipRoleSourceMBeanImpl) context.getBoundObject("rsmb");
      EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl) context.getBoundObject("ejbRelRole");
      EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl) context.getBoundObject("ejbRel");
      RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl) context.getBoundObject("rels");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

      ejbRelRole.setRelationshipRoleSource(rsmb);
   }


   private void
      __pre_9742067(ProcessingContext context)
   {
   }

   /**
    * Description of a session's resource-ref.
    */
   private void
      __post_9742067(ProcessingContext context) throws SAXProcessorException
   {
      String data = Functions.value(context);

      ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl) context.getBoundObject("resourceRef");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

      resourceRef.setDescription(data);
   }


   private void
      __pre_22848780(ProcessingContext context)
   {
   }

   /**
    * subscription-durability must be exactly Durable or NonDurable.
    */
   private void
      __post_22848780(ProcessingContext context) throws SAXProcessorException, SAXValidationException
   {
      String data = Functions.value(context);

      MessageDrivenDestinationMBeanImpl mdd = (MessageDrivenDestinationMBeanImpl) context.getBoundObject("mdd");
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


      if (data.length() == 0) {
         throw new SAXValidationException("PAction[22848780](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.subscription-durability.) must be a non-empty string");
      }
      if ((!"Durable".equals(data) && (!"NonDurable".equals(data) )))
      {
         throw new SAXValidationException("PAction[22848780](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.subscription-durability.) must be one of the values: Durable,NonDurable");
      }

      mdd.setSubscriptionDurability(data);
   }


   /**
    * A fresh resource-ref for an entity bean.
    */
   private void
      __pre_22537910(ProcessingContext context)
   {
      context.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef");
   }

   /**
    * Adds the filled resource-ref to the entity.
    */
   private void
      __post_22537910(ProcessingContext context) throws SAXProcessorException
   {

      ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl) context.getBoundObject("resourceRef");
      EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

      entityBean.addResourceRef(resourceRef);
   }


   private void
      __pre_32239311(ProcessingContext context)
   {
   }

   /**
    * The resource-env-ref-type of a message-driven bean must be non-empty.
    */
   private void
      __post_32239311(ProcessingContext context) throws SAXProcessorException, SAXValidationException
   {
      String data = Functions.value(context);

      ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl) context.getBoundObject("resEnvRef");
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


      if (data.length() == 0) {
         throw new SAXValidationException("PAction[32239311](.ejb-jar.enterprise-beans.message-driven.resource-env-ref.resource-env-ref-type.) must be a non-empty string");
      }

      resEnvRef.setResourceEnvRefType(data);
   }


   private void
      __pre_9137020(ProcessingContext context)
   {
   }

   /**
    * The ejb-link of an entity's ejb-ref must be non-empty.
    */
   private void
      __post_9137020(ProcessingContext context) throws SAXProcessorException, SAXValidationException
   {
      String data = Functions.value(context);

      EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl) context.getBoundObject("ejbRef");
      EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


      if (data.length() == 0) {
         throw new SAXValidationException("PAction[9137020](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link.) must be a non-empty string");
      }

      ejbRef.setEJBLink(data);
   }


   private void
      __pre_20819106(ProcessingContext context)
   {
   }

   /**
    * The res-ref-name of a session's resource-ref must be non-empty.
    */
   private void
      __post_20819106(ProcessingContext context) throws SAXProcessorException, SAXValidationException
   {
      String data = Functions.value(context);

      ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl) context.getBoundObject("resourceRef");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


      if (data.length() == 0) {
         throw new SAXValidationException("PAction[20819106](.ejb-jar.enterprise-beans.session.resource-ref.res-ref-name.) must be a non-empty string");
      }

      resourceRef.setResRefName(data);
   }


   private void
      __pre_1105687(ProcessingContext context)
   {
   }

   /**
    * res-auth of an entity's resource-ref must be Application or Container.
    */
   private void
      __post_1105687(ProcessingContext context) throws SAXProcessorException, SAXValidationException
   {
      String data = Functions.value(context);

      ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl) context.getBoundObject("resourceRef");
      EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


      if (data.length() == 0) {
         throw new SAXValidationException("PAction[1105687](.ejb-jar.enterprise-beans.entity.resource-ref.res-auth.) must be a non-empty string");
      }
      if ((!"Application".equals(data) && (!"Container".equals(data) )))
      {
         throw new SAXValidationException("PAction[1105687](.ejb-jar.enterprise-beans.entity.resource-ref.res-auth.) must be one of the values: Application,Container");
      }

      resourceRef.setResAuth(data);
   }


   /**
    * A fresh local reference for a session bean.
    */
   private void
      __pre_27684198(ProcessingContext context)
   {
      context.addBoundObject(new EJBLocalRefMBeanImpl(), "ejbLocalRef");
   }

   /**
    * Adds the local reference to its session bean.
    */
   private void
      __post_27684198(ProcessingContext context) throws SAXProcessorException
   {

      EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

      sessionBean.addEJBLocalRef(ejbLocalRef);
   }


   private void
      __pre_22564779(ProcessingContext context)
   {
   }

   /**
    * The ejb-ref-type of a message-driven bean's ejb-local-ref must be Entity or Session.
    */
   private void
      __post_22564779(ProcessingContext context) throws SAXProcessorException, SAXValidationException
   {
      String data = Functions.value(context);

      EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


      if (data.length() == 0) {
         throw new SAXValidationException("PAction[22564779](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-ref-type.) must be a non-empty string");
      }
      if ((!"Entity".equals(data) && (!"Session".equals(data) )))
      {
         throw new SAXValidationException("PAction[22564779](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-ref-type.) must be one of the values: Entity,Session");
      }

      ejbLocalRef.setEJBRefType(data);
   }


   private void
      __pre_14056405(ProcessingContext context)
   {
   }

   /**
    * The remote interface of a session's ejb-ref must be non-empty.
    */
   private void
      __post_14056405(ProcessingContext context) throws SAXProcessorException, SAXValidationException
   {
      String data = Functions.value(context);

      EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl) context.getBoundObject("ejbRef");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


      if (data.length() == 0) {
         throw new SAXValidationException("PAction[14056405](.ejb-jar.enterprise-beans.session.ejb-ref.remote.) must be a non-empty string");
      }

      ejbRef.setRemote(data);
   }


   private void
      __pre_22807906(ProcessingContext context)
   {
   }

   /**
    * display-name of a session bean, stored without checks.
    */
   private void
      __post_22807906(ProcessingContext context) throws SAXProcessorException
   {
      String data = Functions.value(context);

      SessionMBeanImpl sessionBean = (SessionMBeanImpl) context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

      sessionBean.setDisplayName(data);
   }


   /**
    * The method inside an exclude-list, bound as "method" so its children fill it.
    */
   private void
      __pre_6658020(ProcessingContext context)
   {
      context.addBoundObject(new MethodMBeanImpl(), "method");
   }

   /**
    * Adds the method to the exclude list bound by __pre_5992088.
    */
   private void
      __post_6658020(ProcessingContext context) throws SAXProcessorException
   {

      MethodMBeanImpl method = (MethodMBeanImpl) context.getBoundObject("method");
      ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl) context.getBoundObject("excludeList");
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

      excludeList.addMethod(method);
   }


   private void
      __pre_30871944(ProcessingContext context)
   {
   }

   /**
    * The res-type of an entity's resource-ref must be non-empty.
    */
   private void
      __post_30871944(ProcessingContext context) throws SAXProcessorException, SAXValidationException
   {
      String data = Functions.value(context);

      ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl) context.getBoundObject("resourceRef");
      EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


      if (data.length() == 0) {
         throw new SAXValidationException("PAction[30871944](.ejb-jar.enterprise-beans.entity.resource-ref.res-type.) must be a non-empty string");
      }

      resourceRef.setResType(data);
   }


   private void
      __pre_12582871(ProcessingContext context)
   {
   }

   /**
    * Description of a message-driven bean's ejb-local-ref.
    */
   private void
      __post_12582871(ProcessingContext context) throws SAXProcessorException
   {
      String data = Functions.value(context);

      EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl) context.getBoundObject("ejbLocalRef");
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

      ejbLocalRef.setDescription(data);
   }


   /**
    * A fresh resource-env-ref for a message-driven bean.
    */
   private void
      __pre_20297237(ProcessingContext context)
   {
      context.addBoundObject(new ResourceEnvRefMBeanImpl(), "resEnvRef");
   }

   /**
    * Adds the resource-env-ref to the message-driven bean.
    */
   private void
      __post_20297237(ProcessingContext context) throws SAXProcessorException
   {

      ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl) context.getBoundObject("resEnvRef");
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl) context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

      message.addResourceEnvRef(resEnvRef);
   }


   private void
      __pre_21316685(ProcessingContext context)
   {
   }

   /**
    * cmp-version must be exactly 1.x or 2.x; "2.0" fails.
    */
   private void
      __post_21316685(ProcessingContext context) throws SAXProcessorException, SAXValidationException
   {
      String data = Functions.value(context);

      EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


      if (data.length() == 0) {
         throw new SAXValidationException("PAction[21316685](.ejb-jar.enterprise-beans.entity.cmp-version.) must be a non-empty string");
      }
      if ((!"1.x".equals(data) && (!"2.x".equals(data) )))
      {
         throw new SAXValidationException("PAction[21316685](.ejb-jar.enterprise-beans.entity.cmp-version.) must be one of the values: 1.x,2.x");
      }

      entityBean.setCMPVersion(data);
   }


   private void
      __pre_8854497(ProcessingContext context)
   {
   }

   /**
    * Appends one parameter type to the container-transaction method's list bound by __pre_358979;
    * several method-param elements give several entries.
    */
   private void
      __post_8854497(ProcessingContext context) throws SAXProcessorException
   {
      String data = Functions.value(context);

      MethodParamsMBeanImpl params = (MethodParamsMBeanImpl) context.getBoundObject("params");
      MethodMBeanImpl method = (MethodMBeanImpl) context.getBoundObject("method");
      ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl) context.getBoundObject("containerTX");
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl) context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");

      params.addMethodParam(data);
   }


   private void
      __pre_3639146(ProcessingContext context)
   {
   }

   /**
    * res-sharing-scope of an entity's resource-ref must be Shareable or Unshareable.
    */
   private void
      __post_3639146(ProcessingContext context) throws SAXProcessorException, SAXValidationException
   {
      String data = Functions.value(context);

      ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl) context.getBoundObject("resourceRef");
      EntityMBeanImpl entityBean = (EntityMBeanImpl) context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl) context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl) context.getBoundObject("ejbJar");


      if (data.length() == 0) {
         throw new SAXValidationException("PAction[3639146](.ejb-jar.enterprise-beans.entity.resource-ref.res-sharing-scope.) must be a non-empty string");
      }
      if ((!"Shareable".equals(data) && (!"Unshareable".equals(data) )))
      {
         throw new SAXValidationException("PAction[3639146](.ejb-jar.enterprise-beans.entity.resource-ref.res-sharing-scope.) must be one of the values: Shareable,Unshareable");
      }

      resourceRef.setResSharingScope(data);
   }



    /**
     * The security-identity of a message-driven bean, bound under the same "securityID" name the
     * session and entity forms use.
     */
    private void __pre_26961725(weblogic.xml.process.ProcessingContext __ctx)
	{
		__ctx.addBoundObject(new weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl(), "securityID");
	}

    /**
     * Sets the security identity on the message-driven bean.
     */
    private void __post_26961725(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl securityIdentity =
			(weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl) __ctx.getBoundObject("securityID");
		weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl messageDriven =
			(weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl) __ctx.getBoundObject("message");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		messageDriven.setSecurityIdentity(securityIdentity);
	}

    /**
     * The method inside a method-permission.
     */
    private void __pre_26673062(weblogic.xml.process.ProcessingContext __ctx)
	{
		__ctx.addBoundObject(new weblogic.management.descriptors.ejb11.MethodMBeanImpl(), "method");
	}

    /**
     * Adds the method to the permission bound by __pre_28709516.
     */
    private void __post_26673062(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		weblogic.management.descriptors.ejb11.MethodMBeanImpl method =
			(weblogic.management.descriptors.ejb11.MethodMBeanImpl) __ctx.getBoundObject("method");
		weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl methodPermission =
			(weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl) __ctx.getBoundObject("methodPermission");
		weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl assemblyDescriptor =
			(weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl) __ctx.getBoundObject("ad");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		methodPermission.addMethod(method);
	}

    private void __pre_6948025(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * Description of a session bean.
     */
    private void __post_6948025(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.SessionMBeanImpl session =
			(weblogic.management.descriptors.ejb20.SessionMBeanImpl) __ctx.getBoundObject("sessionBean");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		session.setDescription(__txt);
	}

    private void __pre_6039172(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * The local interface of a session's ejb-local-ref must be non-empty.
     */
    private void __post_6039172(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl ejbLocalRef =
			(weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl) __ctx.getBoundObject("ejbLocalRef");
		weblogic.management.descriptors.ejb20.SessionMBeanImpl session =
			(weblogic.management.descriptors.ejb20.SessionMBeanImpl) __ctx.getBoundObject("sessionBean");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[6039172](.ejb-jar.enterprise-beans.session.ejb-local-ref.local.) must be a non-empty string");
		ejbLocalRef.setLocal(__txt);
	}

    private void __pre_31761483(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * The role-name of an entity's security-role-ref must be non-empty; the bean comes from
     * __pre_1615632.
     */
    private void __post_31761483(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl securityRoleRef =
			(weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl) __ctx.getBoundObject("securityRoleRef");
		weblogic.management.descriptors.ejb20.EntityMBeanImpl entityBean =
			(weblogic.management.descriptors.ejb20.EntityMBeanImpl) __ctx.getBoundObject("entityBean");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[31761483](.ejb-jar.enterprise-beans.entity.security-role-ref.role-name.) must be a non-empty string");
		securityRoleRef.setRoleName(__txt);
	}

    private void __pre_31344975(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * The home interface of a message-driven bean's ejb-ref must be non-empty.
     */
    private void __post_31344975(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb11.EJBRefMBeanImpl ejbRef =
			(weblogic.management.descriptors.ejb11.EJBRefMBeanImpl) __ctx.getBoundObject("ejbRef");
		weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl messageDriven =
			(weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl) __ctx.getBoundObject("message");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[31344975](.ejb-jar.enterprise-beans.message-driven.ejb-ref.home.) must be a non-empty string");
		ejbRef.setHome(__txt);
	}

    private void __pre_10417922(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * Description of a container-transaction method.
     */
    private void __post_10417922(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb11.MethodMBeanImpl method =
			(weblogic.management.descriptors.ejb11.MethodMBeanImpl) __ctx.getBoundObject("method");
		weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl containerTransaction =
			(weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl) __ctx.getBoundObject("containerTX");
		weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl assemblyDescriptor =
			(weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl) __ctx.getBoundObject("ad");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		method.setDescription(__txt);
	}

    private void __pre_6997363(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * prim-key-class of an entity bean must be non-empty.
     */
    private void __post_6997363(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.EntityMBeanImpl entityBean =
			(weblogic.management.descriptors.ejb20.EntityMBeanImpl) __ctx.getBoundObject("entityBean");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[6997363](.ejb-jar.enterprise-beans.entity.prim-key-class.) must be a non-empty string");
		entityBean.setPrimKeyClass(__txt);
	}

    private void __pre_29950792(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * The method-name of a container-transaction method must be non-empty.
     */
    private void __post_29950792(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb11.MethodMBeanImpl method =
			(weblogic.management.descriptors.ejb11.MethodMBeanImpl) __ctx.getBoundObject("method");
		weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl containerTransaction =
			(weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl) __ctx.getBoundObject("containerTX");
		weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl assemblyDescriptor =
			(weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl) __ctx.getBoundObject("ad");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[29950792](.ejb-jar.assembly-descriptor.container-transaction.method.method-name.) must be a non-empty string");
		method.setMethodName(__txt);
	}

    private void __pre_32943228(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * primkey-field of an entity bean must be non-empty.
     */
    private void __post_32943228(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.EntityMBeanImpl entityBean =
			(weblogic.management.descriptors.ejb20.EntityMBeanImpl) __ctx.getBoundObject("entityBean");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[32943228](.ejb-jar.enterprise-beans.entity.primkey-field.) must be a non-empty string");
		entityBean.setPrimkeyField(__txt);
	}

    private void __pre_28708142(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * Appends one parameter type to the method-permission method's list bound by __pre_29223791.
     */
    private void __post_28708142(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl methodParams =
			(weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl) __ctx.getBoundObject("params");
		weblogic.management.descriptors.ejb11.MethodMBeanImpl method =
			(weblogic.management.descriptors.ejb11.MethodMBeanImpl) __ctx.getBoundObject("method");
		weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl methodPermission =
			(weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl) __ctx.getBoundObject("methodPermission");
		weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl assemblyDescriptor =
			(weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl) __ctx.getBoundObject("ad");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		methodParams.addMethodParam(__txt);
	}

    /**
     * A fresh resource-env-ref for a session bean.
     */
    private void __pre_18573756(weblogic.xml.process.ProcessingContext __ctx)
	{
		__ctx.addBoundObject(new weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl(), "resEnvRef");
	}

    /**
     * Adds the resource-env-ref to the session bean.
     */
    private void __post_18573756(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl resourceEnvRef =
			(weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl) __ctx.getBoundObject("resEnvRef");
		weblogic.management.descriptors.ejb20.SessionMBeanImpl session =
			(weblogic.management.descriptors.ejb20.SessionMBeanImpl) __ctx.getBoundObject("sessionBean");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		session.addResourceEnvRef(resourceEnvRef);
	}

    private void __pre_12249471(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * The home interface of a session bean must be non-empty.
     */
    private void __post_12249471(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.SessionMBeanImpl session =
			(weblogic.management.descriptors.ejb20.SessionMBeanImpl) __ctx.getBoundObject("sessionBean");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[12249471](.ejb-jar.enterprise-beans.session.home.) must be a non-empty string");
		session.setHome(__txt);
	}

    /**
     * A fresh resource-ref for a message-driven bean.
     */
    private void __pre_20432791(weblogic.xml.process.ProcessingContext __ctx)
	{
		__ctx.addBoundObject(new weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl(), "resourceRef");
	}

    /**
     * Adds the resource-ref to the message-driven bean.
     */
    private void __post_20432791(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl resourceRef =
			(weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl) __ctx.getBoundObject("resourceRef");
		weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl messageDriven =
			(weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl) __ctx.getBoundObject("message");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		messageDriven.addResourceRef(resourceRef);
	}

    private void __pre_17864035(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * res-sharing-scope of a message-driven bean's resource-ref must be Shareable or Unshareable.
     * Here the setter sits in the accepting branch and the error in the else branch.
     */
    private void __post_17864035(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl resourceRef =
			(weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl) __ctx.getBoundObject("resourceRef");
		weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl messageDriven =
			(weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl) __ctx.getBoundObject("message");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[17864035](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-sharing-scope.) must be a non-empty string");
		if ("Shareable".equals(__txt) || "Unshareable".equals(__txt))
		{
		resourceRef.setResSharingScope(__txt);
		} 
		else
		{
		throw new weblogic.xml.process.SAXValidationException("PAction[17864035](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-sharing-scope.) must be one of the values: Shareable,Unshareable");
		}
	}

    private void __pre_29333280(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * The role-link of a session's security-role-ref must be non-empty.
     */
    private void __post_29333280(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl securityRoleRef =
			(weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl) __ctx.getBoundObject("securityRoleRef");
		weblogic.management.descriptors.ejb20.SessionMBeanImpl session =
			(weblogic.management.descriptors.ejb20.SessionMBeanImpl) __ctx.getBoundObject("sessionBean");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[29333280](.ejb-jar.enterprise-beans.session.security-role-ref.role-link.) must be a non-empty string");
		securityRoleRef.setRoleLink(__txt);
	}

    /**
     * A cmr-field of a relationship role, bound as "cmrField" for its name, type and description.
     */
    private void __pre_22735638(weblogic.xml.process.ProcessingContext __ctx)
	{
		__ctx.addBoundObject(new weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl(), "cmrField");
	}

    /**
     * Sets the cmr-field on the relationship role.
     */
    private void __post_22735638(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl cmrField =
			(weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl) __ctx.getBoundObject("cmrField");
		weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl relationshipRole =
			(weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl) __ctx.getBoundObject("ejbRelRole");
		weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl relation =
			(weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl) __ctx.getBoundObject("ejbRel");
		weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl relationships =
			(weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl) __ctx.getBoundObject("rels");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		relationshipRole.setCMRField(cmrField);
	}

    private void __pre_7194(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * method-intf of an exclude-list method must be Home, Remote, LocalHome or Local; the setter
     * runs only in the accepting branch.
     */
    private void __post_7194(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb11.MethodMBeanImpl method =
			(weblogic.management.descriptors.ejb11.MethodMBeanImpl) __ctx.getBoundObject("method");
		weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl excludeList =
			(weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl) __ctx.getBoundObject("excludeList");
		weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl assemblyDescriptor =
			(weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl) __ctx.getBoundObject("ad");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[7194](.ejb-jar.assembly-descriptor.exclude-list.method.method-intf.) must be a non-empty string");
		if ("Home".equals(__txt) || "Remote".equals(__txt) || "LocalHome".equals(__txt) || "Local".equals(__txt))
		{
		method.setMethodIntf(__txt);
		} 
		else
		{
		throw new weblogic.xml.process.SAXValidationException("PAction[7194](.ejb-jar.assembly-descriptor.exclude-list.method.method-intf.) must be one of the values: Home,Remote,LocalHome,Local");
		}
	}

    private void __pre_20261756(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * Description of a session's security-role-ref.
     */
    private void __post_20261756(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl securityRoleRef =
			(weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl) __ctx.getBoundObject("securityRoleRef");
		weblogic.management.descriptors.ejb20.SessionMBeanImpl session =
			(weblogic.management.descriptors.ejb20.SessionMBeanImpl) __ctx.getBoundObject("sessionBean");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		securityRoleRef.setDescription(__txt);
	}

    private void __pre_28957314(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * Description of a method-permission.
     */
    private void __post_28957314(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl methodPermission =
			(weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl) __ctx.getBoundObject("methodPermission");
		weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl assemblyDescriptor =
			(weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl) __ctx.getBoundObject("ad");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		methodPermission.setDescription(__txt);
	}

    private void __pre_12104350(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * message-selector of a message-driven bean must be non-empty; its syntax is not checked here.
     */
    private void __post_12104350(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl messageDriven =
			(weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl) __ctx.getBoundObject("message");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[12104350](.ejb-jar.enterprise-beans.message-driven.message-selector.) must be a non-empty string");
		messageDriven.setMessageSelector(__txt);
	}

    private void __pre_30853214(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * Description of a session's ejb-local-ref.
     */
    private void __post_30853214(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl ejbLocalRef =
			(weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl) __ctx.getBoundObject("ejbLocalRef");
		weblogic.management.descriptors.ejb20.SessionMBeanImpl session =
			(weblogic.management.descriptors.ejb20.SessionMBeanImpl) __ctx.getBoundObject("sessionBean");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		ejbLocalRef.setDescription(__txt);
	}

    private void __pre_33341273(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * role-name of a message-driven bean's run-as is stored without an emptiness check, unlike the
     * session form in __post_22912393.
     */
    private void __post_33341273(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.RunAsMBeanImpl runAs =
			(weblogic.management.descriptors.ejb20.RunAsMBeanImpl) __ctx.getBoundObject("ra");
		weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl securityIdentity =
			(weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl) __ctx.getBoundObject("securityID");
		weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl messageDriven =
			(weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl) __ctx.getBoundObject("message");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		runAs.setRoleName(__txt);
	}

    private void __pre_7761959(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * The ejb-name of a method-permission method must be non-empty.
     */
    private void __post_7761959(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb11.MethodMBeanImpl method =
			(weblogic.management.descriptors.ejb11.MethodMBeanImpl) __ctx.getBoundObject("method");
		weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl methodPermission =
			(weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl) __ctx.getBoundObject("methodPermission");
		weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl assemblyDescriptor =
			(weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl) __ctx.getBoundObject("ad");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[7761959](.ejb-jar.assembly-descriptor.method-permission.method.ejb-name.) must be a non-empty string");
		method.setEJBName(__txt);
	}

    private void __pre_29180657(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    /**
     * display-name of the whole ejb-jar.
     */
    private void __post_29180657(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		ejbJar.setDisplayName(__txt);
	}

    /**
     * Text-only element: the ejb-name is read and checked when it closes.
     */
    private void __pre_7734294(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

  // Rule __post_7734294
  private void __post_7734294(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final EntityMBeanImpl bean=
             (EntityMBeanImpl)context.getBoundObject("entityBean");
        final EnterpriseBeansMBeanImpl eb=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[7734294](.ejb-jar.enterprise-beans.entity.ejb-name.) must be a non-empty string");


        // The name is stored before the duplicate check, so when the check fails the bean already
        // holds the repeated name as the exception propagates.
        bean.setEJBName(str);

        // The same inherited addEJBName is called for session, entity and message-driven names; a
        // false result is treated as a duplicate and turned into a SAXValidationException carrying
        // the EJBLogger message.
        if (!addEJBName(str)) {
            Loggable l = EJBLogger.logduplicateEJBNameLoggable(str);
            throw new SAXValidationException(l.getMessage());
        }

  }

  // Rule __pre_418679
  private void __pre_418679(ProcessingContext context)
  {

  }

  // Rule __post_418679
  private void __post_418679(ProcessingContext context)
    throws SAXProcessorException
  {
        final EJBRelationshipRoleMBeanImpl bean=
             (EJBRelationshipRoleMBeanImpl)context.getBoundObject("ejbRelRole");
        final EJBRelationMBeanImpl r=
             (EJBRelationMBeanImpl)context.getBoundObject("ejbRel");
        final RelationshipsMBeanImpl rels=
             (RelationshipsMBeanImpl)context.getBoundObject("rels");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");


          // cascade-delete is a marker element: its presence alone turns the flag on for the
          // relationship role bound by __pre_26144882, and its text is not read.
          bean.setCascadeDelete(true);

  }

  // Rule __pre_23865870
  private void __pre_23865870(ProcessingContext context)
  {

  }

  // Rule __post_23865870
  private void __post_23865870(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final MessageDrivenMBeanImpl bean=
             (MessageDrivenMBeanImpl)context.getBoundObject("message");
        final EnterpriseBeansMBeanImpl eb=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[23865870](.ejb-jar.enterprise-beans.message-driven.ejb-class.) must be a non-empty string");


        // ejb-class of a message-driven bean, already rejected above when empty.
        bean.setEJBClass(str);


  }

  // Rule __pre_3997411
  private void __pre_3997411(ProcessingContext context)
  {

  }

  // Rule __post_3997411
  private void __post_3997411(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final EnvEntryMBeanImpl bean=
             (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
        final EntityMBeanImpl eb=
             (EntityMBeanImpl)context.getBoundObject("entityBean");
        final EnterpriseBeansMBeanImpl ebs=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[3997411](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-name.) must be a non-empty string");


        // env-entry-name of an entity's env-entry, stored after the emptiness check.
        bean.setEnvEntryName(str);


  }

  // Rule __pre_8520409
  private void __pre_8520409(ProcessingContext context)
  {

  }

  // Rule __post_8520409
  private void __post_8520409(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final EJBRelationshipRoleMBeanImpl bean=
             (EJBRelationshipRoleMBeanImpl)context.getBoundObject("ejbRelRole");
        final EJBRelationMBeanImpl r=
             (EJBRelationMBeanImpl)context.getBoundObject("ejbRel");
        final RelationshipsMBeanImpl rels=
             (RelationshipsMBeanImpl)context.getBoundObject("rels");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[8520409](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.multiplicity.) must be a non-empty string");


    // Four spellings pass: one, many, One and Many. "ONE" fails here even though the ignore-case
    // tests below would accept it.
    if (   "one".equals              (str)
        ||  "many".equals              (str)
        ||  "One".equals  (str)
        ||  "Many".equals  (str)) {;}
    else
        throw new SAXValidationException("PAction[8520409](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.multiplicity.) must be one of the values: one,many,One,Many");

    final String value = str;
    final String multiplicity;
  // normalise the accepted spellings to lower case
  if (value.equalsIgnoreCase("one")) {
        multiplicity = "one";
  }
  else if (value.equalsIgnoreCase("many")) {
        multiplicity = "many";
  }
  else {
          // Cannot be reached after the check above, since every accepted spelling matches one of
          // the two ignore-case tests.
          throw new weblogic.utils.AssertionError("Impossible multiplicity: " + value);
  }
    // For example "Many" is stored as "many".
    bean.setMultiplicity(multiplicity);

  }

  // Rule __pre_25761451
  private void __pre_25761451(ProcessingContext context)
  {

  }

  // Rule __post_25761451
  private void __post_25761451(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final ResourceRefMBeanImpl bean=
             (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
        final MessageDrivenMBeanImpl entityBean=
             (MessageDrivenMBeanImpl)context.getBoundObject("message");
        final EnterpriseBeansMBeanImpl eb=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[25761451](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-type.) must be a non-empty string");


        // res-type of a message-driven bean's resource-ref, stored after the emptiness check.
        bean.setResType(str);


  }

  // Rule __pre_19884193
  private void __pre_19884193(ProcessingContext context)
  {
      // A fresh local reference for an entity; its ejb-ref-name, ejb-ref-type, local-home, local,
      // ejb-link and description handlers write into it.
      context.addBoundObject(new EJBLocalRefMBeanImpl(), "ejbLocalRef");

  }

  // Rule __post_19884193
  private void __post_19884193(ProcessingContext context)
    throws SAXProcessorException
  {
        final EJBLocalRefMBeanImpl bean=
             (EJBLocalRefMBeanImpl )context.getBoundObject("ejbLocalRef");
        final EntityMBeanImpl eb=
             (EntityMBeanImpl)context.getBoundObject("entityBean");
        final EnterpriseBeansMBeanImpl ebs=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");


          // Attaches the local reference to the entity bean.
          eb.addEJBLocalRef(bean);

  }

  // Rule __pre_25044931
  private void __pre_25044931(ProcessingContext context)
  {

  }

  // Rule __post_25044931
  private void __post_25044931(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final EJBRelationMBeanImpl bean=
             (EJBRelationMBeanImpl)context.getBoundObject("ejbRel");
        final RelationshipsMBeanImpl rels=
             (RelationshipsMBeanImpl)context.getBoundObject("rels");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[25044931](.ejb-jar.relationships.ejb-relation.ejb-relation-name.) must be a non-empty string");


    // The relation name is tested against the inherited relationNames set.
    final String relationName = str;
    // relationNames lasts across elements, so a name used by two ejb-relation elements fails on
    // its second occurrence with the EJBLogger message. A name is recorded only when it is new.
    if (relationNames.contains(relationName)) {
            Loggable l = EJBLogger.logDuplicateEJBRelationNameLoggable(relationName);
            throw new SAXValidationException(l.getMessage());
    }
    else {
      relationNames.add(relationName);
    }
    // Reached only for a new name; the relation keeps it, and __post_18187078 then sees a non-null
    // name and supplies none.
    bean.setEJBRelationName(relationName);

  }

  // Rule __pre_23371534
  private void __pre_23371534(ProcessingContext context)
  {

  }

  // Rule __post_23371534
  private void __post_23371534(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final ResourceEnvRefMBeanImpl bean=
             (ResourceEnvRefMBeanImpl)context.getBoundObject("resEnvRef");
        final SessionMBeanImpl entityBean=
             (SessionMBeanImpl)context.getBoundObject("sessionBean");
        final EnterpriseBeansMBeanImpl eb=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[23371534](.ejb-jar.enterprise-beans.session.resource-env-ref.resource-env-ref-type.) must be a non-empty string");


        // resource-env-ref-type of a session, stored after the emptiness check.
        bean.setResourceEnvRefType(str);

  }

  // Rule __pre_17201108
  private void __pre_17201108(ProcessingContext context)
  {

  }

  // Rule __post_17201108
  private void __post_17201108(ProcessingContext context)
    throws SAXProcessorException
  {
        final String str =  Functions.value(context);
        final EnvEntryMBeanImpl bean=
             (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
        final SessionMBeanImpl eb=
             (SessionMBeanImpl)context.getBoundObject("sessionBean");
        final EnterpriseBeansMBeanImpl ebs=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");


          // Description of a session's env-entry.
          bean.setDescription(str);

  }

  // Rule __pre_27591661
  private void __pre_27591661(ProcessingContext context)
  {

  }

  // Rule __post_27591661
  private void __post_27591661(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final SessionMBeanImpl bean=
             (SessionMBeanImpl)context.getBoundObject("sessionBean");
        final EnterpriseBeansMBeanImpl eb=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[27591661](.ejb-jar.enterprise-beans.session.session-type.) must be a non-empty string");


    // session-type must be exactly Stateful or Stateless.
    if (   "Stateful".equals             (str)
        ||  "Stateless".equals             (str)) {;}
    else
        throw new SAXValidationException("PAction[27591661](.ejb-jar.enterprise-beans.session.session-type.) must be one of the values: Stateful,Stateless");


        bean.setSessionType(str);

  }

  // Rule __pre_10797190
  private void __pre_10797190(ProcessingContext context)
  {

  }

  // Rule __post_10797190
  private void __post_10797190(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final MethodMBeanImpl bean=
             (MethodMBeanImpl)context.getBoundObject("method");
        final ExcludeListMBeanImpl el=
             (ExcludeListMBeanImpl)context.getBoundObject("excludeList");
        final AssemblyDescriptorMBeanImpl ad=
             (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[10797190](.ejb-jar.assembly-descriptor.exclude-list.method.method-name.) must be a non-empty string");


        // method-name of an exclude-list method, stored after the emptiness check.
        bean.setMethodName(str);


  }

  // Rule __pre_6017026
  private void __pre_6017026(ProcessingContext context)
  {

  }

  // Rule __post_6017026
  private void __post_6017026(ProcessingContext context)
    throws SAXProcessorException
  {
        final String str =  Functions.value(context);
        final MethodMBeanImpl bean=
             (MethodMBeanImpl)context.getBoundObject("method");
        final MethodPermissionMBeanImpl mp=
             (MethodPermissionMBeanImpl)context.getBoundObject("methodPermission");
        final AssemblyDescriptorMBeanImpl ad=
             (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");


          // Description of a method-permission method.
          bean.setDescription(str);

  }

  // Rule __pre_28658453
  private void __pre_28658453(ProcessingContext context)
  {

  }

  // Rule __post_28658453
  private void __post_28658453(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final EnvEntryMBeanImpl bean=
             (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
        final SessionMBeanImpl eb=
             (SessionMBeanImpl)context.getBoundObject("sessionBean");
        final EnterpriseBeansMBeanImpl ebs=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");


        if (str.length() == 0)
            throw new SAXValidationException("PAction[28658453](.ejb-jar.enterprise-beans.session.env-entry.env-entry-name.) must be a non-empty string");


        // env-entry-name of a session's env-entry, stored after the emptiness check.
        bean.setEnvEntryName(str);

  }

  // Rule __pre_22304442
  private void __pre_22304442(ProcessingContext context)
  {

  }

  // Rule __post_22304442
  private void __post_22304442(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final EntityMBeanImpl eb=
             (EntityMBeanImpl)context.getBoundObject("entityBean");
        final EnterpriseBeansMBeanImpl ebs=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[22304442](.ejb-jar.enterprise-beans.entity.local-home.) must be a non-empty string");


          // local-home of an entity bean, stored after the emptiness check.
          eb.setLocalHome(str);

  }

  // Rule __pre_658321
  private void __pre_658321(ProcessingContext context)
  {

  }

  // Rule __post_658321
  private void __post_658321(ProcessingContext context)
    throws SAXProcessorException
  {
      final String str =  Functions.value(context);
      final EJBJarMBeanImpl eb=
              (EJBJarMBeanImpl )context.getBoundObject("ejbJar");
          // ejb-client-jar goes onto the root bean as written, with no check.
          eb.setEJBClientJar(str);
  }

  // Rule __pre_24995025
  private void __pre_24995025(ProcessingContext context)
  {

  }

  // Rule __post_24995025
  private void __post_24995025(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final EJBRefMBeanImpl bean=
             (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
        final SessionMBeanImpl entityBean=
             (SessionMBeanImpl)context.getBoundObject("sessionBean");
        final EnterpriseBeansMBeanImpl ebs=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[24995025](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-link.) must be a non-empty string");


        // ejb-link of a session's ejb-ref, stored after the emptiness check.
        bean.setEJBLink(str);

  }

  // Rule __pre_23451425
  private void __pre_23451425(ProcessingContext context)
  {

  }

  // Rule __post_23451425
  private void __post_23451425(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final ResourceRefMBeanImpl bean=
             (ResourceRefMBeanImpl)context.getBoundObject("resourceRef");
        final MessageDrivenMBeanImpl entityBean=
             (MessageDrivenMBeanImpl)context.getBoundObject("message");
        final EnterpriseBeansMBeanImpl eb=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[23451425](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-auth.) must be a non-empty string");


    // res-auth of a message-driven bean's resource-ref must be Application or Container.
    if (   "Application".equals         (str)
        ||  "Container".equals         (str)) {;}
    else
        throw new SAXValidationException("PAction[23451425](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-auth.) must be one of the values: Application,Container");


        bean.setResAuth(str);

  }

  // Rule __pre_17745563
  private void __pre_17745563(ProcessingContext context)
  {

  }

  // Rule __post_17745563
  private void __post_17745563(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final EJBRefMBeanImpl bean=
             (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
        final EntityMBeanImpl entityBean=
             (EntityMBeanImpl)context.getBoundObject("entityBean");
        final EnterpriseBeansMBeanImpl eb=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[17745563](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.) must be a non-empty string");


    // ejb-ref-type of an entity's ejb-ref must be Entity or Session.
    if (   "Entity".equals         (str)
        ||  "Session".equals         (str)) {;}
    else
        throw new SAXValidationException("PAction[17745563](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.) must be one of the values: Entity,Session");


        bean.setEJBRefType(str);
  }

  // Rule __pre_17886914
  private void __pre_17886914(ProcessingContext context)
  {
      // The security-identity of an entity bean, bound as "securityID".
      context.addBoundObject(new SecurityIdentityMBeanImpl(), "securityID");

  }

  // Rule __post_17886914
  private void __post_17886914(ProcessingContext context)
    throws SAXProcessorException
  {
        final SecurityIdentityMBeanImpl bean=
             (SecurityIdentityMBeanImpl )context.getBoundObject("securityID");
        final EntityMBeanImpl eb=
             (EntityMBeanImpl)context.getBoundObject("entityBean");
        final EnterpriseBeansMBeanImpl ebs=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");


          // Sets the security identity on the entity.
          eb.setSecurityIdentity(bean);

  }

  // Rule __pre_11212702
  private void __pre_11212702(ProcessingContext context)
  {

  }

  // Rule __post_11212702
  private void __post_11212702(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final EntityMBeanImpl eb=
             (EntityMBeanImpl)context.getBoundObject("entityBean");
        final EnterpriseBeansMBeanImpl ebs=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[11212702](.ejb-jar.enterprise-beans.entity.ejb-class.) must be a non-empty string");


          // ejb-class of an entity bean, stored after the emptiness check.
          eb.setEJBClass(str);

  }

  // Rule __pre_10195378
  private void __pre_10195378(ProcessingContext context)
  {

  }

  // Rule __post_10195378
  private void __post_10195378(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        final String str =  Functions.value(context);
        final EJBRefMBeanImpl bean=
             (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
        final MessageDrivenMBeanImpl entityBean=
             (MessageDrivenMBeanImpl)context.getBoundObject("message");
        final EnterpriseBeansMBeanImpl eb=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[10195378](.ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-link.) must be a non-empty string");


        // ejb-link of a message-driven bean's ejb-ref, stored after the emptiness check.
        bean.setEJBLink(str);

  }

  // Rule __pre_24795949
  private void __pre_24795949(ProcessingContext context)
  {
      // A run-as for a session's security-identity.
      context.addBoundObject(new RunAsMBeanImpl(), "ra");
  }

  // Rule __post_24795949
  private void __post_24795949(ProcessingContext context)
    throws SAXProcessorException
  {
        final RunAsMBeanImpl bean=
             (RunAsMBeanImpl)context.getBoundObject("ra");
        final SecurityIdentityMBeanImpl entityBean=
             (SecurityIdentityMBeanImpl)context.getBoundObject("securityID");
        final SessionMBeanImpl eb=
             (SessionMBeanImpl)context.getBoundObject("sessionBean");
        final EnterpriseBeansMBeanImpl ebs=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        // The local named entityBean holds the SecurityIdentityMBeanImpl bound as "securityID";
        // the run-as is set on it.
        entityBean.setRunAs(bean);

  }

  // Rule __pre_33031644
  private void __pre_33031644(ProcessingContext context)
  {

  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.resource-ref.res-auth.
   */
  private void __post_33031644(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)_context.getBoundObject("resourceRef");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl)_context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "33031644" + "]" + "(.ejb-jar.enterprise-beans.session.resource-ref.res-auth.)"+" must be a non-empty string");
      }
      // res-auth of a session's resource-ref must be Application or Container.
      if (!"Application".equals(_val) && !"Container".equals(_val))
      {
        throw new SAXValidationException("PAction" + "[" + "33031644" + "]" + "(.ejb-jar.enterprise-beans.session.resource-ref.res-auth.)"+" must be one of the values: Application,Container");
      }

      resourceRef.setResAuth(_val);
  }

  private void __pre_4775606(ProcessingContext _context)
  {
  }

  /**
   * ejb-ref-name of an entity's ejb-local-ref, stored without checks.
   */
  private void __post_4775606(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)_context.getBoundObject("ejbLocalRef");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      ejbLocalRef.setEJBRefName(_val);
  }

  private void __pre_1417926(ProcessingContext _context)
  {
  }

  /**
   * large-icon of an entity bean.
   */
  private void __post_1417926(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      entityBean.setLargeIcon(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-type.
   */
  private void __pre_7447390(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-type.
   */
  private void __post_7447390(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)_context.getBoundObject("envEntry");
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)_context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "7447390" + "]" + "(.ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-type.)"+" must be a non-empty string");
      }
      // env-entry-type of a message-driven bean's env-entry must be one of the nine fully
      // qualified wrapper names, as for sessions and entities.
      if (!"java.lang.String".equals(_val) && !"java.lang.Integer".equals(_val) && !"java.lang.Double".equals(_val) && !"java.lang.Byte".equals(_val) && !"java.lang.Short".equals(_val) && !"java.lang.Long".equals(_val) && !"java.lang.Float".equals(_val) && !"java.lang.Boolean".equals(_val) && !"java.lang.Character".equals(_val))
      {
        throw new SAXValidationException("PAction" + "[" + "7447390" + "]" + "(.ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-type.)"+" must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean,java.lang.Character");
      }

      envEntry.setEnvEntryType(_val);
  }

  /*
   * XPath is: .ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-type.
   */
  private void __pre_10261094(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-type.
   */
  private void __post_10261094(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      CMRFieldMBeanImpl cmrField = (CMRFieldMBeanImpl)_context.getBoundObject("cmrField");
      EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl)_context.getBoundObject("ejbRelRole");
      EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)_context.getBoundObject("ejbRel");
      RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)_context.getBoundObject("rels");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "10261094" + "]" + "(.ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-type.)"+" must be a non-empty string");
      }
      // cmr-field-type must be java.util.Set or java.util.Collection.
      if (!"java.util.Set".equals(_val) && !"java.util.Collection".equals(_val))
      {
        throw new SAXValidationException("PAction" + "[" + "10261094" + "]" + "(.ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-type.)"+" must be one of the values: java.util.Set,java.util.Collection");
      }

      cmrField.setCMRFieldType(_val);
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.method-permission.method.method-name.
   */
  private void __pre_21987455(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.method-permission.method.method-name.
   */
  private void __post_21987455(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      MethodMBeanImpl method = (MethodMBeanImpl)_context.getBoundObject("method");
      MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)_context.getBoundObject("methodPermission");
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)_context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "21987455" + "]" + "(.ejb-jar.assembly-descriptor.method-permission.method.method-name.)"+" must be a non-empty string");
      }

      // method-name of a method-permission method, stored after the emptiness check.
      method.setMethodName(_val);
  }

  private void __pre_8205669(ProcessingContext _context)
  {
  }

  /**
   * Description of an entity's resource-ref.
   */
  private void __post_8205669(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)_context.getBoundObject("resourceRef");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      resourceRef.setDescription(_val);
  }

  private void __pre_3976820(ProcessingContext _context)
  {
  }

  /**
   * Description of an ejb-relation.
   */
  private void __post_3976820(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)_context.getBoundObject("ejbRel");
      RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)_context.getBoundObject("rels");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      ejbRel.setDescription(_val);
  }

  /**
   * A fresh security-role-ref for a session bean.
   */
  private void __pre_31544648(ProcessingContext _context)
  {
    _context.addBoundObject(new SecurityRoleRefMBeanImpl(), "securityRoleRef");
  }

  /**
   * Adds the role reference to the session.
   */
  private void __post_31544648(ProcessingContext _context) throws SAXProcessorException
  {
      SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)_context.getBoundObject("securityRoleRef");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl)_context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      sessionBean.addSecurityRoleRef(securityRoleRef);
  }

  /**
   * The assembly-descriptor bean, bound as "ad" for its container transactions, permissions, roles
   * and exclude list.
   */
  private void __pre_10885137(ProcessingContext _context)
  {
    _context.addBoundObject(new AssemblyDescriptorMBeanImpl(), "ad");
  }

  /**
   * Sets the filled assembly descriptor on the root.
   */
  private void __post_10885137(ProcessingContext _context) throws SAXProcessorException
  {
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)_context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      ejbJar.setAssemblyDescriptor(ad);
  }

  /**
   * A fresh env-entry for a session bean.
   */
  private void __pre_7745935(ProcessingContext _context)
  {
    _context.addBoundObject(new EnvEntryMBeanImpl(), "envEntry");
  }

  /**
   * Adds the env-entry to the session.
   */
  private void __post_7745935(ProcessingContext _context) throws SAXProcessorException
  {
      EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)_context.getBoundObject("envEntry");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl)_context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      sessionBean.addEnvEntry(envEntry);
  }

  private void __pre_28287877(ProcessingContext _context)
  {
  }

  /**
   * small-icon of a message-driven bean.
   */
  private void __post_28287877(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)_context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      message.setSmallIcon(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.remote.
   */
  private void __pre_1612194(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.remote.
   */
  private void __post_1612194(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      SessionMBeanImpl sessionBean = (SessionMBeanImpl)_context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "1612194" + "]" + "(.ejb-jar.enterprise-beans.session.remote.)"+" must be a non-empty string");
      }

      // Remote interface of a session bean, stored after the emptiness check.
      sessionBean.setRemote(_val);
  }

  /**
   * The parameter list of an entity query method, bound as "methodParams" using the ejb20 type.
   */
  private void __pre_17720572(ProcessingContext _context)
  {
    _context.addBoundObject(new weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl(), "methodParams");
  }

  /**
   * Sets the parameter list on the query method bound by __pre_23757877.
   */
  private void __post_17720572(ProcessingContext _context) throws SAXProcessorException
  {
      weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl methodParams = (weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl)_context.getBoundObject("methodParams");
      QueryMethodMBeanImpl queryMethod = (QueryMethodMBeanImpl)_context.getBoundObject("queryMethod");
      QueryMBeanImpl query = (QueryMBeanImpl)_context.getBoundObject("query");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      queryMethod.setMethodParams(methodParams);
  }

  private void __pre_527128(ProcessingContext _context)
  {
  }

  /**
   * Description of an entity's security-identity.
   */
  private void __post_527128(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)_context.getBoundObject("securityID");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      securityID.setDescription(_val);
  }

  /**
   * A run-as for a message-driven bean's security-identity.
   */
  private void __pre_1072090(ProcessingContext _context)
  {
    _context.addBoundObject(new RunAsMBeanImpl(), "ra");
  }

  /**
   * Sets the run-as on the message-driven bean's security identity.
   */
  private void __post_1072090(ProcessingContext _context) throws SAXProcessorException
  {
      RunAsMBeanImpl ra = (RunAsMBeanImpl)_context.getBoundObject("ra");
      SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)_context.getBoundObject("securityID");
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)_context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      securityID.setRunAs(ra);
  }

  private void __pre_33447651(ProcessingContext _context)
  {
  }

  /**
   * Description of an entity's resource-env-ref.
   */
  private void __post_33447651(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)_context.getBoundObject("resEnvRef");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      resEnvRef.setDescription(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.ejb-name.
   */
  private void __pre_17281564(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.ejb-name.
   */
  private void __post_17281564(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      SessionMBeanImpl sessionBean = (SessionMBeanImpl)_context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "17281564" + "]" + "(.ejb-jar.enterprise-beans.session.ejb-name.)"+" must be a non-empty string");
      }

      // The name is stored on the session before the duplicate test below, as in the entity and
      // message-driven handlers.
      sessionBean.setEJBName(_val);
      // reject an ejb-name that was already registered
      if (!addEJBName(_val))
      {
        // The message comes from EJBLogger so the error text matches the logged form.
        Loggable loggable = EJBLogger.logduplicateEJBNameLoggable(_val);
        throw new SAXValidationException(loggable.getMessage());
      }
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.security-role-ref.role-name.
   */
  private void __pre_4091819(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.security-role-ref.role-name.
   */
  private void __post_4091819(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)_context.getBoundObject("securityRoleRef");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl)_context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "4091819" + "]" + "(.ejb-jar.enterprise-beans.session.security-role-ref.role-name.)"+" must be a non-empty string");
      }

      // role-name of a session's security-role-ref, stored after the emptiness check.
      securityRoleRef.setRoleName(_val);
  }

  /**
   * A fresh relation per ejb-relation element.
   */
  private void __pre_18187078(ProcessingContext _context)
  {
    _context.addBoundObject(new EJBRelationMBeanImpl(), "ejbRel");
  }

  private void __post_18187078(ProcessingContext _context) throws SAXProcessorException
  {
      EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)_context.getBoundObject("ejbRel");
      RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)_context.getBoundObject("rels");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // give unnamed relations a generated name
      if (ejbRel.getEJBRelationName() == null)
      {
        // Only relations whose name is still null after their children have run get a name here,
        // through the inherited createEjbRelationName.
        createEjbRelationName(ejbRel);
      }
      // Added after naming, so rels receives only relations that have a name.
      rels.addEJBRelation(ejbRel);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.security-identity.run-as.role-name.
   */
  private void __pre_22912393(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.security-identity.run-as.role-name.
   */
  private void __post_22912393(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      RunAsMBeanImpl ra = (RunAsMBeanImpl)_context.getBoundObject("ra");
      SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)_context.getBoundObject("securityID");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl)_context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "22912393" + "]" + "(.ejb-jar.enterprise-beans.session.security-identity.run-as.role-name.)"+" must be a non-empty string");
      }

      // role-name of a session's run-as must be non-empty.
      ra.setRoleName(_val);
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.method-permission.role-name.
   */
  private void __pre_17934526(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.method-permission.role-name.
   */
  private void __post_17934526(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)_context.getBoundObject("methodPermission");
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)_context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "17934526" + "]" + "(.ejb-jar.assembly-descriptor.method-permission.role-name.)"+" must be a non-empty string");
      }

      // A permission may list several role names; each one is appended.
      methodPermission.addRoleName(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.
   */
  private void __pre_6118592(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.
   */
  private void __post_6118592(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)_context.getBoundObject("envEntry");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "6118592" + "]" + "(.ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.)"+" must be a non-empty string");
      }
      if (!"java.lang.String".equals(_val) && !"java.lang.Integer".equals(_val) && !"java.lang.Double".equals(_val) && !"java.lang.Byte".equals(_val) && !"java.lang.Short".equals(_val) && !"java.lang.Long".equals(_val) && !"java.lang.Float".equals(_val) && !"java.lang.Boolean".equals(_val) && !"java.lang.Character".equals(_val))
      {
        throw new SAXValidationException("PAction" + "[" + "6118592" + "]" + "(.ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.)"+" must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean,java.lang.Character");
      }

      // env-entry-type of an entity's env-entry must be one of the nine wrapper names.
      envEntry.setEnvEntryType(_val);
  }

  
  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.ejb-local-ref.local.
   */
  private void __pre_24403759(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.ejb-local-ref.local.
   */
  private void __post_24403759(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)_context.getBoundObject("ejbLocalRef");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "24403759" + "]" + "(.ejb-jar.enterprise-beans.entity.ejb-local-ref.local.)"+" must be a non-empty string");
      }

      // Local interface of an entity's ejb-local-ref, stored after the emptiness check.
      ejbLocalRef.setLocal(_val);
  }

  /*
   * XPath is: .ejb-jar.relationships.ejb-relation.ejb-relationship-role.relationship-role-source.ejb-name.
   */
  private void __pre_18164559(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.relationships.ejb-relation.ejb-relationship-role.relationship-role-source.ejb-name.
   */
  private void __post_18164559(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      RelationshipRoleSourceMBeanImpl rsmb = (RelationshipRoleSourceMBeanImpl)_context.getBoundObject("rsmb");
      EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl)_context.getBoundObject("ejbRelRole");
      EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)_context.getBoundObject("ejbRel");
      RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)_context.getBoundObject("rels");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "18164559" + "]" + "(.ejb-jar.relationships.ejb-relation.ejb-relationship-role.relationship-role-source.ejb-name.)"+" must be a non-empty string");
      }

      // ejb-name of a relationship-role-source, stored after the emptiness check.
      rsmb.setEJBName(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.description.
   */
  private void __pre_13526171(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.description.
   */
  private void __post_13526171(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Description of an entity bean.
      entityBean.setDescription(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.env-entry.env-entry-value.
   */
  private void __pre_3085080(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.env-entry.env-entry-value.
   */
  private void __post_3085080(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)_context.getBoundObject("envEntry");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // env-entry-value of an entity's env-entry is stored as raw text.
      envEntry.setEnvEntryValue(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.query.query-method.method-name.
   */
  private void __pre_9346608(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.query.query-method.method-name.
   */
  private void __post_9346608(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      QueryMethodMBeanImpl queryMethod = (QueryMethodMBeanImpl)_context.getBoundObject("queryMethod");
      QueryMBeanImpl query = (QueryMBeanImpl)_context.getBoundObject("query");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "9346608" + "]" + "(.ejb-jar.enterprise-beans.entity.query.query-method.method-name.)"+" must be a non-empty string");
      }

      // method-name of a query method, stored after the emptiness check.
      queryMethod.setMethodName(_val);
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.container-transaction.trans-attribute.
   */
  private void __pre_20152940(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.container-transaction.trans-attribute.
   */
  private void __post_20152940(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)_context.getBoundObject("containerTX");
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)_context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "20152940" + "]" + "(.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.)"+" must be a non-empty string");
      }
      // trans-attribute must be one of NotSupported, Supports, Required, RequiresNew, Mandatory or
      // Never, spelled exactly.
      if (!"NotSupported".equals(_val) && !"Supports".equals(_val) && !"Required".equals(_val) && !"RequiresNew".equals(_val) && !"Mandatory".equals(_val) && !"Never".equals(_val))
      {
        throw new SAXValidationException("PAction" + "[" + "20152940" + "]" + "(.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.)"+" must be one of the values: NotSupported,Supports,Required,RequiresNew,Mandatory,Never");
      }

      containerTX.setTransAttribute(_val);
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.container-transaction.method.method-intf.
   */
  private void __pre_12036896(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.container-transaction.method.method-intf.
   */
  private void __post_12036896(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      MethodMBeanImpl method = (MethodMBeanImpl)_context.getBoundObject("method");
      ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)_context.getBoundObject("containerTX");
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)_context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "12036896" + "]" + "(.ejb-jar.assembly-descriptor.container-transaction.method.method-intf.)"+" must be a non-empty string");
      }
      // method-intf of a container-transaction method must be Home, Remote, LocalHome or Local.
      if (!"Home".equals(_val) && !"Remote".equals(_val) && !"LocalHome".equals(_val) && !"Local".equals(_val))
      {
        throw new SAXValidationException("PAction" + "[" + "12036896" + "]" + "(.ejb-jar.assembly-descriptor.container-transaction.method.method-intf.)"+" must be one of the values: Home,Remote,LocalHome,Local");
      }

      method.setMethodIntf(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.resource-env-ref.
   */
  private void __pre_4452455(ProcessingContext _context)
  {
    // A fresh reference per element; its name, type and description handlers fill it through "resEnvRef".
    _context.addBoundObject(new ResourceEnvRefMBeanImpl(), "resEnvRef");
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.resource-env-ref.
   */
  private void __post_4452455(ProcessingContext _context) throws SAXProcessorException
  {
      ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)_context.getBoundObject("resEnvRef");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Adds the entity's resource-env-ref.
      entityBean.addResourceEnvRef(resEnvRef);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.env-entry.description.
   */
  private void __pre_6038364(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.env-entry.description.
   */
  private void __post_6038364(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)_context.getBoundObject("envEntry");
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)_context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Description of a message-driven bean's env-entry.
      envEntry.setDescription(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.small-icon.
   */
  private void __pre_18185103(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.small-icon.
   */
  private void __post_18185103(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      SessionMBeanImpl sessionBean = (SessionMBeanImpl)_context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // small-icon of a session bean.
      sessionBean.setSmallIcon(_val);
  }

  /*
   * XPath is: .ejb-jar.relationships.ejb-relation.ejb-relationship-role.ejb-relationship-role-name.
   */
  private void __pre_23272737(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.relationships.ejb-relation.ejb-relationship-role.ejb-relationship-role-name.
   */
  private void __post_23272737(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl)_context.getBoundObject("ejbRelRole");
      EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)_context.getBoundObject("ejbRel");
      RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)_context.getBoundObject("rels");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Read back by __post_26144882 when the role closes.
      ejbRelRole.setEJBRelationshipRoleName(_val);
  }

  /*
   * XPath is: .ejb-jar.relationships.
   */
  private void __pre_890247(ProcessingContext _context)
  {
    // Bound before the relations run, so each ejb-relation can add itself to it under "rels".
    _context.addBoundObject(new RelationshipsMBeanImpl(), "rels");
  }

  /*
   * XPath is: .ejb-jar.relationships.
   */
  private void __post_890247(ProcessingContext _context) throws SAXProcessorException
  {
      RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)_context.getBoundObject("rels");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Sets the relationships bean on the root once all relations have been added.
      ejbJar.setRelationships(rels);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.cmp-field.
   */
  private void __pre_30669337(ProcessingContext _context)
  {
    // A fresh CMP field per element; field-name and description write into it through "field".
    _context.addBoundObject(new CMPFieldMBeanImpl(), "field");
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.cmp-field.
   */
  private void __post_30669337(ProcessingContext _context) throws SAXProcessorException
  {
      CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)_context.getBoundObject("field");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Adds the CMP field to the entity.
      entityBean.addCMPField(field);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.security-identity.use-caller-identity.
   */
  private void __pre_29929327(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.security-identity.use-caller-identity.
   */
  private void __post_29929327(ProcessingContext _context) throws SAXProcessorException
  {
      SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)_context.getBoundObject("securityID");
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)_context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Only the element's presence matters; its text is not read.
      securityID.setUseCallerIdentity(true);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.ejb-ref.description.
   */
  private void __pre_7709799(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.ejb-ref.description.
   */
  private void __post_7709799(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)_context.getBoundObject("ejbRef");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Description of an entity's ejb-ref.
      ejbRef.setDescription(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.query.
   */
  private void __pre_24930951(ProcessingContext _context)
  {
    // A fresh query per element; query-method, ejb-ql and the rest fill it through "query".
    _context.addBoundObject(new QueryMBeanImpl(), "query");
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.entity.query.
   */
  private void __post_24930951(ProcessingContext _context) throws SAXProcessorException
  {
      QueryMBeanImpl query = (QueryMBeanImpl)_context.getBoundObject("query");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Adds the query to the entity once its method and ejb-ql are set.
      entityBean.addQuery(query);
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.container-transaction.description.
   */
  private void __pre_20314135(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.container-transaction.description.
   */
  private void __post_20314135(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)_context.getBoundObject("containerTX");
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)_context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Description of a container-transaction.
      containerTX.setDescription(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-link.
   */
  private void __pre_3337785(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-link.
   */
  private void __post_3337785(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)_context.getBoundObject("ejbLocalRef");
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)_context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "3337785" + "]" + "(.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.ejb-link.)"+" must be a non-empty string");
      }

      // ejb-link of a message-driven bean's ejb-local-ref, stored after the emptiness check.
      ejbLocalRef.setEJBLink(_val);
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.method-permission.
   */
  private void __pre_28709516(ProcessingContext _context)
  {
    // A fresh permission per element; its role-names and methods are added before it closes.
    _context.addBoundObject(new MethodPermissionMBeanImpl(), "methodPermission");
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.method-permission.
   */
  private void __post_28709516(ProcessingContext _context) throws SAXProcessorException
  {
      MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)_context.getBoundObject("methodPermission");
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)_context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Adds the permission to the assembly descriptor.
      ad.addMethodPermission(methodPermission);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-ref-name.
   */
  private void __pre_8119758(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-ref-name.
   */
  private void __post_8119758(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)_context.getBoundObject("ejbRef");
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)_context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // ejb-ref-name of a message-driven bean's ejb-ref, stored without checks.
      ejbRef.setEJBRefName(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.resource-ref.res-sharing-scope.
   */
  private void __pre_2905703(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.resource-ref.res-sharing-scope.
   */
  private void __post_2905703(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)_context.getBoundObject("resourceRef");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl)_context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "2905703" + "]" + "(.ejb-jar.enterprise-beans.session.resource-ref.res-sharing-scope.)"+" must be a non-empty string");
      }
      // res-sharing-scope of a session's resource-ref must be Shareable or Unshareable.
      if (!"Shareable".equals(_val) && !"Unshareable".equals(_val))
      {
        throw new SAXValidationException("PAction" + "[" + "2905703" + "]" + "(.ejb-jar.enterprise-beans.session.resource-ref.res-sharing-scope.)"+" must be one of the values: Shareable,Unshareable");
      }

      resourceRef.setResSharingScope(_val);
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.security-role.role-name.
   */
  private void __pre_14465702(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.assembly-descriptor.security-role.role-name.
   */
  private void __post_14465702(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      SecurityRoleMBeanImpl sr = (SecurityRoleMBeanImpl)_context.getBoundObject("sr");
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)_context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "14465702" + "]" + "(.ejb-jar.assembly-descriptor.security-role.role-name.)"+" must be a non-empty string");
      }

      // role-name of a security role, stored after the emptiness check.
      sr.setRoleName(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.transaction-type.
   */
  private void __pre_23194312(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.transaction-type.
   */
  private void __post_23194312(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)_context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "23194312" + "]" + "(.ejb-jar.enterprise-beans.message-driven.transaction-type.)"+" must be a non-empty string");
      }
      // transaction-type of a message-driven bean must be Bean or Container.
      if (!"Bean".equals(_val) && !"Container".equals(_val))
      {
        throw new SAXValidationException("PAction" + "[" + "23194312" + "]" + "(.ejb-jar.enterprise-beans.message-driven.transaction-type.)"+" must be one of the values: Bean,Container");
      }

      message.setTransactionType(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.display-name.
   */
  private void __pre_24972511(ProcessingContext _context)
  {
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.message-driven.display-name.
   */
  private void __post_24972511(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)_context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // display-name of a message-driven bean.
      message.setDisplayName(_val);
  }

  /*
   * XPath is: .ejb-jar.enterprise-beans.session.transaction-type.
   */
  private void __pre_14173398(ProcessingContext _context)
  {
  }

  /**
   * transaction-type of a session bean must be Bean or Container.
   */
  private void __post_14173398(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException
  {
    String v = Functions.value(pc);
    SessionMBeanImpl bean_3508920 = (SessionMBeanImpl)
      pc.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl bean_3508923 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3508926 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    
    if (v.length() == 0)
      throw new SAXValidationException(
        "PAction[14173398](.ejb-jar.enterprise-beans.session.transaction-type"
        + ".) must be a non-empty string");
    if (!"Bean".equals(v) && !"Container".equals(v)) {
      throw new SAXValidationException(
        "PAction[14173398](.ejb-jar.enterprise-beans.session.transaction-type"
        +
        ".) must be one of the values: Bean,Container");
    }

    bean_3508920.setTransactionType(v);
  }


  private void __pre_9391205(ProcessingContext pc) {}

  /**
   * ejb-name of a message-driven bean goes through the same store-then-check duplicate test as the
   * session and entity names.
   */
  private void __post_9391205(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException
  {
    String v = Functions.value(pc);
    MessageDrivenMBeanImpl bean_3508845 = (MessageDrivenMBeanImpl)
      pc.getBoundObject("message");
    
    EnterpriseBeansMBeanImpl bean_3508848 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3508851 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    if (v.length() == 0)
      throw new SAXValidationException(
        "PAction[9391205](.ejb-jar.enterprise-beans.message-driven.ejb-name"
        + ".) must be a non-empty string");
    bean_3508845.setEJBName(v);
    if (!addEJBName(v)) {
      Loggable l = EJBLogger.logduplicateEJBNameLoggable(v);
      throw new SAXValidationException(l.getMessage());
    }
  }


  private void __pre_31496428(ProcessingContext pc) {}

  /**
   * role-name of an entity's run-as, stored without an emptiness check.
   */
  private void __post_31496428(ProcessingContext pc)
    throws SAXProcessorException
  {
    String v = Functions.value(pc);
    RunAsMBeanImpl bean_3508992 = (RunAsMBeanImpl)pc.getBoundObject("ra");
    SecurityIdentityMBeanImpl bean_3508995 = (SecurityIdentityMBeanImpl)
      pc.getBoundObject("securityID");
    
    EntityMBeanImpl bean_3508998 = (EntityMBeanImpl)
      pc.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl bean_3509002 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3509005 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3508992.setRoleName(v);
  }


  /**
   * Creates the entity bean before its children are processed.
   */
  private void __pre_5749036(ProcessingContext pc) {
    EntityMBeanImpl bean_3509113 = new EntityMBeanImpl();
    pc.addBoundObject(bean_3509113, "entityBean");
  }

  /**
   * Adds the finished entity to the enterprise-beans bean.
   */
  private void __post_5749036(ProcessingContext pc)
    throws SAXProcessorException
  {
    EntityMBeanImpl bean_3509120 = (EntityMBeanImpl)
      pc.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl bean_3509123 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3509126 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3509123.addEntity(bean_3509120);
  }


  /**
   * A fresh env-entry for a message-driven bean.
   */
  private void __pre_20848348(ProcessingContext pc) {
    EnvEntryMBeanImpl bean_3508877 = new EnvEntryMBeanImpl();
    pc.addBoundObject(bean_3508877, "envEntry");
  }

  /**
   * Adds the env-entry to the message-driven bean.
   */
  private void __post_20848348(ProcessingContext pc)
    throws SAXProcessorException
  {
    EnvEntryMBeanImpl bean_3508884 = (EnvEntryMBeanImpl)
      pc.getBoundObject("envEntry");
    MessageDrivenMBeanImpl bean_3508887 = (MessageDrivenMBeanImpl)
      pc.getBoundObject("message");
    EnterpriseBeansMBeanImpl bean_3508890 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3508893 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3508887.addEnvEntry(bean_3508884);
  }


  /**
   * A fresh ejb-ref for a message-driven bean.
   */
  private void __pre_22808418(ProcessingContext pc) {
    EJBRefMBeanImpl bean_3508902 = new EJBRefMBeanImpl();
    pc.addBoundObject(bean_3508902, "ejbRef");
  }

  /**
   * Adds the ejb-ref to the message-driven bean.
   */
  private void __post_22808418(ProcessingContext pc)
    throws SAXProcessorException
  {
    EJBRefMBeanImpl bean_3508909 = (EJBRefMBeanImpl)
      pc.getBoundObject("ejbRef");
    MessageDrivenMBeanImpl bean_3508912 = (MessageDrivenMBeanImpl)
      pc.getBoundObject("message");
    EnterpriseBeansMBeanImpl bean_3508915 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3508918 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3508912.addEJBRef(bean_3508909);
  }


  private void __pre_15261103(ProcessingContext pc) {}

  /**
   * large-icon of the whole ejb-jar.
   */
  private void __post_15261103(ProcessingContext pc)
    throws SAXProcessorException
  {
    String v = Functions.value(pc);
    EJBJarMBeanImpl bean_3508811 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3508811.setLargeIcon(v);
  }

  private void __pre_3288173(ProcessingContext pc) {}

  /**
   * role-link of an entity's security-role-ref, stored after the emptiness check.
   */
  private void __post_3288173(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException
  {
    String v = Functions.value(pc);
    SecurityRoleRefMBeanImpl bean_3509066 = (SecurityRoleRefMBeanImpl)
      pc.getBoundObject("securityRoleRef");
    EntityMBeanImpl bean_3509069 = (EntityMBeanImpl)
      pc.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl bean_3509072 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3509075 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    if (v.length() == 0)
      throw new SAXValidationException(
        "PAction[3288173](.ejb-jar.enterprise-beans.entity.security-role-ref" +
        ".role-link.) must be a non-empty string");
    bean_3509066.setRoleLink(v);
  }


  private void __pre_179647(ProcessingContext pc) {}

  /**
   * Description of a message-driven bean's resource-env-ref.
   */
  private void __post_179647(ProcessingContext pc)
    throws SAXProcessorException
  {
    String v = Functions.value(pc);
    ResourceEnvRefMBeanImpl bean_3508968 = (ResourceEnvRefMBeanImpl)
      pc.getBoundObject("resEnvRef");
    MessageDrivenMBeanImpl bean_3508971 = (MessageDrivenMBeanImpl)
      pc.getBoundObject("message");
    
    EnterpriseBeansMBeanImpl bean_3508974 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3508977 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3508968.setDescription(v);
  }


  private void __pre_32991611(ProcessingContext pc) {}

  /**
   * resource-env-ref-name of a message-driven bean, stored after the emptiness check.
   */
  private void __post_32991611(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException
  {
    String v = Functions.value(pc);
    ResourceEnvRefMBeanImpl bean_3508981 = (ResourceEnvRefMBeanImpl)
      pc.getBoundObject("resEnvRef");
    MessageDrivenMBeanImpl bean_3508984 = (MessageDrivenMBeanImpl)
      pc.getBoundObject("message");
    
    EnterpriseBeansMBeanImpl bean_3508987 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3508990 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    if (v.length() == 0)
      throw new SAXValidationException(
        "PAction[32991611](.ejb-jar.enterprise-beans.message-driven.resource-e"
        + "nv-ref.resource-env-ref-name.) must be a non-empty string");
    bean_3508981.setResourceEnvRefName(v);
  }


  private void __pre_3019373(ProcessingContext pc) {}

  /**
   * Description of an entity's security-role-ref.
   */
  private void __post_3019373(ProcessingContext pc)
    throws SAXProcessorException
  {
    String v = Functions.value(pc);
    SecurityRoleRefMBeanImpl bean_3509078 = (SecurityRoleRefMBeanImpl)
      pc.getBoundObject("securityRoleRef");
    EntityMBeanImpl bean_3509081 = (EntityMBeanImpl)
      pc.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl bean_3509084 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3509087 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3509078.setDescription(v);
  }


  private void __pre_12308728(ProcessingContext pc) {}

  /**
   * Description of a session's run-as.
   */
  private void __post_12308728(ProcessingContext pc)
    throws SAXProcessorException
  {
    String v = Functions.value(pc);
    RunAsMBeanImpl bean_3508802 = (RunAsMBeanImpl)pc.getBoundObject("ra");
    SecurityIdentityMBeanImpl bean_3508805 = (SecurityIdentityMBeanImpl)
      pc.getBoundObject("securityID");
    
    SessionMBeanImpl bean_3508808 = (SessionMBeanImpl)
      pc.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl bean_3509032 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3509035 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3508802.setDescription(v);
  }


  private void __pre_9733543(ProcessingContext pc) {}

  /**
   * Remote interface of a message-driven bean's ejb-ref, stored after the emptiness check.
   */
  private void __post_9733543(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException
  {
    String v = Functions.value(pc);
    EJBRefMBeanImpl bean_3508855 = (EJBRefMBeanImpl)
      pc.getBoundObject("ejbRef");
    MessageDrivenMBeanImpl bean_3508858 = (MessageDrivenMBeanImpl)
      pc.getBoundObject("message");
    EnterpriseBeansMBeanImpl bean_3508861 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3508864 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    if (v.length() == 0)
      throw new SAXValidationException(
        "PAction[9733543](.ejb-jar.enterprise-beans.message-driven.ejb-ref.rem"
        + "ote.) must be a non-empty string");
    bean_3508855.setRemote(v);
  }


  private void __pre_13812569(ProcessingContext pc) {}

  /**
   * abstract-schema-name of an entity bean must be non-empty.
   */
  private void __post_13812569(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException
  {
    String v = Functions.value(pc);
    EntityMBeanImpl bean_3509129 = (EntityMBeanImpl)
      pc.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl bean_3509132 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3509135 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    if (v.length() == 0)
      throw new SAXValidationException(
        "PAction[13812569](.ejb-jar.enterprise-beans.entity.abstract-schema-na" +
        "me.) must be a non-empty string");
    bean_3509129.setAbstractSchemaName(v);
  }


  private void __pre_18293017(ProcessingContext pc) {}

  /**
   * resource-env-ref-name of a session, stored after the emptiness check.
   */
  private void __post_18293017(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException
  {
    String v = Functions.value(pc);
    ResourceEnvRefMBeanImpl bean_3508812 = (ResourceEnvRefMBeanImpl)
      pc.getBoundObject("resEnvRef");
    SessionMBeanImpl bean_3508815 = (SessionMBeanImpl)
      pc.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl bean_3508818 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3508821 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    if (v.length() == 0)
      throw new SAXValidationException(
        "PAction[18293017](.ejb-jar.enterprise-beans.session.resource-env-ref." +
        "resource-env-ref-name.) must be a non-empty string");
    bean_3508812.setResourceEnvRefName(v);
  }


  private void __pre_25042958(ProcessingContext pc) {}

  /**
   * Description of a relationship role.
   */
  private void __post_25042958(ProcessingContext pc)
    throws SAXProcessorException
  {
    String v = Functions.value(pc);
    EJBRelationshipRoleMBeanImpl bean_3508617 = (EJBRelationshipRoleMBeanImpl)
      pc.getBoundObject("ejbRelRole");
    EJBRelationMBeanImpl bean_3508620 = (EJBRelationMBeanImpl)
      pc.getBoundObject("ejbRel");
    RelationshipsMBeanImpl bean_3508623 = (RelationshipsMBeanImpl)
      pc.getBoundObject("rels");
    
    
    EJBJarMBeanImpl bean_3508628 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3508617.setDescription(v);
  }


  /**
   * A query method, bound as "queryMethod" for its name, method-intf and parameters.
   */
  private void __pre_23757877(ProcessingContext pc) {
    QueryMethodMBeanImpl bean_3509150 = new QueryMethodMBeanImpl();
    pc.addBoundObject(bean_3509150, "queryMethod");
  }

  /**
   * Sets the query method on the query bound by __pre_24930951.
   */
  private void __post_23757877(ProcessingContext pc)
    throws SAXProcessorException
  {
    QueryMethodMBeanImpl bean_3509157 = (QueryMethodMBeanImpl)
      pc.getBoundObject("queryMethod");
    QueryMBeanImpl bean_3509160 = (QueryMBeanImpl)
      pc.getBoundObject("query");
    EntityMBeanImpl bean_3509163 = (EntityMBeanImpl)
      pc.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl bean_3509166 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3509169 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3509160.setQueryMethod(bean_3509157);
  }


  private void __pre_903114(ProcessingContext pc) {}

  /**
   * local-home of a message-driven bean's ejb-local-ref, stored after the emptiness check.
   */
  private void __post_903114(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException
  {
    String v = Functions.value(pc);
    EJBLocalRefMBeanImpl bean_3509039 = (EJBLocalRefMBeanImpl)
      pc.getBoundObject("ejbLocalRef");
    MessageDrivenMBeanImpl bean_3509042 = (MessageDrivenMBeanImpl)
      pc.getBoundObject("message");
    
    EnterpriseBeansMBeanImpl bean_3509045 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3509048 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    if (v.length() == 0)
      throw new SAXValidationException(
        "PAction[903114](.ejb-jar.enterprise-beans.message-driven.ejb-local-re" +
        "f.local-home.) must be a non-empty string");
    bean_3509039.setLocalHome(v);
  }


  private void __pre_12042407(ProcessingContext pc) {}

  /**
   * small-icon of an entity bean.
   */
  private void __post_12042407(ProcessingContext pc)
    throws SAXProcessorException
  {
    String v = Functions.value(pc);
    EntityMBeanImpl bean_3508794 = (EntityMBeanImpl)
      pc.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl bean_3508797 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3508800 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3508794.setSmallIcon(v);
  }


  private void __pre_29958039(ProcessingContext pc) {}

  /**
   * Appends one parameter type to the exclude-list method's list bound by __pre_4834335.
   */
  private void __post_29958039(ProcessingContext pc)
    throws SAXProcessorException
  {
    String v = Functions.value(pc);
    MethodParamsMBeanImpl bean_3508702 = (MethodParamsMBeanImpl)
      pc.getBoundObject("params");
    MethodMBeanImpl bean_3508705 = (MethodMBeanImpl)
      pc.getBoundObject("method");
    ExcludeListMBeanImpl bean_3508708 = (ExcludeListMBeanImpl)
      pc.getBoundObject("excludeList");
    AssemblyDescriptorMBeanImpl bean_3508711 = (AssemblyDescriptorMBeanImpl)
      pc.getBoundObject("ad");
    EJBJarMBeanImpl bean_3508714 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3508702.addMethodParam(v);
  }


  private void __pre_20525304(ProcessingContext pc) {}

  /**
   * local-home of a session's ejb-local-ref, stored after the emptiness check.
   */
  private void __post_20525304(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException
  {
    String v = Functions.value(pc);
    EJBLocalRefMBeanImpl bean_3508825 = (EJBLocalRefMBeanImpl)
      pc.getBoundObject("ejbLocalRef");
    SessionMBeanImpl bean_3508828 = (SessionMBeanImpl)
      pc.getBoundObject("sessionBean");
    EnterpriseBeansMBeanImpl bean_3508831 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3508834 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    if (v.length() == 0)
      throw new SAXValidationException(
        "PAction[20525304](.ejb-jar.enterprise-beans.session.ejb-local-ref.loc"
        + "al-home.) must be a non-empty string");
    bean_3508825.setLocalHome(v);
  }


  /**
   * Parameter list of a method-permission method.
   */
  private void __pre_29223791(ProcessingContext pc) {
    MethodParamsMBeanImpl bean_3508696 = new MethodParamsMBeanImpl();
    pc.addBoundObject(bean_3508696, "params");
  }

  /**
   * Sets the parameter list on the method-permission method.
   */
  private void __post_29223791(ProcessingContext pc)
    throws SAXProcessorException
  {
    MethodParamsMBeanImpl bean_3508703 = (MethodParamsMBeanImpl)
      pc.getBoundObject("params");
    MethodMBeanImpl bean_3508706 = (MethodMBeanImpl)
      pc.getBoundObject("method");
    
    MethodPermissionMBeanImpl bean_3508709 = (MethodPermissionMBeanImpl)
      pc.getBoundObject("methodPermission");
    AssemblyDescriptorMBeanImpl bean_3508712 = (AssemblyDescriptorMBeanImpl)
      pc.getBoundObject("ad");
    EJBJarMBeanImpl bean_3508715 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3508706.setMethodParams(bean_3508703);
  }


  private void __pre_28038320(ProcessingContext pc) {}

  /**
   * display-name of an entity bean.
   */
  private void __post_28038320(ProcessingContext pc)
    throws SAXProcessorException
  {
    String v = Functions.value(pc);
    EntityMBeanImpl bean_3509108 = (EntityMBeanImpl)
      pc.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl bean_3509111 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3509114 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3509108.setDisplayName(v);
  }


  /**
   * A fresh security-role-ref for an entity bean.
   */
  private void __pre_1615632(ProcessingContext pc) {
    SecurityRoleRefMBeanImpl bean_3509056 = new SecurityRoleRefMBeanImpl();
    pc.addBoundObject(bean_3509056, "securityRoleRef");
  }

  /**
   * Adds the role reference to the entity.
   */
  private void __post_1615632(ProcessingContext pc)
    throws SAXProcessorException
  {
    SecurityRoleRefMBeanImpl bean_3509063 = (SecurityRoleRefMBeanImpl)
      pc.getBoundObject("securityRoleRef");
    EntityMBeanImpl bean_3509088 = (EntityMBeanImpl)
      pc.getBoundObject("entityBean");
    EnterpriseBeansMBeanImpl bean_3509091 = (EnterpriseBeansMBeanImpl)
      pc.getBoundObject("mbeb");
    EJBJarMBeanImpl bean_3509094 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3509088.addSecurityRoleRef(bean_3509063);
  }


  private void __pre_8397326(ProcessingContext pc) {}

  /**
   * Description of the relationships section, stored on the bean bound by __pre_890247.
   */
  private void __post_8397326(ProcessingContext pc)
    throws SAXProcessorException
  {
    String v = Functions.value(pc);
    
    RelationshipsMBeanImpl bean_3508630 = (RelationshipsMBeanImpl)
      pc.getBoundObject("rels");
    EJBJarMBeanImpl bean_3508636 = (EJBJarMBeanImpl)
      pc.getBoundObject("ejbJar");
    bean_3508630.setDescription(v);
  }


}
