/*
 * Stand-in (compile time only) for javax.net.ssl.SSLSessionContext in the JSSE 1.0 API shape that
 * the project's session context implements. At run time the JDK's own interface is used.
 */
package javax.net.ssl;

import java.util.Enumeration;

public interface SSLSessionContext {

    /**
     * The JDK interface also declares session timeout and cache size getters and setters.
     */
    SSLSession getSession(byte[] sessionId);

    Enumeration getIds();
}
