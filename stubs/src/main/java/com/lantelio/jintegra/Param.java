/* Stand-in for com.lantelio.jintegra.Param of the COM bridge runtime (not to be had): one parameter of a vtable member description. */
package com.lantelio.jintegra;

public class Param
{
    public Param(String name, int vt, int flags, int size, String iid, Class javaClass)
    {
    }
}
