// Stand-in for the application server type weblogic.management.configuration.LegalChecks: only the members its callers use.

package weblogic.management.configuration;

public class LegalChecks {
  public LegalChecks() {}
  public static void checkLegalRange(javax.management.Attribute a0, long a1, long a2) {}
  public static void checkLegalStringSet(javax.management.Attribute a0, String[] a1) {}
  public static void checkNonNull(javax.management.Attribute a0) {}
}
