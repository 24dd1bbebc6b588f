/*
 * Stand-in for the application server's descriptor bean EnvEntryMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb11;

public class EnvEntryMBeanImpl {
    private String description;
    private String envEntryName;
    private String envEntryType;
    private String envEntryValue;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnvEntryName(String envEntryName) {
        this.envEntryName = envEntryName;
    }

    public void setEnvEntryType(String envEntryType) {
        this.envEntryType = envEntryType;
    }

    public void setEnvEntryValue(String envEntryValue) {
        this.envEntryValue = envEntryValue;
    }
}
