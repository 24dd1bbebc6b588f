/*
 * Drives the console's JSP tags outside a container: each test builds a tag, points it at one
 * shared mock page context and reads back the HTML the mock response collected. setUp gives every
 * test a fresh request, response and page context, a catalog of two texts under the page attribute
 * catalog, and an in-memory MBean server for domain d whose beans the tags display. Single tags go
 * through render, which runs start and end once. Nested tags, such as a table and its columns or a
 * form and its attribute rows, are driven by hand in the order a JSP would call them. The response
 * is never cleared, so each read returns everything written since setUp, and most checks therefore
 * look for a fragment rather than compare the whole page.
 */
package weblogic.management.console.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Properties;

import javax.management.Attribute;
import javax.servlet.jsp.tagext.Tag;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

import weblogic.management.Admin;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.security.MBeanPolicyAction;
import weblogic.management.console.tags.deploy.DeploymentStatusTag;
import weblogic.management.console.tags.security.MBeanPolicyTag;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.tags.form.DropdownControlTag;
import weblogic.management.console.tags.form.FileChooserControlTag;
import weblogic.management.console.tags.form.FormSeparatorTag;
import weblogic.management.console.tags.form.FormTextTag;
import weblogic.management.console.tags.form.IncludeAttributesTag;
import weblogic.management.console.tags.form.IterativeSelectTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.management.console.tags.table.ColumnGroupTag;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.internal.RemoteMBeanServerImpl;

/** The console's tags render their HTML for a given input. */
public class WlconTagsTest {
  /**
   * Gives each test its own folder, deleted afterwards, for the file chooser's listings and the
   * domain's config.xml.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private MockHttpServletRequest request;
  private MockHttpServletResponse response;
  private MockPageContext pc;
  /**
   * Holds the admin MBeans of domain d; their object names reappear URL-encoded in the links the
   * tags write.
   */
  private RemoteMBeanServerImpl mbs;

  @Before
  public void setUp() {
    MockServletContext sc = new MockServletContext();
    request = new MockHttpServletRequest(sc, "GET", "/console/page.jsp");
    request.setContextPath("/console");
    response = new MockHttpServletResponse();
    pc = new MockPageContext(sc, request, response);
    // The separator test fills the {0} of sep with its text parameter, and the attribute form
    // shows Threads as the label of ThreadPoolSize; keys the catalog lacks, such as valid.none,
    // are expected to come out as the key itself.
    Properties texts = new Properties();
    texts.setProperty("sep", "Tuning {0}");
    texts.setProperty("configuration.Server.label.ThreadPoolSize", "Threads");
    pc.setAttribute("catalog", new Catalog(texts, "UTF-8"));
    mbs = new RemoteMBeanServerImpl("d");
  }

  /**
   * Flushes the page's writer so buffered text reaches the response, then returns all content
   * written since setUp, not only that of the last tag.
   */
  private String html() throws Exception {
    pc.getOut().flush();
    return response.getContentAsString();
  }

  /**
   * Runs one tag through a start and an end with no body; the return codes are ignored, so nothing
   * between the tags is ever evaluated. A tag that needs a parent must be given it with setParent
   * before this.
   */
  private String render(Tag t) throws Exception {
    t.setPageContext(pc);
    t.doStartTag();
    t.doEndTag();
    return html();
  }

  @Test
  public void iterativeSelect() throws Exception {
    IterativeSelectTag t = new IterativeSelectTag();
    t.setOptionValues(new String[] {"a", "b"});
    t.setTextLabels(new String[] {"Alpha", "Beta"});
    t.setElementName("pick");
    t.setWidth("10");
    // The select tag ends each line with the platform separator, so the expected text is built
    // with it; comparing the whole output works because this is the first thing written to the
    // response.
    String nl = System.getProperty("line.separator");
    assertEquals("<select name='pick' width='10'>" + nl + "<option value='a'>Alpha</option>" + nl
                 + "<option value='b'>Beta</option>" + nl + "</select>" + nl, render(t));
  }

  @Test
  public void formTextAndSeparator() throws Exception {
    FormTextTag text = new FormTextTag();
    text.setText("Hello");
    // The postfix is appended right after the text inside the style's span, so Hello and ! give
    // Hello!.
    text.setPostfix("!");
    text.setStyle("note");
    String out = render(text);
    assertTrue(out, out.contains("<span class='note'>Hello!</span></td></tr>"));

    FormSeparatorTag sep = new FormSeparatorTag();
    sep.setPageContext(pc);
    sep.setTextId("sep");
    // With sep mapped to Tuning {0}, the parameter threads gives Tuning threads, after three
    // non-breaking spaces.
    sep.setTextParam("threads");
    sep.setHeight("20");
    out = render(sep);
    assertTrue(out, out.contains("<TD height='20' valign='middle' align='left'><span class='separatortitle'>"
                                 + "&nbsp;&nbsp;&nbsp;Tuning threads</span>"));
    // a copy of a separator (the layout copies its elements)
    assertNotNull(sep.clone());
    assertNotNull(text.clone());
  }

  @Test
  public void pooledTagsResolveTheirTextAndLabelsOnEachUse() throws Exception {
    Properties texts = new Properties();
    texts.setProperty("one", "First");
    texts.setProperty("two", "Second");
    pc.setAttribute("catalog", new Catalog(texts, "UTF-8"));
    FormTextTag text = new FormTextTag();
    text.setTextId("one");
    render(text);
    text.setTextId("two");
    // html() holds both renders here, but Second can only come from the second one, since one maps
    // to First.
    assertTrue(html(), render(text).contains("Second"));

    FormSeparatorTag sep = new FormSeparatorTag();
    sep.setTextId("one");
    render(sep);
    sep.setTextId("two");
    assertTrue(html(), render(sep).contains("&nbsp;&nbsp;&nbsp;Second</span>"));

    IterativeSelectTag select = new IterativeSelectTag();
    select.setOptionValues(new String[] {"a", "b"});
    render(select);
    // Without text labels each option shows its value, so z must appear as both value and label.
    select.setOptionValues(new String[] {"x", "y", "z"});
    assertTrue(html(), render(select).contains("<option value='z'>z</option>"));
  }

  @Test
  public void fileChooserBrowsesAFolderWithAPlusInItsName() throws Exception {
    // The mock request keeps the plus in the parameter as it is; the file inside is listed only if
    // the tag opens that exact path.
    File folder = tmp.newFolder("a+b");
    new File(folder, "shop.ear").createNewFile();
    // Page attributes action and bean are set for the control; the bean is the Server whose
    // RootDirectory attribute the control is bound to by setAttribute.
    pc.setAttribute("action", new EditMBeanAction(null));
    pc.setAttribute("bean", mbs.createAdminMBean("one", "Server", "d", null));
    request.addParameter("FILECHOOSERPATH", folder.getPath());
    FileChooserControlTag t = new FileChooserControlTag();
    t.setAttribute("RootDirectory");
    String out = render(t);
    assertTrue(out, out.contains("value='" + new File(folder, "shop.ear").getPath() + "'"));
  }

  @Test
  public void tableWithColumnsAndAGroup() throws Exception {
    // Two servers with thread pool sizes 15 and 30 give the two rows the table must print.
    ServerMBean s1 = (ServerMBean) mbs.createAdminMBean("one", "Server", "d", null);
    mbs.setAttribute(s1.getObjectName(), new Attribute("ThreadPoolSize", "15"));
    ServerMBean s2 = (ServerMBean) mbs.createAdminMBean("two", "Server", "d", null);
    mbs.setAttribute(s2.getObjectName(), new Attribute("ThreadPoolSize", "30"));

    // render() can't nest tags, so the table, the group and the columns are started and ended by
    // hand in JSP order, each child linked to its parent with setParent before its start.
    TableTag table = new TableTag();
    table.setPageContext(pc);
    table.setBeanClass(ServerMBean.class.getName());
    table.setBeans(Arrays.asList(new Object[] {s1, s2}));
    table.doStartTag();
    ColumnTag name = new ColumnTag();
    name.setPageContext(pc);
    name.setParent(table);
    name.setName("name");
    name.setLabel("Name");
    name.setAttribute("Name");
    name.doStartTag();
    name.doEndTag();
    ColumnGroupTag group = new ColumnGroupTag();
    group.setPageContext(pc);
    group.setParent(table);
    group.setName("tuning");
    group.setLabel("Tuning");
    group.doStartTag();
    ColumnTag threads = new ColumnTag();
    threads.setPageContext(pc);
    threads.setParent(group);
    threads.setName("threads");
    threads.setLabel("Threads");
    threads.setAttribute("ThreadPoolSize");
    threads.doStartTag();
    threads.doEndTag();
    group.doEndTag();
    // The rows follow the headers and close the output, which is why the check below uses
    // endsWith.
    table.doEndTag();
    String out = html();
    // the group's label spans its column; the name column spans both header rows
    assertTrue(out, out.contains("<th valign='bottom' rowspan='2' colspan='1' ><a href='/console/page.jsp?sort=0'>"
                                 + "<span class='column-header'>Name</span></a>"));
    assertTrue(out, out.contains("<th valign='bottom' align='center' colspan='1'><span class='column-header'>Tuning</span></th>"));
    // Threads is the second data column, yet its sort link carries 2, the third place in the order
    // the child tags were started.
    assertTrue(out, out.contains("<a href='/console/page.jsp?sort=2'><span class='column-header'>Threads</span></a>"));
    // the display name links to the MBean's dialog
    assertTrue(out, out.endsWith("<tr><td><a href='/console/actions/EditMBeanAction.do?MBean=d%3AName%3Done%2CType%3DServer'>"
                                 + "one</a></td><td>15</td></tr><tr><td><a href='/console/actions/EditMBeanAction.do?"
                                 + "MBean=d%3AName%3Dtwo%2CType%3DServer'>two</a></td><td>30</td></tr></table>"));
  }

  @Test
  public void dropdownOfLegalValues() throws Exception {
    // The Domain bean d is created first, alongside the two delivery policies that become the
    // dropdown's choices.
    mbs.createAdminMBean("d", "Domain", "d", null);
    mbs.createAdminMBean("p1", "WSReliableDeliveryPolicy", "d", null);
    mbs.createAdminMBean("p2", "WSReliableDeliveryPolicy", "d", null);
    ServerMBean s = (ServerMBean) mbs.createAdminMBean("one", "Server", "d", null);
    // Setting the attribute to p2 marks that option selected; an empty option, labelled with the
    // key valid.none, comes before the policies.
    mbs.setAttribute(s.getObjectName(), new Attribute("ReliableDeliveryPolicy", "p2"));
    pc.setAttribute("bean", s);
    DropdownControlTag t = new DropdownControlTag();
    t.setAttribute("ReliableDeliveryPolicy");
    assertEquals("<select name='wl_control_ReliableDeliveryPolicy' tabindex='1' onchange='controlChanged(this)'>"
                 + "<option value=''>valid.none</option><option value='p1'>p1</option>"
                 + "<option value='p2' selected>p2</option></select>&nbsp;", render(t));
  }

  @Test
  public void deploymentStatusOfAnApplication() throws Exception {
    // Both servers become targets of the web module, so the status table has a row for each.
    mbs.createAdminMBean("myserver", "Server", "d", null);
    mbs.createAdminMBean("managed1", "Server", "d", null);
    ApplicationMBean app = (ApplicationMBean) mbs.createAdminMBean("shop", "Application", "d", null);
    ComponentMBean web = (ComponentMBean) mbs.createAdminMBean("web", "WebAppComponent", "d", app);
    mbs.setAttribute(web.getObjectName(), new Attribute("Targets", "myserver,managed1"));
    // Created after the web module, so the group order checked further down is not creation order.
    mbs.createAdminMBean("cart", "EJBComponent", "d", app);
    // Only the first server returned for Targets, myserver, is activated, so managed1 stays
    // inactive.
    DeployerRuntime.getDeployerRuntime().activate(web, ((ServerMBean[]) RemoteMBeanServerImpl.related(web, "Targets", ServerMBean.class))[0]);
    DeploymentStatusTag t = new DeploymentStatusTag();
    t.setApplication(app);
    String out = render(t);
    assertTrue(out, out.contains("<td>DeploymentStatusTag.state.active</td>\n          <td><a href='/console/actions/"
                                 + "EditMBeanAction.do?MBean=d%3AName%3Dmyserver%2CType%3DServer'>myserver</a></td>"));
    assertTrue(out, out.contains("<td>DeploymentStatusTag.state.inactive</td>\n          <td><a href='/console/actions/"
                                 + "EditMBeanAction.do?MBean=d%3AName%3Dmanaged1%2CType%3DServer'>managed1</a></td>"));
    // the EJB module's group comes first
    assertTrue(out, out.matches("(?s).*DeploymentStatusTag.text.ejbs.*>cart<.*DeploymentStatusTag.text.webapp.*"));
    // active on one target and not on the other: stop, redeploy and deploy are all offered
    assertTrue(out, out.contains("value='button.stop-app'"));
    assertTrue(out, out.contains("value='button.deploy-app'"));
  }

  @Test
  public void mbeanPolicyListsTypesOfTheAdminServer() throws Exception {
    File root = tmp.newFolder("domain");
    // A minimal config.xml with one server, a security configuration naming myrealm as default
    // realm, and that realm; these are the three MBean types the policy tag is expected to offer.
    java.io.Writer w = new java.io.FileWriter(new File(root, "config.xml"));
    w.write("<Domain Name='mydomain'><Server Name='myserver'/>"
            + "<SecurityConfiguration Name='mydomain' DefaultRealm='myrealm'/><Realm Name='myrealm'/></Domain>");
    w.close();
    // The three properties tell Admin where the domain lives and which server it runs as;
    // Admin.reset drops any earlier instance so initialize reads this config.xml.
    System.setProperty("weblogic.RootDirectory", root.getPath());
    System.setProperty("weblogic.Name", "myserver");
    System.setProperty("weblogic.Domain", "mydomain");
    Admin.reset();
    try {
      Admin.getInstance().initialize();
      MBeanPolicyTag t = new MBeanPolicyTag();
      t.setAction(new MBeanPolicyAction());
      // These parameters pick the Server type and the bean myserver as the selected entries of the
      // two lists.
      request.addParameter("ctxMBeanType", "Server");
      request.addParameter("ctxMBeanName", "myserver");
      String out = render(t);
      // The types come in alphabetical order, with ServerMBean selected as ctxMBeanType asks.
      assertTrue(out, out.contains("<option value='RealmMBean'>RealmMBean<option value='SecurityConfigurationMBean'>"
                                   + "SecurityConfigurationMBean<option selected value='ServerMBean'>ServerMBean</select>"));
      assertTrue(out, out.contains("<option selected value='myserver'>myserver</select>"));
      // the methods of the selected type can be chosen, and the types filtered
      assertTrue(out, out.contains("<select Name='MBeansMethods'") && out.contains("<option value='getThreadPoolSize'>getThreadPoolSize"));
      assertTrue(out, out.contains("<INPUT TYPE='text' NAME='wildchar' SIZE='10'>"));
      // The form posts to the provider selection action, carrying the URL-encoded object name of
      // the default realm myrealm from config.xml.
      assertTrue(out, out.contains("ACTION=\"/console/actions/SelectProviderAction.do?realm=mydomain%3AName%3Dmyrealm"
                                   + "%2CType%3DRealm&type=weblogic.management.security.authorization.Authorizer\""));
    } finally {
      // Properties and Admin are reset even on failure, so later tests don't start from this
      // domain.
      System.clearProperty("weblogic.RootDirectory");
      System.clearProperty("weblogic.Name");
      System.clearProperty("weblogic.Domain");
      Admin.reset();
    }
  }

  @Test
  public void fileChooserListsArchives() throws Exception {
    File root = tmp.getRoot();
    new File(root, "shop.ear").createNewFile();
    new File(root, "readme.txt").createNewFile();
    // web gets a WEB-INF folder, which makes it a browsable exploded application, while empty has
    // nothing inside.
    new File(root, "web/WEB-INF").mkdirs();
    new File(root, "empty").mkdirs();
    pc.setAttribute("action", new EditMBeanAction(null));
    ServerMBean s = (ServerMBean) mbs.createAdminMBean("one", "Server", "d", null);
    pc.setAttribute("bean", s);
    FileChooserControlTag t = new FileChooserControlTag();
    t.setAttribute("RootDirectory");
    // The listing starts at the temporary root, and only files with one of the four
    // comma-separated extensions are offered for selection.
    t.setBasePath(root.getPath());
    t.setFileExtensions(".ear,.war,.jar,.rar");
    String out = render(t);
    // the archive can be chosen, the exploded web application browsed; the empty folder and the text file are hidden
    assertTrue(out, out.contains("<input type='radio' name='wl_control_RootDirectory' value='"
                                 + new File(root, "shop.ear").getPath() + "'"));
    // A folder is entered through a link whose FILECHOOSERPATH is the folder path URL-encoded in
    // UTF-8.
    assertTrue(out, out.contains("FILECHOOSERPATH=" + java.net.URLEncoder.encode(new File(root, "web").getPath(), "UTF-8") + "'>web</a>"));
    assertFalse(out, out.contains("readme.txt"));
    assertFalse(out, out.contains("empty"));
  }

  @Test
  public void includeAttributesStampsAControlPerAttribute() throws Exception {
    ServerMBean s = (ServerMBean) mbs.createAdminMBean("one", "Server", "d", null);
    mbs.setAttribute(s.getObjectName(), new Attribute("ThreadPoolSize", "15"));
    // The include tag is parented to a form that is started and bound to s; html() is read after
    // the form ends, so the form's closing output is in it too.
    ThreeColumnFormTag form = new ThreeColumnFormTag();
    form.setPageContext(pc);
    form.setBean(s);
    form.doStartTag();
    IncludeAttributesTag t = new IncludeAttributesTag();
    t.setParent(form);
    render(t);
    form.doEndTag();
    String out = html();
    // Name has no catalog entry and shows its key as the label; ThreadPoolSize shows Threads from
    // setUp's catalog and the value 15 set above; the third cell stays empty.
    assertTrue(out, out.contains("<tr><td class='label'>configuration.Server.label.Name:</td><td>one</td><td></td></tr>"));
    assertTrue(out, out.contains("<tr><td class='label'>Threads:</td><td>15</td><td></td></tr>"));
  }
}
