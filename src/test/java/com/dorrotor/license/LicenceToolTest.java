/*
 * Drives the licence tool's view, install and clean commands against a temporary jar, each in a
 * forked JVM whose classpath includes that jar, so a licence installed by one run is readable by
 * the next. The forked JVM's working folder is the temporary folder, which holds both the jar
 * named on the command line and the jintegra.xml that install reads. installViewCleanOnAJar
 * depends on its order: view first finds nothing, install adds the entry and deletes the source
 * file, view then reads the licence and refuses it, a second install is refused, and clean removes
 * only the licence entry. Commands that print and return run in the test JVM with System.err
 * captured.
 */
package com.dorrotor.license;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.jar.JarFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job L1: the licence tool on a temporary jar. The licence used holds a licensee only and passes no check. */
public class LicenceToolTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Entry path inside the jar where install puts the licence.
     */
    private static final String ENTRY = "com/dorrotor/license/jintegra.xml";

    private String tool(File jar, String... args) throws Exception {
        // The jar under test is also put on the forked classpath.
        return LicenceForks.run(tmp.getRoot(), jar.getPath(), JintegraLicenseTool.class, args);
    }

    @Test
    public void installViewCleanOnAJar() throws Exception {
        // a.txt is a marker that install and clean must keep.
        File jar = LicenceForks.jar(new File(tmp.getRoot(), "jintegra.jar"), "a.txt", "kept");
        File lic = new File(tmp.getRoot(), "jintegra.xml");
        FileOutputStream out = new FileOutputStream(lic);
        out.write("<license_file>\n<licensee>Nobody</licensee>\n</license_file>\n".getBytes("UTF-8"));
        out.close();

        String view = tool(jar, "view", "jintegra.jar");
        assertTrue(view, view.contains("There is no license in jintegra.jar."));

        String install = tool(jar, "install", "jintegra.jar");
        assertTrue(install, install.contains("Use the view command"));
        assertFalse("install deletes the licence file", lic.exists());
        JarFile jf = new JarFile(jar);
        assertNotNull(jf.getEntry(ENTRY));
        assertNotNull(jf.getEntry("a.txt"));
        jf.close();

        // the licence now in the jar (on the classpath) is read, and refused: it holds no product
        view = tool(jar, "view", "jintegra.jar");
        assertTrue(view, view.contains("Unable to locate a valid license."));
        // No product lines are printed, since the licence holds a licensee only.
        assertFalse(view, view.contains("Product       :"));

        String again = tool(jar, "install", "jintegra.jar");
        assertTrue(again, again.contains("A license file is already installed in jintegra.jar"));

        String clean = tool(jar, "clean", "jintegra.jar");
        assertTrue(clean, clean.contains("Cleaning... jintegra.jar"));
        jf = new JarFile(jar);
        assertNull(jf.getEntry(ENTRY));
        assertNotNull(jf.getEntry("a.txt"));
        jf.close();
    }

    @Test
    public void missingJarAndMissingLicenceFileStopTheTool() throws Exception {
        File jar = LicenceForks.jar(new File(tmp.getRoot(), "jintegra.jar"), "a.txt", "kept");
        String out = tool(jar, "view", "other.jar");
        assertTrue(out, out.contains("Jar file: other.jar not Found!"));
        // A missing jar is reported and the process still exits with status 0.
        assertTrue(out, out.endsWith("[exit 0]"));
        out = tool(jar, "install", "jintegra.jar");
        // The folder holds no jintegra.xml here, so install stops and the jar is unchanged.
        assertTrue(out, out.contains("License file not found."));
        assertNull(new JarFile(jar).getEntry(ENTRY));
    }

    @Test
    public void deprecatedAndUnknownCommands() throws Exception {
        // These run in the test JVM, so for them main must return rather than end the process.
        assertTrue(toolInProcess("update").contains("the update command has been deprecated"));
        assertTrue(toolInProcess("remove").contains("the remove command has been deprecated"));
        String bad = toolInProcess("list");
        assertTrue(bad, bad.contains("Invalid Option: list") && bad.contains("Usage:"));
        assertTrue(toolInProcess().contains("Usage:"));
    }

    private static String toolInProcess(String... args) {
        PrintStream err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush makes every write reach buf; the finally block restores System.err even if
        // main throws.
        System.setErr(new PrintStream(buf, true));
        try {
            JintegraLicenseTool.main(args);
        } finally {
            System.setErr(err);
        }
        return buf.toString();
    }
}
