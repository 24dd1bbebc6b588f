/*
 * Stand-in for the application server's descriptor bean SecurityPermissionMBean (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.connector;

public interface SecurityPermissionMBean {
}
