package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Enumerates all the files in the jar file
 *
 */
class JarResourceEnumerator extends ResourceEnumerator {
	
	/**
	 * the underlying jar file
	 */
    ZipFile zf;
    
    /**
     * enumeration of all entries of the jar file.
     */
    Enumeration entries;

    /**
     * closes the jar file
     */
    public void close() {
        // Close failures are ignored.
        try { zf.close(); } catch (Exception e) { }
    }

    JarResourceEnumerator(ZipFile zf, String[] matchPatterns, String[] ignorePatterns) {
    	super (matchPatterns, ignorePatterns);
        this.zf = zf;
        // Entries are fetched once here, so the enumerator makes a single forward pass and cannot
        // be restarted.
        this.entries = zf.entries();
    }


    /**
     * Find the next file whose name matches the patterns and 
     * does not match the ignore patterns.  
     * @return name of the next file matching the pattern, or null if there is none.
     */
    public String getNextURI() {
		// Each call resumes where the last stopped; rejected entries are consumed and never
		// revisited.
		while (entries.hasMoreElements()){
			ZipEntry entry = (ZipEntry) entries.nextElement();
			String fileName = entry.getName();
			if (shouldMatch(fileName) && !shouldIgnore(fileName)){
				return fileName;
			}
		}
		return null;
    }
    
}
