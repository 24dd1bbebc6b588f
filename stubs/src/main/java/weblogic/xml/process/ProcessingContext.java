/*
 * Stand-in for the application server's ProcessingContext (the server can't be had): one per open
 * element, with its dotted path, its own text and the objects bound while it is open.
 */
package weblogic.xml.process;

import java.util.HashMap;
import java.util.Map;

public class ProcessingContext {
    private final ProcessingContext parent;
    private final String path;
    private final StringBuffer text = new StringBuffer();
    private final Map bound = new HashMap();

    ProcessingContext(ProcessingContext parent, String elementName) {
        this.parent = parent;
        this.path = (parent == null ? "." : parent.path) + elementName + ".";
    }

    /** The element path from the root, e.g. ".ejb-jar.enterprise-beans.session.". */
    public String getPath() {
        return path;
    }

    /** Binds an object to this element; it is visible to this element and its descendants. */
    public void addBoundObject(Object o, String name) {
        bound.put(name, o);
    }

    /** The object bound under the name here or on the nearest enclosing element, or null. */
    public Object getBoundObject(String name) {
        for (ProcessingContext c = this; c != null; c = c.parent) {
            if (c.bound.containsKey(name)) {
                return c.bound.get(name);
            }
        }
        return null;
    }

    ProcessingContext getParent() {
        return parent;
    }

    void appendText(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    String getText() {
        return text.toString();
    }
}
