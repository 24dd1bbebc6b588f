/*
 * Stand-in for the application server's descriptor bean RAMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.connector.descriptor;

public class RAMBeanImpl {
    private weblogic.management.descriptors.connector.AuthenticationMechanismMBean[] authenticationMechanisms;
    private weblogic.management.descriptors.connector.ConfigPropertyMBean[] configProperties;
    private String connectorDescription;
    private String connectorDisplayName;
    private String connectorEisType;
    private String connectorSpecVersion;
    private String connectorVendorName;
    private String connectorVersion;
    private String largeIcon;
    private String licenseDescription;
    private Boolean licenseRequired;
    private Boolean reauthenticationSupport;
    private String resourceadapterConnectionImplClass;
    private String resourceadapterConnectionInterface;
    private String resourceadapterConnectionfactoryImplClass;
    private String resourceadapterConnectionfactoryInterface;
    private String resourceadapterManagedconnectionfactoryClass;
    private weblogic.management.descriptors.connector.SecurityPermissionMBean[] securityPermissions;
    private String smallIcon;
    private String transactionSupport;

    public void setAuthenticationMechanisms(weblogic.management.descriptors.connector.AuthenticationMechanismMBean[] authenticationMechanisms) {
        this.authenticationMechanisms = authenticationMechanisms;
    }

    public void setConfigProperties(weblogic.management.descriptors.connector.ConfigPropertyMBean[] configProperties) {
        this.configProperties = configProperties;
    }

    public void setConnectorDescription(String connectorDescription) {
        this.connectorDescription = connectorDescription;
    }

    public void setConnectorDisplayName(String connectorDisplayName) {
        this.connectorDisplayName = connectorDisplayName;
    }

    public void setConnectorEisType(String connectorEisType) {
        this.connectorEisType = connectorEisType;
    }

    public void setConnectorSpecVersion(String connectorSpecVersion) {
        this.connectorSpecVersion = connectorSpecVersion;
    }

    public void setConnectorVendorName(String connectorVendorName) {
        this.connectorVendorName = connectorVendorName;
    }

    public void setConnectorVersion(String connectorVersion) {
        this.connectorVersion = connectorVersion;
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setLicenseDescription(String licenseDescription) {
        this.licenseDescription = licenseDescription;
    }

    public void setLicenseRequired(Boolean licenseRequired) {
        this.licenseRequired = licenseRequired;
    }

    public void setReauthenticationSupport(Boolean reauthenticationSupport) {
        this.reauthenticationSupport = reauthenticationSupport;
    }

    public void setResourceadapterConnectionImplClass(String resourceadapterConnectionImplClass) {
        this.resourceadapterConnectionImplClass = resourceadapterConnectionImplClass;
    }

    public void setResourceadapterConnectionInterface(String resourceadapterConnectionInterface) {
        this.resourceadapterConnectionInterface = resourceadapterConnectionInterface;
    }

    public void setResourceadapterConnectionfactoryImplClass(String resourceadapterConnectionfactoryImplClass) {
        this.resourceadapterConnectionfactoryImplClass = resourceadapterConnectionfactoryImplClass;
    }

    public void setResourceadapterConnectionfactoryInterface(String resourceadapterConnectionfactoryInterface) {
        this.resourceadapterConnectionfactoryInterface = resourceadapterConnectionfactoryInterface;
    }

    public void setResourceadapterManagedconnectionfactoryClass(String resourceadapterManagedconnectionfactoryClass) {
        this.resourceadapterManagedconnectionfactoryClass = resourceadapterManagedconnectionfactoryClass;
    }

    public void setSecurityPermissions(weblogic.management.descriptors.connector.SecurityPermissionMBean[] securityPermissions) {
        this.securityPermissions = securityPermissions;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setTransactionSupport(String transactionSupport) {
        this.transactionSupport = transactionSupport;
    }
}
