// Stand-in for the application server type weblogic.version: only the members its callers use.

package weblogic;

public class version {
  public version() {}
  public static String getReleaseBuildVersion() { return null; }
}
