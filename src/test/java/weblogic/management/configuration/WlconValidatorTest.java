/*
 * Calls WebServerMBean_Helper and WebServiceComponentMBean_Helper directly with JMX Attribute
 * objects. refused fails the test unless InvalidAttributeValueException is thrown. A legal value
 * goes to validateAttribute bare, so any exception fails the test. Some rules need an MBean
 * instance, made through a fresh RemoteMBeanServerImpl; the others are checked with a null MBean.
 */
package weblogic.management.configuration;

import static org.junit.Assert.fail;

import javax.management.Attribute;
import javax.management.InvalidAttributeValueException;

import org.junit.Test;

import weblogic.management.internal.MBeanHelper;
import weblogic.management.internal.RemoteMBeanServerImpl;

/** The generated MBean validators refuse values their rules forbid and let legal ones pass. */
public class WlconValidatorTest {

  private static void refused(MBeanHelper h, Object mbean, String name, Object value) {
    try {
      h.validateAttribute(mbean, new Attribute(name, value));
      fail(name + "=" + value + " passed");
    } catch (InvalidAttributeValueException expected) {
      // refused
    }
  }

  @Test
  public void webServerKeepAliveRangeIsEnforced() throws Exception {
    WebServerMBean_Helper h = new WebServerMBean_Helper();
    // 200 and 4 are refused while 60 and 120 pass, so the allowed range starts between 5 and 60
    // and ends between 120 and 199.
    refused(h, null, "KeepAliveSecs", new Integer(200));
    refused(h, null, "KeepAliveSecs", new Integer(4));
    h.validateAttribute(null, new Attribute("KeepAliveSecs", new Integer(60)));
    h.validateAttribute(null, new Attribute("KeepAliveSecs", new Integer(120)));
  }

  @Test
  public void webServerStringSetsNullsAndTimes() throws Exception {
    WebServerMBean_Helper h = new WebServerMBean_Helper();
    refused(h, null, "LogRotationType", "weekly");
    h.validateAttribute(null, new Attribute("LogRotationType", "date"));
    // A null value for a boolean attribute is refused.
    refused(h, null, "KeepAliveEnabled", null);
    // the time format is checked only against an MBean
    WebServerMBean ws = (WebServerMBean) new RemoteMBeanServerImpl("d").createAdminMBean("ws", "WebServer", "d", null);
    refused(h, ws, "LogRotationTimeBegin", "2003-08-20");
    h.validateAttribute(ws, new Attribute("LogRotationTimeBegin", "08-20-2003-10:30:00"));
    h.validateAttribute(null, new Attribute("LogRotationTimeBegin", "anything"));
    // adding a target to a web server is not a JMS case and passes
    h.validateAddOperation(ws, "Targets", new Object[] {"a", "b"});
  }

  @Test
  public void webServiceComponentNameAndStoreType() throws Exception {
    WebServiceComponentMBean_Helper h = new WebServiceComponentMBean_Helper();
    WebServiceComponentMBean c = (WebServiceComponentMBean) new RemoteMBeanServerImpl("d")
        .createAdminMBean("c", "WebServiceComponent", "d", null);
    // A name of spaces only is refused like an empty one.
    refused(h, c, "Name", "   ");
    h.validateAttribute(c, new Attribute("Name", "orders"));
    // SessionPersistentStoreType takes a fixed set of words: disk is outside it and jdbc inside.
    refused(h, c, "SessionPersistentStoreType", "disk");
    h.validateAttribute(c, new Attribute("SessionPersistentStoreType", "jdbc"));
  }
}
