// Stand-in for the application server type weblogic.utils.classfile.ClassFileLoader: only the members its callers use.

package weblogic.utils.classfile;

public class ClassFileLoader {
  public ClassFileLoader() {}
  public ClassFileLoader(weblogic.utils.classloaders.ClasspathClassFinder a0) {}
}
