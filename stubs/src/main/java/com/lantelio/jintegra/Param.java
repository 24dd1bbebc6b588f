/* Stand-in for com.lantelio.jintegra.Param of the COM bridge runtime (not to be had): one parameter of a vtable member description. */
package com.lantelio.jintegra;

public class Param
{
    protected String name;
    protected int vt;
    protected int flags;
    protected int size;
    protected String iid;
    protected Class javaClass;

    public Param(String name, int vt, int flags, int size, String iid, Class javaClass)
    {
        this.name = name;
        this.vt = vt;
        this.flags = flags;
        this.size = size;
        this.iid = iid;
        this.javaClass = javaClass;
    }
}
