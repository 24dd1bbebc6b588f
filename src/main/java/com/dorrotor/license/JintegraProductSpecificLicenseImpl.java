/*
 * Represents one license entry and fills it from a dollar-separated string. _name and _licensee
 * must be set before createLicenseFromString, because its first token has to equal the hash of
 * those two joined by an asterisk. Later tokens give the type with optional trial days, the issue
 * date, the version and the update range, and tokens past the fifth are ignored. toString renders
 * the entry for display.
 */
package com.dorrotor.license;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

class JintegraProductSpecificLicenseImpl
{
    protected JintegraProductSpecificLicenseImpl()
    {
    }
    protected String _name="";
    protected String _licensee="";
    protected String _productId="";
    protected JintegraLicenseStruct _license=new JintegraLicenseStruct();
    /**
     * The checker compares _data1 with markers such as generic_use, stack_trace_present or
     * stack_trace_not_present, and searches stack lines for _data2.
     */
    protected String _data1="";
    protected String _data2="";
    protected String _licAsStr="";
    protected int _trialDays=0;

    protected void createLicenseFromString(final String in)
    {
        _licAsStr=in;

			StringTokenizer st=new StringTokenizer(_licAsStr,"$");

			int stepCount=1;
			while(st.hasMoreTokens())
			{
				String line=st.nextToken();
				switch(stepCount)
				{
				case 1://the hash of product and licensee
					{
					String hash=JintegraHelpers.getHash( ""+_name+"*"+_licensee+"");
					if(!line.equals(hash))
						throw new LicenseException("Invalid Hash");

					}
					break;
				case 2://the license type, trial (with optional days) or full
					// StringTokenizer never returns empty tokens, so charAt is safe. Example:
					// Trial*30 becomes type Trial with 30 trial days, while an unparsable day
					// count leaves _trialDays at 0.
					if(line.charAt(0)=='T')
					{
						StringTokenizer tmp=new StringTokenizer(line,"*");
						int count=1;
						while(tmp.hasMoreTokens())
						{
							String tok=tmp.nextToken();
							if(count==1)
								line=tok;
							if(count==2)
								try{_trialDays=new Integer(tok);}catch(Exception e){};
							count++;
						}
					}
					_license.licenseType=line;
					break;
				case 3://date
					_license.dateOfIssue=line;
					try
					{
						// A numeric date is kept as epoch milliseconds; other text is parsed as a
						// US long-style date and replaced by its millisecond value, and if both
						// fail the raw text stays and toString later throws.
						Long.parseLong(line);
					}
					catch(final NumberFormatException nfe)
					{
						//try a parse
						try
						{
							Date date= DateFormat.getDateInstance(DateFormat.LONG,Locale.US).parse(line);
							_license.dateOfIssue=String.valueOf(date.getTime());
						}
						catch(Exception none)
						{}
					}
					break;
				case 4://version numbers
					_license.versionAtIssue=line;
					break;
				case 5:
					_license.allowedUpdateRange=line;
					break;



				}
				stepCount++;
			}
    }

    public String toString()
    {
        // Requires dateOfIssue to be numeric; trial days are shown only when positive.
        Date d=new Date(Long.parseLong(_license.dateOfIssue));

        String sb="";

		    sb+=("Product:"+_name);
		    sb+=(" Licencee:"+_licensee);
		    sb+=(" DateOfIssue:"+DateFormat.getDateInstance(DateFormat.LONG).format(d));
		    sb+=(" LicenseType:"+_license.licenseType);
		    if(_trialDays>0)
			    sb+=(" TrialDays:"+_trialDays);

		    sb+=(" VersionAtIssue:"+_license.versionAtIssue);
		    return sb;
    }

}
