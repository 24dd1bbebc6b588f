package weblogic.ejb20.dd.xml;

import weblogic.ejb20.EJBLogger;
import weblogic.logging.Loggable;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl;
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
 * Loads an EJB 2.0 ejb-jar descriptor into MBean objects, one pre/post method pair per element
 * path. A pre method runs when its element opens and may bind a fresh bean under a name; the post
 * method runs when the element closes and reads the text with Functions.value. Nested post methods
 * find their parent through the names bound earlier, such as "ejbJar", "mbeb", "entityBean" and
 * "message". A name must be bound before any child element that looks it up is processed.
 */
public final class EjbJarLoader_EJB20 extends DDLoader implements XMLProcessor, InProcessor
{
  
  /**
   * Sets the session bean's transaction-type after checking it is one of the two allowed values.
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
    
    // The empty check runs first so that an empty element gets its own message rather than the
    // list of allowed values.
    if (v.length() == 0)
      throw new SAXValidationException(
        "PAction[14173398](.ejb-jar.enterprise-beans.session.transaction-type"
        + ".) must be a non-empty string");
    // The match is exact and case-sensitive, so "bean" or "CONTAINER" is rejected.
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
   * Sets the message-driven bean's ejb-name and records the name in the set of names used across
   * the descriptor.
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
    // The name is set on the bean before the duplicate check, so a rejected bean still carries the
    // name when the exception is thrown.
    bean_3508845.setEJBName(v);
    // A false result from addEJBName means the name was already recorded. The text of the logged
    // duplicate message becomes the validation error, so one duplicate stops the load.
    if (!addEJBName(v)) {
      Loggable l = EJBLogger.logduplicateEJBNameLoggable(v);
      throw new SAXValidationException(l.getMessage());
    }
  }


  private void __pre_31496428(ProcessingContext pc) {}

  /**
   * Sets the run-as role name for an entity bean. Unlike most required fields here, an empty value
   * is accepted.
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
   * Binds a new entity bean under "entityBean" for every entity element. Its child elements attach
   * their values to whichever entity is bound at that moment.
   */
  private void __pre_5749036(ProcessingContext pc) {
    EntityMBeanImpl bean_3509113 = new EntityMBeanImpl();
    pc.addBoundObject(bean_3509113, "entityBean");
  }

  /**
   * The entity joins the enterprise beans only when its element closes, after all its children
   * have filled it in. If a child throws, the entity is never added.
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
   * Each env-entry gets its own bean, which is filled in by child elements before the post step
   * runs.
   */
  private void __pre_20848348(ProcessingContext pc) {
    EnvEntryMBeanImpl bean_3508877 = new EnvEntryMBeanImpl();
    pc.addBoundObject(bean_3508877, "envEntry");
  }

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
    // Under this path the entry belongs to the message-driven bean bound as "message".
    bean_3508887.addEnvEntry(bean_3508884);
  }


  private void __pre_22808418(ProcessingContext pc) {
    EJBRefMBeanImpl bean_3508902 = new EJBRefMBeanImpl();
    pc.addBoundObject(bean_3508902, "ejbRef");
  }

  /**
   * Attaches the finished ejb-ref to the enclosing message-driven bean.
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
   * Sets the large icon at the ejb-jar level. Empty text is stored as given.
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
   * role-link is required, so empty text is rejected before it reaches the security role ref.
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
   * The resource-env-ref-name under a message-driven bean must be non-empty.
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
   * Sets the description of the run-as element inside a session bean's security identity. This
   * handler is separate from the entity version because the enclosing bean differs.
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
   * The remote interface name of a message-driven bean's ejb-ref must be non-empty.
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
   * Sets the entity bean's abstract schema name, which must be non-empty.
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
   * The session resource-env-ref-name must be non-empty. This mirrors the message-driven handler
   * but reads "sessionBean".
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
   * Sets the description of the relationship role currently bound as "ejbRelRole".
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
   * Binds a new query method for the enclosing query element.
   */
  private void __pre_23757877(ProcessingContext pc) {
    QueryMethodMBeanImpl bean_3509150 = new QueryMethodMBeanImpl();
    pc.addBoundObject(bean_3509150, "queryMethod");
  }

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
    // The query method is set, not added, so each query keeps one query method object.
    bean_3509160.setQueryMethod(bean_3509157);
  }


  private void __pre_903114(ProcessingContext pc) {}

  /**
   * The local-home of a message-driven bean's ejb-local-ref must be non-empty.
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
   * Appends one method-param value each time this element closes, so parameters keep their
   * document order. Empty text is appended as given. This path sits under the exclude list.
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
    // Parameter order must match the method signature, so these calls must stay one per element,
    // in order.
    bean_3508702.addMethodParam(v);
  }


  private void __pre_20525304(ProcessingContext pc) {}

  /**
   * The local-home of a session bean's ejb-local-ref must be non-empty.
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
   * Binds an empty parameter list that the nested method-param elements fill in.
   */
  private void __pre_29223791(ProcessingContext pc) {
    MethodParamsMBeanImpl bean_3508696 = new MethodParamsMBeanImpl();
    pc.addBoundObject(bean_3508696, "params");
  }

  /**
   * Under this path the method belongs to a method permission, not to the exclude list.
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
    // Runs when the method-params element closes, so the method receives the full parameter list.
    bean_3508706.setMethodParams(bean_3508703);
  }


  private void __pre_28038320(ProcessingContext pc) {}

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
   * A new security role ref is bound for each element so that role-link and description land on
   * the right reference.
   */
  private void __pre_1615632(ProcessingContext pc) {
    SecurityRoleRefMBeanImpl bean_3509056 = new SecurityRoleRefMBeanImpl();
    pc.addBoundObject(bean_3509056, "securityRoleRef");
  }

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
    // The reference is added to the entity only after its children have set role-link and
    // description.
    bean_3509088.addSecurityRoleRef(bean_3509063);
  }


  private void __pre_8397326(ProcessingContext pc) {}

  /**
   * Sets the description of the relationships element. Empty text is accepted.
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
