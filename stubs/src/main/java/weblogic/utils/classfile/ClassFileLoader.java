// Stand-in for the application server type weblogic.utils.classfile.ClassFileLoader: reads class files that a
// class finder finds, without loading the classes (so what they extend need not be at hand).

package weblogic.utils.classfile;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import weblogic.utils.classloaders.ClasspathClassFinder;

public class ClassFileLoader {
  private static final String[] PRIMITIVES = {"byte", "char", "double", "float", "int", "long", "short", "boolean"};
  private final ClasspathClassFinder finder;

  public ClassFileLoader(ClasspathClassFinder finder) {
    this.finder = finder;
  }

  /** The methods the class file declares (no constructors), each as name(parameter types). */
  public List getMethods(String className) throws IOException, ClassNotFoundException {
    InputStream in = finder.getClassFile(className);
    if (in == null) throw new ClassNotFoundException(className);
    List methods = new ArrayList();
    try {
      DataInputStream d = new DataInputStream(in);
      skip(d, 8); // magic and version
      String[] utf8 = new String[d.readUnsignedShort()];
      for (int i = 1; i < utf8.length; i++) { // the constant pool: keep its Utf8 entries
        int tag = d.readUnsignedByte();
        if (tag == 1) {
          utf8[i] = d.readUTF();
        } else if (tag == 5 || tag == 6) { // a long or double takes two entries
          skip(d, 8);
          i++;
        } else {
          skip(d, tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : tag == 15 ? 3 : 4);
        }
      }
      skip(d, 6); // access flags, this and super class
      skip(d, 2 * d.readUnsignedShort()); // interfaces
      for (int pass = 0; pass < 2; pass++) { // fields, then methods
        for (int n = d.readUnsignedShort(); n > 0; n--) {
          skip(d, 2);
          String name = utf8[d.readUnsignedShort()];
          String desc = utf8[d.readUnsignedShort()];
          for (int a = d.readUnsignedShort(); a > 0; a--) {
            skip(d, 2);
            skip(d, d.readInt());
          }
          if (pass == 1 && !name.startsWith("<")) methods.add(name + "(" + parameters(desc) + ")");
        }
      }
    } finally {
      in.close();
    }
    return methods;
  }

  private static void skip(DataInputStream d, int n) throws IOException {
    d.readFully(new byte[n]);
  }

  /** The parameter types of a method descriptor, e.g. "java.lang.String, int[]" for (Ljava/lang/String;[I)V. */
  private static String parameters(String desc) {
    StringBuffer sb = new StringBuffer();
    for (int i = 1; desc.charAt(i) != ')';) {
      int dims = 0;
      while (desc.charAt(i) == '[') {
        dims++;
        i++;
      }
      sb.append(sb.length() > 0 ? ", " : "");
      if (desc.charAt(i) == 'L') {
        int end = desc.indexOf(';', i);
        sb.append(desc.substring(i + 1, end).replace('/', '.'));
        i = end + 1;
      } else {
        sb.append(PRIMITIVES["BCDFIJSZ".indexOf(desc.charAt(i++))]);
      }
      while (dims-- > 0) sb.append("[]");
    }
    return sb.toString();
  }
}
