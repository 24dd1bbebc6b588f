/*
 * Loads license data and builds the proxy that performs checks. init locates the license by URL
 * and resource stream and hands both to the parser, failing when no URL is found. createProxy
 * reads the provider description from the container and instantiates the named class reflectively.
 * It then requires that object to serialize and hash, and binds it with the method name that
 * LicenseProxy will invoke. LicenseFactory calls init before createProxy.
 */
package com.dorrotor.license;

import com.dorrotor.license.Acme.Crypto.CryptoUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;

class JintegraLicenseManager implements LicenseManager
{

      protected JintegraLicenseManager()
      {

      }
      // called by the installed license checker to fire up a new proxy
      public LicenseProxy createProxy()
      {
            LicenseProxy rc=new LicenseProxy();

            ProviderStruct pv=(ProviderStruct) Container.getValue("{9797E4CF-6681-430b-AE94-07D5BE3B368C}");
            Object mgr=null;
            try
            {
                // pv.provider must name a class with an accessible no-argument constructor; pv.val
                // is passed on unchanged as the method name LicenseProxy looks up.
                mgr=  Class.forName(pv.provider).newInstance();
            // and try to make sure it isn't tampered with
                ByteArrayOutputStream bos=new ByteArrayOutputStream();

                // Serialization throws NotSerializableException unless the provider implements
                // Serializable, and the catch turns that into the invalid-provider message.
                ObjectOutputStream oos=new ObjectOutputStream(bos);
                oos.writeObject( mgr);
                JintegraHelpers.getHash(CryptoUtils.toStringBlock(bos.toByteArray()));
            }
            catch(final Throwable t)
            {
                JintegraHelpers.dumpTrace(t);
                throw new LicenseException("Your License Provider appears to be invalid.\r\nPlease refer to your Product documentation, or goto http://www.examplesoft.example");
            }
            rc.setLicenceChecker(mgr,pv.val);

            return rc;
      }

      // use the default provider to load from a known location.
      public void init()
      {
    // now run the license checker
        String licenseFile=JintegraHelpers.getLicenseUrl();
        InputStream licenseStream=JintegraHelpers.getInputStreamFromResource();
        // The stream is fetched before this check, so it is requested even when the URL is missing
        // and loading fails.
        if(licenseFile==null)
        {
            throw new LicenseException("No valid licensing information found.\n\nIn order to use the J-Integra runtime a proper license file must be installed.\n\nIf you have acquired a license, or if you are evaluating J-Integra or any\nJ-Integra related products, then you should have received a license file, together\nwith installation instructions by email when you downloaded the kit.\n\nIf you are having trouble installing the license, please goto http://www.examplesoft.example\nor refer to your documetation in the section about Licensing.\n");

        }

        JintegraLicParser lp=new JintegraLicParser();
        lp.parseLicense(licenseFile,licenseStream);
    }
}
