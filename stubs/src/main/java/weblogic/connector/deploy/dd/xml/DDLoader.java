/*
 * Stand-in for the application server's base class of the connector descriptor loaders (the server
 * can't be had): the descriptor the loaded trees go to, the lists the loaders fill and the
 * connection-pool range checks they call.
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

    protected void validateInitialCapacity(int initialCapacity) throws SAXValidationException {
        notNegative("initial-capacity", initialCapacity);
    }

    protected void validateMaxIdleTime(int maxIdleTime) throws SAXValidationException {
        notNegative("connection-maxidle-time", maxIdleTime);
    }

    protected void validateShrinkPeriodMinutes(int minutes) throws SAXValidationException {
        positive("shrink-period-minutes", minutes);
    }

    protected void validateShrinkFrequencySeconds(int seconds) throws SAXValidationException {
        positive("shrink-frequency-seconds", seconds);
    }

    protected void validateInactiveConnectionTimeoutSeconds(int seconds) throws SAXValidationException {
        notNegative("inactive-connection-timeout-seconds", seconds);
    }

    protected void validateMaxCapacity(int maxCapacity, int initialCapacity, String raLinkRef)
        throws SAXValidationException {
        positive("max-capacity", maxCapacity);
        if (maxCapacity < initialCapacity) {
            throw new SAXValidationException("max-capacity " + maxCapacity + " is less than initial-capacity "
                + initialCapacity + (raLinkRef == null ? "" : " (ra-link-ref " + raLinkRef + ")"));
        }
    }

    protected void validateCapacityIncrement(int increment, int maxCapacity, int initialCapacity)
        throws SAXValidationException {
        positive("capacity-increment", increment);
        if (maxCapacity > initialCapacity && increment > maxCapacity - initialCapacity) {
            throw new SAXValidationException("capacity-increment " + increment + " exceeds max-capacity "
                + maxCapacity + " less initial-capacity " + initialCapacity);
        }
    }

    private static void notNegative(String element, int value) throws SAXValidationException {
        if (value < 0) {
            throw new SAXValidationException(element + " must not be negative: " + value);
        }
    }

    private static void positive(String element, int value) throws SAXValidationException {
        if (value <= 0) {
            throw new SAXValidationException(element + " must be greater than 0: " + value);
        }
    }
}
