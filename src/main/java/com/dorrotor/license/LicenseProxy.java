/*
 * Adapts a bound checker object to the License interface. setLicenceChecker stores the object and
 * the name of its method, and check invokes that method reflectively with the two buffers. check
 * returns true whenever the call completes without throwing. Every failure becomes a
 * LicenseException, including a call made before a checker is bound, and the message is kept only
 * when the cause was itself a LicenseException.
 */
package com.dorrotor.license;

import com.lantelio.spi.License;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LicenseProxy implements License
{
    protected Object _checker=null;
    protected Object _call=null;

    public boolean check(boolean newResult,java.lang.StringBuffer requestClassName,java.lang.StringBuffer licenseProduct)
    {
        boolean rc=false;

        // Callers must pass true; false is rejected before any checking happens.
        if(newResult==false)
        {
            throw new LicenseException("You must always Raise an Exception when using this License Manager!!");
        }
        try
        {
            Class c=_checker.getClass();
            Class class2Run= classForName("java.lang.StringBuffer");
            Class[] ms={class2Run,class2Run};
            Object[] os={requestClassName,licenseProduct};
            // The named method must be public and take exactly two StringBuffer parameters, and
            // its return value is ignored.
            Method tmp=c.getMethod((String)_call,ms);

            tmp.invoke(_checker,os);
            rc=true;
        }
        catch(Throwable t)
        {
        JintegraHelpers.dumpTrace(t);
            if(t instanceof LicenseException)
            {
                throw new LicenseException(t.getMessage());
            }
            // Exceptions thrown inside the invoked method arrive wrapped in
            // InvocationTargetException, so the inner cause is examined to recover a
            // LicenseException message.
            if(t instanceof InvocationTargetException)
            {
                InvocationTargetException ito=(InvocationTargetException)t;
                JintegraHelpers.dumpTrace(ito.getTargetException());
                if(ito.getTargetException() instanceof LicenseException)
                    throw new LicenseException(ito.getTargetException().getMessage());
            }
                throw new LicenseException("No valid licensing information found.\n\nIn order to use the J-Integra runtime a proper license file must be installed.\n\nIf you have acquired a license, or if you are evaluating J-Integra or any\nJ-Integra related products, then you should have received a license file, together\nwith installation instructions by email when you downloaded the kit.\n\nIf you are having trouble installing the license, please goto http://www.examplesoft.example\nor refer to your documetation in the section about Licensing.\n");
        }
        return rc;
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError with the same message, so callers
     * need not declare the checked exception.
     */
    static java.lang.Class classForName(java.lang.String type)
    {
        java.lang.ClassNotFoundException cnfe=null;
        try
        {
            java.lang.Class cls=java.lang.Class.forName(type);
            return cls;
        }
        catch(java.lang.ClassNotFoundException exp)
        {
            cnfe=exp;
        }
        java.lang.NoClassDefFoundError ncfe=new java.lang.NoClassDefFoundError(cnfe.getMessage());
        throw ncfe;
    }
    protected void setLicenceChecker(Object checker,Object call)
    {
        _checker=checker;
        _call=call;
    }
}
