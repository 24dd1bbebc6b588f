package weblogic.management.console.extensibility.internal;

import java.util.Collection;
import java.util.Iterator;

import javax.management.Descriptor;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.servlet.ServletContext;

import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.console.extensibility.Extension;
import weblogic.management.console.extensibility.SecurityExtension;
import weblogic.management.console.extensibility.SecurityExtensionV2;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.RequestParams;
import weblogic.management.console.utils.Security;
import weblogic.servlet.internal.WebAppServletContext;

public class ExtensionUtils {

    private static final boolean VERBOSE = false;
    
    /**
     * Looked up from Admin on first use and reused for all later calls.
     */
    private static RemoteMBeanServer rmbs = null;
    /**
     * Class caches filled on first search and reused afterwards. They are not synchronized, so
     * concurrent first calls may each perform the load.
     */
    static Class securityExtensionClass;
    static Class securityExtensionV2Class;

    // Return the RemoteMBeanServer from the Admin instance
    private static RemoteMBeanServer getRMBS() {
        // The server is fetched only on the first call. Admin must already be initialised when a
        // dialog lookup first runs.
        if (rmbs == null) {
            rmbs = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
        }
        return rmbs;
    }

    // Given an object, find a dialog to use
    public static String getDialogPathFor(Object owner, Object obj) {
        String real = null;
        // The owner argument is not used in this overload; only obj is inspected. The result is
        // null when obj is not a DynamicMBeanWrapper, the interface is not a provider, no
        // extension matches, or any exception occurs.
        if (obj instanceof DynamicMBeanWrapper) {
            try {
                // Get descriptor and extract interface name
                ObjectName on = ((DynamicMBeanWrapper)obj).getObjectName();
                ModelMBeanInfo mbi =
                    (ModelMBeanInfo) getRMBS().getMBeanInfo(on);
                Descriptor d = mbi.getMBeanDescriptor();
                // The MBean descriptor must carry "interfaceclassname" as a String. A different
                // type throws ClassCastException, which the catch below turns into a printed trace
                // and a null result.
                String intname = (String)d.getFieldValue("interfaceclassname");

                // Is the interface a security realm provider?
                if (Security.isProvider(intname)) {

                    // Attempt to find a corresponding browser page with the
                    // extension for that provider class
                    ObjectName ownerName =
                        (ObjectName) getRMBS().getAttribute(on, "Realm");

                    real =
                        getExtensionForProvider(ownerName, intname, on);
                    if (real == null) {
                        return real;
                    }
                } 
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return real;
    }

    // Given an object and a classname, find a dialog to use
    public static String getDialogPathFor(Object owner, String clname) {
        String real = null;
        // Here owner itself is taken as the realm and clname as the provider class. No instance
        // ObjectName is passed, so no "objectName" parameter is sent.
        if (owner instanceof DynamicMBeanWrapper) {
            try {
                // Get ObjectName and interface name
                ObjectName on = ((DynamicMBeanWrapper)owner).getObjectName();
                String intname = clname;

                // Is the interface a security realm provider?
                if (Security.isProvider(intname)) {
                    // Attempt to find a corresponding browser page with the
                    // extension for that provider class
                    real = getExtensionForProvider(on, intname, null);
                    if (real == null) {
                        return real;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return real;
    }


    /**
     * Make standard call to extension to see if there's a JSP that
     * provides GUI support for this provider and if so build URL.
     */
    public static String getExtensionForProvider(ObjectName owner,
                                                 String className,
                                                 ObjectName instance)
    {
        // The class object is loaded on the first search and kept in a static field, so later
        // lookups skip Class.forName. If the class cannot be found, loadClass throws
        // NoClassDefFoundError, which is an Error and is not caught by the catch (Exception)
        // blocks in getDialogPathFor.
        Collection ext = 
            ExtensionRegistry.searchForExtensions(
                           (securityExtensionClass == null) ?
                           (securityExtensionClass =
                            loadClass("weblogic.management.console.extensibility.SecurityExtension")) :
                           securityExtensionClass);
        // The first registered extension that returns a non-null path wins, and the rest are not
        // asked. Which one wins depends on the order of the collection returned by the registry.
        for (Iterator exten = ext.iterator(); exten.hasNext();) {
            SecurityExtension extension = (SecurityExtension)(exten.next());
            String path = extension.getExtensionForProvider(owner, className, instance);
            if (path != null) {
                // We found a URI from an extension, get context root and fix
                // up the URI

                // Ensure that the path starts with a "/".
                if (!path.startsWith("/")) {
                    path = "/" + path;
                }
                
                // Ensure that the path starts with the extension context root.
                if (path.indexOf("//") < 0) {
                    // Every registered security extension must also implement Extension, and its
                    // servlet context must be a WebAppServletContext. Otherwise a
                    // ClassCastException leaves this method, and getDialogPathFor only catches it
                    // there and prints it.
                    ServletContext context = ((Extension)extension).getServletContext();
                    String root = ((weblogic.servlet.internal.WebAppServletContext)context).getContextPath();
                    path = root + path;
                }
                
                // Construct a request parameter.
                RequestParams params = new RequestParams();
                if (owner != null) {
                    params.add("realmObjectName", owner.toString());
                }
                if (className != null) {
                    params.add("className", className);
                }
                if (instance != null) {
                    params.add("objectName", instance.toString());
                }

                // Return final URI, pass params.
                path += "?" + params.toQueryString();

                return path;
            }
        }
        // Null means no extension returned a path for this provider class, including the case
        // where none is registered.
        return null;
    }

    /**
     * Make standard call to extension to see if there's a JSP that
     * provides GUI support for this user and if so build URL.
     */
    public static String getExtensionForUser(ObjectName realm,
                                             ObjectName provider, String user)
    {
        // Same lookup and path handling as getExtensionForProvider. Only the question asked of
        // each extension and the parameter names differ.
        Collection ext = 
            ExtensionRegistry.searchForExtensions(
                           (securityExtensionClass == null) ?
                           (securityExtensionClass =
                            loadClass("weblogic.management.console.extensibility.SecurityExtension")) :
                           securityExtensionClass);
        for (Iterator exten = ext.iterator(); exten.hasNext(); ) {
            SecurityExtension extension = (SecurityExtension) (exten.next());
            String path =
                extension.getExtensionForUser(realm, provider, user);
            if (path != null) {
                // Ensure that the path starts with a "/".
                if (!path.startsWith("/")) {
                    path = "/" + path;
                }
                
                // Ensure that the path starts with the extension context root.
                if (path.indexOf("//") < 0) {
                    ServletContext context = ((Extension)extension).getServletContext();
                    String root = ((weblogic.servlet.internal.WebAppServletContext)context).getContextPath();
                    path = root + path;
                }

                // Construct a request parameter.
                RequestParams params = new RequestParams();
                if (realm != null) {
                    params.add("realmObjectName", realm.toString());
                }
                if (provider != null) {
                    params.add("providerObjectName", provider.toString());
                }
                if (user != null) {
                    params.add("userName", user);
                }

                // Return final URI, pass params.
                path += "?" + params.toQueryString();

                return path;
            }
        }
        return null;
    }

    /**
     * Make standard call to extension to see if there's a JSP that
     * provides GUI support for this group and if so build URL.
     */
    public static String getExtensionForGroup(ObjectName realm,
                                              ObjectName provider, String group)
    {
        // Same lookup and path handling as getExtensionForUser, with the group name sent as
        // "groupName".
        Collection ext = 
            ExtensionRegistry.searchForExtensions(
                           (securityExtensionClass == null) ?
                           (securityExtensionClass =
                            loadClass("weblogic.management.console.extensibility.SecurityExtension")) :
                           securityExtensionClass);
        for (Iterator exten = ext.iterator(); exten.hasNext(); ) {
            SecurityExtension extension = (SecurityExtension) (exten.next());
            String path =
                extension.getExtensionForGroup(realm, provider, group);
            if (path != null) {
                // Ensure that the path starts with a "/".
                if (!path.startsWith("/")) {
                    path = "/" + path;
                }
                
                // Ensure that the path starts with the extension context root.
                if (path.indexOf("//") < 0) {
                    ServletContext context = ((Extension)extension).getServletContext();
                    String root = ((weblogic.servlet.internal.WebAppServletContext)context).getContextPath();
                    path = root + path;
                }

                // Construct a request parameter.
                RequestParams params = new RequestParams();
                if (realm != null) {
                    params.add("realmObjectName", realm.toString());
                }
                if (provider != null) {
                    params.add("providerObjectName", provider.toString());
                }
                if (group != null) {
                    params.add("groupName", group);
                }

                // Return final URI, pass params.
                path += "?" + params.toQueryString();

                return path;
            }
        }
        return null;
    }

    /**
     * Make standard call to extension to see if there's a JSP that
     * provides GUI support for this role and if so build URL.
     */
    public static String getExtensionForRole(ObjectName realm,
                                             ObjectName project, String resource,
                                             String role)
    {
        // Same lookup and path handling as the other SecurityExtension methods. The resource and
        // role are sent as "resource" and "roleName".
        Collection ext = 
            ExtensionRegistry.searchForExtensions(
                           (securityExtensionClass == null) ?
                           (securityExtensionClass =
                            loadClass("weblogic.management.console.extensibility.SecurityExtension")) :
                           securityExtensionClass);
        for (Iterator exten = ext.iterator(); exten.hasNext(); ) {
            SecurityExtension extension = (SecurityExtension) (exten.next());
            String path =
                extension.getExtensionForRole(realm, project, resource, role);
            if (path != null) {
                // Ensure that the path starts with a "/".
                if (!path.startsWith("/")) {
                    path = "/" + path;
                }
                
                // Ensure that the path starts with the extension context root.
                if (path.indexOf("//") < 0) {
                    ServletContext context = ((Extension)extension).getServletContext();
                    String root = ((weblogic.servlet.internal.WebAppServletContext)context).getContextPath();
                    path = root + path;
                }

                // Construct a request parameter.
                RequestParams params = new RequestParams();
                if (realm != null) {
                    params.add("realmObjectName", realm.toString());
                }
                if (project != null) {
                    // The project name is sent under "providerObjectName", the same key the user
                    // and group lookups use for the provider.
                    params.add("providerObjectName", project.toString());
                }
                if (resource != null) {
                    params.add("resource", resource);
                }
                if (role != null) {
                    params.add("roleName", role);
                }

                // Return final URI, pass params.
                path += "?" + params.toQueryString();

                return path;
            }
        }
        return null;
    }

    /**
     * Make standard call to extension to see if there's a JSP that
     * provides GUI support for this policy and if so build URL.
     */
    public static String getExtensionForPolicy(ObjectName realm,
                                               ObjectName project, String resource)
    {
        Collection ext = 
            ExtensionRegistry.searchForExtensions(
                           (securityExtensionClass == null) ?
                           (securityExtensionClass =
                            loadClass("weblogic.management.console.extensibility.SecurityExtension")) :
                           securityExtensionClass);
        for (Iterator exten = ext.iterator(); exten.hasNext(); ) {
            SecurityExtension extension = (SecurityExtension) (exten.next());
            String path =
                extension.getExtensionForPolicy(realm, project, resource);
            if (path != null) {
                // Ensure that the path starts with a "/".
                if (!path.startsWith("/")) {
                    path = "/" + path;
                }
                
                // Ensure that the path starts with the extension context root.
                if (path.indexOf("//") < 0) {
                    ServletContext context = ((Extension)extension).getServletContext();
                    String root = ((weblogic.servlet.internal.WebAppServletContext)context).getContextPath();
                    path = root + path;
                }

                // Construct a request parameter.
                RequestParams params = new RequestParams();
                if (realm != null) {
                    params.add("realmObjectName", realm.toString());
                }
                if (project != null) {
                    // As with roles, the project name is sent under "providerObjectName".
                    params.add("providerObjectName", project.toString());
                }
                if (resource != null) {
                    params.add("resource", resource);
                }

                // Return final URI, pass params.
                path += "?" + params.toQueryString();

                return path;
            }
        }
        return null;
    }

    /**
     * Make informational call to extensions to determine if there is an
     * extension that provides a custom GUI for a UserPasswordCredential entry,
     * and if so, return the URI to use to provide the GUI.
     */
    public static String getExtensionForUserPasswordCredential(ObjectName realm,
                                                               ObjectName provider,
                                                               String resource,
                                                               String name)
    {
        // Credential lookups search only SecurityExtensionV2 extensions, and their class object is
        // cached in its own field, separate from the SecurityExtension one.
        Collection ext = 
            ExtensionRegistry.searchForExtensions(
                           (securityExtensionV2Class == null) ?
                           (securityExtensionV2Class =
                            loadClass("weblogic.management.console.extensibility.SecurityExtensionV2")) :
                           securityExtensionV2Class);
        for (Iterator exten = ext.iterator(); exten.hasNext();) {
            SecurityExtensionV2 extension =
                (SecurityExtensionV2)(exten.next());
            String path =
                extension.getExtensionForUserPasswordCredential(realm, provider, resource, name);
            if (path != null) {
                // We found a URI from an extension, get context root and fix
                // up the URI

                // Ensure that the path starts with a "/".
                if (!path.startsWith("/")) {
                    path = "/" + path;
                }
                
                // Ensure that the path starts with the extension context root.
                if (path.indexOf("//") < 0) {
                    ServletContext context =
                        ((Extension)extension).getServletContext();
                    String root =
                        ((weblogic.servlet.internal.WebAppServletContext)context).getContextPath();
                    path = root + path;
                }

                // Construct a request parameter.
                RequestParams params = new RequestParams();
                if (realm != null) {
                    params.add("realmObjectName", realm.toString());
                }
                if (provider != null) {
                    params.add("providerObjectName", provider.toString());
                }
                if (resource != null) {
                    params.add("resource", resource);
                }
                if (name != null) {
                    params.add("name", name);
                }

                // Return final URI, pass params.
                path += "?" + params.toQueryString();

                return path;
            }
        }
        return null;
    }

    /**
     * Make informational call to extensions to determine if there is an
     * extension that provides a custom GUI for a UserPasswordCredentialMapping entry,
     * and if so, return the URI to use to provide the GUI.
     */
    public static String getExtentionForUserPasswordCredentialMapping(ObjectName realm,
                                                                      ObjectName provider,
                                                                      String resource,
                                                                      String name)
    {
        // Uses the same V2 class cache as getExtensionForUserPasswordCredential, so whichever
        // method runs first fills it.
        Collection ext = 
            ExtensionRegistry.searchForExtensions(
                           (securityExtensionV2Class == null) ?
                           (securityExtensionV2Class =
                            loadClass("weblogic.management.console.extensibility.SecurityExtensionV2")) :
                           securityExtensionV2Class);
        for (Iterator exten = ext.iterator(); exten.hasNext();) {
            SecurityExtensionV2 extension =
                (SecurityExtensionV2)(exten.next());
            // The extension is asked for the mapping page. The parameters sent back are the same
            // four as for a credential entry.
            String path =
                extension.getExtentionForUserPasswordCredentialMapping(realm, provider, resource, name);
            if (path != null) {
                // We found a URI from an extension, get context root and fix
                // up the URI

                // Ensure that the path starts with a "/".
                if (!path.startsWith("/")) {
                    path = "/" + path;
                }
                
                // Ensure that the path starts with the extension context root.
                if (path.indexOf("//") < 0) {
                    ServletContext context =
                        ((Extension)extension).getServletContext();
                    String root =
                        ((weblogic.servlet.internal.WebAppServletContext)context).getContextPath();
                    path = root + path;
                }

                // Construct a request parameter.
                RequestParams params = new RequestParams();
                if (realm != null) {
                    params.add("realmObjectName", realm.toString());
                }
                if (provider != null) {
                    params.add("providerObjectName", provider.toString());
                }
                if (resource != null) {
                    params.add("resource", resource);
                }
                if (name != null) {
                    params.add("name", name);
                }

                // Return final URI, pass params.
                path += "?" + params.toQueryString();

                return path;
            }
        }
        return null;
    }

    // Load the named class on demand
    static Class loadClass(String clname) {
        try {
            return Class.forName(clname);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
