// Stand-in for the application server's statement wrapper base: the driver statement, the owning
// connection, the pool's debug and parameter-logging settings and statement profiling.
package weblogic.jdbc.wrapper;

import java.sql.SQLException;

public abstract class Statement extends JDBCWrapperImpl {
    protected java.sql.Statement stmt;
    protected Connection conn;
    protected String sql;
    protected int resultSetType;
    protected int resultSetConcurrency;
    protected boolean debugSQL = Boolean.getBoolean("weblogic.jdbc.debugSQL");
    protected boolean sqlParamLoggingEnabled;
    protected int sqlParamLogMaxLength;
    protected StatementProfile stmtProfile;
    private boolean profiling;

    protected void init(java.sql.Statement stmt, Connection conn, String sql, int resultSetType,
                        int resultSetConcurrency) {
        this.stmt = stmt;
        this.conn = conn;
        this.sql = sql;
        this.resultSetType = resultSetType;
        this.resultSetConcurrency = resultSetConcurrency;
        ConnectionEnv env = conn.getConnectionEnv();
        this.profiling = env.profilingEnabled;
        this.sqlParamLoggingEnabled = env.sqlParamLoggingEnabled;
        this.sqlParamLogMaxLength = env.sqlParamLogMaxLength;
        this.stmtProfile = new StatementProfile();
    }

    /** A statement the driver has closed is made again for the same SQL. */
    protected void checkStatement() throws SQLException {
        if (stmt == null || stmt.isClosed()) {
            stmt = reCreateStatement();
            setVendorObj(stmt);
        }
    }

    protected abstract java.sql.Statement reCreateStatement() throws SQLException;

    protected void trace(String msg) {
        System.err.println("<JDBC> " + this + " " + msg);
    }

    protected String getStatementText() {
        return sql;
    }

    protected void beginStatementProfiling(String text) {
        if (profiling) stmtProfile.begin(text);
    }

    protected void finishStatementProfiling() {
        if (!profiling) return;
        stmtProfile.finish();
        conn.getConnectionEnv().log(stmtProfile);
    }
}
