/* Stand-in for com.lantelio.jintegra.InterfaceDesc of the COM bridge runtime (not to be had): the registry of interface (vtable) descriptions. */
package com.lantelio.jintegra;

import java.util.Hashtable;

public class InterfaceDesc
{
    private static final Hashtable descs = new Hashtable();

    protected String iid;
    protected Class proxyClass;
    protected String parentIid;
    protected int firstVtblIndex;
    protected MemberDesc[] members;

    private InterfaceDesc(String iid, Class proxyClass, String parentIid, int firstVtblIndex, MemberDesc[] members)
    {
        this.iid = iid;
        this.proxyClass = proxyClass;
        this.parentIid = parentIid;
        this.firstVtblIndex = firstVtblIndex;
        this.members = members;
    }

    /** Registers the description of an interface under its IID. */
    public static void add(String iid, Class proxyClass, String parentIid, int firstVtblIndex, MemberDesc[] members)
    {
        descs.put(iid, new InterfaceDesc(iid, proxyClass, parentIid, firstVtblIndex, members));
    }
}
