// Stand-in for the application server's resource enumerator: walks a jar's entries by name patterns.
package weblogic.utils.enumerations;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

public abstract class ResourceEnumerator {
    private final Pattern[] match;
    private final Pattern[] ignore;

    protected ResourceEnumerator(String[] matchPatterns, String[] ignorePatterns) {
        this.match = compile(matchPatterns);
        this.ignore = compile(ignorePatterns);
    }

    /** An enumerator over the entries of a jar or zip file. */
    public static ResourceEnumerator makeInstance(File jar, String[] ignorePatterns, String[] matchPatterns)
        throws IOException {
        return new JarResourceEnumerator(new ZipFile(jar), matchPatterns, ignorePatterns);
    }

    /** The next matching resource name, or null when there is none left. */
    public abstract String getNextURI();

    public abstract void close();

    /** True when there are no match patterns or one of them matches the name. */
    protected boolean shouldMatch(String name) {
        return match.length == 0 || matches(match, name);
    }

    protected boolean shouldIgnore(String name) {
        return matches(ignore, name);
    }

    private static boolean matches(Pattern[] ps, String name) {
        for (int i = 0; i < ps.length; i++)
            if (ps[i].matcher(name).matches()) return true;
        return false;
    }

    /** '*' stands for any run of characters, everything else for itself. */
    private static Pattern[] compile(String[] globs) {
        if (globs == null) return new Pattern[0];
        Pattern[] ps = new Pattern[globs.length];
        for (int i = 0; i < globs.length; i++) {
            StringBuffer re = new StringBuffer();
            String[] parts = globs[i].split("\\*", -1);
            for (int j = 0; j < parts.length; j++) {
                if (j > 0) re.append(".*");
                re.append(Pattern.quote(parts[j]));
            }
            ps[i] = Pattern.compile(re.toString());
        }
        return ps;
    }
}
