package weblogic.ejb20.dd.xml;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl;
import weblogic.management.descriptors.ejb20.SessionMBeanImpl;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLProcessor;

/**
 * Each handler below works on descriptor objects shared through the ProcessingContext by bound
 * name. A __pre_ method binds a fresh object, and the __post_ method with the same number fetches
 * it by that name and hangs it on its parent. Handlers that read one name must agree on it and on
 * its type, or the cast throws ClassCastException.
 */
public final class EjbJarLoader_EJB20 extends DDLoader implements XMLProcessor, InProcessor
{

   /**
    * Copies the text into the CMP field's description with no check, so an empty value is stored
    * as given. Needs a CMPFieldMBeanImpl already bound as "field".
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
    * Sets the exclude list's description with no validation; empty text is accepted.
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
    * Validates the method-intf text of a query method before storing it. A failed check throws
    * SAXValidationException before the setter runs, so queryMethod keeps its previous value.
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


      // Emptiness is tested first, so a blank element gets the non-empty message rather than the
      // value-list message.
      if (data.length() == 0) {
         throw new SAXValidationException("PAction[27463002](.ejb-jar.enterprise-beans.entity.query.query-method.method-intf.) must be a non-empty string");
      }
      // This passes only if data equals one of Home, Remote, LocalHome or Local. String.equals is
      // case-sensitive, so "home" or "LOCAL" is rejected.
      if ((!"Home".equals(data) && ( (!"Remote".equals(data) && (!"LocalHome".equals(data) )) && (!"Local".equals(data) ))))
      {
         throw new SAXValidationException("PAction[27463002](.ejb-jar.enterprise-beans.entity.query.query-method.method-intf.) must be one of the values: Home,Remote,LocalHome,Local");
      }

      // Reached only when data is one of the four accepted strings.
      queryMethod.setMethodIntf(data);
   }


   private void
      __pre_29470284(ProcessingContext context)
   {
   }

   /**
    * Sets the security role's description; no length or value check.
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
    * A new instance is bound on every call, so two relationship roles never share one role-source
    * object.
    */
   private void
      __pre_10102645(ProcessingContext context)
   {
      context.addBoundObject(new RelationshipRoleSourceMBeanImpl(), "rsmb");
   }

   /**
    * Links the role source bound by __pre_10102645 to the enclosing relationship role. It reads
    * both objects by name, so "rsmb" and "ejbRelRole" must still be bound here.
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
    * Sets the description of the resource-ref bound as "resourceRef"; empty text is stored
    * unchanged.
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
    * Subscription durability accepts only the exact, case-sensitive strings Durable or NonDurable.
    * Anything else, including empty text, throws before mdd is changed.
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
    * Binds a new resource-ref as "resourceRef". The res-auth, res-type and res-sharing-scope
    * handlers fill in this object by that name.
    */
   private void
      __pre_22537910(ProcessingContext context)
   {
      context.addBoundObject(new ResourceRefMBeanImpl(), "resourceRef");
   }

   /**
    * Adds the resource-ref to the entity bean only. The session-path handlers read the same
    * "resourceRef" name, so the name cannot be changed in one place alone.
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
    * Only emptiness is checked for resource-env-ref-type; any non-empty string is stored.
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
    * The ejb-link of an entity's ejb-ref must be non-empty; its content is not otherwise checked.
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
    * Rejects an empty res-ref-name before calling the setter. This handler reads "resourceRef"
    * just as the entity-path handlers do.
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
    * res-auth takes only Application or Container, matched exactly. Empty text is rejected first
    * with its own message.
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
    * Binds a new local reference as "ejbLocalRef" for its child handlers to fill in.
    */
   private void
      __pre_27684198(ProcessingContext context)
   {
      context.addBoundObject(new EJBLocalRefMBeanImpl(), "ejbLocalRef");
   }

   /**
    * Adds the bound local reference to the session bean named "sessionBean"; no check is made on
    * its contents.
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
    * Only Entity or Session is accepted as the ejb-ref-type of a local reference, even though this
    * handler sits under a message-driven bean.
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
    * The remote interface name must be non-empty; its form is not checked.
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
    * Stores the session bean's display name as given, including empty text.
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
    * A fresh MethodMBeanImpl is bound as "method" each time, so each listed method is a separate
    * object.
    */
   private void
      __pre_6658020(ProcessingContext context)
   {
      context.addBoundObject(new MethodMBeanImpl(), "method");
   }

   /**
    * Appends the bound method to the exclude list. This handler needs both "method" and
    * "excludeList" bound.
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
    * res-type must be non-empty; no list of allowed types is enforced.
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
    * Sets the local reference's description without validation.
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


   private void
      __pre_20297237(ProcessingContext context)
   {
      context.addBoundObject(new ResourceEnvRefMBeanImpl(), "resEnvRef");
   }

   /**
    * Adds the bound resource-env-ref to the message-driven bean held as "message".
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
    * cmp-version must be exactly "1.x" or "2.x" as literal strings. For example, "2.0" or "2"
    * throws SAXValidationException.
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
    * Adds one parameter to params per call, with no check, so empty text is added too.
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
    * res-sharing-scope accepts only Shareable or Unshareable, case-sensitive. An empty value fails
    * the first check.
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


}
