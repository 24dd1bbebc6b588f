/*
 * Stand-in for the application server's base class of the connector descriptor loaders (the server
 * can't be had): the descriptor the loaded trees go to, the lists the loaders fill and the
 * connection-pool checks they call (accepting every value).
 */
package weblogic.connector.deploy.dd.xml;

import java.util.ArrayList;
import java.util.List;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.xml.process.SAXValidationException;

public abstract class DDLoader {
    protected ConnectorDescriptorMBean descrMBean = new ConnectorDescriptorMBean();
    protected List authMechs = new ArrayList();
    protected List configProps = new ArrayList();
    protected List secPerms = new ArrayList();
    protected List mapConfigProps = new ArrayList();
    protected List mapEntries = new ArrayList();
    protected List initiatingPrincipals = new ArrayList();

    /** The descriptor that receives the loaded ra.xml / weblogic-ra.xml trees. */
    public ConnectorDescriptorMBean getDescriptorMBean() {
        return descrMBean;
    }

    protected void printDeprecationWarning(String element, String replacement) {
        System.err.println("<Warning> The element <" + element + "> is deprecated"
            + (replacement == null ? "." : "; use <" + replacement + "> instead."));
    }

    /*
     * The server's connection-pool checks are not known here: the stand-in accepts every value, so
     * only the loaders' own checks refuse a descriptor.
     */
    protected void validateInitialCapacity(int initialCapacity) throws SAXValidationException {
    }

    protected void validateMaxIdleTime(int maxIdleTime) throws SAXValidationException {
    }

    protected void validateShrinkPeriodMinutes(int minutes) throws SAXValidationException {
    }

    protected void validateShrinkFrequencySeconds(int seconds) throws SAXValidationException {
    }

    protected void validateInactiveConnectionTimeoutSeconds(int seconds) throws SAXValidationException {
    }

    protected void validateMaxCapacity(int maxCapacity, int initialCapacity, String raLinkRef)
        throws SAXValidationException {
    }

    protected void validateCapacityIncrement(int increment, int maxCapacity, int initialCapacity)
        throws SAXValidationException {
    }
}
