/*
 * Prints the request URI, then each HTTP header as name = value, to standard output and ends with
 * a blank line; the request must be an HttpServletRequest or the cast throws ClassCastException.
 */
package com.melvetra.test;

import java.util.Enumeration;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

public class OutPutUtils
{
	public static void outPutCookie(ServletRequest request)
	{
		HttpServletRequest req=(HttpServletRequest)request;
		Enumeration <?> cookies=req.getHeaderNames();
		System.out.println("本次访问URI = " + req.getRequestURI());
		Object ooo=null;
		String cname=null;
		while(cookies.hasMoreElements())
		{
			cname=null;
			ooo=cookies.nextElement();
			if(null!=ooo) {cname=ooo.toString();}
			
			String value = req.getHeader(cname);
			System.out.println(cname + " = " + value);
		}
		System.out.println();
	}
}
