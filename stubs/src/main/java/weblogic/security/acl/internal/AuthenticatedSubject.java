// Stand-in for the application server's authenticated subject (the kernel identity here).
package weblogic.security.acl.internal;

public class AuthenticatedSubject {
    private final String name;

    public AuthenticatedSubject(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
