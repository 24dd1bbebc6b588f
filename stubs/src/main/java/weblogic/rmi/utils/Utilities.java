// Stand-in for the application server's RMI utilities: the remote method table that stubs index into.
package weblogic.rmi.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Utilities {
    private Utilities() {
    }

    /**
     * The methods of the interfaces, without those of java.lang.Object and org.omg.CORBA.Object,
     * each signature once, sorted by name and then by the comma-joined parameter type names.
     */
    public static Method[] getRemoteRMIMethods(Class[] interfaces) {
        Map bySignature = new LinkedHashMap();
        for (int i = 0; i < interfaces.length; i++) {
            Method[] ms = interfaces[i].getMethods();
            for (int j = 0; j < ms.length; j++) {
                String owner = ms[j].getDeclaringClass().getName();
                if (owner.equals("java.lang.Object") || owner.equals("org.omg.CORBA.Object"))
                    continue;
                String key = signature(ms[j]);
                if (!bySignature.containsKey(key))
                    bySignature.put(key, ms[j]);
            }
        }
        ArrayList list = new ArrayList(bySignature.values());
        Collections.sort(list, new Comparator() {
            public int compare(Object a, Object b) {
                return signature((Method) a).compareTo(signature((Method) b));
            }
        });
        return (Method[]) list.toArray(new Method[list.size()]);
    }

    private static String signature(Method m) {
        StringBuffer sb = new StringBuffer(m.getName()).append('(');
        Class[] p = m.getParameterTypes();
        for (int i = 0; i < p.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(p[i].getName());
        }
        return sb.append(')').toString();
    }
}
