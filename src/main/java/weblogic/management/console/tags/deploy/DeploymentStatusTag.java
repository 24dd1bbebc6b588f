/*
 * Writes table rows that show, for a component or application MBean set through the tag's
 * attributes, whether each module is active on each of its current targets and what the latest
 * deployment task reports for that target, plus buttons that navigate to DeployerAction requests.
 * doStartTag picks one of two layouts. For an application, the components are grouped by kind and
 * writeModulesTable renders one sub-table per group. For a single component, writeModuleTable
 * renders one table with per-target stop, redeploy and deploy buttons. Both layouts call isActive,
 * which counts active and inactive targets into mAnyActive and mAnyInactive as a side effect, and
 * the bulk buttons written after each table read those counters, so they can only be emitted once
 * every target has been checked. Task state and the running flag come from getLastTaskFor, which
 * picks the most recently begun deployment task that names the module and target.
 */
package weblogic.management.console.tags.deploy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.NoAccessRuntimeException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.JDBCPoolComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.configuration.WebServiceComponentMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.internal.ExceptionUtils;
import weblogic.management.console.actions.mbean.DeployerAction;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.deploy.DeploymentData;
import weblogic.management.deploy.TargetStatus;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

/**
 * Custom tag that renders the deployment status for a module (component or 
 * application) into a &lt;table&gt; for viewing in a page. 
 * As this tag's content is implemented as tables rows, it should be embedded 
 * <i>within an existing table</i>.
 */
public final class DeploymentStatusTag 
  extends TagSupport
{
  //
  // Private static final data
  //
  private static final boolean VERBOSE = false;
  
  /**
   * Row backgrounds alternate by indexing with a counter modulo the array length, so rows cycle
   * between white and grey.
   */
  private static final String[] ROW_COLORS = 
  {
    "white", "#e6e6e6"  
  };
  
  //
  // Member data
  //

  /** The MBean being rendered */
  private ConfigurationMBean mBean      = null;
  
  /** Number of targets for which the module is currently active */
  private int                mAnyActive = 0;
  
  /** Number of targets for which the module is currently inactive */
  private int                mAnyInactive = 0;


  //
  // JSP tag attribute setter methods
  //
  
  /**
   * Sets the ComponentMBean to be rendered.
   */
  public void setComponent(ComponentMBean mBean)
  {
    // Both setters write the same field, so if a page sets both attributes, the one set last
    // decides what is rendered.
    this.mBean = mBean;
  }
  
  /**
   * Sets the ApplicationMBean to be rendered.
   */
  public void setApplication(ApplicationMBean mBean)
  {
    this.mBean = mBean;
  }


  //
  // JavaServer Tag Support
  //
  
  /**
   * Called at the start of the tag, outputs the table containing the
   * deployment status.
   * @return <code>EVAL_PAGE</code>
   */
  public int doStartTag()
          throws JspException
  {
    // With no MBean set, nothing is written and the rest of the page is still evaluated.
    if (mBean == null) return EVAL_PAGE;
    
    try
    {
      // The MBean's type chooses the layout: an application gets grouped sub-tables with
      // application-wide buttons, and a component gets one table with per-target buttons.
      if (mBean instanceof ApplicationMBean)
      {
        writeApplicationTable();        
      }
      
      if (mBean instanceof ComponentMBean)
      {
        writeModuleTable();
      }
    }
    catch (NoAccessRuntimeException e)
    {
      // If we don't have permissions to access current or deployment state info,
      // report a user friendly error in the passed-in action instead of
      // throwing a NestedJspException
      //
      Action action = (Action)TagUtils.getInheritedAction(this,
                                                          Action.class,
                                                          pageContext);
      // If no RequestableAction encloses this tag, the access error is dropped and the page
      // carries on without the status rows. Rows already printed before the exception stay in the
      // output.
      if (action != null && action instanceof RequestableAction)
      {
        RequestableAction requestableAction = (RequestableAction)action;
        requestableAction.setMessage(ExceptionUtils.htmlForException(e));
      }
    }
    catch (Exception e)
    {
      // Any other failure stops page rendering, wrapped as a JspException.
      throw new NestedJspException(e);
    }
    
    return EVAL_PAGE;
  }


  /**
   * Called at the end of the tag.
   * @return <code>EVAL_PAGE</code>
   */
  public int doEndTag()
      throws JspException
  {
    return EVAL_PAGE;
  }


  /**
   * Called to release any resources allocated by this tag.
   */
  public void release()
  {
    // Clearing the counters and the MBean lets a pooled tag instance be reused for another page
    // without carrying earlier state.
    mAnyInactive = 0;
    mAnyActive   = 0;
    mBean        = null;
  }


  //
  // Implementation
  //

  /**
   * Writes a table displaying deployment status for all the modules of
   * the given application. Each module in turn is rendered by deferring
   * to method <code>writeModulesTable()</code>.
   */
  private void writeApplicationTable()
          throws Exception
  {
    JspWriter       out         = pageContext.getOut();
    Catalog         catalog     = Helpers.catalog(pageContext);
    ApplicationMBean mBean      = (ApplicationMBean)this.mBean;
    // The counters are zeroed here because isActive, called from writeModulesTable for every
    // target of every component, increments them. The button row at the end reads the totals.
    mAnyInactive = 0;
    mAnyActive   = 0;

    Collection ejbs       = new ArrayList();
    Collection webApps    = new ArrayList();
    Collection webServices    = new ArrayList();
    Collection connectors = new ArrayList();
    Collection jdbcPools = new ArrayList();

    // Components are bucketed by MBean interface, and the first matching check wins. A component
    // of none of these five kinds is not shown at all.
    ComponentMBean[] components = mBean.getComponents();
    for (int i=0; i<components.length; i++)
    {
      if (components[i] instanceof EJBComponentMBean)
      {
        ejbs.add(components[i]);
      }
      else if (components[i] instanceof WebAppComponentMBean)
      {
        webApps.add(components[i]);
      }
      else if (components[i] instanceof WebServiceComponentMBean)
      {
        webServices.add(components[i]);
      }
      else if (components[i] instanceof ConnectorComponentMBean)
      {
        connectors.add(components[i]);
      }
      else if (components[i] instanceof JDBCPoolComponentMBean)
      {
        jdbcPools.add(components[i]);
      }
    }

    // Each non-empty group gets a label row followed by its sub-table. Groups appear in this fixed
    // order whatever the order of getComponents().
    if (ejbs.size() > 0)
    {
      out.println("<tr><td colspan='3'>" +
                  "<span class='dialog-label'>" +
                  catalog.getText("DeploymentStatusTag.text.ejbs") +
                  "</span></td></tr>");
      writeModulesTable(ejbs);
    }
    
    if (webApps.size() > 0)
    {
      out.println("<tr><td colspan='3'>" +
                  "<span class='dialog-label'>" +
                  catalog.getText("DeploymentStatusTag.text.webapp") +
                  "</span></td></tr>");
      writeModulesTable(webApps);
    }

    if (webServices.size() > 0)
    {
      out.println("<tr><td colspan='3'>" +
                  "<span class='dialog-label'>" +
                  catalog.getText("DeploymentStatusTag.text.webservices") +
                  "</span></td></tr>");
      writeModulesTable(webServices);
    }

    if (connectors.size() > 0)
    {
      out.println("<tr><td colspan='3'>" +
                  "<span class='dialog-label'>" +
                  catalog.getText("DeploymentStatusTag.text.connector") +
                  "</span></td></tr>");
      writeModulesTable(connectors);
    }

    if (jdbcPools.size() > 0)
    {
      out.println("<tr><td colspan='3'>" +
                  "<span class='dialog-label'>" +
                  catalog.getText("DeploymentStatusTag.text.jdbcpools") +
                  "</span></td></tr>");
      writeModulesTable(jdbcPools);
    }

    // This row is written only after every group so that mAnyActive and mAnyInactive cover all
    // targets of all components.
    out.println("<tr>");
    out.println("  <td nowrap>&nbsp;</td>");
    out.println("  <td colspan='3'>");

    // Action type 2 is paired with the stop label, 1 with redeploy and 0 with deploy, the same
    // pairing as the per-target buttons in writeModuleTable. Stop and redeploy need at least one
    // active target and deploy at least one inactive target, so a partly deployed application
    // shows all three.
    if (mAnyActive > 0)
    {
      // The button's onclick replaces the browser location with the URL that Helpers.url builds
      // for this application-level action.
      DeployerAction action =
              (this.mBean instanceof ApplicationMBean) ?
                      new DeployerAction((ApplicationMBean)this.mBean,
                                         2) :
                      new DeployerAction((ComponentMBean)this.mBean,
                                         2);
      out.print("<input "
                + "type='button' "
                + "class='buttons' "
                + "value='");
      out.print(catalog.getText("button.stop-app"));
      out.print("' "
                + "onclick='window.location.replace(\"");
      out.print(Helpers.url(pageContext).getUrl(action));
      out.print("\");' />&nbsp;&nbsp;");
    }

    if (mAnyActive > 0)
    {
      DeployerAction action =
              (this.mBean instanceof ApplicationMBean) ?
                      new DeployerAction((ApplicationMBean)this.mBean,
                                         1) :
                      new DeployerAction((ComponentMBean)this.mBean,
                                         1);
      out.print("<input "
                + "type='button' "
                + "class='buttons' "
                + "value='");
      out.print(catalog.getText("button.redeploy-app"));
      out.print("' "
                + "onclick='window.location.replace(\"");
      out.print(Helpers.url(pageContext).getUrl(action));
      out.print("\");' />&nbsp;&nbsp;");
    }

    if (mAnyInactive > 0)
    {
      DeployerAction action =
              (this.mBean instanceof ApplicationMBean) ?
                      new DeployerAction((ApplicationMBean)this.mBean,
                                         0) :
                      new DeployerAction((ComponentMBean)this.mBean,
                                         0);
      out.print("<input "
                + "type='button' "
                + "class='buttons' "
                + "value='");
      out.print(catalog.getText("button.deploy-app"));
      out.print("' "
                + "onclick='window.location.replace(\"");
      out.print(Helpers.url(pageContext).getUrl(action));
      out.print("\");' />");
    }

    out.println("</td></tr>");
  }

  /**
   * Writes a table displaying deployment status for all the modules of
   * the given a collection.
   *
   */
  private void writeModulesTable(Collection modules) throws Exception
  {
    JspWriter       out         = pageContext.getOut();
    Catalog         catalog     = Helpers.catalog(pageContext);

    // An empty collection writes nothing, not even the wrapper row.
    if (modules.size() == 0)
    {
      return;
    }
    out.println("<tr>");
    out.println("  <td nowrap>&nbsp;</td>");
    out.println("  <td align='left' colspan='3'>");
    // The sub-table sits in a cell spanning three columns of the embedding table, after an empty
    // leading cell, so the tag's rows fit the surrounding table.
    out.println("    <table "
            + "table cellpadding='5' cellspacing='0' width='400' "
            + "border='1'>");

    out.println("      <thead>");
    out.println("        <tr class='wizardtitle-background'>");
    out.println("          <th><span class='wizardtitle'>" +
            catalog.getText("DeploymentStatusTag.label.module") + "</span></th>");
    out.println("          <th><span class='wizardtitle'>" +
            catalog.getText("DeploymentStatusTag.label.modulestatus") + "</span></th>");
    out.println("          <th><span class='wizardtitle'>" +
            catalog.getText("DeploymentStatusTag.label.target") + "</span></th>");
    out.println("          <th><span class='wizardtitle'>" +
            catalog.getText("DeploymentStatusTag.label.targettype") + "</span></th>");
    out.println("          <th><span class='wizardtitle'>" +
            catalog.getText("DeploymentStatusTag.label.actionstatus") + "</span></th>");
    out.println("        </tr>");
    out.println("      </thead>");

    out.println("      <tbody>");
    
    // row is incremented before use, so the first module takes ROW_COLORS[1] (grey) and the second
    // ROW_COLORS[0] (white). All target rows of one module share that module's colour.
    int row = 0;
    for(Iterator it=modules.iterator(); it.hasNext(); )
    {
      ComponentMBean component = (ComponentMBean) it.next();
      EditMBeanAction mbeanAction = new EditMBeanAction(component);
      ConfigurationMBean[] targets   = MBeans.getCurrentTargets(component);

      row++;
      out.println("        <tr bgcolor='"
                  + ROW_COLORS[row % ROW_COLORS.length]
                  + "'>");

      // The module-name cell spans one row per target so it sits beside all of them. For example,
      // three targets give rowspan 3, and the second and third targets open their own rows without
      // a name cell.
      int numTargets = targets.length;
      // Zero targets still need one row, which holds the no-targets message.
      if (numTargets == 0) numTargets = 1;    // a table row has at least 1 cell
      // The component link is generated here, before mbeanAction is repointed at each target
      // below, so this URL edits the component itself.
      out.println("          <td rowspan='"+ numTargets + "'>"
                  + "<a href='"
                  + Helpers.url(pageContext).getUrl(mbeanAction)
                  + "'>"
                  + component.getName()
                  + "</a></td>");

      if (targets.length == 0)
      {
        out.println("<td colspan='5'>"
                    + catalog.getText(
                        "DeploymentStatusTag.text.notargets")
                    + "</td>");
      }
      else
      {
        for (int i=0; i<targets.length; i++)
        {
          // isActive also bumps the shared counters, so calling it once per target keeps the
          // application button row's totals right.
          boolean active = isActive(component, targets[i]);

          // The first target shares the row already opened with the module name, and later targets
          // need a fresh row in the same colour.
          if (i>0)
          {
            out.println("        <tr bgcolor='"
                        + ROW_COLORS[row % ROW_COLORS.length]
                        + "'>");
          }

          if (active)
          {
            out.println("          <td>"
                        + catalog.getText(
                            "DeploymentStatusTag.state.active")
                        + "</td>");
          }
          else
          {
            out.println("          <td>"
                        + catalog.getText(
                            "DeploymentStatusTag.state.inactive")
                        + "</td>");
          }

          // The one action object is reused: after this call its URL leads to the target's edit
          // page. The component link has already been written.
          mbeanAction.setMBean(targets[i]);
          out.println("          <td><a href='"
                      + Helpers.url(pageContext).getUrl(mbeanAction) + "'>"
                      + targets[i].getName()
                      + "</a></td>");
          // Target-type column. A target that is not a server, cluster or virtual host gets an
          // empty cell.
          if (targets[i] instanceof ServerMBean)
          {
            out.println("          <td>" +
                    catalog.getText("DeploymentStatusTag.targettype.server") + "</td>");
          }
          else if (targets[i] instanceof ClusterMBean)
          {
            out.println("          <td>" +             
                    catalog.getText("DeploymentStatusTag.targettype.cluster") + "</td>");
          }
          else if (targets[i] instanceof VirtualHostMBean)
          {
            out.println("          <td>" +             
                    catalog.getText("DeploymentStatusTag.targettype.virtual") + "</td>");
          }
          else
          {
            out.println("          <td>&nbsp;</td>");
          }

          // getActionStatus returns ready-made HTML, either a task link or a non-breaking space.
          out.println("          <td>" + getActionStatus(component,
                                                         targets[i]) 
                      + "</td>");

          out.println("        </tr>");
        }        
      }
    }
    out.println("      </tbody>");
    out.println("    </table>");
    out.println("  </td>");
    out.println("</tr>");
  }
  /**
   * Writes a table displaying deployment status details for the given
   * module in a row in the embedding table.
   */
  private void writeModuleTable()
      throws Exception
  {
    JspWriter       out         = pageContext.getOut();
    Catalog         catalog     = Helpers.catalog(pageContext);
    ComponentMBean  mBean       = (ComponentMBean)this.mBean;
    EditMBeanAction mbeanAction = new EditMBeanAction(mBean);
    ConfigurationMBean[] targets   = MBeans.getCurrentTargets(mBean);
    mAnyActive = 0;
    mAnyInactive = 0;

    // A null target array is treated like an empty one. Then only the no-targets text is printed,
    // with no table, no rows and no bulk buttons.
    int numTargets = (targets != null) ? targets.length : 0;
    if (numTargets == 0)
    {
      out.println(catalog.getText("DeploymentStatusTag.text.notargets"));
      return;
    }
    
    out.println("<tr>");
    out.println("  <td nowrap>&nbsp;</td>");
    out.println("  <td align='left' colspan='3'>");
    out.println("    <table "
            + "table cellpadding='5' cellspacing='0' width='400' "
            + "border='1'>");

    out.println("      <thead>");
    out.println("        <tr class='wizardtitle-background'>");
    out.println("          <th><span class='wizardtitle'>" +
            catalog.getText("DeploymentStatusTag.label.modulestatus") + "</span></th>");
    out.println("          <th><span class='wizardtitle'>" +
            catalog.getText("DeploymentStatusTag.label.target") + "</span></th>");
    out.println("          <th><span class='wizardtitle'>" +
            catalog.getText("DeploymentStatusTag.label.targettype") + "</span></th>");
    out.println("          <th><span class='wizardtitle'>" +
            catalog.getText("DeploymentStatusTag.label.actionstatus") + "</span></th>");
    out.println("          <th><span class='wizardtitle'>" +
            catalog.getText("DeploymentStatusTag.label.actions") + "</span></th>");
    out.println("        </tr>");
    out.println("      </thead>");

    out.println("      <tbody>");
    
    for (int i=0; i<targets.length; i++)
    {
      boolean active = isActive(mBean, targets[i]);

      // Here colours start at white, because the index i starts at 0.
      out.println("        <tr bgcolor='"
                  + ROW_COLORS[i % ROW_COLORS.length]
                  + "'>");

      if (active)
      {
        out.println("          <td>"
                    + catalog.getText("DeploymentStatusTag.state.active")
                    + "</td>");
      }
      else
      {
        out.println("          <td>"
                    + catalog.getText("DeploymentStatusTag.state.inactive")
                    + "</td>");
      }

      mbeanAction.setMBean(targets[i]);
      out.println("          <td><a href='"
                  + Helpers.url(pageContext).getUrl(mbeanAction) + "'>"
                  + targets[i].getName()
                  + "</a></td>");
      if (targets[i] instanceof ServerMBean)
      {
        out.println("          <td>" +
                catalog.getText("DeploymentStatusTag.targettype.server") + "</td>");
      }
      else if (targets[i] instanceof ClusterMBean)
      {
        out.println("          <td>" +
                catalog.getText("DeploymentStatusTag.targettype.cluster") + "</td>");
      }
      else if (targets[i] instanceof VirtualHostMBean)
      {
        out.println("          <td>" +
                catalog.getText("DeploymentStatusTag.targettype.virtual") + "</td>");
      }
      else
      {
        out.println("          <td>&nbsp;</td>");
      }

      out.println("          <td>" + getActionStatus(mBean, targets[i]) 
                  + "</td>");

      out.print("          <td>");

      // While the most recent task for this module and target is still running, the cell holds
      // only a space and offers no buttons.
      if (!isTaskRunning(mBean, targets[i]))
      {
        Action actionToPerform = null;

        if (active)
        {
          DeployerAction stopAction;
          
          // A virtual-host target uses the DeployerAction form that takes a VirtualHostMBean,
          // which needs the module cast to WebAppComponentMBean. Any other target is passed as a
          // TargetMBean.
          if (targets[i] instanceof VirtualHostMBean)
          {
            stopAction = new DeployerAction((WebAppComponentMBean)mBean,
                                            2,
                                            (VirtualHostMBean)targets[i]);
          }
          else
          {
            stopAction = new DeployerAction(mBean,
                                            2,
                                            (TargetMBean)targets[i]);
          }
          
          // The page's current action is attached as the next action of the deployer action
          // generated for the button.
          stopAction.setNextAction((RequestableAction)Helpers.action(pageContext));

          out.print("&nbsp;<input "
                    + "type='button' "
                    + "class='buttons' "
                    + "value='");
          out.print(catalog.getText("button.stop"));
          out.print("' "
                    + "onclick='window.location.replace(\"");
          out.print(Helpers.url(pageContext).getUrl(stopAction));
          out.print("\");' />");

          // Redeploy reuses the stop action object. The stop URL is printed before the type is
          // switched to 1, so putting the setActionType call before that print would make both
          // buttons carry type 1.
          DeployerAction redeployAction = stopAction;
          redeployAction.setActionType(1);

          out.print("&nbsp;&nbsp;<input "
                    + "type='button' "
                    + "class='buttons' "
                    + "value='");
          out.print(catalog.getText("button.redeploy"));
          out.print("' "
                    + "onclick='window.location.replace(\"");
          out.print(Helpers.url(pageContext).getUrl(redeployAction));
          out.print("\");' />&nbsp;");
        }
        else
        {
          DeployerAction deployAction;
          
          if (targets[i] instanceof VirtualHostMBean)
          {
            deployAction = 
               new DeployerAction((WebAppComponentMBean)mBean,
                                  0,
                                  (VirtualHostMBean)targets[i]);
          }
          else
          {
            deployAction = new DeployerAction(mBean,
                                              0,
                                              (TargetMBean)targets[i]);
          }
          deployAction.setNextAction((RequestableAction)Helpers.action(pageContext));

          out.print("&nbsp;<input "
                    + "type='button' "
                    + "class='buttons' "
                    + "value='");
          out.print(catalog.getText("button.deploy"));
          out.print("' "
                    + "onclick='window.location.replace(\"");
          out.print(Helpers.url(pageContext).getUrl(deployAction));
          out.print("\");' />&nbsp;");
        }
      }
      else
      {
        out.print("&nbsp;");
      }

      out.println("</td>");

      out.println("        </tr>");
    }

    out.println("      </tbody>");
    out.println("    </table>");
    out.println("  </td>");
    out.println("</tr>");
    out.println("<tr>");
    out.println("  <td nowrap>&nbsp;</td>");
    out.println("  <td colspan='3'>");
    // The bulk buttons here need more than one target in a state, unlike the application table's
    // greater-than-zero test. For example, two active targets and one inactive target show
    // stop-all and redeploy-all but not deploy-all.
    if (mAnyActive > 1)
    {
      // These bulk actions are built from the MBean alone, with no target argument, unlike the
      // per-target actions in the table above.
      DeployerAction action =
              (this.mBean instanceof ApplicationMBean) ?
                      new DeployerAction((ApplicationMBean)this.mBean,
                                         2) :
                      new DeployerAction((ComponentMBean)this.mBean,
                                         2);
      out.print("<input "
                + "type='button' "
                + "class='buttons' "
                + "value='");
      out.print(catalog.getText("button.stop-all"));
      out.print("' "
                + "onclick='window.location.replace(\"");
      out.print(Helpers.url(pageContext).getUrl(action));
      out.print("\");' />&nbsp;&nbsp;");
    }

    if (mAnyActive > 1)
    {
      DeployerAction action =
              (this.mBean instanceof ApplicationMBean) ?
                      new DeployerAction((ApplicationMBean)this.mBean,
                                         1) :
                      new DeployerAction((ComponentMBean)this.mBean,
                                         1);
      out.print("<input "
                + "type='button' "
                + "class='buttons' "
                + "value='");
      out.print(catalog.getText("button.redeploy-all"));
      out.print("' "
                + "onclick='window.location.replace(\"");
      out.print(Helpers.url(pageContext).getUrl(action));
      out.print("\");' />&nbsp;&nbsp;");
    }

    if (mAnyInactive > 1)
    {
      DeployerAction action =
              (this.mBean instanceof ApplicationMBean) ?
                      new DeployerAction((ApplicationMBean)this.mBean,
                                         0) :
                      new DeployerAction((ComponentMBean)this.mBean,
                                         0);
      out.print("<input "
                + "type='button' "
                + "class='buttons' "
                + "value='");
      out.print(catalog.getText("button.deploy-all"));
      out.print("' "
                + "onclick='window.location.replace(\"");
      out.print(Helpers.url(pageContext).getUrl(action));
      out.print("\");' />");
    }

    out.println("</td></tr>");
  }
  /**
   * Builds the status cell for the latest task of this module and target. It returns a link to the
   * task's edit page labelled with the target's state, or else the task's own status text, or else
   * a non-breaking space when there is no task or no usable status.
   */
  private String getActionStatus(ComponentMBean bean, 
                                 ConfigurationMBean target) throws Exception
  {
    Catalog catalog = Helpers.catalog(pageContext);
    String result = "&nbsp;";
    String suffix="";

    DeploymentTaskRuntimeMBean lastTask = getLastTaskFor(bean, target);
    
    if (lastTask != null)
    {
      EditMBeanAction editAction = new EditMBeanAction(lastTask); 

      if (lastTask.isRunning())
      {
        long begin = lastTask.getBeginTime();
        // Begin time is in milliseconds, so dividing the elapsed time by 1000 gives whole seconds.
        long duration = ((new Date().getTime()-begin)/1000);

        // One second or less adds no suffix. Under 120 seconds shows seconds, and anything longer
        // shows truncated minutes: 150000 ms elapsed gives 150 s, and 150 / 60 = 2 minutes.
        if (duration > 1)
        {
          if (duration < 120)
          {
            suffix = " (" + duration + "&nbsp;" +
                     catalog.getText("units.seconds") +
                     ")";
          }
          else
          {
            long minutes = duration / 60;
            suffix = " (" + minutes + "&nbsp;" +
                     catalog.getText("units.minutes") +
                     ")";
          }
        }
      }

      // The task's per-target status is looked up by the target's name.
      TargetStatus status = lastTask.findTarget(target.getName());

      // a virtual host has no status of its own; use the first of its targets
      if ((status == null) && (target instanceof VirtualHostMBean))
      {
        // The loop stops at the first virtual-host target that has a status. A null target array
        // gives lim 0, so status stays null and the code falls through to the task-wide text.
        int i = 0, lim = 0;
        TargetMBean[] vhtargets = ((VirtualHostMBean)target).getTargets();
        lim = (vhtargets == null) ? 0 : vhtargets.length;
        for (; (i<lim) && (status == null) ; i++)
        {
          status = lastTask.findTarget(vhtargets[i].getName());
        }
      }
      
      if (status != null)
      {
        // States 0 to 3 map to the init, in-progress, failed and success labels. Only the first
        // two carry the elapsed-time suffix.
        if (status.getState() == 0)
        {
          return "<a href='" + 
                 Helpers.url(pageContext).getUrl(editAction) + 
                 "'>" +
                 catalog.getText("DeploymentStatusTag.state.init") +
                 suffix +
                 "</a>";
        }
        else if (status.getState() == 1)
        {
          return "<a href='" + 
                 Helpers.url(pageContext).getUrl(editAction) + 
                 "'>" +
                 catalog.getText("DeploymentStatusTag.state.inprogress") +
                 suffix +
                 "</a>";
        }
        else if (status.getState() == 2)
        {
          return "<a href='" + 
                 Helpers.url(pageContext).getUrl(editAction) + 
                 "'>" +
                 catalog.getText("DeploymentStatusTag.state.failed") +
                 "</a>";
        }
        else if (status.getState() == 3)
        {
          return "<a href='" + 
                 Helpers.url(pageContext).getUrl(editAction) + 
                 "'>" +
                 catalog.getText("DeploymentStatusTag.state.success") +
                 "</a>";
        }
      }

      // Reached when there is no per-target status or its state is outside 0 to 3. The task-wide
      // status text is shown only if it is non-empty, otherwise the cell keeps its non-breaking
      // space.
      String latestStatus = lastTask.getStatus();
      
      if ((latestStatus != null) && (latestStatus.length() > 0))
      {
        result = "<a href='" + 
                 Helpers.url(pageContext).getUrl(editAction) + 
                 "'>" +
                 latestStatus + 
                 suffix +
                 "</a>";
      }
    }

    return result;
  }
  /**
   * Looks the task up again, independently of getActionStatus. No matching task counts as not
   * running.
   */
  private boolean isTaskRunning(ComponentMBean bean, 
                                ConfigurationMBean target) throws Exception
  {
    DeploymentTaskRuntimeMBean lastTask = getLastTaskFor(bean, target);
    if (lastTask != null)
    {
      return lastTask.isRunning();
    }
    else
    {
      return false;
    }
  }
  /**
   * A target counts as active when its name matches one of the module's active targets, or, for a
   * web deployment on a virtual host, one of its active virtual hosts. Matching is by name only.
   * Each call increments exactly one of mAnyActive or mAnyInactive.
   */
  private boolean isActive(ComponentMBean module, 
                           ConfigurationMBean target)
  {
    TargetMBean[] active =
            DeployerRuntime.getDeployerRuntime().lookupActiveTargetsForComponent(module);

    for (int j=0; j<active.length; j++)
    {
      if (active[j].getName().equals(target.getName()))
      {
        mAnyActive++;
        return true;
      }
    }

    // A virtual host is not among the module's active targets, so web deployments get a second
    // lookup against the active virtual hosts.
    if ((module instanceof WebDeploymentMBean) &&
        (target instanceof VirtualHostMBean))
    {
      VirtualHostMBean[] vhactive =
              DeployerRuntime.getDeployerRuntime().lookupActiveVirtualHostsFor(
                      (WebDeploymentMBean)module);

      for (int j=0; j<vhactive.length; j++)
      {
        if (vhactive[j].getName().equals(target.getName()))
        {
          mAnyActive++;
          return true;
        }
      }
    }

    // Every path that finds no name match ends here, so each call adds exactly one to one counter.
    mAnyInactive++;
    return false;
  }
  //
  // Implementation helpers
  //

  public static DeploymentTaskRuntimeMBean getLastTaskFor(
          ComponentMBean component,
          ConfigurationMBean target)
          throws Exception
  {
    // Only TargetMBean or VirtualHostMBean targets are accepted. Anything else throws before any
    // tasks are fetched.
    if ((!(target instanceof TargetMBean)) &&
        (!(target instanceof VirtualHostMBean)))
    {
      throw new Exception("Internal error: bad target type: " +
                          target.getClass().getName());
    }

    DeploymentTaskRuntimeMBean result = null;

    // Tasks are fetched for the component's whole application, and each task's deployment data is
    // then searched for this module's name.
    Collection tasks = MBeans.getDeploymentTasksFor(
                          component.getApplication());

    //--Walk the task list
    for (Iterator ti=tasks.iterator(); ti.hasNext(); )
    {
      DeploymentTaskRuntimeMBean task = 
          (DeploymentTaskRuntimeMBean)ti.next();

      DeploymentData dd = task.getDeploymentData();
      if (dd != null)
      {
        // The module's targets come back as names, which are compared with the target's name.
        Set moduleTargets = dd.getTargetsForModule(component.getName());
        for (Iterator it=moduleTargets.iterator(); it.hasNext(); )
        {
          String target2 = (String)it.next();
          
          if (target2.equals(target.getName()))
          {
            // Keeps the task with the latest begin time. The comparison is strict, so among tasks
            // with equal begin times the one met first in the collection is kept.
            if ((result == null) ||
                (result.getBeginTime() < task.getBeginTime()))
            {
              result = task;
            }
          }
        }
      }      
    }
    // Null when no task lists this module on this target, which callers treat as no status and not
    // running.
    return result;
  }
}
