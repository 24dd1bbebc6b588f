package weblogic.ejb20.dd.xml;
import weblogic.ejb20.compliance.Log;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.XMLProcessor;

/**
 * Parses an ejb-jar descriptor into the descriptor beans, with one pair of handlers per element,
 * named __pre_N and __post_N. A __pre_ method must run before its matching __post_: objects a pre
 * binds on the ProcessingContext are read back by name later, both by nested handlers and by the
 * post. Every getBoundObject result is cast, so a name bound to an object of another type fails
 * with a ClassCastException.
 */
public final class EjbJarLoader_EJB20
    extends DDLoader
    implements XMLProcessor, InProcessor
{
    /**
     * Nothing needs binding here because this element only carries text, which the matching post
     * handler reads.
     */
    private void __pre_21362594(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * Accepts only the exact strings "True" and "False" for reentrant. The check is
     * case-sensitive, so "true" or "false" is rejected with a validation error rather than quietly
     * becoming false.
     */
    private void __post_21362594(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException, weblogic.xml.process.SAXValidationException
    {
        final String p = weblogic.xml.process.Functions.value(t);
        EntityMBeanImpl entityBean = (weblogic.management.descriptors.ejb20.EntityMBeanImpl)t.getBoundObject("entityBean");
        weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl mbeb = (weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl)t.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        // The emptiness check comes first so that a blank value gets its own message instead of
        // the list of allowed values.
        if ( p.length() == 0){
        	throw new weblogic.xml.process.SAXValidationException("PAction[21362594](.ejb-jar.enterprise-beans.entity.reentrant.) must be a non-empty string");
        }
        if ( !(   "True".equals(p) ||    "False".equals(p)    )){
        	throw new weblogic.xml.process.SAXValidationException("PAction[21362594](.ejb-jar.enterprise-beans.entity.reentrant.) must be one of the values: True,False");
        }        
		// Safe to map by equality with "True" alone, because the check above has already limited p
		// to the two allowed values.
		entityBean.setReentrant("True".equals(p));
    }
    private void __pre_8711144(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * ejb-ref-type of a local ref on an entity bean. Only "Entity" or "Session" pass, with exact
     * case.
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
		// Stored exactly as given, since the check above leaves only the two allowed spellings.
		ejbLocalRef.setEJBRefType(p);        
    }
    private void __pre_10216500(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * Descriptions are not validated, so an empty string is stored as it is. The same holds for
     * the other description and icon handlers below.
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
     * Reads no text at all, because the element's presence alone marks the permission as
     * unchecked.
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
     * Starts a new security role for each occurrence of the element. Nested handlers fill it in
     * through the name "sr", so two roles never share one object.
     */
    private void __pre_5460663(weblogic.xml.process.ProcessingContext t)
    {
        t.addBoundObject(new SecurityRoleMBeanImpl(), "sr");
    }
    /**
     * Runs after the role's children, so the role is complete before it is attached.
     */
    private void __post_5460663(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl sr = (weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl)t.getBoundObject("sr");
        weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl ad = (weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl)t.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        // Each closing of the element adds one role, so N security-role elements give N added
        // roles.
        ad.addSecurityRole(sr);
        
    }
    /**
     * A new exclude list is bound for each occurrence. Nested method entries find it through the
     * name "excludeList" while the element is still open.
     */
    private void __pre_5992088(weblogic.xml.process.ProcessingContext t)
    {
        t.addBoundObject(new ExcludeListMBeanImpl(), "excludeList");   
    }
    private void __post_5992088(weblogic.xml.process.ProcessingContext t)
    	throws weblogic.xml.process.SAXProcessorException
    {
        ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl)t.getBoundObject("excludeList");
        weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl ad = (weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl)t.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (weblogic.management.descriptors.ejb20.EJBJarMBeanImpl)t.getBoundObject("ejbJar");
        // Attached only at the end of the element, after its nested entries have filled it.
        ad.setExcludeList(excludeList);
    }
    private void __pre_12188650(weblogic.xml.process.ProcessingContext t)
    {
    }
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
     * Binds a fresh parameter list under "params" so nested handlers can add to it before the post
     * handler attaches it.
     */
    private void __pre_4834335(weblogic.xml.process.ProcessingContext t)
    {
        t.addBoundObject(new MethodParamsMBeanImpl(), "params");
    }
    /**
     * Attaches the parameters to the method bound as "method". That method must already be bound
     * when this element closes.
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
     * The local interface name must be non-empty, and any non-empty text is stored unchanged.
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
     * persistence-type accepts only "Bean" or "Container", and the match is case-sensitive.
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
     * ejb-ref-type for a message-driven bean's ejb-ref uses the same rule as the other ref types:
     * exactly "Entity" or "Session".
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
     * The ref name has no emptiness check here, unlike the home handlers, so an empty name is
     * stored as it is.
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
    /**
     * Any non-empty res-type is accepted, and its content is not checked further.
     */
    private void __pre_11441402(weblogic.xml.process.ProcessingContext t)
    {
    }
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
     * acknowledge-mode accepts six spellings and stores the one it was given without normalising
     * it. Code that reads the mode back must therefore handle both "auto-acknowledge" and
     * "Auto-acknowledge", and likewise both forms of dups-ok.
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
		if ( !("auto-acknowledge".equals(p) 
			|| "dups-ok-acknowledge".equals(p)
			|| "no_acknowledge".equals(p)
			|| "multicast_no_acknowledge".equals(p)
			|| "Auto-acknowledge".equals(p) 
			|| "Dups-ok-acknowledge".equals(p)
			)) {
			throw new weblogic.xml.process.SAXValidationException("PAction[28757597](.ejb-jar.enterprise-beans.message-driven.acknowledge-mode.) must be one of the values: auto-acknowledge,dups-ok-acknowledge,no_acknowledge,multicast_no_acknowledge,Auto-acknowledge,Dups-ok-acknowledge");
		}		
		// These two modes still pass validation and are still stored, so their use only produces a
		// warning and does not stop parsing.
		if ("multicast_no_acknowledge".equals(p) || "no_acknowledge".equals(p)) {
			(new Log()).logWarning("acknowledge-mode  "+p+" is deprecated.");
		}

        message.setAcknowledgeMode(p);
    }
    private void __pre_10902354(weblogic.xml.process.ProcessingContext t)
    {
    }
    /**
     * res-ref-name must be non-empty for a message-driven bean's resource ref.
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
    /**
     * Nothing is bound here.
     */
    private void __pre_28670820(weblogic.xml.process.ProcessingContext t)
    {
    }         

}
