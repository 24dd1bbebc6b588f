package weblogic.ejb20.dd.xml;

import weblogic.ejb20.EJBLogger;
import weblogic.logging.Loggable;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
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
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl;
import weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl;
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
 * Rule callbacks for the EJB 2.0 ejb-jar descriptor. A pre rule binds a fresh MBean into the
 * context under a fixed key so that rules for child elements can fill it in. A post rule reads the
 * element text and stores it on objects looked up by those keys, so the keys ("entityBean",
 * "mbeb", "ejbJar", and the rest) must match the ones bound by enclosing rules.
 */
public final class EjbJarLoader_EJB20
    extends DDLoader
  implements XMLProcessor, InProcessor
{
  // Rule __post_7734294
  private void __post_7734294(ProcessingContext context)
    throws SAXProcessorException, SAXValidationException
  {
        // Element text for entity/ejb-name. An empty value is rejected before anything is stored.
        final String str =  Functions.value(context);
        final EntityMBeanImpl bean=
             (EntityMBeanImpl)context.getBoundObject("entityBean");
        final EnterpriseBeansMBeanImpl eb=
             (EnterpriseBeansMBeanImpl)context.getBoundObject("mbeb");
        final EJBJarMBeanImpl ejbJar=
             (EJBJarMBeanImpl)context.getBoundObject("ejbJar");

        if (str.length() == 0)
            throw new SAXValidationException("PAction[7734294](.ejb-jar.enterprise-beans.entity.ejb-name.) must be a non-empty string");


        // The name is stored before the duplicate check. A rejected duplicate still leaves the
        // name on this bean, but the thrown exception ends processing anyway.
        bean.setEJBName(str);

        // addEJBName returns false when the name was already seen. For example, a second entity
        // named "Account" fails here with the logged duplicate message.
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


          // cascade-delete carries no text, so its presence alone turns cascading on. When the
          // element is absent this rule never runs and the flag keeps its default.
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

        // Only emptiness is checked; the class name is not resolved here.
        if (str.length() == 0)
            throw new SAXValidationException("PAction[23865870](.ejb-jar.enterprise-beans.message-driven.ejb-class.) must be a non-empty string");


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

        // An empty env-entry-name is rejected, so every stored entity env entry has a name.
        if (str.length() == 0)
            throw new SAXValidationException("PAction[3997411](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-name.) must be a non-empty string");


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


    // The match is exact and case-sensitive, so only these four spellings pass. "ONE" is rejected
    // here even though the equalsIgnoreCase test below would accept it.
    if (   "one".equals              (str)
        ||  "many".equals              (str)
        ||  "One".equals  (str)
        ||  "Many".equals  (str)) {;}
    else
        throw new SAXValidationException("PAction[8520409](.ejb-jar.relationships.ejb-relation.ejb-relationship-role.multiplicity.) must be one of the values: one,many,One,Many");

    // Spellings are folded to lower case before storing. For example, "Many" is stored as "many"
    // and "One" as "one".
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
          // Not reached: the exact-match check above admits only values that one of the two
          // branches accepts.
          throw new weblogic.utils.AssertionError("Impossible multiplicity: " + value);
  }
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

        // An empty res-type is rejected; any non-empty text is stored unchanged.
        if (str.length() == 0)
            throw new SAXValidationException("PAction[25761451](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-type.) must be a non-empty string");


        bean.setResType(str);


  }

  // Rule __pre_19884193
  private void __pre_19884193(ProcessingContext context)
  {
      // Each local-ref element gets its own new instance under "ejbLocalRef", and child rules
      // write into it before the post rule attaches it.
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


          // The ref is attached to the entity only when its element closes, so it reaches the
          // entity after all child values are set.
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


    // relationNames is shared across the whole descriptor, so relation names must be unique across
    // all ejb-relation elements, not just within one.
    final String relationName = str;
    // A repeated name fails before it is stored. For example, a second "Order-Customer" relation
    // throws here and leaves the first entry as it was.
    if (relationNames.contains(relationName)) {
            Loggable l = EJBLogger.logDuplicateEJBRelationNameLoggable(relationName);
            throw new SAXValidationException(l.getMessage());
    }
    else {
      // The name is recorded before it is set on the bean, so any later relation with the same
      // name is caught.
      relationNames.add(relationName);
    }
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

        // An empty resource-env-ref-type is rejected; other text is stored unchanged.
        if (str.length() == 0)
            throw new SAXValidationException("PAction[23371534](.ejb-jar.enterprise-beans.session.resource-env-ref.resource-env-ref-type.) must be a non-empty string");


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


          // Descriptions have no emptiness check, so an empty description is stored as an empty
          // string.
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


    // The match is case-sensitive, so "stateless" or "STATEFUL" fails validation.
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

        // An empty method-name is rejected for exclude-list methods.
        if (str.length() == 0)
            throw new SAXValidationException("PAction[10797190](.ejb-jar.assembly-descriptor.exclude-list.method.method-name.) must be a non-empty string");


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


          // As with other descriptions, an empty value is accepted and stored.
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


        // Session env entries get the same non-empty name rule as entity env entries.
        if (str.length() == 0)
            throw new SAXValidationException("PAction[28658453](.ejb-jar.enterprise-beans.session.env-entry.env-entry-name.) must be a non-empty string");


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

        // An empty local-home is rejected; the value is stored on the entity itself, not on a
        // bound child object.
        if (str.length() == 0)
            throw new SAXValidationException("PAction[22304442](.ejb-jar.enterprise-beans.entity.local-home.) must be a non-empty string");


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
          // ejb-client-jar has no validation, so an empty value is stored as given.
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

        // An empty ejb-link is rejected; the link target is not resolved here.
        if (str.length() == 0)
            throw new SAXValidationException("PAction[24995025](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-link.) must be a non-empty string");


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


    // The match is case-sensitive: only "Application" and "Container" pass, so "container" is
    // rejected.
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


    // The match is case-sensitive: only "Entity" and "Session" are accepted as ejb-ref-type.
    if (   "Entity".equals         (str)
        ||  "Session".equals         (str)) {;}
    else
        throw new SAXValidationException("PAction[17745563](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.) must be one of the values: Entity,Session");


        bean.setEJBRefType(str);
  }

  // Rule __pre_17886914
  private void __pre_17886914(ProcessingContext context)
  {
      // Binds a fresh security identity under "securityID" so that nested rules, such as run-as,
      // can attach to it before the post rule hands it to the entity.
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


          // The identity is set on the entity only at element close, once nested content has been
          // applied.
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

        // An empty ejb-class is rejected; the value goes straight onto the entity bean.
        if (str.length() == 0)
            throw new SAXValidationException("PAction[11212702](.ejb-jar.enterprise-beans.entity.ejb-class.) must be a non-empty string");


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

        // Same non-empty rule as the session ejb-link, applied to message-driven ejb-refs.
        if (str.length() == 0)
            throw new SAXValidationException("PAction[10195378](.ejb-jar.enterprise-beans.message-driven.ejb-ref.ejb-link.) must be a non-empty string");


        bean.setEJBLink(str);

  }

  // Rule __pre_24795949
  private void __pre_24795949(ProcessingContext context)
  {
      // Each run-as element binds a new instance under "ra" for its child rules to fill in.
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

        // run-as is attached to the security identity bound under "securityID", not to the session
        // bean, so an enclosing security-identity rule must have bound that key first.
        entityBean.setRunAs(bean);

  }

  // Rule __pre_33031644
  private void __pre_33031644(ProcessingContext context)
  {

  }

}
