package com.dorrotor.license;

/**
 * Unchecked, so it passes through callers without being declared. Every rejection in this package
 * uses it.
 */
public class LicenseException extends java.lang.RuntimeException   {
    /**
     * Default Constructor
     */
    public LicenseException() 
{
}
    /**
     * Constructs the receiver with a message.
     * @param message java.lang.String
     */
    public LicenseException(String message) 
{
super(message);
}
}
