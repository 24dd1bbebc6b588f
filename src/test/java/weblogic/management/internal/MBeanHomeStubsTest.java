/*
 * Runs StubCallChecker over each of four MBean home stub classes against the MBeanHome interface,
 * so every remote method is called through the stub, reaches a recording target, and returns,
 * throws or wraps as declared. Each test builds its own checker and stands alone.
 */
package weblogic.management.internal;

import org.junit.Test;

import weblogic.management.MBeanHome;
import weblogic.rmi.internal.StubCallChecker;

/** The four MBean home stubs relay each of the 43 calls through the remote reference. */
public class MBeanHomeStubsTest {

    @Test
    public void mbeanHome812StubRelaysEveryCall() throws Exception {
        StubCallChecker.checkAllCalls(MBeanHomeImpl_812_WLStub.class, MBeanHome.class);
    }

    @Test
    public void mbeanHomeIiopStubRelaysEveryCall() throws Exception {
        StubCallChecker.checkAllCalls(MBeanHomeImpl_IIOP_WLStub.class, MBeanHome.class);
    }

    @Test
    public void adminMBeanHome812StubRelaysEveryCall() throws Exception {
        StubCallChecker.checkAllCalls(AdminMBeanHomeImpl_812_WLStub.class, MBeanHome.class);
    }

    @Test
    public void adminMBeanHomeIiopStubRelaysEveryCall() throws Exception {
        StubCallChecker.checkAllCalls(AdminMBeanHomeImpl_IIOP_WLStub.class, MBeanHome.class);
    }
}
