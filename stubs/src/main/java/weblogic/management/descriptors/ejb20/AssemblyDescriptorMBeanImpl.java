/*
 * Stand-in for the application server's descriptor bean AssemblyDescriptorMBeanImpl (the server can't be had):
 * only the members the descriptor loaders call; setters store, adders append.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.List;

public class AssemblyDescriptorMBeanImpl {
    private final List containerTransactions = new ArrayList();
    private final List methodPermissions = new ArrayList();
    private final List securityRoles = new ArrayList();
    private ExcludeListMBeanImpl excludeList;

    public void addContainerTransaction(weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl o) {
        containerTransactions.add(o);
    }

    public void addMethodPermission(MethodPermissionMBeanImpl o) {
        methodPermissions.add(o);
    }

    public void addSecurityRole(weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl o) {
        securityRoles.add(o);
    }

    public void setExcludeList(ExcludeListMBeanImpl excludeList) {
        this.excludeList = excludeList;
    }
}
