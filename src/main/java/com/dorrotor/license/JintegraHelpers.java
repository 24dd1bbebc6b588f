/*
 * Static helpers shared by the licensing classes. They locate the license XML file in the working
 * directory, on the classpath or on a path list taken from a system property, and they hash
 * strings with CRC16. They also print stack traces, but only when tracing has been switched on.
 * assist deserializes the bytes that JintegraLicParser left in str and publishes the result in
 * Container. It therefore needs parsing to have run first. The static initializer reads the
 * separators that the path searches depend on, and debug tracing is enabled only when the
 * DEBUG_TRACE property matches id exactly.
 */
package com.dorrotor.license;

import com.dorrotor.license.Acme.Crypto.Crc16Hash;
import com.dorrotor.license.Acme.Crypto.Hash;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.StringTokenizer;

class JintegraHelpers {

    protected static final String XML_FILE = "jintegra.xml";
    protected static final String JINTEGRA_LICENSE_EV = "JINTEGRA_LICENSE";
    protected static final String DEBUG_TRACE = "DEBUG_TRACE";
    /**
     * Filled in from the path.separator and file.separator system properties by the static block.
     * They stay empty if that block fails.
     */
    protected static String classpathSeperator = "";
    protected static String fileDelimeter = "";
    /**
     * Serialized object bytes set by JintegraLicParser from the decrypted parser element and read
     * by assist.
     */
    protected static byte[] str = null;
    /**
     * Cleared only after a successful deserialization, so a failed attempt is retried on the next
     * call.
     */
    private static boolean firstTime = true;
    private static boolean stackTraceEnable = false;
    private static final String id = "{0381FF94-23A8-43ec-9CFB-689AB39FE1D8}";

    /**
     * Lazily cached Class objects, loaded through classForName on first use.
     */
    static Class jintegraHelpersClass;
    static Class e97c008cClass;

    /**
     * Refuses callers without the marker interface. On the first successful call it deserializes
     * str and stores the object in Container under the name of the E97C008C class. Any failure
     * other than NoClassDefFoundError is silently swallowed.
     */
    protected static void assist(Object o) {

        if (!(o instanceof EFF3D64F_C866_4cbb_8236_4436C13C68B7)) {
            throw new LicenseException(JintegraConstants.DEFAULT_MESSAGE);
        }
        try {
            if (firstTime) {
                ByteArrayInputStream bin = new ByteArrayInputStream(str);
                ObjectInputStream sin = new ObjectInputStream(bin);
                Object target = sin.readObject();

                // classForName turns a missing class into NoClassDefFoundError, which the catch
                // below converts into a LicenseException.
                Container.put((e97c008cClass != null ? e97c008cClass : (e97c008cClass = classForName("com.lantelio.jintegra.E97C008C_28D6_4cf3_A9DB_85030373045B"))).getName(), target);
                firstTime = false;
                sin.close();
            }
        }
        catch (Throwable t) {
            if (t instanceof NoClassDefFoundError) {
                throw new LicenseException();
            }   
        }

    }

    static {
        /**
         * Check for debugEnabled
         */
        try {
            // A missing property, or any value other than id, leaves tracing off, so dumpTrace
            // prints nothing.
            String debugEnabled = System.getProperty(JintegraHelpers.DEBUG_TRACE);
            if (debugEnabled != null) {
                if (debugEnabled.equals(id)) {
                    stackTraceEnable = true;
                }
            }

            classpathSeperator = System.getProperty("path.separator");
            fileDelimeter = System.getProperty("file.separator");

        }
        catch (Throwable t) {
        }
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked error, so callers can use this
     * inside expressions.
     */
    static Class classForName(String name){
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
   throw new NoClassDefFoundError(e.getMessage());
        }
    }
    protected static void doCheck(boolean b) {
        if (!b) {
            throw new RuntimeException("Check Failed");
        }
    }
    protected static void doCheck(boolean b, String s) {
        if (!b) {
            throw new RuntimeException("Check Failed: " + s);
        }        
    }
    
    /**
     * The message line and the stack trace both go to standard error, and only when tracing is
     * enabled.
     */
    protected static void dumpTrace(Throwable t) {
        if (stackTraceEnable) {
            System.err.println("$$$$$$$$$$$$$$$$$$ Dump trace $$$$$$$$$$$$$$$$$$");
            System.err.println(t.getMessage());
            t.printStackTrace();
            System.err.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
        }
    }

    /**
     * Returns the full path of the file, not its directory. The working directory is checked first
     * and then each classpath entry in order, with a jar entry replaced by its directory. Returns
     * null when nothing matches.
     */
    protected static String findFileInCompletePath(String fileName) {
        String fullPath = null;
        fullPath = System.getProperty("user.dir") + fileDelimeter + fileName;

        if ((new File(fullPath)).exists()) {
            return fullPath;
        }
        else {
            String exactPath = System.getProperty("java.class.path");
            StringTokenizer token = new StringTokenizer(exactPath, classpathSeperator);

            while (token.hasMoreTokens()) {
                String next = token.nextToken();
                next = stripJar(next);
                String nextPath = next + fileDelimeter + fileName;

                FileInputStream fis;
                try {
                    // An entry counts as found only if the file can actually be opened for
                    // reading, not merely if it exists.
                    fis = new FileInputStream(nextPath);
                    fis.close();
                    return nextPath;
                }
                catch (Exception e) {
                    // Do  nothing simply continue
                }
            }
        }

        // Could not find the required file so will return null, the caller will
        // throw exception
        return null;
    }

    /**
     * Same search order as findFileInCompletePath, but returns the containing directory instead of
     * the file path.
     */
    protected static String findFileInUsedPath(String fileName) {
        String exactPath = System.getProperty("user.dir");

        if ((new File(exactPath + fileDelimeter + fileName)).exists()) {
            return exactPath;
        }
        else {
            exactPath = System.getProperty("java.class.path");

            StringTokenizer token = new StringTokenizer(exactPath, classpathSeperator);

            while (token.hasMoreTokens()) {
                String next = token.nextToken();

                next = stripJar(next);

                String nextPath = next + fileDelimeter + fileName;

                FileInputStream fis;

                try {
                    fis = new FileInputStream(nextPath);
                    fis.close();
                    return next;
                }
                catch (Exception e) {
                    // Do  nothing simply continue
                }
            }
        }

        // Could not find the required file so will return null, the caller will
        // throw exception
        return null;
    }

    /**
     * Returns the string form of a CRC16 over the text.
     */
    protected static String getHash(String buff) {
        Hash hash = new Crc16Hash();
        hash.add(buff);
        return hash.toString();
    }

    /**
     * Looks up jintegra.xml relative to this class's package. Any failure, including a missing
     * resource, yields null instead of an exception.
     */
    protected static InputStream getInputStreamFromResource() {
        try {
            return (jintegraHelpersClass != null ? jintegraHelpersClass : (jintegraHelpersClass = classForName("com.dorrotor.license.JintegraHelpers"))).getResource(XML_FILE).openStream();
        }
        catch (Exception e) {

        }

        return null;
    }

    /**
     * Searches only the supplied path list, not user.dir. For example, with the entry /opt/lic and
     * separator "/", a readable /opt/lic/jintegra.xml gives "//opt/lic/jintegra.xml", because "/"
     * is prepended.
     */
    protected static String getLicFileFromClasspath(String classpath_in) {
        String exactPath = classpath_in;

        StringTokenizer token = new StringTokenizer(exactPath, classpathSeperator);

        while (token.hasMoreTokens()) {
            String next = token.nextToken();

            next = stripJar(next);

            String nextPath = next + fileDelimeter + XML_FILE;

            FileInputStream fis;

            try {
                fis = new FileInputStream(nextPath);
                fis.close();
                return new String("/" + nextPath); //$NON-NLS-1$
            }
            catch (Exception e) {
                // Do  nothing simply continue
            }
        }

        // Could not find the required file so will return null, the caller will
        // throw exception
        return null;
    }

    /**
     * Reads the JINTEGRA_LICENSE system property as a path list. Null or empty values, and any
     * exception, give null.
     */
    protected static String getLicFileFromEnvironment() {
        try {
            String path = System.getProperty(JINTEGRA_LICENSE_EV);
            if (path != null && !path.equals("")) {
                return getLicFileFromClasspath(path);
            }
        }
        catch (Exception ignored) {
        }

        return null;
    }

    protected static String getLicenseUrl() {
        return (jintegraHelpersClass != null ? jintegraHelpersClass : (jintegraHelpersClass = classForName("com.dorrotor.license.JintegraHelpers"))).getResource(XML_FILE).toString();
    }

    /**
     * For example, "/opt/lib/app.jar" drops ".jar" to give "/opt/lib/app". Scanning back finds "/"
     * at index 8, so "/opt/lib" is returned. Non-jar entries are returned unchanged.
     */
    private static String stripJar(String str) {
        String stripped = str;

        /** *********************************************************************
         * Test only the last 4 characters to see if the strings contains the
         * substring ".jar".
         ********************************************************************* */
        if (str.length() > 4 && str.substring(str.length() - 4, str.length()).equals(".jar")) {
            String rough = str.substring(0, str.length() - 4);            // chop off the ".jar.

            // back up until you find a file separator; the part before it is the directory
            for (int i = rough.length() - 1; i > 1; i--) {
                String sub = String.valueOf(rough.charAt(i));

                if (sub.equals(fileDelimeter)) {
                    stripped = rough.substring(0, i);
                    return stripped;
                }
            }

            // No separator found, use the name without the extension
            stripped = rough;
        }

        return stripped;
    }
}
