/*
 * Stand-in for the application server's EJBDescriptorMBean (the server can't be had): holds the
 * ejb-jar tree an EJB descriptor loader hands over and the name of the jar it came from.
 */
package weblogic.management.descriptors.toplevel;

public class EJBDescriptorMBean {
    private Object ejbJarMBean;
    private String jarFileName;

    public void setEJBJarMBean(weblogic.management.descriptors.ejb11.EJBJarMBeanImpl ejbJar) {
        this.ejbJarMBean = ejbJar;
    }

    public void setEJBJarMBean(weblogic.management.descriptors.ejb20.EJBJarMBeanImpl ejbJar) {
        this.ejbJarMBean = ejbJar;
    }

    /** The ejb-jar tree last handed over (an ejb11 or ejb20 EJBJarMBeanImpl), or null. */
    public Object getEJBJarMBean() {
        return ejbJarMBean;
    }

    public String getJarFileName() {
        return jarFileName;
    }

    /** The EJB jar the descriptor came from. */
    public void setJarFileName(String jarFileName) {
        this.jarFileName = jarFileName;
    }
}
