// Stand-in for the application server's base of JDBC wrappers: the wrapped driver object.
package weblogic.jdbc.wrapper;

public class JDBCWrapperImpl {
    private Object vendorObj;

    public Object getVendorObj() {
        return vendorObj;
    }

    void setVendorObj(Object o) {
        vendorObj = o;
    }
}
