// Stand-in for the application server type weblogic.utils.classfile.ClassFileLoader: reads class files that a
// class finder finds (with ASM's ClassReader), without loading the classes (so what they extend need not be at hand).

package weblogic.utils.classfile;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import weblogic.utils.classloaders.ClasspathClassFinder;

public class ClassFileLoader {
  private final ClasspathClassFinder finder;

  public ClassFileLoader(ClasspathClassFinder finder) {
    this.finder = finder;
  }

  /**
   * The public abstract methods the class file declares (an interface's own methods: no static, default, private
   * or synthetic ones), each as name(parameter types), e.g. "add(java.lang.String, int[])".
   */
  public List getMethods(String className) throws IOException, ClassNotFoundException {
    InputStream in = finder.getClassFile(className);
    if (in == null) throw new ClassNotFoundException(className);
    final List methods = new ArrayList();
    try {
      new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM7) {
        public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
          int publicAbstract = Opcodes.ACC_PUBLIC | Opcodes.ACC_ABSTRACT;
          if ((access & publicAbstract) != publicAbstract) return null;
          Type[] types = Type.getArgumentTypes(desc);
          StringBuffer sb = new StringBuffer();
          for (int i = 0; i < types.length; i++) sb.append(i > 0 ? ", " : "").append(types[i].getClassName());
          methods.add(name + "(" + sb + ")");
          return null;
        }
      }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    } finally {
      in.close();
    }
    return methods;
  }
}
