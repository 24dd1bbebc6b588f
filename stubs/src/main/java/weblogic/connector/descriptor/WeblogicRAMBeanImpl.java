/*
 * Stand-in for the application server's descriptor bean WeblogicRAMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.connector.descriptor;

public class WeblogicRAMBeanImpl {
    private int capacityIncrement;
    private int connectionCleanupFrequency;
    private int connectionCreationRetryFrequencySeconds;
    private int connectionDurationTime;
    private String connectionFactoryName;
    private int connectionMaxIdleTime;
    private Boolean connectionProfilingEnabled;
    private int connectionReserveTimeoutSeconds;
    private String description;
    private int highestNumUnavailable;
    private int highestNumWaiters;
    private int inactiveConnectionTimeoutSeconds;
    private int initialCapacity;
    private String jndiName;
    private String logFilename;
    private Boolean loggingEnabled;
    private weblogic.management.descriptors.connector.MapConfigPropertyMBean[] mapConfigProperties;
    private Boolean matchConnectionsSupported;
    private int maxCapacity;
    private String nativeLibDir;
    private String raLinkRef;
    private weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean[] securityPrincipalMapEntries;
    private int shrinkFrequencySeconds;
    private int shrinkPeriodMinutes;
    private Boolean shrinkingEnabled;
    private int testFrequencySeconds;
    private Boolean useConnectionProxies;
    private String version;

    public void setCapacityIncrement(int capacityIncrement) {
        this.capacityIncrement = capacityIncrement;
    }

    public void setConnectionCleanupFrequency(int connectionCleanupFrequency) {
        this.connectionCleanupFrequency = connectionCleanupFrequency;
    }

    public void setConnectionCreationRetryFrequencySeconds(int connectionCreationRetryFrequencySeconds) {
        this.connectionCreationRetryFrequencySeconds = connectionCreationRetryFrequencySeconds;
    }

    public void setConnectionDurationTime(int connectionDurationTime) {
        this.connectionDurationTime = connectionDurationTime;
    }

    public void setConnectionFactoryName(String connectionFactoryName) {
        this.connectionFactoryName = connectionFactoryName;
    }

    public void setConnectionMaxIdleTime(int connectionMaxIdleTime) {
        this.connectionMaxIdleTime = connectionMaxIdleTime;
    }

    public void setConnectionProfilingEnabled(Boolean connectionProfilingEnabled) {
        this.connectionProfilingEnabled = connectionProfilingEnabled;
    }

    public void setConnectionReserveTimeoutSeconds(int connectionReserveTimeoutSeconds) {
        this.connectionReserveTimeoutSeconds = connectionReserveTimeoutSeconds;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHighestNumUnavailable(int highestNumUnavailable) {
        this.highestNumUnavailable = highestNumUnavailable;
    }

    public void setHighestNumWaiters(int highestNumWaiters) {
        this.highestNumWaiters = highestNumWaiters;
    }

    public void setInactiveConnectionTimeoutSeconds(int inactiveConnectionTimeoutSeconds) {
        this.inactiveConnectionTimeoutSeconds = inactiveConnectionTimeoutSeconds;
    }

    public void setInitialCapacity(int initialCapacity) {
        this.initialCapacity = initialCapacity;
    }

    public void setJndiName(String jndiName) {
        this.jndiName = jndiName;
    }

    public void setLogFilename(String logFilename) {
        this.logFilename = logFilename;
    }

    public void setLoggingEnabled(Boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    public void setMapConfigProperties(weblogic.management.descriptors.connector.MapConfigPropertyMBean[] mapConfigProperties) {
        this.mapConfigProperties = mapConfigProperties;
    }

    public void setMatchConnectionsSupported(Boolean matchConnectionsSupported) {
        this.matchConnectionsSupported = matchConnectionsSupported;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public void setNativeLibDir(String nativeLibDir) {
        this.nativeLibDir = nativeLibDir;
    }

    public void setRaLinkRef(String raLinkRef) {
        this.raLinkRef = raLinkRef;
    }

    public void setSecurityPrincipalMapEntries(weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean[] securityPrincipalMapEntries) {
        this.securityPrincipalMapEntries = securityPrincipalMapEntries;
    }

    public void setShrinkFrequencySeconds(int shrinkFrequencySeconds) {
        this.shrinkFrequencySeconds = shrinkFrequencySeconds;
    }

    public void setShrinkPeriodMinutes(int shrinkPeriodMinutes) {
        this.shrinkPeriodMinutes = shrinkPeriodMinutes;
    }

    public void setShrinkingEnabled(Boolean shrinkingEnabled) {
        this.shrinkingEnabled = shrinkingEnabled;
    }

    public void setTestFrequencySeconds(int testFrequencySeconds) {
        this.testFrequencySeconds = testFrequencySeconds;
    }

    public void setUseConnectionProxies(Boolean useConnectionProxies) {
        this.useConnectionProxies = useConnectionProxies;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getInitialCapacity() {
        return initialCapacity;
    }

    public boolean getLoggingEnabled() {
        return loggingEnabled != null && loggingEnabled.booleanValue();
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    public String getRaLinkRef() {
        return raLinkRef;
    }
}
