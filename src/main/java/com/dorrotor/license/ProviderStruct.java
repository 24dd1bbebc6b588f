/*
 * Three mutable string fields with no behaviour; the protected constructor limits creation to this
 * package and subclasses.
 */
package com.dorrotor.license;

/**
 * The licence's provider entry: the checker class, the name of its check method and the
 * provider value as read from the licence.
 */
class ProviderStruct
{
    protected String provider="";
    protected String val="";
    protected String hash="";

    protected ProviderStruct()
    {
    }
}
