// Stand-in for the application server's holder of a cached driver statement.
package weblogic.jdbc.common.internal;

public class StatementHolder {
    private final Object statement;

    public StatementHolder(Object statement) {
        this.statement = statement;
    }

    public Object getStatement() {
        return statement;
    }
}
