/*
 * Maps a manager name to a LicenseManager: only Jintegra yields one, any other name yields null,
 * and a null name surfaces as a LicenseException without a message.
 */
package com.dorrotor.license;

public class LicenseManagerFactory
{
    private LicenseManagerFactory()
    {
    }
    public static LicenseManager getManagerForPackage( String pkgName)
    {
        try
        {
            if(pkgName.equals("Jintegra"))
            {
                return new JintegraLicenseManager();
            }
        }
        catch(Exception e)
        {
            throw new LicenseException(e.getMessage());
        }
        return null;
    }
}
