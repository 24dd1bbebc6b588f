// Stand-in for the application server type weblogic.management.configuration.LoggingLegalHelper: checks a log
// rotation start time against its date pattern.

package weblogic.management.configuration;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class LoggingLegalHelper {
  public static boolean isLogStartTimeValid(String pattern, String value) {
    if (value == null) return false;
    SimpleDateFormat f = new SimpleDateFormat(pattern);
    f.setLenient(false);
    ParsePosition pos = new ParsePosition(0);
    return f.parse(value, pos) != null && pos.getIndex() == value.length();
  }
}
