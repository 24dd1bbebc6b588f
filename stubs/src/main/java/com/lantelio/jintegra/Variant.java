/* Stand-in for com.lantelio.jintegra.Variant of the COM bridge runtime (not to be had): a named COM VARIANT value. */
package com.lantelio.jintegra;

public class Variant
{
    protected Object value;

    public Variant(String name, int vt, long value)
    {
        this(name, vt, new Long(value));
    }

    public Variant(String name, int vt, Object value)
    {
        this.value = value;
    }

    public Object getVARIANT()
    {
        return value;
    }
}
