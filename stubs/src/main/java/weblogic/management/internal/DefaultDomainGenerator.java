// Stand-in for the application server type weblogic.management.internal.DefaultDomainGenerator: writes a default
// domain (one server, an empty security section) to the configuration file, loads it into the repository and
// creates its MBeans, as the host does when a server starts without a configuration.

package weblogic.management.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import weblogic.management.Admin;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.internal.xml.ConfigurationRepositoryImpl;

public class DefaultDomainGenerator {
  public static void generate(File configFile, String domainName, String serverName, String timestamp1,
                              String timestamp2) throws IOException, ConfigurationException {
    Writer w = new OutputStreamWriter(new FileOutputStream(configFile), "UTF-8");
    try {
      w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
      w.write("<!-- generated " + timestamp1 + " (" + timestamp2 + ") -->\n");
      w.write("<Domain Name=\"" + domainName + "\">\n");
      w.write("  <Server Name=\"" + serverName + "\" ListenPort=\"7001\" ThreadPoolSize=\"15\"/>\n");
      w.write("  <Security Name=\"" + domainName + "\"/>\n");
      w.write("</Domain>\n");
    } finally {
      w.close();
    }
    ConfigurationRepositoryImpl repository = (ConfigurationRepositoryImpl) Admin.getRepository();
    repository.load();
    Admin admin = Admin.getInstance();
    repository.parseThrough(repository.findMBean("Security", null),
        new WLSParserHandler(serverName, domainName, admin.getMBeanHome().getMBeanServer()));
  }
}
