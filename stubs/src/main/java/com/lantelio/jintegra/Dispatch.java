/* Stand-in for com.lantelio.jintegra.Dispatch of the COM bridge runtime (not to be had): the base of every COM
 * object proxy. As the runtime does, each constructor and each static entry first asks for the runtime's licence
 * (LicenseFactory.getLicense(Dispatch.class), then check(true, ...)); only past that does it report that no COM
 * runtime is here. */
package com.lantelio.jintegra;

import com.dorrotor.license.LicenseFactory;
import com.lantelio.spi.License;

import java.io.IOException;

public class Dispatch
{
    static final String NO_RUNTIME = "No COM runtime is here (COM bridge runtime stand-in)";

    public Dispatch()
    {
        askLicence(getClass());
    }

    public Dispatch(String progIdOrClsid, String iid, String machine, AuthInfo authInfo) throws IOException
    {
        askLicence(getClass());
        throw new AutomationException(NO_RUNTIME + ": cannot create " + progIdOrClsid + " (" + iid + ") on " + machine);
    }

    public Dispatch(Object toWrap, String iid) throws IOException
    {
        askLicence(getClass());
        throw new AutomationException(NO_RUNTIME + ": cannot wrap " + toWrap + " as " + iid);
    }

    /** The runtime's licence request; a refusal comes out as the licence code's LicenseException. */
    static void askLicence(Class requestor)
    {
        License lic = LicenseFactory.getLicense(Dispatch.class);
        lic.check(true, new StringBuffer(requestor.getName()), new StringBuffer());
    }

    public static Object bindUsingMoniker(String moniker) throws IOException
    {
        askLicence(Dispatch.class);
        throw new AutomationException(NO_RUNTIME + ": cannot bind " + moniker);
    }

    public static Object getActiveObject(String clsid) throws IOException
    {
        askLicence(Dispatch.class);
        throw new AutomationException(NO_RUNTIME + ": no running object " + clsid);
    }

    public void addListener(String eventIid, Object listener, Object handback) throws IOException
    {
        throw new AutomationException(NO_RUNTIME + ": cannot listen to " + eventIid);
    }

    public void removeListener(String eventIid, Object listener) throws IOException
    {
        throw new AutomationException(NO_RUNTIME + ": cannot remove a listener of " + eventIid);
    }

    public void vtblInvoke(String name, int index, Object[] args) throws IOException
    {
        throw new AutomationException(NO_RUNTIME + ": cannot call " + name + " (vtable " + index + ")");
    }

    public int getDispatchIdOfName(String name) throws NoSuchFieldException, IOException
    {
        throw new AutomationException(NO_RUNTIME + ": cannot look up " + name);
    }

    public Variant invoke(String name, int dispId, long kind, Variant[] params) throws IOException
    {
        throw new AutomationException(NO_RUNTIME + ": cannot invoke " + name);
    }
}
