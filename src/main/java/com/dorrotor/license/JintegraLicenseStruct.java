/*
 * Holds the parsed fields of one license entry, each defaulting to an empty string.
 */
package com.dorrotor.license;

class JintegraLicenseStruct
{
    protected String MD5_licenseeProduct="";
    protected String licenseType="";
    protected String dateOfIssue="";
    protected String  versionAtIssue="";
    protected String  allowedUpdateRange="";
}
