// Stand-in for the application server type weblogic.management.configuration.LegalChecks: the value rules its
// generated validators apply to an attribute before it is set. A broken rule throws
// InvalidAttributeValueException naming the attribute and the rule.

package weblogic.management.configuration;

import javax.management.Attribute;
import javax.management.InvalidAttributeValueException;

public class LegalChecks {
  public static void checkNonNull(Attribute attr) throws InvalidAttributeValueException {
    if (attr.getValue() == null) {
      throw new InvalidAttributeValueException(attr.getName() + " must not be null");
    }
  }

  /** A number must lie in [min, max]; a null value passes this check. */
  public static void checkLegalRange(Attribute attr, long min, long max) throws InvalidAttributeValueException {
    Object v = attr.getValue();
    if (v == null) return;
    long n;
    if (v instanceof Number) {
      n = ((Number) v).longValue();
    } else {
      try {
        n = Long.parseLong(String.valueOf(v).trim());
      } catch (NumberFormatException e) {
        throw new InvalidAttributeValueException(attr.getName() + " must be a number, not " + v);
      }
    }
    if (n < min || n > max) {
      throw new InvalidAttributeValueException(attr.getName() + " = " + n + " is out of the legal range ["
                                               + min + ", " + max + "]");
    }
  }

  /** A string must be one of legal (ignoring case); a null value passes this check. */
  public static void checkLegalStringSet(Attribute attr, String[] legal) throws InvalidAttributeValueException {
    Object v = attr.getValue();
    if (v == null) return;
    for (int i = 0; i < legal.length; i++) {
      if (legal[i].equalsIgnoreCase(String.valueOf(v))) return;
    }
    throw new InvalidAttributeValueException(attr.getName() + " = " + v + " is not one of "
                                             + java.util.Arrays.asList(legal));
  }
}
