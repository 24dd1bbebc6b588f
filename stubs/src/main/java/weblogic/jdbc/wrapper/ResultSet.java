// Stand-in for the application server's result-set wrapper factory: the driver's result set as it is.
package weblogic.jdbc.wrapper;

public class ResultSet {
    public static java.sql.ResultSet makeResultSet(java.sql.ResultSet rs, Connection conn, Statement stmt) {
        return rs;
    }
}
