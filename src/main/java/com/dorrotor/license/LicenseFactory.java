/*
 * Hands out one shared License per requesting package. getLicense wraps getLicense_real, so every
 * failure reaches the caller as a LicenseException carrying either the original message or a
 * generic no-license text. getLicense_real derives the package from the requesting class name and
 * returns a cached proxy when one exists. For the two known packages it initialises a manager,
 * creates its proxy and caches it; other packages get null and nothing is cached.
 */
package com.dorrotor.license;

import com.lantelio.spi.License;

import java.util.Hashtable;

public class LicenseFactory
{
    /**
     * Keyed by package name and also used as the lock, so concurrent first requests for one
     * package initialise it only once.
     */
    protected static Hashtable _proxies = new Hashtable();
    protected static final String JINTEGRA="com.lantelio.jintegra";
    protected static final String JAVA_TO_COM="com.lantelio.java2com";

    public static License getLicense(final java.lang.Class requestor)
    {
        try
        {
            return getLicense_real(requestor);
        }
        catch(final Throwable t)
        {
           JintegraHelpers.dumpTrace(t);
           // Rethrowing a new LicenseException keeps only the message and drops the original stack
           // trace.
           if(t instanceof LicenseException)
               throw new LicenseException(t.getMessage());
           throw new LicenseException("No valid licensing information found.\n\nIn order to use the J-Integra runtime a proper license file must be installed.\n\nIf you have acquired a license, or if you are evaluating J-Integra or any\nJ-Integra related products, then you should have received a license file, together\nwith installation instructions by email when you downloaded the kit.\n\nIf you are having trouble installing the license, please goto http://www.examplesoft.example\nor refer to your documetation in the section about Licensing.\n");
        }
    }
    private static License getLicense_real(final java.lang.Class requestor)
    {
        String realPkgName=null;
        synchronized(_proxies)
        {
            String requestorName=requestor.getName();
            // if requestor is in foo.bar.test then the pkg should be "foo.bar"

            String pkgName=requestorName.substring(0,requestorName.lastIndexOf("."));
            // Example: com.lantelio.jintegra.Foo gives com.lantelio.jintegra. A class in the
            // default package has no dot, so substring(0,-1) throws, and getLicense reports that
            // with the generic message.
            realPkgName=pkgName;

            LicenseProxy rc=(LicenseProxy)_proxies.get(realPkgName);
            if(rc!=null)
                return rc;
             //check for a known package
            try
            {
                  if(pkgName.equals(JINTEGRA) || pkgName.equals(JAVA_TO_COM))
                {
                    LicenseManager mgr= LicenseManagerFactory.getManagerForPackage("Jintegra");

                    mgr.init();//This initializes the product specific license
                    rc=mgr.createProxy();
                    // Cached only after init and createProxy both succeed, so a failed load is
                    // retried on the next request.
                    _proxies.put(realPkgName,rc);
                    return rc;
                }
            }
             catch(final Throwable t)
            {
               JintegraHelpers.dumpTrace(t);
               if(t instanceof LicenseException)
               {
                   throw new LicenseException(t.getMessage());
               }
               else
               {
                   throw new LicenseException("No valid licensing information found.\n\nIn order to use the J-Integra runtime a proper license file must be installed.\n\nIf you have acquired a license, or if you are evaluating J-Integra or any\nJ-Integra related products, then you should have received a license file, together\nwith installation instructions by email when you downloaded the kit.\n\nIf you are having trouble installing the license, please goto http://www.examplesoft.example\nor refer to your documetation in the section about Licensing.\n");
               }
            }
            // unknown package, no license for it
            return null;

        }

    }

}
