// Stand-in for the application server type weblogic.management.logging.DomainLogHandler: the admin server's domain
// log. The host opens the domain log file (-Dweblogic.management.domainLog, default <root>/<domain>.log).

package weblogic.management.logging;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import weblogic.management.ManagementException;

public class DomainLogHandler {
  public static synchronized void initialize() throws ManagementException {
    String name = System.getProperty("weblogic.management.domainLog");
    if (name == null) {
      String domain = System.getProperty("weblogic.Domain", "mydomain");
      name = new File(System.getProperty("weblogic.RootDirectory", "."), domain + ".log").getPath();
    }
    File f = new File(name);
    try {
      new FileWriter(f, true).close();
    } catch (IOException e) {
      throw new ManagementException("cannot open the domain log " + f, e);
    }
  }
}
