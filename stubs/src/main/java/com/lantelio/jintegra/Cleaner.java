/* Stand-in for com.lantelio.jintegra.Cleaner of the COM bridge runtime (not to be had): releases COM references. */
package com.lantelio.jintegra;

public class Cleaner
{
    /** No COM reference is ever held here, so there is nothing to release. */
    public static void release(Object o)
    {
    }
}
