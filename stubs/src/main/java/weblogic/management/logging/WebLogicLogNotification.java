// Stand-in for the application server type weblogic.management.logging.WebLogicLogNotification: a JMX notification
// carrying the number of the log message it reports.

package weblogic.management.logging;

import javax.management.Notification;

public class WebLogicLogNotification extends Notification {
  private static final long serialVersionUID = 1L;
  private final int messageId;

  public WebLogicLogNotification(Object source, long sequenceNumber, int messageId, String message) {
    super("weblogic.log." + messageId, source, sequenceNumber, message);
    this.messageId = messageId;
  }

  public int getMessageId() {
    return messageId;
  }
}
