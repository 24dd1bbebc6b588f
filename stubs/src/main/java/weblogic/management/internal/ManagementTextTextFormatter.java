// Stand-in for the application server's management message catalog: the texts its validators report.
package weblogic.management.internal;

import java.text.MessageFormat;

/**
 * Each text is a fixed English pattern here, while the server's generated formatter looks its
 * texts up in a localized message catalog.
 */
public class ManagementTextTextFormatter {
    private static final ManagementTextTextFormatter instance = new ManagementTextTextFormatter();

    public static ManagementTextTextFormatter getInstance() {
        return instance;
    }

    private static String fmt(String pattern, Object[] args) {
        return MessageFormat.format(pattern, args);
    }

    public String getCannotSetMultipleServersonJMSServerException(String name) {
        return fmt("The JMS server {0} cannot be targeted to more than one server.", new Object[] { name });
    }

    public String getIllegalAddTargetException(String target, String name) {
        return fmt("The target {0} cannot be added to {1}.", new Object[] { target, name });
    }

    public String getIllegalSetTargetsException(String name) {
        return fmt("Illegal targets set for {0}.", new Object[] { name });
    }

    public String getIllegalSetTargetsWithMembersException(String name) {
        return fmt("Illegal targets set for {0}: a target and its members cannot both be targets.", new Object[] { name });
    }

    public String getJMSDestJNDINameConflictException(String jndiName) {
        return fmt("The JMS destination JNDI name {0} is already in use.", new Object[] { jndiName });
    }

    public String getJMSJNDINameConflictException(String jndiName) {
        return fmt("The JMS JNDI name {0} is already in use.", new Object[] { jndiName });
    }

    public String getJMSValidStoreException(String name) {
        return fmt("{0} does not name a valid JMS store.", new Object[] { name });
    }

    public String getTimeFormatErrorMessage(String format, String value) {
        return fmt("The value {1} is not a valid time of the format {0}.", new Object[] { format, value });
    }
}
