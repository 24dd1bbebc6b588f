/*
 * Declares the XML element and attribute names that are read from the licensing file, and the
 * contract for a constants provider. Implementers report a version as an int and as a string.
 * Through ext they also hand out string fragments to callers that pass a suitable object.
 * JintegraConstants is the implementation shown here.
 */
package com.dorrotor.license;

/**
 * This class contains the constants used by the Framework
 */
public interface Constants {
    /**
     * XML Tag in the licensing file
     */
    public static final String NODE_PROVIDER = "provider";
    /**
     * XML Tag in the licensing file
     */
    public static final String NODE_PROVIDER_VAL = "val";
    /**
     * XML Tag in the licensing file
     */
    public static final String NODE_LICENSEE = "licensee";
    /**
     * XML Tag in the licensing file
     */
    public static final String NODE_PRODUCT = "product";
    /**
     * XML Tag in the licensing file
     */
    public static final String NODE_PRODUCT_ATTR_NAME = "name";
    /**
     * XML Tag in the licensing file
     */
    public static final String NODE_PRODUCT_ATTR_ID = "id";
    /**
     * XML Tag in the licensing file
     */
    public static final String NODE_INSTALLED_PRODUCTS = "installed_products";
    /**
     * XML Tag in the licensing file
     */
    public static final String NODE_LICENSE = "license";

    /**
     * Returns only the leading version component; JintegraConstants returns 1.
     */
    public int getMajorVersion();
    public String getVersionAsString();
    
    /**
     * Maps a selector string to a stored fragment; the implementation may refuse callers that fail
     * its own access check.
     */
    public String ext(String s, Object o);

}
