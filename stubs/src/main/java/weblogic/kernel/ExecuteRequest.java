// Stand-in for the application server's unit of work for an execute queue.
package weblogic.kernel;

public interface ExecuteRequest {
    void execute(ExecuteThread thread) throws Exception;
}
