/*
 * Checks that the licence factory and the licence proxy refuse every request made for the
 * runtime's Dispatch class, whether no licence, a malformed one or one naming no provider is on
 * the classpath. Cases that need a licence inside a jar, or that lead the code to end the process,
 * run in a forked JVM through LicenceForks. That JVM starts this class's main with a mode word,
 * and main prints either a REFUSED line carrying the exception message or NOT REFUSED for the test
 * to match. The remaining cases call the factory and proxy in the test JVM itself.
 */
package com.dorrotor.license;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lantelio.jintegra.Dispatch;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job L2: the licence check as the COM bridge runtime asks for it. No licence that passes exists;
 * each case must refuse with the code's own message.
 */
public class LicenceCheckTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Forked cases: "factory" asks for the runtime's licence; "check" runs the checker with no licence table. */
    public static void main(String[] args) {
        try {
            // args[0] is the mode word handed over by fork; any word other than "factory" takes
            // the checker path.
            if (args[0].equals("factory")) {
                LicenseFactory.getLicense(Dispatch.class);
            } else {
                LicenseProxy proxy = new LicenseProxy();
                // No licence table has been put in the Container in this fresh JVM, so the checker
                // has nothing to read when check runs.
                proxy.setLicenceChecker(new JintegraLicenseChecker(), "doCheck");
                proxy.check(true, new StringBuffer(Dispatch.class.getName()), new StringBuffer());
            }
            // Printed only when neither call threw a LicenseException.
            System.out.println("NOT REFUSED");
        } catch (LicenseException e) {
            System.out.println("REFUSED: " + e.getMessage());
        }
    }

    private String fork(String licence, String mode) throws Exception {
        // A null licence adds nothing to the forked classpath, so only the test classpath is
        // searched.
        String extra = null;
        if (licence != null) {
            // The licence text goes into a new jar at the entry path the tests use for the
            // licence, and that jar is appended to the forked classpath; newFile fails on a second
            // call with the same name, so each test forks with a licence at most once.
            extra = LicenceForks.jar(tmp.newFile("lic.jar"), "com/dorrotor/license/jintegra.xml", licence).getPath();
        }
        // The temporary folder is the working directory of the forked JVM.
        return LicenceForks.run(tmp.getRoot(), extra, LicenceCheckTest.class, mode);
    }

    @Test
    public void noLicenceRefused() {
        try {
            // Runs in the test JVM, whose classpath holds no licence entry.
            LicenseFactory.getLicense(Dispatch.class);
            fail("no licence is installed");
        } catch (LicenseException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("No valid licensing information found."));
        }
    }

    @Test
    public void malformedLicenceRefused() throws Exception {
        // The closing license_file tag is missing, so the text is not well-formed XML.
        String out = fork("<license_file><licensee>Nobody</licensee>", "factory");
        assertTrue(out, out.contains("REFUSED: No valid licensing information found."));
    }

    @Test
    public void licenceWithoutProviderRefused() throws Exception {
        // read from inside a jar and parsed; refused because it names no provider
        String out = fork("<license_file><licensee>Nobody</licensee></license_file>", "factory");
        assertTrue(out, out.contains("REFUSED: Your License Provider appears to be invalid."));
    }

    @Test
    public void checkWithoutLicenceTableExits() throws Exception {
        String out = fork(null, "check");
        assertTrue(out, out.contains("Unable to locate a valid license."));
        // Neither line appears, so the forked JVM ended inside check before main could print, and
        // it ended with status 0.
        assertFalse(out, out.contains("REFUSED") || out.contains("NOT REFUSED"));
        assertTrue(out, out.endsWith("[exit 0]"));
    }

    @Test
    public void checkMustBeAskedToRaise() {
        try {
            // A false first argument is refused by itself, with no checker set on the proxy.
            new LicenseProxy().check(false, new StringBuffer(), new StringBuffer());
            fail();
        } catch (LicenseException e) {
            assertTrue(e.getMessage().startsWith("You must always Raise an Exception"));
        }
    }

    @Test
    public void onlyTheRuntimePackagesAreLicensed() {
        // A class outside the runtime's packages gets null rather than an exception, and so does a
        // package name that has no manager.
        assertNull(LicenseFactory.getLicense(String.class));
        assertNull(LicenseManagerFactory.getManagerForPackage("Other"));
    }
}
