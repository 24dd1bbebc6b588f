// Stand-in for the application server's connection wrapper: makes prepared-statement wrappers and
// keeps the statements it hands out until it is closed.
package weblogic.jdbc.wrapper;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

public class Connection extends JDBCWrapperImpl {
    private final ConnectionEnv env;
    private final Map statements = new IdentityHashMap();

    public Connection(ConnectionEnv env) {
        this.env = env;
        setVendorObj(env.getVendorConnection());
    }

    public ConnectionEnv getConnectionEnv() {
        return env;
    }

    public java.sql.PreparedStatement prepareStatement(String sql) throws SQLException {
        return PreparedStatement.makePreparedStatement(
            env.getCachedStatement(false, sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY),
            this, sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
    }

    public synchronized void addStatement(Object wrapper, Object stmt) {
        statements.put(wrapper, stmt);
    }

    /**
     * Here close shuts every handed-out statement and the driver connection itself; a pooled
     * server connection's close returns it to the pool instead.
     */
    public synchronized void close() throws SQLException {
        for (Iterator it = statements.values().iterator(); it.hasNext();) {
            Object s = it.next();
            ((java.sql.Statement) (s instanceof weblogic.jdbc.common.internal.StatementHolder
                ? ((weblogic.jdbc.common.internal.StatementHolder) s).getStatement() : s)).close();
        }
        statements.clear();
        env.getVendorConnection().close();
    }
}
