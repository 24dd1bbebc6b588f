// Stand-in for the application server's metadata wrapper factory: the driver's metadata as it is.
package weblogic.jdbc.wrapper;

public class ResultSetMetaData {
    public static Object makeResultSetMetaData(java.sql.ResultSetMetaData md, Connection conn) {
        return md;
    }
}
