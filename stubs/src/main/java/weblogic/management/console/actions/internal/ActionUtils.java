// Stand-in for the application server type weblogic.management.console.actions.internal.ActionUtils: the console's
// dialog page for an MBean or an MBean type: /dialog/<catalog key of the type>.jsp
// (weblogic.management.configuration.ServerMBean gives /dialog/configuration.Server.jsp).

package weblogic.management.console.actions.internal;

import java.lang.reflect.Proxy;

import javax.management.DynamicMBean;

import weblogic.management.console.utils.ConsoleUtils;

public class ActionUtils {
  public static String getDialogPathFor(DynamicMBean mbean) {
    if (mbean == null) return null;
    Class c = Proxy.isProxyClass(mbean.getClass()) ? mbean.getClass().getInterfaces()[0] : mbean.getClass();
    return getDialogPathFor(c.getName());
  }

  public static String getDialogPathFor(String type) {
    return type == null ? null : "/dialog/" + ConsoleUtils.getTextKeyFor(type) + ".jsp";
  }
}
