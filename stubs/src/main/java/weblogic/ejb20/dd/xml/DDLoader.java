/*
 * Stand-in for the application server's base class of the EJB descriptor loaders (the server can't
 * be had): the descriptor the loaded tree goes to, the ejb-name and relation-name registers and the
 * cross-element checks the loaders call (accepting).
 */
package weblogic.ejb20.dd.xml;

import java.util.HashSet;
import java.util.Set;
import weblogic.management.descriptors.ejb20.EJBRelationMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.xml.process.SAXValidationException;

public abstract class DDLoader {
    protected EJBDescriptorMBean ejbDescriptor = new EJBDescriptorMBean();
    protected Set relationNames = new HashSet();
    private final Set ejbNames = new HashSet();

    /** The descriptor that receives the loaded ejb-jar tree. */
    public EJBDescriptorMBean getEJBDescriptor() {
        return ejbDescriptor;
    }

    /** Records a bean name; false when the name was recorded before. */
    protected boolean addEJBName(String ejbName) {
        return ejbNames.add(ejbName);
    }

    /** Names an unnamed relation with the first free "EJBRelation_N". */
    protected void createEjbRelationName(EJBRelationMBeanImpl rel) {
        int n = 1;
        while (relationNames.contains("EJBRelation_" + n)) {
            n++;
        }
        relationNames.add("EJBRelation_" + n);
        rel.setEJBRelationName("EJBRelation_" + n);
    }

    /*
     * The server's cross-element checks are not known here: the stand-in accepts, so only the
     * loaders' own checks refuse a descriptor.
     */
    protected void validateContainerTransaction(weblogic.management.descriptors.ejb11.EJBJarMBeanImpl ejbJar,
                                                String ejbName) throws SAXValidationException {
    }

    protected void validateContainerTransaction(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar,
                                                String ejbName) throws SAXValidationException {
    }

    protected void validateEjbRelationshipRoleName(String roleName, EJBRelationMBeanImpl rel,
                                                   EJBRelationshipRoleMBeanImpl role)
        throws SAXValidationException {
    }
}
