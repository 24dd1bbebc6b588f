/*
 * Stand-in for the application server's descriptor bean MapConfigPropertyMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.connector.descriptor;

public class MapConfigPropertyMBeanImpl implements weblogic.management.descriptors.connector.MapConfigPropertyMBean {
    private String configPropertyName;
    private String configPropertyValue;

    public void setConfigPropertyName(String configPropertyName) {
        this.configPropertyName = configPropertyName;
    }

    public void setConfigPropertyValue(String configPropertyValue) {
        this.configPropertyValue = configPropertyValue;
    }
}
