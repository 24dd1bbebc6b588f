/*
 * Runs SQL on an in-memory H2 database through this package's Connection wrapper, whose prepared
 * statements record one profile string per execution in a ConnectionEnv. open creates table t on
 * the raw H2 connection, which works only if the previous test's database is gone;
 * DB_CLOSE_DELAY=0 has H2 drop an in-memory database when its last connection closes. The tests
 * then read env.getProfiles() in execution order to check the SQL and the logged parameters.
 */
package weblogic.jdbc.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Statements run through the prepared-statement wrapper over H2, their parameters logged. */
public class PreparedStatementWrapperTest {
    private ConnectionEnv env;
    private Connection conn;

    @Before
    public void open() throws SQLException {
        java.sql.Connection h2 = DriverManager.getConnection("jdbc:h2:mem:wlrt_wrapper;DB_CLOSE_DELAY=0", "sa", "");
        // Run on the raw connection, so it records no profile, and the first wrapped execution
        // becomes profile 0.
        h2.createStatement().execute("create table t (id int, name varchar(40))");
        // profiling and parameter logging on; logged strings cut to 5 characters
        env = new ConnectionEnv(h2, true, true, 5);
        conn = new Connection(env);
    }

    @After
    public void close() throws SQLException {
        conn.close();
    }

    /**
     * Goes through the wrapper, so each call adds a profile after the caller's own statements.
     */
    private int count() throws SQLException {
        ResultSet rs = conn.prepareStatement("select count(*) from t").executeQuery();
        rs.next();
        return rs.getInt(1);
    }

    @Test
    public void statementsRunAndTheirParametersAreLogged() throws SQLException {
        java.sql.PreparedStatement ps = conn.prepareStatement("insert into t values (?, ?)");
        assertTrue(ps instanceof PreparedStatement);
        ps.setInt(1, 1);
        ps.setString(2, "alphabet");
        assertEquals(1, ps.executeUpdate());
        ps.setInt(1, 2);
        ps.setNull(2, java.sql.Types.VARCHAR);
        assertEquals(1, ps.executeUpdate());
        assertEquals(2, count());

        List profiles = env.getProfiles();
        // alphabet has 8 characters and is logged as its first 5, alpha, because of the limit
        // passed to ConnectionEnv.
        assertTrue((String) profiles.get(0), ((String) profiles.get(0)).startsWith("insert into t values (?, ?) {1=1, 2=alpha}"));
        assertTrue((String) profiles.get(1), ((String) profiles.get(1)).startsWith("insert into t values (?, ?) {1=2, 2=null}"));

        ResultSet rs = conn.prepareStatement("select name from t where id = 1").executeQuery();
        rs.next();
        assertEquals("the driver gets the whole string", "alphabet", rs.getString(1));
    }

    @Test
    public void clearedParametersAreNotLoggedAgain() throws SQLException {
        java.sql.PreparedStatement ps = conn.prepareStatement("select count(*) from t where id = ? or name = ?");
        ps.setInt(1, 3);
        ps.setString(2, "x");
        // Drops 3 and x, so the profile shows only the values set afterwards.
        ps.clearParameters();
        ps.setInt(1, 4);
        ps.setString(2, "y");
        ps.executeQuery();
        String last = (String) env.getProfiles().get(env.getProfiles().size() - 1);
        assertTrue(last, last.contains("{1=4, 2=y}"));
    }

    @Test
    public void wrappedArgumentsReachTheDriverUnwrapped() throws SQLException {
        JDBCWrapperImpl wrapped = new JDBCWrapperImpl();
        wrapped.setVendorObj(new Integer(7));
        java.sql.PreparedStatement ps = conn.prepareStatement("insert into t values (?, 'w')");
        // The wrapper itself is the argument; the driver receives its vendor object, 7, while the
        // log shows only Object.
        ps.setObject(1, wrapped);
        ps.executeUpdate();
        ResultSet rs = conn.prepareStatement("select id from t").executeQuery();
        rs.next();
        assertEquals(7, rs.getInt(1));
        // The select of the id ran after the insert, so the insert's profile is second from last.
        String last = (String) env.getProfiles().get(env.getProfiles().size() - 2);
        assertTrue(last, last.contains("{1=Object}"));
    }

    @Test
    public void aClosedDriverStatementIsMadeAgain() throws SQLException {
        java.sql.PreparedStatement ps = conn.prepareStatement("select count(*) from t");
        ((java.sql.Statement) ((JDBCWrapperImpl) ps).getVendorObj()).close();
        // executeQuery still works after the driver statement was closed behind the wrapper, so
        // the wrapper prepares a new one when it finds its own closed.
        ResultSet rs = ps.executeQuery();
        rs.next();
        assertEquals(0, rs.getInt(1));
    }

    @Test
    public void methodsTheWrapperLacksGoToTheDriverButParameterMetaDataFails() throws SQLException {
        java.sql.PreparedStatement ps = conn.prepareStatement("select * from t");
        ps.setFetchSize(17);
        assertEquals(17, ps.getFetchSize());
        try {
            ps.getParameterMetaData();
            fail();
        } catch (SQLException expected) {
        }
    }
}
