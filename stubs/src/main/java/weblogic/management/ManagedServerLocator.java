// Stand-in for the application server type weblogic.management.ManagedServerLocator: finds the managed servers that
// were running when the admin server last stopped, listed one name a line in
// <weblogic.RootDirectory>/running-managed-servers.txt. Reaching them needs the host's remote protocol, which is not
// here, so every listed server stays disconnected.

package weblogic.management;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import weblogic.management.xml.ManagedServer;

public class ManagedServerLocator {
  private static ManagedServerLocator instance;
  private final List known = new ArrayList();
  private final List disconnected = new ArrayList();
  private boolean lastSuccessful;

  public ManagedServerLocator() {}

  /** The server's locator, with the list read again from the file. */
  public static synchronized ManagedServerLocator getInstance() throws FileNotFoundException, IOException {
    File f = new File(System.getProperty("weblogic.RootDirectory", "."), "running-managed-servers.txt");
    BufferedReader r = new BufferedReader(new FileReader(f));
    if (instance == null) instance = new ManagedServerLocator();
    try {
      instance.known.clear();
      for (String line; (line = r.readLine()) != null;) {
        if (line.trim().length() > 0) instance.known.add(line.trim());
      }
    } finally {
      r.close();
    }
    return instance;
  }

  public void discoverAllKnownServers() {
    for (int i = 0; i < known.size(); i++) discoverManagedServer((String) known.get(i));
  }

  public void discoverManagedServer(String serverName) {
    lastSuccessful = false;
    if (!disconnected.contains(serverName)) disconnected.add(serverName);
  }

  public void discoverManagedServer(ManagedServer ms) {
    discoverManagedServer(ms.getName());
  }

  public Object[] getDisconnectedServerNames() {
    return disconnected.toArray();
  }

  public boolean isMSDiscoverySuccessful() {
    return lastSuccessful;
  }
}
