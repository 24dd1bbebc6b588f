package weblogic.security.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStreamCloner is a class written to clone a stream by capturing its bytes
 * and return input streams over those bytes. It allows for multiple reading of streams that
 * are otherwise not available.
 */

public class InputStreamCloner {


    private static final int COPY_SIZE = 1024;

    private boolean copied = false;
    private InputStream original = null;
    private byte[] bytes = null;

    public InputStreamCloner(InputStream in) {

        original = in;

    }

    /**
     * Reads the original to end of stream once and keeps its bytes. The lock and the copied check
     * make a second caller reuse that copy instead of reading an already exhausted stream.
     */
    private synchronized void copyStream() throws IOException {

        if (copied) { // already done it?
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            byte[] readBytes = new byte[COPY_SIZE];
            int read;

            while ((read = original.read(readBytes)) != -1) {
               baos.write(readBytes, 0, read);
            }
            bytes = baos.toByteArray();
            // copied is set only after the full read succeeds. If read throws, a later call tries
            // again from wherever the original stream stopped.
            copied = true;

        } finally {
            baos.close();
        }
    }
     /*
     * @return an InputStream that contains the same bytes as the original.
     */
    public InputStream cloneStream() throws IOException {

        if (!copied) {
            copyStream();
        }

        // Each call wraps the same array in a new stream, so every clone starts at position zero
        // and advances on its own.
        InputStream cloneStream = new ByteArrayInputStream(bytes);

        return cloneStream;

    }

}
