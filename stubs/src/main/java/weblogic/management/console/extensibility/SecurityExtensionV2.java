// Stand-in for the application server type weblogic.management.console.extensibility.SecurityExtensionV2: what a console extension answers.

package weblogic.management.console.extensibility;

public interface SecurityExtensionV2 {
  String getExtensionForUserPasswordCredential(javax.management.ObjectName a0, javax.management.ObjectName a1, String a2, String a3);
  String getExtentionForUserPasswordCredentialMapping(javax.management.ObjectName a0, javax.management.ObjectName a1, String a2, String a3);
}
