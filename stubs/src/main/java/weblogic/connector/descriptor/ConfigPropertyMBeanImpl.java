/*
 * Stand-in for the application server's descriptor bean ConfigPropertyMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.connector.descriptor;

public class ConfigPropertyMBeanImpl implements weblogic.management.descriptors.connector.ConfigPropertyMBean {
    private String configPropertyName;
    private String configPropertyType;
    private String configPropertyValue;
    private String description;

    public void setConfigPropertyName(String configPropertyName) {
        this.configPropertyName = configPropertyName;
    }

    public void setConfigPropertyType(String configPropertyType) {
        this.configPropertyType = configPropertyType;
    }

    public void setConfigPropertyValue(String configPropertyValue) {
        this.configPropertyValue = configPropertyValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
