/*
 * Runs the openssl tool as a child process with a fixed working directory, so the relative file
 * names tests pass resolve inside it, and reads or writes files there by name.
 */
package com.zalmerix.security;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs the openssl command line tool in a test's folder and reads what it makes. */
final class OpenSsl {

    /**
     * Working directory for every run and the base for read and write names.
     */
    private final File dir;

    OpenSsl(File dir) {
        this.dir = dir;
    }

    /** Runs openssl; fails on a non-zero exit. Returns stdout and stderr together. */
    String run(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<String>();
        cmd.add("openssl");
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        // Closing stdin gives any command that reads input an end of file, so it cannot wait
        // forever.
        p.getOutputStream().close();
        InputStream in = p.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        // All output is read before waitFor, so a command with a lot of output cannot stall on a
        // full pipe.
        while ((n = in.read(b)) > 0) {
            out.write(b, 0, n);
        }
        String text = out.toString("UTF-8");
        if (p.waitFor() != 0) {
            // The merged output goes into the message, so a failing command's error shows in the
            // test report.
            throw new IOException("openssl " + cmd + " failed: " + text);
        }
        return text;
    }

    byte[] read(String name) throws IOException {
        return Files.readAllBytes(new File(dir, name).toPath());
    }

    void write(String name, byte[] data) throws IOException {
        Files.write(new File(dir, name).toPath(), data);
    }
}
