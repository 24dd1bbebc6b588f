package weblogic.security.utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStreamsCloner is a class that takes an array of InputStream
 * objects and provides an array of cloned streams by deep-copying the
 * original array of streams.
 */

public class InputStreamsCloner {


    private InputStreamCloner[] cloners = null;

    /**
     * Only wraps each stream here; nothing is read until cloneStreams is first called. A null
     * array throws NullPointerException on ins.length.
     */
    public InputStreamsCloner(InputStream[] ins) {

         cloners = new InputStreamCloner[ins.length];

         for ( int i=0 ; i < ins.length ; i++ ) {
               cloners[i] = new InputStreamCloner(ins[i]);
         }

    }
     /*
     * @return an array of InputStream objects that are clones of the original.
     */
    public InputStream[] cloneStreams() throws IOException {

        // Result order matches the input order, and every call returns fresh streams positioned at
        // the start.
        InputStream[] theStreams = new InputStream[cloners.length];

        for ( int i=0 ; i < cloners.length ; i++ ) {
            theStreams[i] = cloners[i].cloneStream();
        }

        return theStreams;

    }

}
