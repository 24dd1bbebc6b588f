/* Stand-in for com.lantelio.jintegra.AuthInfo of the COM bridge runtime (not to be had): authentication settings, a type only. */
package com.lantelio.jintegra;

public class AuthInfo
{
}
