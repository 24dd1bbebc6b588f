/*
 * Stand-in for the application server's descriptor bean AssemblyDescriptorMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.List;

public class AssemblyDescriptorMBeanImpl {
    private final List containerTransactions = new ArrayList();
    private final List methodPermissions = new ArrayList();
    private final List securityRoles = new ArrayList();

    public void addContainerTransaction(ContainerTransactionMBeanImpl o) {
        containerTransactions.add(o);
    }

    public void addMethodPermission(MethodPermissionMBeanImpl o) {
        methodPermissions.add(o);
    }

    public void addSecurityRole(SecurityRoleMBeanImpl o) {
        securityRoles.add(o);
    }
}
