// Stand-in for the application server type weblogic.management.console.extensibility.SecurityExtension: what a console extension answers.

package weblogic.management.console.extensibility;

public interface SecurityExtension {
  String getExtensionForGroup(javax.management.ObjectName a0, javax.management.ObjectName a1, String a2);
  String getExtensionForPolicy(javax.management.ObjectName a0, javax.management.ObjectName a1, String a2);
  String getExtensionForProvider(javax.management.ObjectName a0, String a1, javax.management.ObjectName a2);
  String getExtensionForRole(javax.management.ObjectName a0, javax.management.ObjectName a1, String a2, String a3);
  String getExtensionForUser(javax.management.ObjectName a0, javax.management.ObjectName a1, String a2);
}
