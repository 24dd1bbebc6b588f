package weblogic.management.internal;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Test;

import weblogic.management.MBeanHome;
import weblogic.rmi.internal.StubCallChecker;
import weblogic.rmi.utils.Utilities;

/** W6: the four MBean home stubs relay each of the 43 calls through the remote reference. */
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

    @Test
    public void methodTableHasTheOrderTheStubsIndex() {
        Method[] ms = Utilities.getRemoteRMIMethods(new Class[] { MBeanHome.class });
        assertEquals(43, ms.length);
        assertEquals("deleteMBean", ms[9].getName());
        assertEquals(javax.management.ObjectName.class, ms[9].getParameterTypes()[0]);
        assertEquals(Class.class, ms[26].getParameterTypes()[1]);
        assertEquals(javax.management.ObjectName.class, ms[30].getParameterTypes()[0]);
    }
}
