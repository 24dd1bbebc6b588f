// Stand-in for the application server's interface of the generated MBean validators (*_Helper),
// which its MBean server calls before a change.
package weblogic.management.internal;

import javax.management.Attribute;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanRegistrationException;

public interface MBeanHelper {
    void validateAttribute(Object mbean, Attribute attr) throws InvalidAttributeValueException;

    void validateDeletion(Object mbean) throws MBeanRegistrationException;

    void validateAddOperation(Object mbean, String attributeName, Object value) throws InvalidAttributeValueException;

    void validateRemoveOperation(Object mbean, String attributeName, Object value) throws InvalidAttributeValueException;
}
