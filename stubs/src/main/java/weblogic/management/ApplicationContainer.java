// Stand-in for the application server type weblogic.management.ApplicationContainer: only the members its callers use.

package weblogic.management;

public interface ApplicationContainer {
}
