/*
 * Stand-in for the application server's connector descriptor holder (the server can't be had):
 * holds the ra.xml and weblogic-ra.xml trees the connector loaders hand over.
 */
package weblogic.management.descriptors.connector;

import weblogic.connector.descriptor.RAMBeanImpl;
import weblogic.connector.descriptor.WeblogicRAMBeanImpl;

public class ConnectorDescriptorMBean {
    private RAMBeanImpl raMBean;
    private WeblogicRAMBeanImpl weblogicRAMBean;

    public void setRAMBean(RAMBeanImpl raMBean) {
        this.raMBean = raMBean;
    }

    public void setWeblogicRAMBean(WeblogicRAMBeanImpl weblogicRAMBean) {
        this.weblogicRAMBean = weblogicRAMBean;
    }

    public RAMBeanImpl getRAMBean() {
        return raMBean;
    }

    public WeblogicRAMBeanImpl getWeblogicRAMBean() {
        return weblogicRAMBean;
    }
}
