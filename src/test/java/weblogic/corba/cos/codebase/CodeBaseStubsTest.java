package weblogic.corba.cos.codebase;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.omg.SendingContext.CodeBase;
import org.omg.SendingContext.RunTime;

import weblogic.rmi.internal.LocalRemoteRef;
import weblogic.rmi.internal.StubCallChecker;
import weblogic.rmi.internal.StubInfo;

/** W8: the CORBA code base stub relays its six operations; the run-time stub is built and names its reference. */
public class CodeBaseStubsTest {

    @Test
    public void codeBaseStubRelaysEveryOperation() throws Exception {
        StubCallChecker.checkAllCalls(CodeBaseImpl_812_WLStub.class, CodeBase.class);
    }

    @Test
    public void runTimeStubIsBuiltOverItsReference() {
        StubInfo info = new StubInfo(new LocalRemoteRef("target"), new Class[] { RunTime.class });
        RunTimeImpl_812_WLStub stub = new RunTimeImpl_812_WLStub(info);
        assertEquals(info, stub.getStubInfo());
        assertEquals(info.toString(), stub.toString());
    }
}
