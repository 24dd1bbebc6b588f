package com.dorrotor.license;

/**
 * init must run before createProxy, which is the order LicenseFactory uses.
 */
public interface LicenseManager
{
    // creates a proxy for the installed license checker
    public LicenseProxy createProxy();

    // loads and parses the license
     public void init();

}
