// Stand-in for the application server type weblogic.management.console.utils.FileAndDirectoryComparator: orders
// files for a listing: directories first, then by name, ignoring case.

package weblogic.management.console.utils;

import java.io.File;
import java.util.Comparator;

public class FileAndDirectoryComparator implements Comparator {
  public int compare(Object a, Object b) {
    File fa = (File) a;
    File fb = (File) b;
    if (fa.isDirectory() != fb.isDirectory()) return fa.isDirectory() ? -1 : 1;
    return fa.getName().compareToIgnoreCase(fb.getName());
  }
}
