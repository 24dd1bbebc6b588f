package weblogic.ejb20.dd.xml;

import weblogic.ejb20.EJBLogger;
import weblogic.logging.Loggable;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.MethodPermissionMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMethodMBeanImpl;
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
 * Pre- and post-processing handlers that bind deployment descriptor elements
 * to their MBean objects and validate their values.
 */
public final class EjbJarLoader_EJB20 extends DDLoader implements XMLProcessor, InProcessor
{
  /*
   * XPath is: .ejb-jar.enterprise-beans.session.resource-ref.res-auth.
   */
  private void __post_33031644(ProcessingContext _context) throws SAXProcessorException, SAXValidationException
  {
      String _val = Functions.value(_context);
      // Every lookup is by binding name, so the name must match the one used by the enclosing
      // element's pre handler. A different class bound under that name fails at this cast with
      // ClassCastException.
      ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)_context.getBoundObject("resourceRef");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl)_context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // The empty check runs before the allowed-values check, so blank text reports "must be a
      // non-empty string" rather than the list of allowed values.
      if (_val.length() == 0)
      {
        // Messages follow the pattern PAction[handler id](element path) plus the rule. Here that
        // gives "PAction[33031644](.ejb-jar.enterprise-beans.session.resource-ref.res-auth.) must
        // be a non-empty string".
        throw new SAXValidationException("PAction" + "[" + "33031644" + "]" + "(.ejb-jar.enterprise-beans.session.resource-ref.res-auth.)"+" must be a non-empty string");
      }
      // The match is exact and case-sensitive. Only "Application" and "Container" pass;
      // "container" or " Container" with padding is rejected.
      if (!"Application".equals(_val) && !"Container".equals(_val))
      {
        throw new SAXValidationException("PAction" + "[" + "33031644" + "]" + "(.ejb-jar.enterprise-beans.session.resource-ref.res-auth.)"+" must be one of the values: Application,Container");
      }

      resourceRef.setResAuth(_val);
  }

  private void __pre_4775606(ProcessingContext _context)
  {
  }

  private void __post_4775606(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)_context.getBoundObject("ejbLocalRef");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // No validation here, so an empty ejb-ref-name is stored as is.
      ejbLocalRef.setEJBRefName(_val);
  }

  private void __pre_1417926(ProcessingContext _context)
  {
  }

  private void __post_1417926(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Icon and description values are stored without checks, so empty text is accepted.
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
      // Only the nine fully qualified java.lang wrapper names are accepted. Primitive names such
      // as "int" and short forms such as "String" are rejected.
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
      // A collection-valued CMR field must be declared as exactly java.util.Set or
      // java.util.Collection. Other collection types, such as java.util.List, are rejected.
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

      // Only emptiness is checked, so any non-empty method name is stored unchanged.
      if (_val.length() == 0)
      {
        throw new SAXValidationException("PAction" + "[" + "21987455" + "]" + "(.ejb-jar.assembly-descriptor.method-permission.method.method-name.)"+" must be a non-empty string");
      }

      method.setMethodName(_val);
  }

  private void __pre_8205669(ProcessingContext _context)
  {
  }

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

  private void __post_3976820(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      EJBRelationMBeanImpl ejbRel = (EJBRelationMBeanImpl)_context.getBoundObject("ejbRel");
      RelationshipsMBeanImpl rels = (RelationshipsMBeanImpl)_context.getBoundObject("rels");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      ejbRel.setDescription(_val);
  }

  private void __pre_31544648(ProcessingContext _context)
  {
    // The fresh role ref is bound here so the nested role-name handler can fill it. The post
    // handler then attaches it to the session bean.
    _context.addBoundObject(new SecurityRoleRefMBeanImpl(), "securityRoleRef");
  }

  private void __post_31544648(ProcessingContext _context) throws SAXProcessorException
  {
      SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)_context.getBoundObject("securityRoleRef");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl)_context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // The role ref is attached only after its child elements have set its fields.
      sessionBean.addSecurityRoleRef(securityRoleRef);
  }

  private void __pre_10885137(ProcessingContext _context)
  {
    // The assembly descriptor is bound before its children are processed, because the
    // method-permission handlers look it up under "ad".
    _context.addBoundObject(new AssemblyDescriptorMBeanImpl(), "ad");
  }

  private void __post_10885137(ProcessingContext _context) throws SAXProcessorException
  {
      AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)_context.getBoundObject("ad");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // The descriptor is set on the jar only after all nested elements have been handled.
      ejbJar.setAssemblyDescriptor(ad);
  }

  private void __pre_7745935(ProcessingContext _context)
  {
    // Each env-entry element gets its own new MBean, so one entry's values never carry over to the
    // next.
    _context.addBoundObject(new EnvEntryMBeanImpl(), "envEntry");
  }

  private void __post_7745935(ProcessingContext _context) throws SAXProcessorException
  {
      EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)_context.getBoundObject("envEntry");
      SessionMBeanImpl sessionBean = (SessionMBeanImpl)_context.getBoundObject("sessionBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // Called once per env-entry element, so a session bean with several entries gets one
      // addEnvEntry call for each.
      sessionBean.addEnvEntry(envEntry);
  }

  private void __pre_28287877(ProcessingContext _context)
  {
  }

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
        // Only emptiness is checked; the remote interface name is stored without any class-name
        // validation.
        throw new SAXValidationException("PAction" + "[" + "1612194" + "]" + "(.ejb-jar.enterprise-beans.session.remote.)"+" must be a non-empty string");
      }

      sessionBean.setRemote(_val);
  }

  private void __pre_17720572(ProcessingContext _context)
  {
    // The class is fully qualified because the simple name MethodParamsMBeanImpl is imported from
    // the ejb11 package. Writing it unqualified would bind the ejb11 type instead.
    _context.addBoundObject(new weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl(), "methodParams");
  }

  private void __post_17720572(ProcessingContext _context) throws SAXProcessorException
  {
      // This must stay the ejb20 type to match what the pre handler bound; the ejb11 import would
      // make the cast fail.
      weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl methodParams = (weblogic.management.descriptors.ejb20.MethodParamsMBeanImpl)_context.getBoundObject("methodParams");
      QueryMethodMBeanImpl queryMethod = (QueryMethodMBeanImpl)_context.getBoundObject("queryMethod");
      QueryMBeanImpl query = (QueryMBeanImpl)_context.getBoundObject("query");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // The params are attached to the query method only after all of their child elements have
      // been processed.
      queryMethod.setMethodParams(methodParams);
  }

  private void __pre_527128(ProcessingContext _context)
  {
  }

  private void __post_527128(ProcessingContext _context) throws SAXProcessorException
  {
      String _val = Functions.value(_context);
      SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)_context.getBoundObject("securityID");
      EntityMBeanImpl entityBean = (EntityMBeanImpl)_context.getBoundObject("entityBean");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      securityID.setDescription(_val);
  }

  private void __pre_1072090(ProcessingContext _context)
  {
    // The run-as MBean is bound under "ra", which the run-as role-name handlers look up to set the
    // role.
    _context.addBoundObject(new RunAsMBeanImpl(), "ra");
  }

  private void __post_1072090(ProcessingContext _context) throws SAXProcessorException
  {
      RunAsMBeanImpl ra = (RunAsMBeanImpl)_context.getBoundObject("ra");
      SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)_context.getBoundObject("securityID");
      MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)_context.getBoundObject("message");
      EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)_context.getBoundObject("mbeb");
      EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)_context.getBoundObject("ejbJar");

      // run-as is attached to the security identity after its role name has been filled in.
      securityID.setRunAs(ra);
  }

  private void __pre_33447651(ProcessingContext _context)
  {
  }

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

      // The name is set on the bean before the duplicate check, so a bean whose name is rejected
      // still carries that name.
      sessionBean.setEJBName(_val);
      // reject an ejb-name that was already registered
      if (!addEJBName(_val))
      {
        // addEJBName returning false marks the name as already seen in this jar. The logger's
        // message becomes the validation error, so the duplicate aborts processing.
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

      securityRoleRef.setRoleName(_val);
  }

  private void __pre_18187078(ProcessingContext _context)
  {
    // Bound before the relation's children run, so the description and relationship-role handlers
    // can reach it under "ejbRel".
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
        createEjbRelationName(ejbRel);
      }
      // The name is resolved before the relation is added, so every added relation has a non-null
      // name.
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

      // The role name goes onto the run-as MBean bound under "ra", not directly onto the security
      // identity.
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

      // Called once per role-name element, so a permission listing three roles makes three
      // addRoleName calls.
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
      // This is the same nine-name rule as for message-driven env entries; the two lists must be
      // kept in step.
      if (!"java.lang.String".equals(_val) && !"java.lang.Integer".equals(_val) && !"java.lang.Double".equals(_val) && !"java.lang.Byte".equals(_val) && !"java.lang.Short".equals(_val) && !"java.lang.Long".equals(_val) && !"java.lang.Float".equals(_val) && !"java.lang.Boolean".equals(_val) && !"java.lang.Character".equals(_val))
      {
        throw new SAXValidationException("PAction" + "[" + "6118592" + "]" + "(.ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.)"+" must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean,java.lang.Character");
      }

      envEntry.setEnvEntryType(_val);
  }

}
