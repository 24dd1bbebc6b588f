// Stand-in for the application server type weblogic.utils.classloaders.ClasspathClassFinder: only the members its callers use.

package weblogic.utils.classloaders;

public class ClasspathClassFinder {
  public ClasspathClassFinder() {}
  public ClasspathClassFinder(String a0) {}
  public void setClasspath(String a0) {}
}
