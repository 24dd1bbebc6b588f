// Stand-in for the CORBA SendingContext CodeBase interface with the six operations the code base
// stub implements; it sits ahead of the CORBA API jar, whose CodeBase has a seventh.
package org.omg.SendingContext;

public interface CodeBase extends RunTime {
    org.omg.CORBA.Repository get_ir();

    String implementation(String x);

    String[] implementations(String[] x);

    org.omg.CORBA.ValueDefPackage.FullValueDescription meta(String x);

    org.omg.CORBA.ValueDefPackage.FullValueDescription[] metas(String[] x);

    /**
     * The API's seventh operation, implementationx, is not declared here.
     */
    String[] bases(String x);
}
