// Stand-in for the application server type weblogic.management.internal.BootStrap: where the server finds its
// configuration. The host reads these from its command line; here they are the system properties
// weblogic.RootDirectory (default "."), weblogic.ConfigFile (default config.xml), weblogic.Domain and weblogic.Name.

package weblogic.management.internal;

import java.io.File;

public class BootStrap {
  public static File getConfigFile() {
    File f = new File(getConfigFileName());
    return f.isAbsolute() ? f : new File(System.getProperty("weblogic.RootDirectory", "."), getConfigFileName());
  }

  public static String getConfigFileName() {
    return System.getProperty("weblogic.ConfigFile", "config.xml");
  }

  public static String getDomainName() {
    return System.getProperty("weblogic.Domain");
  }

  public static String getServerName() {
    return System.getProperty("weblogic.Name");
  }
}
