package weblogic.ejb20.dd.xml;

// Loader for ejb-jar deployment descriptors. Its paired pre- and post-processing hooks
// create descriptor beans, read element text from the XML context, validate it,
// and attach it to the enclosing beans.
public final class EjbJarLoader_EJB20
    extends weblogic.ejb20.dd.xml.DDLoader
    implements weblogic.xml.process.XMLProcessor, weblogic.xml.process.InProcessor
{

    /**
     * Runs when the security-identity element opens. It binds a fresh SecurityIdentityMBeanImpl
     * under "securityID" so the run-as hooks and the matching post hook can fill and attach that
     * object.
     */
    private void __pre_26961725(weblogic.xml.process.ProcessingContext __ctx)
	{
		// The key "securityID" must match the getBoundObject calls in __post_26961725 and
		// __post_33341273. If it is renamed here alone, those casts no longer find this object.
		__ctx.addBoundObject(new weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl(), "securityID");
	}

    /**
     * Runs when the security-identity element closes, after its children have filled the bound
     * object. It hands that object to the enclosing message-driven bean.
     */
    private void __post_26961725(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		// Each cast throws ClassCastException if an object of another type is bound under the same
		// key. Keys must therefore keep one type across all hooks.
		weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl securityIdentity =
			(weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl) __ctx.getBoundObject("securityID");
		weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl messageDriven =
			(weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl) __ctx.getBoundObject("message");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		// Links the object rather than copying fields, so changes made through either reference
		// are visible through the other.
		messageDriven.setSecurityIdentity(securityIdentity);
	}

    /**
     * Binds a new MethodMBeanImpl under "method" for each method element. The method-name,
     * ejb-name, method-intf and method-params hooks all write into this same instance.
     */
    private void __pre_26673062(weblogic.xml.process.ProcessingContext __ctx)
	{
		// The same "method" key serves the method-permission, container-transaction and
		// exclude-list paths. Each method element gets its own fresh instance here, so they do not
		// share state.
		__ctx.addBoundObject(new weblogic.management.descriptors.ejb11.MethodMBeanImpl(), "method");
	}

    /**
     * Attaches the finished method to the enclosing method permission. This runs only after the
     * child hooks have set its name and parameters.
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

    /**
     * Text-only elements need no bound object of their own, so their pre hook is empty. The work
     * happens in the post hook, once the element text is complete.
     */
    private void __pre_6948025(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    private void __post_6948025(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		// Reads the text of the element that just closed. Description fields take it as is,
		// including an empty string, because they have no length check.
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

    private void __post_6039172(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
	{
		// Required-text hooks reject an empty value before touching the bean. A rejected element
		// therefore leaves the bean's field unset rather than set to "".
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl ejbLocalRef =
			(weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl) __ctx.getBoundObject("ejbLocalRef");
		weblogic.management.descriptors.ejb20.SessionMBeanImpl session =
			(weblogic.management.descriptors.ejb20.SessionMBeanImpl) __ctx.getBoundObject("sessionBean");
		weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl enterpriseBeans =
			(weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl) __ctx.getBoundObject("mbeb");
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		// The exception message embeds the hook number and the element path. This lets a
		// descriptor author locate the offending element; keep both in step with this method.
		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[6039172](.ejb-jar.enterprise-beans.session.ejb-local-ref.local.) must be a non-empty string");
		ejbLocalRef.setLocal(__txt);
	}

    private void __pre_31761483(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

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

    private void __post_10417922(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		// This description belongs to the method inside a container transaction. It is set on the
		// shared "method" object, not on the transaction itself.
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

		// The primary key class must be present as text. This hook checks only that the text is
		// non-empty and does not check that it names a loadable class.
		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[6997363](.ejb-jar.enterprise-beans.entity.prim-key-class.) must be a non-empty string");
		entityBean.setPrimKeyClass(__txt);
	}

    private void __pre_29950792(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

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

    private void __post_28708142(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		// Handles one method-param element. Each call adds a single entry to the bound params
		// object, so a method with three parameters triggers this hook three times.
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

		// Parameters are added in element order through repeated calls. The params object must
		// already be bound under "params" by its own pre hook before the first method-param
		// closes.
		methodParams.addMethodParam(__txt);
	}

    /**
     * Binds a new ResourceEnvRefMBeanImpl for each resource-env-ref element. Without a fresh
     * object here, consecutive references would overwrite one another's fields.
     */
    private void __pre_18573756(weblogic.xml.process.ProcessingContext __ctx)
	{
		__ctx.addBoundObject(new weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl(), "resEnvRef");
	}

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

		// Adds the reference to the session bean's list. A session with several resource-env-ref
		// elements ends up with one entry per element.
		session.addResourceEnvRef(resourceEnvRef);
	}

    private void __pre_12249471(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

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
     * The "resourceRef" key is shared with the res-sharing-scope hook below, which writes into
     * this object before the post hook attaches it.
     */
    private void __pre_20432791(weblogic.xml.process.ProcessingContext __ctx)
	{
		__ctx.addBoundObject(new weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl(), "resourceRef");
	}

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

		// The reference is added to the message-driven bean only when the element closes. Its
		// child values must therefore be set on the bound object beforehand.
		messageDriven.addResourceRef(resourceRef);
	}

    private void __pre_17864035(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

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

		// The empty check comes first, so missing text reports "non-empty" rather than the list of
		// allowed values.
		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[17864035](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-sharing-scope.) must be a non-empty string");
		// The match is exact and case-sensitive. "shareable" or " Shareable" with a leading space
		// is rejected.
		if ("Shareable".equals(__txt) || "Unshareable".equals(__txt))
		{
		resourceRef.setResSharingScope(__txt);
		} 
		else
		{
		// Any text outside the two allowed values aborts processing with a validation error. No
		// default is substituted.
		throw new weblogic.xml.process.SAXValidationException("PAction[17864035](.ejb-jar.enterprise-beans.message-driven.resource-ref.res-sharing-scope.) must be one of the values: Shareable,Unshareable");
		}
	}

    private void __pre_29333280(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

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
     * Binds a new CMRFieldMBeanImpl under "cmrField" for the relationship role being parsed. Its
     * own child hooks fill it before the post hook below.
     */
    private void __pre_22735638(weblogic.xml.process.ProcessingContext __ctx)
	{
		__ctx.addBoundObject(new weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl(), "cmrField");
	}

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

		// Each relationship role holds a single CMR field, set rather than added. A second
		// cmr-field element in the same role would replace the first.
		relationshipRole.setCMRField(cmrField);
	}

    private void __pre_7194(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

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

		// As with the sharing scope, emptiness is reported before the allowed-value check.
		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[7194](.ejb-jar.assembly-descriptor.exclude-list.method.method-intf.) must be a non-empty string");
		// Only these four interface names are accepted, compared case-sensitively. For example,
		// "localhome" fails, while "LocalHome" is stored unchanged.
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
     * The description is written to the bound security role ref. An empty element sets an empty
     * description, since no length check runs.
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

		// The selector text is stored as given; only emptiness is checked here, not its syntax.
		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[12104350](.ejb-jar.enterprise-beans.message-driven.message-selector.) must be a non-empty string");
		messageDriven.setMessageSelector(__txt);
	}

    private void __pre_30853214(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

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

    private void __post_33341273(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		// Unlike most role-name hooks, this one has no emptiness check. An empty run-as role-name
		// element stores "" on the bound run-as object.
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

		// The run-as object bound under "ra" must already exist when this runs. Its pre hook
		// belongs to the run-as element, which encloses role-name.
		runAs.setRoleName(__txt);
	}

    private void __pre_7761959(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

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

		// The ejb-name is required for a method in a method permission. An empty value fails here
		// before the method is added to the permission.
		if (__txt.length() == 0)
		throw new weblogic.xml.process.SAXValidationException("PAction[7761959](.ejb-jar.assembly-descriptor.method-permission.method.ejb-name.) must be a non-empty string");
		method.setEJBName(__txt);
	}

    private void __pre_29180657(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

    private void __post_29180657(weblogic.xml.process.ProcessingContext __ctx)
		throws weblogic.xml.process.SAXProcessorException
	{
		// The display name sits directly under ejb-jar, so only the root bean is fetched. An empty
		// element sets an empty display name.
		java.lang.String __txt = weblogic.xml.process.Functions.value(__ctx);
		weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar =
			(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl) __ctx.getBoundObject("ejbJar");

		ejbJar.setDisplayName(__txt);
	}

    private void __pre_7734294(weblogic.xml.process.ProcessingContext __ctx)
	{
	}

}
