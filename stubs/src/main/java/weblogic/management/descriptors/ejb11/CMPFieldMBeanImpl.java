/*
 * Stand-in for the application server's descriptor bean CMPFieldMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb11;

public class CMPFieldMBeanImpl {
    private String description;
    private String fieldName;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
