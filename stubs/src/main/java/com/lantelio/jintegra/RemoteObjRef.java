/* Stand-in for com.lantelio.jintegra.RemoteObjRef of the COM bridge runtime (not to be had): a Java wrapper of a COM object. */
package com.lantelio.jintegra;

public interface RemoteObjRef
{
    public Dispatch getJintegraDispatch();

    public void release();
}
