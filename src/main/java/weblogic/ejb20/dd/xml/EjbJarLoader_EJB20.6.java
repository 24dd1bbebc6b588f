package weblogic.ejb20.dd.xml;
import java.util.HashSet;
import java.util.Set;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl;
import weblogic.management.descriptors.ejb20.RunAsMBeanImpl;
import weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl;
import weblogic.management.descriptors.ejb20.SessionMBeanImpl;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLProcessor;

/**
 * Handles parse events for an EJB 2.0 ejb-jar descriptor. Each element has a __pre_/__post_ pair
 * with the same numeric suffix, and the error messages give that element's path. A __pre_ method
 * that builds an object binds it in the ProcessingContext under a fixed name such as "message" or
 * "ejbLocalRef". Handlers for nested elements then fetch it by that exact name. Renaming a binding
 * means changing every lookup that uses it.
 */
public final class EjbJarLoader_EJB20 extends DDLoader
  implements XMLProcessor, InProcessor
{
  /**
   * The text of ejb-ref description is stored with no emptiness check, so an empty description is
   * kept as an empty string.
   */
  private void __post_28670820(ProcessingContext context) throws SAXProcessorException{
    String v = Functions.value(context);
    final EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    ejbRef.setDescription( v );
  }


  /**
   * Pre handlers for leaf text elements do nothing. Their values are read only in the post step,
   * once the element's text is complete.
   */
  private void __pre_28840524(ProcessingContext context){
  }
  private void __post_28840524(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final MessageDrivenDestinationMBeanImpl mdd = (MessageDrivenDestinationMBeanImpl)context.getBoundObject("mdd");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      // Only an empty string is rejected here. Whitespace-only text passes this check and is then
      // tested against the allowed values below.
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[28840524](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.destination-type.) must be a non-empty string");
      }
      // The set is rebuilt on every call. The match is exact and case-sensitive, so
      // "javax.jms.queue" or a value with stray spaces fails.
      Set set=new HashSet();
      set.add("javax.jms.Queue");
        set.add("javax.jms.Topic");
      // A rejected value throws before setDestinationType runs, so mdd is never given a value
      // outside the two JMS interface names.
      if (!set.contains(v)){
        throw new weblogic.xml.process.SAXValidationException("PAction[28840524](.ejb-jar.enterprise-beans.message-driven.message-driven-destination.destination-type.) must be one of the values: javax.jms.Queue,javax.jms.Topic");
      }
    mdd.setDestinationType( v );
  }


  private void __pre_28923681(ProcessingContext context){
  }
  private void __post_28923681(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      // An empty env-entry-name is rejected before it reaches envEntry.
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[28923681](.ejb-jar.enterprise-beans.message-driven.env-entry.env-entry-name.) must be a non-empty string");
      }
    envEntry.setEnvEntryName( v );
  }


  private void __pre_17259600(ProcessingContext context){
  }
  private void __post_17259600(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      // ejb-link must name something, so an empty link fails the parse here instead of failing
      // later during lookup.
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[17259600](.ejb-jar.enterprise-beans.entity.ejb-local-ref.ejb-link.) must be a non-empty string");
      }
    ejbLocalRef.setEJBLink( v );
  }


  private void __pre_4044249(ProcessingContext context){
  }
  private void __post_4044249(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // Unlike env-entry-name, an empty env-entry-value is accepted and stored as-is.
    envEntry.setEnvEntryValue( v );
  }


  private void __pre_23983143(ProcessingContext context){
  }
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
    // Each method-param element adds one entry when it closes. A method with two String parameters
    // therefore takes two calls, and a repeated type is added twice.
    methodParams.addMethodParam( v );
  }


  private void __pre_28853707(ProcessingContext context){
  }
  private void __post_28853707(ProcessingContext context) throws SAXProcessorException{
    String v = Functions.value(context);
    final ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)context.getBoundObject("resEnvRef");
    final SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // A resource-env-ref description under a session bean accepts any text, including empty.
    resEnvRef.setDescription( v );
  }


  private void __pre_15607763(ProcessingContext context){
  }
  private void __post_15607763(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      // The local interface of an ejb-local-ref under a message-driven bean must be non-empty.
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[15607763](.ejb-jar.enterprise-beans.message-driven.ejb-local-ref.local.) must be a non-empty string");
      }
    ejbLocalRef.setLocal( v );
  }


  /**
   * Every message-driven element gets a new instance. All nested handlers (env-entry,
   * ejb-local-ref, security identity and so on) reach it through the "message" binding while the
   * element is open.
   */
  private void __pre_24677919(ProcessingContext context){
          MessageDrivenMBeanImpl message;
            message = new MessageDrivenMBeanImpl();
      context.addBoundObject( message, "message" );
  }
  private void __post_24677919(ProcessingContext context) throws SAXProcessorException{
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // The bean is attached to mbeb only when its element closes, after all children have filled it
    // in. A failure in a child handler leaves it unattached.
    mbeb.addMessageDriven( message );
  }


  private void __pre_29007669(ProcessingContext context){
  }
  private void __post_29007669(ProcessingContext context) throws SAXProcessorException{
    String v = Functions.value(context);
    final EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // The ejb-ref-name is stored with no emptiness check on this path.
    ejbLocalRef.setEJBRefName( v );
  }


  /**
   * This instance is bound before the ejb-ref-name, local and ejb-link children run, because their
   * handlers write into it.
   */
  private void __pre_19560823(ProcessingContext context){
          EJBLocalRefMBeanImpl ejbLocalRef;
            ejbLocalRef = new EJBLocalRefMBeanImpl();
      context.addBoundObject( ejbLocalRef, "ejbLocalRef" );
  }
  private void __post_19560823(ProcessingContext context) throws SAXProcessorException{
    final EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)context.getBoundObject("ejbLocalRef");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // It is linked to the enclosing message-driven bean only after its own children are processed.
    message.addEJBLocalRef( ejbLocalRef );
  }


  private void __pre_25995140(ProcessingContext context){
  }
  private void __post_25995140(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      // The local interface name of an entity bean must be non-empty. The value is not checked
      // further here.
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[25995140](.ejb-jar.enterprise-beans.entity.local.) must be a non-empty string");
      }
    entityBean.setLocal( v );
  }


  /**
   * The method is created before the ejb-name and other method children so their handlers can
   * populate it. It is added to containerTX only in the post step.
   */
  private void __pre_21622734(ProcessingContext context){
          MethodMBeanImpl method;
            method = new MethodMBeanImpl();
      context.addBoundObject( method, "method" );
  }
  private void __post_21622734(ProcessingContext context) throws SAXProcessorException{
    final MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    final ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    final AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    containerTX.addMethod( method );
  }


  private void __pre_18804815(ProcessingContext context){
  }
  private void __post_18804815(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final QueryMBeanImpl query = (QueryMBeanImpl)context.getBoundObject("query");
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[18804815](.ejb-jar.enterprise-beans.entity.query.result-type-mapping.) must be a non-empty string");
      }
      // Allowed values are exactly "Remote" and "Local", case-sensitive. An empty value is caught
      // separately above with its own message.
      Set set=new HashSet();
      set.add("Remote");
        set.add("Local");
      if (!set.contains(v)){
        throw new weblogic.xml.process.SAXValidationException("PAction[18804815](.ejb-jar.enterprise-beans.entity.query.result-type-mapping.) must be one of the values: Remote,Local");
      }
    query.setResultTypeMapping( v );
  }


  /**
   * Each ejb-ref element under a session bean gets its own instance. Its child handlers find it
   * through the "ejbRef" binding.
   */
  private void __pre_3332157(ProcessingContext context){
          EJBRefMBeanImpl ejbRef;
            ejbRef = new EJBRefMBeanImpl();
      context.addBoundObject( ejbRef, "ejbRef" );
  }
  private void __post_3332157(ProcessingContext context) throws SAXProcessorException{
    final EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)context.getBoundObject("ejbRef");
    final SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // Added to the session bean only after all children of ejb-ref have set their fields.
    sessionBean.addEJBRef( ejbRef );
  }


  private void __pre_1219393(ProcessingContext context){
  }
  private void __post_1219393(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      // The entity home interface name is required to be non-empty. Any non-empty string is
      // accepted.
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[1219393](.ejb-jar.enterprise-beans.entity.home.) must be a non-empty string");
      }
    entityBean.setHome( v );
  }


  /**
   * A new role object is created per ejb-relationship-role element. cmr-field and role-name
   * handlers write into it through "ejbRelRole".
   */
  private void __pre_26144882(ProcessingContext context){
          EJBRelationshipRoleMBeanImpl ejbRelRole;
            ejbRelRole = new EJBRelationshipRoleMBeanImpl();
      context.addBoundObject( ejbRelRole, "ejbRelRole" );
  }
  private void __post_26144882(ProcessingContext context) throws SAXProcessorException{
    final EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl)context.getBoundObject("ejbRelRole");
    final EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)context.getBoundObject("ejbRel");
    final RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)context.getBoundObject("rels");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
          // The role name is read at close time, after the ejb-relationship-role-name child has
          // set it. Validation runs before the add below, so a role whose name fails the check is
          // never attached to ejbRel.
          validateEjbRelationshipRoleName(
                                           ejbRelRole.getEJBRelationshipRoleName(),
                                           ejbRel,
                                           ejbRelRole
                                          );
    // Roles are attached in document order as each role element closes.
    ejbRel.addEJBRelationshipRole( ejbRelRole );
  }


  private void __pre_21749928(ProcessingContext context){
  }
  private void __post_21749928(ProcessingContext context) throws SAXProcessorException{
    String v = Functions.value(context);
    final RunAsMBeanImpl ra = (RunAsMBeanImpl)context.getBoundObject("ra");
    final SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)context.getBoundObject("securityID");
    final MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)context.getBoundObject("message");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // A run-as description is stored as given, including empty text.
    ra.setDescription( v );
  }


  private void __pre_9061009(ProcessingContext context){
  }
  private void __post_9061009(ProcessingContext context) throws SAXProcessorException{
    String v = Functions.value(context);
    final EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)context.getBoundObject("envEntry");
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // An env-entry description under an entity bean is stored with no emptiness check.
    envEntry.setDescription( v );
  }


  private void __pre_18374846(ProcessingContext context){
  }
  private void __post_18374846(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)context.getBoundObject("resEnvRef");
    final EntityMBeanImpl entityBean = (EntityMBeanImpl)context.getBoundObject("entityBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      // An empty resource-env-ref-type is rejected. Unlike destination-type, no fixed list of
      // values is enforced.
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[18374846](.ejb-jar.enterprise-beans.entity.resource-env-ref.resource-env-ref-type.) must be a non-empty string");
      }
    resEnvRef.setResourceEnvRefType( v );
  }


  private void __pre_24609674(ProcessingContext context){
  }
  private void __post_24609674(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final MethodMBeanImpl method = (MethodMBeanImpl)context.getBoundObject("method");
    final ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)context.getBoundObject("containerTX");
    final AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)context.getBoundObject("ad");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    if ( v.length() == 0 ){
      throw new weblogic.xml.process.SAXValidationException("PAction[24609674](.ejb-jar.assembly-descriptor.container-transaction.method.ejb-name.) must be a non-empty string");
    }
    // The name is stored on method before validation, so it is already set if
    // validateContainerTransaction throws.
    String ejbName=v;
    method.setEJBName( ejbName );
          // Each container-transaction method is checked by its ejb-name against ejbJar as built
          // up to this point in the parse.
          validateContainerTransaction(
                                        ejbJar,
                                        ejbName
                                      );
  }


  private void __pre_22865167(ProcessingContext context){
  }
  private void __post_22865167(ProcessingContext context) throws SAXProcessorException, SAXValidationException{
    String v = Functions.value(context);
    final CMRFieldMBeanImpl cmrField = (CMRFieldMBeanImpl)context.getBoundObject("cmrField");
    final EJBRelationshipRoleMBeanImpl ejbRelRole = (EJBRelationshipRoleMBeanImpl)context.getBoundObject("ejbRelRole");
    final EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)context.getBoundObject("ejbRel");
    final RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)context.getBoundObject("rels");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
      // An empty cmr-field-name throws before cmrField is changed.
      if ( v.length() == 0 ){
        throw new weblogic.xml.process.SAXValidationException("PAction[22865167](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.cmr-field.cmr-field-name.) must be a non-empty string");
      }
    cmrField.setCMRFieldName( v );
  }


  /**
   * Bound under "securityID" so the run-as and description handlers below it can reach it.
   */
  private void __pre_29511673(ProcessingContext context){
          SecurityIdentityMBeanImpl securityID;
            securityID = new SecurityIdentityMBeanImpl();
      context.addBoundObject( securityID, "securityID" );
  }
  private void __post_29511673(ProcessingContext context) throws SAXProcessorException{
    final SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)context.getBoundObject("securityID");
    final SessionMBeanImpl sessionBean = (SessionMBeanImpl)context.getBoundObject("sessionBean");
    final EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
    final EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)context.getBoundObject("ejbJar");
    // Attached with a setter rather than an add, so this path gives the session bean one security
    // identity object instead of a list.
    sessionBean.setSecurityIdentity( securityID );
  }


  private void __pre_1083184(ProcessingContext context){
  }
}
