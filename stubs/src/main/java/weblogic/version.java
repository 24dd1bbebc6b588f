// Stand-in for the application server type weblogic.version: the server's release. The console's compiled page
// names release 8.1.2.0, so that is the release given here.

package weblogic;

public class version {
  public static String getReleaseBuildVersion() {
    // This stub always returns one fixed release, while the server's own weblogic.version reports
    // the release of the installation it runs in.
    return "8.1.2.0";
  }
}
