/*
 * Calls each public way of getting a control container (create by name, wrapping an object, the
 * active object, a moniker bind and the proxy constructor) with no licence present, and each must
 * fail with a LicenseException carrying the no-valid-licensing message. refused runs one call and
 * fails the test if it returns normally.
 */
package com.lantelio.ocxhost;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorrotor.license.LicenseException;

import java.util.concurrent.Callable;

import org.junit.Test;

/** Job L3: the OCX container through the COM bridge runtime's stand-in; the runtime asks for its licence first and is refused. */
public class ContainerLicenceTest {

    private static void refused(Callable<Object> call) throws Exception {
        try {
            call.call();
            fail("the licence check let the call through");
        } catch (LicenseException e) {
            // The same message prefix the licence factory gives in LicenceCheckTest.
            assertTrue(e.getMessage(), e.getMessage().startsWith("No valid licensing information found."));
        }
    }

    @Test
    public void containerRefusedWithoutLicence() throws Exception {
        refused(new Callable<Object>() { public Object call() throws Exception { return new Container().create("Example.Control"); } });
        // The cast picks the constructor overload that takes an Object.
        refused(new Callable<Object>() { public Object call() throws Exception { return new Container((Object) "obj"); } });
        refused(new Callable<Object>() { public Object call() throws Exception { return Container.getActiveObject(); } });
        refused(new Callable<Object>() { public Object call() throws Exception { return Container.bindUsingMoniker("m"); } });
        refused(new Callable<Object>() { public Object call() throws Exception { return new IContainerProxy(); } });
    }
}
