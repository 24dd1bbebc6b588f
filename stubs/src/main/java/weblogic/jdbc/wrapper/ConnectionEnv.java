// Stand-in for the application server's pooled-connection environment: the driver connection, the
// pool's profiling and parameter-logging settings and the log of statement profiles.
package weblogic.jdbc.wrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ConnectionEnv {
    private final java.sql.Connection vendorConn;
    final boolean profilingEnabled;
    final boolean sqlParamLoggingEnabled;
    final int sqlParamLogMaxLength;
    private final List profiles = new ArrayList();

    public ConnectionEnv(java.sql.Connection vendorConn, boolean profilingEnabled,
                         boolean sqlParamLoggingEnabled, int sqlParamLogMaxLength) {
        this.vendorConn = vendorConn;
        this.profilingEnabled = profilingEnabled;
        this.sqlParamLoggingEnabled = sqlParamLoggingEnabled;
        this.sqlParamLogMaxLength = sqlParamLogMaxLength;
    }

    public java.sql.Connection getVendorConnection() {
        return vendorConn;
    }

    /** A driver statement for the SQL; the pool keeps no statement cache here. */
    public Object getCachedStatement(boolean callable, String sql, int resultSetType, int resultSetConcurrency)
        throws SQLException {
        return callable ? vendorConn.prepareCall(sql, resultSetType, resultSetConcurrency)
                        : vendorConn.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    synchronized void log(StatementProfile p) {
        profiles.add(p.toString());
        System.err.println("<JDBC profile> " + p);
    }

    public synchronized List getProfiles() {
        return new ArrayList(profiles);
    }
}
