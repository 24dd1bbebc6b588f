/* Stand-in for com.lantelio.spi.License, the licence interface of the COM bridge runtime (not to be had). */
package com.lantelio.spi;

public interface License
{
    /** Returns true or throws; appends the licence descriptions to licenseProduct. */
    public boolean check(boolean newResult, StringBuffer requestClassName, StringBuffer licenseProduct);
}
