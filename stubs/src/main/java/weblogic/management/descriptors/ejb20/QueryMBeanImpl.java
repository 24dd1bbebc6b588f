/*
 * Stand-in for the application server's descriptor bean QueryMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

public class QueryMBeanImpl {
    private String description;
    private String ejbQl;
    private QueryMethodMBeanImpl queryMethod;
    private String resultTypeMapping;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEJBQl(String ejbQl) {
        this.ejbQl = ejbQl;
    }

    public void setQueryMethod(QueryMethodMBeanImpl queryMethod) {
        this.queryMethod = queryMethod;
    }

    public void setResultTypeMapping(String resultTypeMapping) {
        this.resultTypeMapping = resultTypeMapping;
    }
}
