/* Stand-in for com.lantelio.jintegra.MemberDesc of the COM bridge runtime (not to be had): one member of a vtable description. */
package com.lantelio.jintegra;

public class MemberDesc
{
    public MemberDesc(String name, Class[] javaParams, Param[] params)
    {
    }
}
