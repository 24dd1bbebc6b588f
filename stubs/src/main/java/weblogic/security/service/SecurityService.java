// Stand-in for the application server's security service marker and its service types.
package weblogic.security.service;

public interface SecurityService {
    final class ServiceType {
        public static final ServiceType SSLMANAGER = new ServiceType("SSLManager");
        private final String name;

        private ServiceType(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }
}
