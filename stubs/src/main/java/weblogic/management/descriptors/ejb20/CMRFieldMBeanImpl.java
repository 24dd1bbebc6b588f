/*
 * Stand-in for the application server's descriptor bean CMRFieldMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

public class CMRFieldMBeanImpl {
    private String cmrFieldName;
    private String cmrFieldType;
    private String description;

    public void setCMRFieldName(String cmrFieldName) {
        this.cmrFieldName = cmrFieldName;
    }

    public void setCMRFieldType(String cmrFieldType) {
        this.cmrFieldType = cmrFieldType;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
