package weblogic.ejb20.dd.xml;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb20.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBeanImpl;
import weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBeanImpl;
import weblogic.management.descriptors.ejb20.QueryMBeanImpl;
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
 * Builds the EJB 2.0 ejb-jar descriptor tree from SAX events. Each handled element has a __pre_N
 * action, run when the element starts, and a __post_N action, run when it ends. Pre actions bind a
 * fresh MBean in the ProcessingContext under a name. Post actions fetch that object and its
 * enclosing objects by name and attach it to its parent. The bound names ("ejbJar", "mbeb",
 * "sessionBean", "entityBean", "message", "ad" and the rest) link the handlers together, so
 * renaming one on only one side breaks the lookup.
 */
public final class EjbJarLoader_EJB20
extends DDLoader
implements XMLProcessor,
InProcessor {
    private void __post_23690305(ProcessingContext pc) throws SAXProcessorException {
        ResourceRefMBeanImpl item = (ResourceRefMBeanImpl)pc.getBoundObject("resourceRef");
        SessionMBeanImpl parent = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl enterpriseBeans = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // Precondition: the enclosing session element must have bound "sessionBean" and this
        // element's pre action must have bound "resourceRef". Both are looked up by name, not
        // passed in.
        parent.addResourceRef(item);
    }

    /**
     * No object is bound because this element carries only text, which the post action reads.
     */
    private void __pre_6081439(ProcessingContext pc) {
    }

    private void __post_6081439(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        // There is no emptiness check, so an empty env-entry-value is stored as the empty string.
        String value = Functions.value(pc);
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        envEntry.setEnvEntryValue(value);
    }

    private void __pre_3958053(ProcessingContext pc) {
    }

    private void __post_3958053(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        // The EJB QL text is stored as read, with no emptiness check.
        String value = Functions.value(pc);
        QueryMBeanImpl query = (QueryMBeanImpl)pc.getBoundObject("query");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        query.setEJBQl(value);
    }

    private void __pre_18126758(ProcessingContext pc) {
    }

    private void __post_18126758(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)pc.getBoundObject("ejbLocalRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // Empty text such as <local-home></local-home> is rejected with SAXValidationException
        // before the setter runs, so the ref never holds an empty local home.
        if (value.length() == 0) {
            throw new SAXValidationException("PAction[18126758](.ejb-jar.enterprise-beans.entity.ejb-local-ref.local-home.) must be a non-empty string");
        }
        ejbLocalRef.setLocalHome(value);
    }

    private void __pre_15748425(ProcessingContext pc) {
        // Nested ejb-ref elements fetch this object by the name "ejbRef" when they end, so it has
        // to be bound at the start of the element.
        pc.addBoundObject(new EJBRefMBeanImpl(), "ejbRef");
    }

    private void __post_15748425(ProcessingContext pc) throws SAXProcessorException {
        EJBRefMBeanImpl item = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
        EntityMBeanImpl parent = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterpriseBeans = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // The ref goes to the entity bean bound as "entityBean", so this handler serves only
        // ejb-ref under entity.
        parent.addEJBRef(item);
    }

    private void __pre_6436026(ProcessingContext pc) {
        pc.addBoundObject(new EnvEntryMBeanImpl(), "envEntry");
    }

    private void __post_6436026(ProcessingContext pc) throws SAXProcessorException {
        EnvEntryMBeanImpl item = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
        EntityMBeanImpl parent = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl enterpriseBeans = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // Env entries are added to the entity bean, so each env-entry element yields its own
        // entry.
        parent.addEnvEntry(item);
    }

    private void __pre_24365463(ProcessingContext pc) {
        // Every other handler fetches the root by the name "ejbJar", so this binding has to exist
        // before any nested element ends.
        pc.addBoundObject(new EJBJarMBeanImpl(), "ejbJar");
    }

    private void __post_24365463(ProcessingContext pc) throws SAXProcessorException {
        EJBJarMBeanImpl item = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // The root built under "ejbJar" reaches ejbDescriptor only here, when the outermost
        // element closes.
        this.ejbDescriptor.setEJBJarMBean(item);
    }

    private void __pre_12054481(ProcessingContext pc) {
    }

    private void __post_12054481(ProcessingContext pc) throws SAXProcessorException {
        String value = Functions.value(pc);
        EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // The description is stored as read, and an empty value is accepted.
        ejbRef.setDescription(value);
    }

    private void __pre_31557852(ProcessingContext pc) {
    }

    private void __post_31557852(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)pc.getBoundObject("field");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            // An empty cmp-field field-name is rejected before the setter, so a field always has a
            // non-empty name.
            throw new SAXValidationException("PAction[31557852](.ejb-jar.enterprise-beans.entity.cmp-field.field-name.) must be a non-empty string");
        }
        field.setFieldName(value);
    }

    private void __pre_31483163(ProcessingContext pc) {
    }

    private void __post_31483163(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)pc.getBoundObject("resourceRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            // An empty res-ref-name under entity is rejected. The same element's description
            // handler for message-driven beans does no such check.
            throw new SAXValidationException("PAction[31483163](.ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name.) must be a non-empty string");
        }
        resourceRef.setResRefName(value);
    }

    private void __pre_17688619(ProcessingContext pc) {
        // The object is bound as "ra", and the post action fetches it under that name.
        pc.addBoundObject(new RunAsMBeanImpl(), "ra");
    }

    private void __post_17688619(ProcessingContext pc) throws SAXProcessorException {
        RunAsMBeanImpl item = (RunAsMBeanImpl)pc.getBoundObject("ra");
        SecurityIdentityMBeanImpl parent = (SecurityIdentityMBeanImpl)pc.getBoundObject("securityID");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // Run-as is attached to the security identity bound as "securityID" with a setter, unlike
        // env entries and refs, which are attached through add methods.
        parent.setRunAs(item);
    }

    private void __pre_358979(ProcessingContext pc) {
        // The object is bound as "params". The enclosing method element must already have bound
        // "method" for the post action to attach it.
        pc.addBoundObject(new MethodParamsMBeanImpl(), "params");
    }

    private void __post_358979(ProcessingContext pc) throws SAXProcessorException {
        MethodParamsMBeanImpl item = (MethodParamsMBeanImpl)pc.getBoundObject("params");
        MethodMBeanImpl parent = (MethodMBeanImpl)pc.getBoundObject("method");
        ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // Params are attached to the method with a setter rather than an add call.
        parent.setMethodParams(item);
    }

    private void __pre_27121454(ProcessingContext pc) {
        // The object is bound as "containerTX", which the method and params handlers nested inside
        // it look up.
        pc.addBoundObject(new ContainerTransactionMBeanImpl(), "containerTX");
    }

    private void __post_27121454(ProcessingContext pc) throws SAXProcessorException {
        ContainerTransactionMBeanImpl item = (ContainerTransactionMBeanImpl)pc.getBoundObject("containerTX");
        AssemblyDescriptorMBeanImpl parent = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // Container transactions are added to the assembly descriptor bound as "ad", not to a
        // bean.
        parent.addContainerTransaction(item);
    }

    private void __pre_26886170(ProcessingContext pc) {
        // The object is bound as "mdd". Its parent is the message-driven bean bound as "message".
        pc.addBoundObject(new MessageDrivenDestinationMBeanImpl(), "mdd");
    }

    private void __post_26886170(ProcessingContext pc) throws SAXProcessorException {
        MessageDrivenDestinationMBeanImpl item = (MessageDrivenDestinationMBeanImpl)pc.getBoundObject("mdd");
        MessageDrivenMBeanImpl parent = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl enterpriseBeans = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // The destination is attached with a setter.
        parent.setMessageDrivenDestination(item);
    }

    private void __pre_31879926(ProcessingContext pc) {
    }

    private void __post_31879926(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)pc.getBoundObject("ejbRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            // An empty remote interface name in an entity ejb-ref is rejected before it is stored.
            throw new SAXValidationException("PAction[31879926](.ejb-jar.enterprise-beans.entity.ejb-ref.remote.) must be a non-empty string");
        }
        ejbRef.setRemote(value);
    }

    private void __pre_8757647(ProcessingContext pc) {
    }

    private void __post_8757647(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)pc.getBoundObject("envEntry");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            // This emptiness check runs before the allowed-values check below, so empty text gets
            // its own error message.
            throw new SAXValidationException("PAction[8757647](.ejb-jar.enterprise-beans.session.env-entry.env-entry-type.) must be a non-empty string");
        }
        // The match is exact and case-sensitive against these nine java.lang names, so a primitive
        // such as "int" or a bare "String" fails validation. An empty value never gets this far,
        // because the check above throws first.
        if (!"java.lang.String".equals(value) && !"java.lang.Integer".equals(value) && !"java.lang.Double".equals(value) && !"java.lang.Byte".equals(value) && !"java.lang.Short".equals(value) && !"java.lang.Long".equals(value) && !"java.lang.Float".equals(value) && !"java.lang.Boolean".equals(value) && !"java.lang.Character".equals(value)) {
            throw new SAXValidationException("PAction[8757647](.ejb-jar.enterprise-beans.session.env-entry.env-entry-type.) must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean,java.lang.Character");
        }
        envEntry.setEnvEntryType(value);
    }

    private void __pre_20046262(ProcessingContext pc) {
    }

    private void __post_20046262(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            // The session local-home must be non-empty. The value is stored on the bean bound as
            // "sessionBean".
            throw new SAXValidationException("PAction[20046262](.ejb-jar.enterprise-beans.session.local-home.) must be a non-empty string");
        }
        sessionBean.setLocalHome(value);
    }

    private void __pre_31044330(ProcessingContext pc) {
    }

    private void __post_31044330(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        EJBLocalRefMBeanImpl ejbLocalRef = (EJBLocalRefMBeanImpl)pc.getBoundObject("ejbLocalRef");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            // The ejb-link of a session ejb-local-ref must be non-empty.
            throw new SAXValidationException("PAction[31044330](.ejb-jar.enterprise-beans.session.ejb-local-ref.ejb-link.) must be a non-empty string");
        }
        ejbLocalRef.setEJBLink(value);
    }

    private void __pre_24192172(ProcessingContext pc) {
        // Session, entity and message-driven handlers all fetch the object bound here as "mbeb".
        pc.addBoundObject(new EnterpriseBeansMBeanImpl(), "mbeb");
    }

    private void __post_24192172(ProcessingContext pc) throws SAXProcessorException {
        EnterpriseBeansMBeanImpl item = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl parent = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // This attaches to the root bound by __pre_24192172's enclosing element under "ejbJar",
        // which must already exist.
        parent.setEnterpriseBeans(item);
    }

    private void __pre_18795579(ProcessingContext pc) {
    }

    private void __post_18795579(ProcessingContext pc) throws SAXProcessorException {
        String value = Functions.value(pc);
        ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)pc.getBoundObject("resourceRef");
        MessageDrivenMBeanImpl message = (MessageDrivenMBeanImpl)pc.getBoundObject("message");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // The message-driven resource-ref description accepts any text, including empty.
        resourceRef.setDescription(value);
    }

    private void __pre_15886945(ProcessingContext pc) {
    }

    private void __post_15886945(ProcessingContext pc) throws SAXProcessorException {
        String value = Functions.value(pc);
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)pc.getBoundObject("securityID");
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // The security-identity description accepts any text, including empty.
        securityID.setDescription(value);
    }

    private void __pre_19272204(ProcessingContext pc) {
    }

    private void __post_19272204(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        ResourceEnvRefMBeanImpl resEnvRef = (ResourceEnvRefMBeanImpl)pc.getBoundObject("resEnvRef");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            // The resource-env-ref-name must be non-empty. Its parent is the object bound as
            // "resEnvRef".
            throw new SAXValidationException("PAction[19272204](.ejb-jar.enterprise-beans.entity.resource-env-ref.resource-env-ref-name.) must be a non-empty string");
        }
        resEnvRef.setResourceEnvRefName(value);
    }

    private void __pre_7001208(ProcessingContext pc) {
    }

    private void __post_7001208(ProcessingContext pc) throws SAXProcessorException {
        String value = Functions.value(pc);
        QueryMBeanImpl query = (QueryMBeanImpl)pc.getBoundObject("query");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // The query description accepts any text, including empty.
        query.setDescription(value);
    }

    private void __pre_27465106(ProcessingContext pc) {
    }

    private void __post_27465106(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        SessionMBeanImpl sessionBean = (SessionMBeanImpl)pc.getBoundObject("sessionBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            // The session ejb-class must be non-empty before it is stored.
            throw new SAXValidationException("PAction[27465106](.ejb-jar.enterprise-beans.session.ejb-class.) must be a non-empty string");
        }
        sessionBean.setEJBClass(value);
    }

    private void __pre_31280406(ProcessingContext pc) {
    }

    private void __post_31280406(ProcessingContext pc) throws SAXProcessorException {
        SecurityIdentityMBeanImpl securityID = (SecurityIdentityMBeanImpl)pc.getBoundObject("securityID");
        EntityMBeanImpl entityBean = (EntityMBeanImpl)pc.getBoundObject("entityBean");
        EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)pc.getBoundObject("mbeb");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        // Only the element's presence matters here. Its text is never read, so any content still
        // sets use-caller-identity to true.
        securityID.setUseCallerIdentity(true);
    }

    private void __pre_32509560(ProcessingContext pc) {
    }

    private void __post_32509560(ProcessingContext pc) throws SAXProcessorException, SAXValidationException {
        String value = Functions.value(pc);
        MethodMBeanImpl method = (MethodMBeanImpl)pc.getBoundObject("method");
        ExcludeListMBeanImpl excludeList = (ExcludeListMBeanImpl)pc.getBoundObject("excludeList");
        AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)pc.getBoundObject("ad");
        EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)pc.getBoundObject("ejbJar");
        if (value.length() == 0) {
            // The method's ejb-name inside exclude-list must be non-empty. The method is the
            // object bound as "method" within "excludeList".
            throw new SAXValidationException("PAction[32509560](.ejb-jar.assembly-descriptor.exclude-list.method.ejb-name.) must be a non-empty string");
        }
        method.setEJBName(value);
    }

}
