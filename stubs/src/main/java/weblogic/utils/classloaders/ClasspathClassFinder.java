// Stand-in for the application server type weblogic.utils.classloaders.ClasspathClassFinder: finds class files on a
// class path of jars and folders (entries separated by File.pathSeparator).

package weblogic.utils.classloaders;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

public class ClasspathClassFinder {
  private String classpath;

  public ClasspathClassFinder(String classpath) {
    this.classpath = classpath;
  }

  public void setClasspath(String classpath) {
    this.classpath = classpath;
  }

  /** The class file of the named class, or null when no entry of the class path has it. */
  public InputStream getClassFile(String className) throws IOException {
    String[] entries = classpath.split(File.pathSeparator);
    URL[] urls = new URL[entries.length];
    for (int i = 0; i < entries.length; i++) urls[i] = new File(entries[i]).toURI().toURL();
    URL u = new URLClassLoader(urls, null).findResource(className.replace('.', '/') + ".class");
    return u == null ? null : u.openStream();
  }
}
