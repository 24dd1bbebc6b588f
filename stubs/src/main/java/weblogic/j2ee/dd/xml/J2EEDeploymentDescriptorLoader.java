/*
 * Stand-in for the application server's base class of the application.xml loaders (the server
 * can't be had): the descriptor being filled and the module the next alt-dd applies to.
 */
package weblogic.j2ee.dd.xml;

import weblogic.j2ee.dd.J2EEDeploymentDescriptor;
import weblogic.j2ee.dd.ModuleDescriptor;

public abstract class J2EEDeploymentDescriptorLoader {
    protected J2EEDeploymentDescriptor dd = new J2EEDeploymentDescriptor();
    private ModuleDescriptor currentModule;

    /** The descriptor filled by the loader. */
    public J2EEDeploymentDescriptor getDeploymentDescriptor() {
        return dd;
    }

    protected void setCurrentModuleContext(ModuleDescriptor module) {
        this.currentModule = module;
    }

    protected ModuleDescriptor getCurrentModuleContext() {
        return currentModule;
    }
}
