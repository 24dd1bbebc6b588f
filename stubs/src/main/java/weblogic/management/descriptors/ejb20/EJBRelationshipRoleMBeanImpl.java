/*
 * Stand-in for the application server's descriptor bean EJBRelationshipRoleMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

/**
 * Only the role name is readable here; other set values are stored but never read back, unlike the
 * server's bean.
 */
public class EJBRelationshipRoleMBeanImpl {
    private CMRFieldMBeanImpl cmrField;
    private boolean cascadeDelete;
    private String description;
    private String ejbRelationshipRoleName;
    private String multiplicity;
    private RelationshipRoleSourceMBeanImpl relationshipRoleSource;

    public void setCMRField(CMRFieldMBeanImpl cmrField) {
        this.cmrField = cmrField;
    }

    public void setCascadeDelete(boolean cascadeDelete) {
        this.cascadeDelete = cascadeDelete;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEJBRelationshipRoleName(String ejbRelationshipRoleName) {
        this.ejbRelationshipRoleName = ejbRelationshipRoleName;
    }

    public void setMultiplicity(String multiplicity) {
        this.multiplicity = multiplicity;
    }

    public void setRelationshipRoleSource(RelationshipRoleSourceMBeanImpl relationshipRoleSource) {
        this.relationshipRoleSource = relationshipRoleSource;
    }

    public String getEJBRelationshipRoleName() {
        return ejbRelationshipRoleName;
    }
}
