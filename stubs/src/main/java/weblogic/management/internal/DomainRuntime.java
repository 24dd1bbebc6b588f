// Stand-in for the application server type weblogic.management.internal.DomainRuntime: only the members its callers use.

package weblogic.management.internal;

public class DomainRuntime {
  public DomainRuntime() {}
  public static void initialize(String a0, long a1) {}
}
