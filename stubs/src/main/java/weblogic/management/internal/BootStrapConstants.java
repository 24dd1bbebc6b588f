// Stand-in for the application server type weblogic.management.internal.BootStrapConstants: only the members its callers use.

package weblogic.management.internal;

public interface BootStrapConstants {
}
