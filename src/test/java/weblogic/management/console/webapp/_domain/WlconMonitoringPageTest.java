/*
 * Renders the server monitoring tab by calling the page servlet directly with a mock request,
 * against an admin server started from a written config.xml. The test writes the domain, points
 * Admin at it through three system properties and initializes it. It then adds runtime MBeans for
 * state, execute queue, JVM and JTA to the admin's own MBean server. The response is searched for
 * the label and value cells of each section, the performance graph applets and the garbage
 * collection button. tearDown undoes the properties and the Admin singleton so no later test
 * inherits this domain.
 */
package weblogic.management.console.webapp._domain;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import javax.management.Attribute;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;

/** The compiled monitoring page renders a server's monitoring tab. */
public class WlconMonitoringPageTest {
  /**
   * Holds config.xml for the admin server; removed after the test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @After
  public void tearDown() {
    System.clearProperty("weblogic.RootDirectory");
    System.clearProperty("weblogic.Name");
    System.clearProperty("weblogic.Domain");
    Admin.reset();
  }

  @Test
  public void rendersTheMonitoringTab() throws Exception {
    File root = tmp.getRoot();
    Writer w = new FileWriter(new File(root, "config.xml"));
    // Server myserver carries ThreadPoolSize 15, and the Security element holds a
    // UserLockoutManager whose counters the page shows, among them 7 invalid login attempts and 1
    // locked user.
    w.write("<Domain Name='mydomain'><Server Name='myserver' ThreadPoolSize='15'/><Security Name='mydomain'>"
            + "<weblogic.management.security.authentication.UserLockoutManager Name='UserLockoutManager'"
            + " LockoutThreshold='5' InvalidLoginAttemptsTotalCount='7' InvalidLoginUsersHighCount='3'"
            + " LockedUsersCurrentCount='1' LoginAttemptsWhileLockedTotalCount='4' UnlockedUsersTotalCount='0'"
            + " UserLockoutTotalCount='2'/></Security></Domain>");
    w.close();
    System.setProperty("weblogic.RootDirectory", root.getPath());
    System.setProperty("weblogic.Name", "myserver");
    System.setProperty("weblogic.Domain", "mydomain");
    // reset must come after the properties are set so getInstance builds a new Admin that reads
    // them.
    Admin.reset();
    Admin admin = Admin.getInstance();
    admin.initialize();
    // Runtime beans are added to the initialized admin's own MBean server rather than to a
    // separate one.
    RemoteMBeanServer mbs = admin.getMBeanHome().getMBeanServer();
    WebLogicMBean rt = mbs.createAdminMBean("myserver", "ServerRuntime", "mydomain", null);
    mbs.setAttribute(rt.getObjectName(), new Attribute("State", "RUNNING"));
    mbs.createAdminMBean("myserver", "ExecuteQueueRuntime", "mydomain", null);
    WebLogicMBean jvm = mbs.createAdminMBean("myserver", "JVMRuntime", "mydomain", null);
    mbs.setAttribute(jvm.getObjectName(), new Attribute("HeapSizeCurrent", "1048576"));
    WebLogicMBean jta = mbs.createAdminMBean("myserver", "JTARuntime", "mydomain", null);
    // With 4 commits and 10 active seconds, the expected average commit time of 2500 is 10 divided
    // by 4, in milliseconds.
    mbs.setAttribute(jta.getObjectName(), new Attribute("TransactionCommittedTotalCount", "4"));
    mbs.setAttribute(jta.getObjectName(), new Attribute("SecondsActiveTotalCount", "10"));

    MockServletContext sc = new MockServletContext();
    MockHttpServletRequest request = new MockHttpServletRequest(sc, "GET", "/console/domain/ServerMonitoringTab.jsp");
    // The MBean parameter names the server's configuration bean, whose tab is rendered.
    request.addParameter("MBean", "mydomain:Name=myserver,Type=Server");
    MockHttpServletResponse response = new MockHttpServletResponse();
    // Fixes the charset getContentAsString uses to turn the written bytes back into text.
    response.setCharacterEncoding("ISO-8859-1");
    __servermonitoringtab page = new __servermonitoringtab();
    // init must run before service so the page has its servlet config and context.
    page.init(new MockServletConfig(sc));
    page.service(request, response);
    String out = response.getContentAsString();
    // the server's state, the lockout counters of the security provider and the average commit time
    assertTrue(out, out.contains("configuration.Server.label.lookupServerRuntime.State:</td><td>RUNNING</td>"));
    assertTrue(out, out.contains("security.authentication.UserLockoutManager.label.InvalidLoginAttemptsTotalCount:</td><td>7</td>"));
    assertTrue(out, out.contains("security.authentication.UserLockoutManager.label.LockedUsersCurrentCount:</td><td>1</td>"));
    assertTrue(out, out.contains("lookupServerRuntime.JTARuntime.TransactionCommittedTotalCount:</td><td>4</td>"));
    assertTrue(out, out.contains("configuration.Server.label.AverageCommitTime:</td><td>2500</td>"));
    // the request queue and heap graphs of the performance section
    assertTrue(out, out.contains("<applet code='Graph' height='50'><param name='objectName' value='mydomain:Name=myserver,"
                                 + "Type=ExecuteQueueRuntime'/><param name='attribute' value='ServicedRequestTotalCount'/>"));
    assertTrue(out, out.contains("<param name='attribute' value='HeapFreeCurrent'/>"));
    assertTrue(out, out.contains("<input type='button' value='Server.runGC' onclick=\"document.location='/actions/"
                                 + "ServerGCAction.do?server=mydomain%3AName%3Dmyserver%2CType%3DServer'\"/>"));
  }
}
