/*
 * Starts a main class in a separate JVM and returns all it printed plus its exit status, so tests
 * can observe code that ends the process; it also builds small jars from name and text pairs.
 */
package com.dorrotor.license;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

/** Test support: runs a main in a forked JVM (the code calls System.exit) and writes small jars. */
final class LicenceForks {

    private LicenceForks() {
    }

    /** Runs mainClass in dir with the test classpath plus extraCp; returns stdout and stderr together. */
    static String run(File dir, String extraCp, Class mainClass, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>();
        // Uses the java launcher of the JVM running the tests.
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        cmd.add("-cp");
        String cp = System.getProperty("java.class.path");
        // extraCp comes after the test classpath, so entries already on the test classpath are
        // searched first.
        cmd.add(extraCp == null ? cp : cp + File.pathSeparator + extraCp);
        cmd.add(mainClass.getName());
        for (String a : args) {
            cmd.add(a);
        }
        // Merging stderr into stdout leaves one stream to drain, so the child cannot stall on a
        // full, unread error pipe.
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = p.getInputStream();
        byte[] buf = new byte[4096];
        // Reads until end of stream, which normally comes when the child exits; the timeout below
        // only starts after that.
        for (int n; (n = in.read(buf)) != -1;) {
            out.write(buf, 0, n);
        }
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new AssertionError("forked JVM did not end");
        }
        // For example, output "REFUSED: x" plus a newline and status 0 give that text followed by
        // "[exit 0]", which is why tests check endsWith("[exit 0]").
        return out.toString() + "[exit " + p.exitValue() + "]";
    }

    /** Writes a jar holding the given entries (name, text, name, text, ...). */
    static File jar(File file, String... entries) throws Exception {
        JarOutputStream out = new JarOutputStream(new FileOutputStream(file));
        // Entries come in name and text pairs, so the count must be even.
        for (int i = 0; i < entries.length; i += 2) {
            out.putNextEntry(new JarEntry(entries[i]));
            // Entry text is written as UTF-8, and no manifest is added.
            out.write(entries[i + 1].getBytes("UTF-8"));
        }
        out.close();
        return file;
    }
}
