/*
 * Decides whether the product may run by checking the license entries held in the shared container
 * under a fixed key. doCheck first appends a description of every entry to the caller's buffer. It
 * then prefers an entry marked generic_use; without one, it captures the current call stack and
 * requires an entry whose marker text appears in it. Trial entries are measured against their
 * issue date and trial days, and a valid trial prints a one-time banner. Most accepting paths end
 * with lastCheck, while every rejection throws LicenseException and a failure while listing
 * entries ends the process.
 */
package com.dorrotor.license;

import com.lantelio.jintegra.Banner;

class JintegraLicenseChecker extends LicenseChecker implements EFF3D64F_C866_4cbb_8236_4436C13C68B7
,java.io.Serializable
,java.lang.Runnable
{
    /**
     * Static, so the trial banner appears at most once per loaded class, however many checker
     * instances run checks.
     */
    private static boolean _firstTime=true;

    protected JintegraLicenseChecker()
    {
    }


    /**
     * When it returns, the result is always true; every rejection is a LicenseException thrown
     * instead, and requestClassName is not read here.
     */
    public boolean doCheck(java.lang.StringBuffer requestClassName,java.lang.StringBuffer licenseProduct)
    {

        try
        {
            LicenseManager lm=new JintegraLicenseManager();

            // Any failure in this block lands in the catch below, for example a null container
            // value, a failed cast, or a non-numeric issue date that makes toString throw.
            SecureVector lics=(SecureVector) Container.getValue("{09D8A960-89E2-4816-938B-0592CD941153}");
            for(int i=0;i<lics.size(this);i++)
            {
                JintegraProductSpecificLicenseImpl lic=(JintegraProductSpecificLicenseImpl) lics.elementAt(this,i);
                licenseProduct.append(lic.toString());
            }
        }
        catch(Exception e)
        {
            System.err.println("Unable to locate a valid license.");
            System.err.println("Please refer to the product documentation for instructions on how to");
            System.err.println("install and view a license.");
            // Ends the process with status 0 instead of throwing, so callers never see an
            // exception for this case.
            System.exit(0);
        }

        // check for generic first
        JintegraProductSpecificLicenseImpl plic=testForGenericLicense();


        // A generic entry takes priority, and a non-trial generic entry skips all date and stack
        // checks and goes straight to lastCheck below.
        if(plic!=null)
        {
            if(plic._license.licenseType.equals("Trial"))
            {
                if(!hasMyTimeRunOut(plic._license.dateOfIssue,plic._trialDays))
                {
                    printTempBanner(plic);
                    lastCheck();
                    return true;
                }
                else // time has run out, so check the stack
                {
                       // After a generic trial has expired, a stack-matched entry can still allow
                       // use; a matched non-trial entry falls through to the accepting return
                       // after this block.
                       JintegraProductSpecificLicenseImpl stackLic=findMatchingStackTraces();
                       if(stackLic==null)
                       {
                           throw new LicenseException("Your trial period has expired.\r\nPlease contact Examplesoft to purchase a license. http://www.examplesoft.example");
                       }
                       else
                       {

                            // Matching an entry marked stack_trace_not_present is treated as
                            // misuse and rejected, even though the match itself succeeded.
                            if(stackLic._data1.equals("stack_trace_not_present"))
                            {
                                    throw new LicenseException("You are trying to use the product in an invalid way.\r\nPlease refer to your Product documentation, or goto http://www.examplesoft.example");
                            }
                            else
                            {
                                    if(stackLic._license.licenseType.equals("Trial"))
                                    {
                                        if(hasMyTimeRunOut(stackLic._license.dateOfIssue,stackLic._trialDays))
                                            throw new LicenseException("Your trial period has expired.\r\nPlease contact Examplesoft to purchase a license. http://www.examplesoft.example");
                                        else
                                        {
                                            // This accepting path returns without calling
                                            // lastCheck.
                                            printTempBanner(stackLic);
                                            return true;
                                        }
                                    }
                            }

                       }
                 }

            }
            lastCheck();
            return true;

        }
        // first check for stack dumps
        JintegraProductSpecificLicenseImpl stackLic=findMatchingStackTraces();
        // Without a generic entry a stack match is mandatory; finding no match and matching a
        // stack_trace_not_present entry give the same misuse message.
        if(stackLic==null)
        {
        throw new LicenseException("You are trying to use the product in an invalid way.\r\nPlease refer to your Product documentation, or goto http://www.examplesoft.example");
        }
        if(stackLic._data1.equals("stack_trace_not_present"))
        {
        throw new LicenseException("You are trying to use the product in an invalid way.\r\nPlease refer to your Product documentation, or goto http://www.examplesoft.example");
        }
        // ok, so now check if there is a temporary license
        if(stackLic._license.licenseType.equals("Trial"))
        {
            // Only trial entries are date-checked; a matched full entry passes straight to
            // lastCheck.
            if(! hasMyTimeRunOut(stackLic._license.dateOfIssue,stackLic._trialDays))
            {
                    printTempBanner(stackLic);
            }
            else
            {
                throw new LicenseException("Your trial period has expired.\r\nPlease contact Examplesoft to purchase a license. http://www.examplesoft.example");
            }

        }
        lastCheck();
        return true;
    }

    /**
     * Refreshes the shared stack dump first, then returns the first entry in container order that
     * carries a stack marker and whose _data2 text occurs in a stack line. Entries of other kinds,
     * such as generic_use, are skipped, and null means nothing matched.
     */
    private JintegraProductSpecificLicenseImpl findMatchingStackTraces()
    {
        // now grab a stack trace and do a match

        this.getCurrentStackDump();
        SecureVector lics=(SecureVector) Container.getValue("{09D8A960-89E2-4816-938B-0592CD941153}");

        for(int i=0;i<lics.size(this);i++)
        {
            JintegraProductSpecificLicenseImpl lic=(JintegraProductSpecificLicenseImpl) lics.elementAt(this,i);
            if(lic._data1.equals("stack_trace_not_present") ||
                        lic._data1.equals("stack_trace_present")
               )
            {
                if(this.isThisStringInTheStackDump(lic._data2))
                {
                        return lic;
                }
            }
        }


        return null;
    }


    /**
     * Returns the first entry whose type is exactly Trial, or null; the comparison is
     * case-sensitive.
     */
    private JintegraProductSpecificLicenseImpl isThereATempLic()
    {

        SecureVector lics=(SecureVector) Container.getValue("{09D8A960-89E2-4816-938B-0592CD941153}");

        for(int i=0;i<lics.size(this);i++)
        {
            JintegraProductSpecificLicenseImpl lic=(JintegraProductSpecificLicenseImpl) lics.elementAt(this,i);
            if(lic._license.licenseType.equals("Trial"))
                return lic;
        }
        return null;
    }

    /**
     * Delegates the final step to a new JintegraLastCheck, passing this checker to it.
     */
    private void lastCheck()
    {
        JintegraLastCheck lastC=new JintegraLastCheck();
        lastC.lastCheck(this);
    }



    /**
     * Prints only on the first call after the class loads; the day count is whole days since the
     * entry's issue date, taken from getDaysUsedInTempLicense.
     */
    private void printTempBanner(JintegraProductSpecificLicenseImpl stackLic)
    {
        if(_firstTime)
         {
            int daysUsed=getDaysUsedInTempLicense(stackLic._license.dateOfIssue);
            Banner.printBanner();
            System.err.println("***************************");
            System.err.println();
            System.err.println("Thank you for choosing J-Integra.");
            System.err.println("You have been evaluating this product for "+daysUsed+" days.");
            System.err.println();
            System.err.println("Please visit http://www.examplesoft.example for the latest releases, documentation, updates,");
            System.err.println("technical support and purchasing information.");
            System.err.println();
            System.err.println("***************************");

             _firstTime=false;
         }
    }


    /**
     * Sleeps two hours and then stops the whole JVM with status 0; an interrupted sleep is
     * swallowed, so the exit just happens early.
     */
    public void run()
    {
        //sleep 2 hrs, then quit...

        int sleepTime=2*60*60*1000;
        try{Thread.sleep(sleepTime);}catch(Exception e){}
        System.exit(0);
        return;
    }

    /**
     * Runs this object's run method on a daemon thread, so the thread alone never keeps the JVM
     * alive, but a JVM still running two hours later is shut down.
     */
    private void startDeathThread()
    {
        Thread doomThread=new Thread( this);
	    doomThread.setDaemon(true);
	    doomThread.start();
    }

    /**
     * Returns the first entry whose _data1 is generic_use, or null; when several exist, later ones
     * are never consulted.
     */
    private JintegraProductSpecificLicenseImpl testForGenericLicense()
    {
        SecureVector lics=(SecureVector) Container.getValue("{09D8A960-89E2-4816-938B-0592CD941153}");
        for(int i=0;i<lics.size(this);i++)
        {
            JintegraProductSpecificLicenseImpl lic=(JintegraProductSpecificLicenseImpl) lics.elementAt(this,i);
            if(lic._data1.equals("generic_use"))
            {
                    return lic;
            }

        }
        return null;
    }
}
