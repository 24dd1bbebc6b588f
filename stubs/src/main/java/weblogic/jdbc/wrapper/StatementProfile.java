// Stand-in for the application server's statement profile record: statement text, parameters and time.
package weblogic.jdbc.wrapper;

import java.util.Map;
import java.util.TreeMap;

public class StatementProfile {
    private String statementText;
    private final Map parameters = new TreeMap();
    private long start;
    private long elapsed;

    void begin(String text) {
        statementText = text;
        start = System.currentTimeMillis();
    }

    void finish() {
        elapsed = System.currentTimeMillis() - start;
    }

    public void setParameter(int index, String value) {
        parameters.put(new Integer(index), value);
    }

    public void clearParameters() {
        parameters.clear();
    }

    public String toString() {
        return statementText + " " + parameters + " (" + elapsed + " ms)";
    }
}
