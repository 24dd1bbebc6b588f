/*
 * Wraps a Vector and checks, before every access, that the caller argument is an instance of
 * EFF3D64F_C866_4cbb_8236_4436C13C68B7, throwing RuntimeException otherwise.
 */
package com.dorrotor.license;

import java.util.Vector;

/**
 * A list of the parsed product licences. Each method refuses a caller that does not carry the
 * marker interface.
 */
class SecureVector
{
    private Vector _v=new Vector();

    protected SecureVector()
    {
    }

    /**
     * The test is on the object passed in, so a null caller always fails.
     */
    private static void guard(Object caller)
    {
        if(!(caller instanceof EFF3D64F_C866_4cbb_8236_4436C13C68B7))
        {
            throw new RuntimeException("Illegal Access");
        }
    }

    protected void addElement(Object caller,Object e)
    {
        guard(caller);
        _v.addElement(e);
    }

    protected int size(Object caller)
    {
        guard(caller);
        return _v.size();
    }

    protected Object elementAt(Object caller,int i)
    {
        guard(caller);
        // Vector bounds apply: an index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
        return _v.elementAt(i);
    }
}
