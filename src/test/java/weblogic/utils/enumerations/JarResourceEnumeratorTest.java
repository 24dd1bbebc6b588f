/*
 * Builds a small jar in a JUnit temporary folder and checks which entry names ResourceEnumerator
 * yields for given ignore and match patterns. The jar helper writes the names in array order, each
 * entry holding its own name's bytes, so the expected order is known. Entries under a skip folder
 * and files that are not .class are expected to be dropped, with null once the entries run out.
 */
package weblogic.utils.enumerations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The entries of a jar are enumerated by match and ignore patterns. */
public class JarResourceEnumeratorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File jar(String[] names) throws IOException {
        // TemporaryFolder.newFile throws if the file already exists, so this helper can be called
        // only once per test.
        File f = tmp.newFile("r.jar");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f));
        for (int i = 0; i < names.length; i++) {
            out.putNextEntry(new ZipEntry(names[i]));
            out.write(names[i].getBytes("US-ASCII"));
            out.closeEntry();
        }
        // Closing the stream writes the zip's central directory; without it the jar could not be
        // read as a zip.
        out.close();
        return f;
    }

    @Test
    public void matchingEntriesOutsideIgnoredFoldersComeInJarOrder() throws IOException {
        File f = jar(new String[] { "a/A.class", "a/skip/B.class", "readme.txt", "d/D.class" });
        // Judged by the result, the first pattern array lists what to ignore and the second what
        // to match.
        ResourceEnumerator e = ResourceEnumerator.makeInstance(f, new String[] { "*/skip/*" }, new String[] { "*.class" });
        assertEquals("a/A.class", e.getNextURI());
        assertEquals("d/D.class", e.getNextURI());
        assertNull(e.getNextURI());
        // Asking again after the end still gives null rather than an error.
        assertNull(e.getNextURI());
        e.close();
    }
}
