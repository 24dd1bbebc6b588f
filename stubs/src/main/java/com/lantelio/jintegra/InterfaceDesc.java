/* Stand-in for com.lantelio.jintegra.InterfaceDesc of the COM bridge runtime (not to be had): the registry of interface (vtable) descriptions. */
package com.lantelio.jintegra;

public class InterfaceDesc
{
    /** Registers the description of an interface under its IID; only vtable calls read it, and those are refused here. */
    public static void add(String iid, Class proxyClass, String parentIid, int firstVtblIndex, MemberDesc[] members)
    {
    }
}
