/*
 * Hands the generated CodeBase stub class and the CodeBase interface to
 * StubCallChecker.checkAllCalls in a single test.
 */
package weblogic.corba.cos.codebase;

import org.junit.Test;
import org.omg.SendingContext.CodeBase;

import weblogic.rmi.internal.StubCallChecker;

/** The CORBA code base stub relays its six operations. */
public class CodeBaseStubsTest {

    @Test
    public void codeBaseStubRelaysEveryOperation() throws Exception {
        StubCallChecker.checkAllCalls(CodeBaseImpl_812_WLStub.class, CodeBase.class);
    }
}
