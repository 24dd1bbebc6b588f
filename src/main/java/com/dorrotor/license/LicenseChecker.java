/*
 * Base for license checkers, supplying the stack-trace and trial-date helpers that subclasses
 * combine in doCheck. getCurrentStackDump captures the current call stack as text lines in
 * _currentStackDump, and isThisStringInTheStackDump then searches those lines, so the dump must be
 * refreshed before each search. Both date helpers expect an issue date given as epoch milliseconds
 * in a string.
 */
package com.dorrotor.license;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

abstract class LicenseChecker
{
     protected Vector _currentStackDump=new Vector();
     protected String _eol="";

     protected LicenseChecker()
     {
        try{ System.getProperty("line.separator");}catch(Exception e){_eol="\n";}
     }

     public abstract boolean doCheck(java.lang.StringBuffer requestClassName,java.lang.StringBuffer licenseProduct);


     private void fillInStack(String input)
        {
            // Splits on any character in _eol, drops empty pieces, and appends each piece in
            // order.
            StringTokenizer eolt=new StringTokenizer(input,_eol);
            while(eolt.hasMoreTokens())
            {
                String sl=eolt.nextToken();
                this._currentStackDump.addElement(sl);
            }
        }

        protected void getCurrentStackDump()
        {
            // Clears the previous dump first, so only the latest stack is searched.
            _currentStackDump.removeAllElements();
            Exception e=new Exception();
            ByteArrayOutputStream  baos=new ByteArrayOutputStream();
            PrintWriter pw=new PrintWriter( baos);
            e.fillInStackTrace();
            e.printStackTrace(pw);
            pw.flush();
           fillInStack(baos.toString());
        }


    protected int getDaysUsedInTempLicense(String expiry)
    {

		    try
		    {
            Date d2=new Date(Long.parseLong(expiry));

            // Whole days since issue, truncated, so 36 hours elapsed gives 1; a future date yields
            // a negative count, and a non-numeric date yields 0.
            long time=new Date().getTime()-d2.getTime();
            long asSeconds=time/1000;
            asSeconds/=60;
            asSeconds/=60;
            asSeconds/=24;
            return (int)asSeconds;
		    }
		    catch(NumberFormatException nfe)
		    {
			    JintegraHelpers.dumpTrace(nfe);//well, nothing else to do
		    }
        return 0;
    }
    protected boolean hasMyTimeRunOut(String dateOfIssue,int trialDays)
    {

        try
        {
            Date other=new Date(Long.parseLong(dateOfIssue));
            long time=new Date().getTime()-other.getTime();
            long asSeconds=time/1000;
            // Strictly greater: with 30 trial days the limit is 2,592,000 seconds, so exactly that
            // much elapsed time still counts as not expired.
            if(asSeconds>trialDays*24*60*60)
            {
                return true;
            }
            else
                return false;
        }
          catch(Exception e)
        {
            JintegraHelpers.dumpTrace(e);
        }
        return true; // if we error, treat the trial as expired
    }


     protected boolean isThisStringInTheStackDump(String testString)
    {
        // An element matches when it equals the test string, or when a slice of it of the same
        // length matches during the scan; elements shorter than the test string are skipped.
        for(int i=0;i<_currentStackDump.size();i++)
        {
            String element=((String)_currentStackDump.elementAt(i));
            if(element.equals(testString))
                return true;
            else
            {
                //see if we can find the string in there...
                if(testString.length()>element.length())
                    continue;
                for(int j=0;j<element.length()-testString.length()-1;j++)
                {
                    String substr=element.substring(j,j+testString.length());
                    if(substr.equals(testString))
						return true;
                }
            }
        }
        return false;
    }

}
