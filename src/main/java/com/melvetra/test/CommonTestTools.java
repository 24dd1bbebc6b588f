/*
 * Gathers static helpers for servlet testing: printing web.xml error-page entries, setting a
 * response to UTF-8 plain text, and writing request parameters, headers and getter results to a
 * stream. setIConst saves a set of IConst flags, size limits and the host into the three static
 * maps on its first call only, then switches the flags on; reset copies the saved values back, and
 * destroy restores them and then drops the maps. The dump methods share one line format and log
 * any exception instead of throwing it.
 */
package com.melvetra.test;

import com.melvetra.core.common.IConst;
import com.melvetra.core.tools.MTXLoadJar;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class CommonTestTools
{
	/**
	 * Saved IConst boolean flags keyed by field name, filled by setIConst and read by reset; mV1
	 * holds the size limits widened to long and mVS holds the host.
	 */
	public static Map <String,Boolean> mV=new HashMap <String,Boolean>();
	public static Map <String,Long> mV1=new HashMap <String,Long>();
	public static Map <String,String> mVS=new HashMap <String,String>();
	
	public static void makeWebErrorConfig() {
		IConst.log("<error-page><exception-type>java.lang.Throwable</exception-type><location>"
				+"/410.jsp</location></error-page>");
		// Writes one entry for each status from 400 to 599 except 410, which is 199 entries, all
		// routed to /410.jsp.
		for(int i=400;i<600;i++) if(410!=i)
		{
			IConst.log("<error-page><error-code>"+i+"</error-code><location>/410.jsp"+"</location></error-page>");
		}
	}
	public static void setResponse(ServletResponse response)
	{
		// reset clears any buffered body, status and headers, so the content type and encoding set
		// after it are the ones that remain.
		response.reset();
        response.setContentType("text/plain; charset=UTF-8");
        response.setCharacterEncoding("UTF-8");
	}
	public static void setIConst()
	{
		// Values are saved only while mV is empty, so repeated calls keep the values from before
		// the first call rather than the ones already forced to true.
		if(0==mV.size())
		{
			mV.put("checkCookieNameValue", IConst.checkCookieNameValue);
			mV.put("g_bDebug", IConst.g_bDebug);
			mV.put("running", IConst.running);
			mV.put("bMyDebug", IConst.bMyDebug);
			mV.put("g_bEnableGetParameterhHtmlEscape", IConst.g_bEnableGetParameterhHtmlEscape);
			mV.put("checkReferer", IConst.checkReferer);
			mV.put("doCheckSQLInjection", IConst.doCheckSQLInjection);
			mV.put("doCheckScrptInjection", IConst.doCheckScrptInjection);
			mV.put("checkWeakPasswords", IConst.checkWeakPasswords);
			
			// maxPostFileNameSize is read as an Integer object and stored as long; reset turns it
			// back into an Integer through its decimal text.
			mV1.put("maxPostFileNameSize", IConst.maxPostFileNameSize.intValue()+0L);
			mV1.put("maxPostFieldDataSize", IConst.maxPostFieldDataSize +0L);
			mV1.put("maxPostFileDataSize", IConst.maxPostFileDataSize +0L);
			mV1.put("maxPostDataSize", IConst.maxPostDataSize +0L);
			mV1.put("maxCacheFieldDataSize", IConst.maxCacheFieldDataSize +0L);
			
			mVS.put("host", IConst.host);
			mV.put("bUserAgent", IConst.bUserAgent);
		}
		// running is saved but not changed here, while these nine flags are forced on.
		IConst.checkCookieNameValue=true;
		IConst.g_bDebug=true;
		IConst.g_bEnableGetParameterhHtmlEscape=true;
		IConst.bMyDebug=true;
		IConst.checkReferer=true;
		IConst.doCheckSQLInjection=true;
		IConst.doCheckScrptInjection=true;
		IConst.checkWeakPasswords=true;
		IConst.bUserAgent=true;
	}
	
	public static void reset()
	{
		// Relies on setIConst having filled the maps, since before that every get returns null for
		// the missing keys; after destroy the maps are null and each block is skipped.
		if(null!=mV)
		{
			IConst.bUserAgent=mV.get("bUserAgent");
			IConst.running=mV.get("running");
			IConst.checkCookieNameValue=mV.get("checkCookieNameValue");
			IConst.g_bDebug=mV.get("g_bDebug");
			IConst.bMyDebug=mV.get("bMyDebug");
			IConst.checkReferer=mV.get("checkReferer");
			IConst.doCheckSQLInjection=mV.get("doCheckSQLInjection");
			IConst.doCheckScrptInjection=mV.get("doCheckScrptInjection");
			IConst.checkWeakPasswords=mV.get("checkWeakPasswords");
		}
		if(null!=mVS)
		{
			IConst.host=mVS.get("host");
		}
		if(null!=mV1)
		{
			// For example, a stored 255L becomes the text 255 and then the Integer 255.
			IConst.maxPostFileNameSize=Integer.valueOf(mV1.get("maxPostFileNameSize")+"");
			IConst.maxPostFieldDataSize=mV1.get("maxPostFieldDataSize");
			IConst.maxPostFileDataSize=mV1.get("maxPostFileDataSize");
			IConst.maxPostDataSize=mV1.get("maxPostDataSize");
			IConst.maxCacheFieldDataSize=mV1.get("maxCacheFieldDataSize");
		}
	}
	
	public static void destroy()
	{
		reset();
		// After this the maps are null, so reset does nothing, and setIConst cannot be called
		// again because it reads mV.size().
		if(null!=mVS){mVS.clear();} mVS=null;
		if(null!=mV){mV.clear();} mV=null;
		if(null!=mV1){mV1.clear();} mV1=null;
	}
	
	public static void doOutRequestParameterMap(HttpServletRequest request, OutputStream oOut)
	{
		try {
			Map <?,?> mParam=request.getParameterMap();
			// The total comes first here and is taken from the map size, whereas
			// doOutRequestParameter writes it last from its running index.
			oOut.write(("共"+mParam.size()+"条数据\n").getBytes(IConst.charset));
			Iterator <?> names=mParam.keySet().iterator();
			String name=null;
			String [] sArr_value=null;
			int nIndex=1;
			while(names.hasNext())
			{
				// Each entry is written as index、name=["v1","v2",] on its own line; for example,
				// a=x,y gives 1、a=["x","y",].
				oOut.write((nIndex++ +"、").getBytes(IConst.charset));
				name=String.valueOf(names.next());
				oOut.write(name.getBytes(IConst.charset));
				oOut.write("=[".getBytes());
				Object oValue=mParam.get(name);
				// File elements are written as their absolute path and other elements through
				// String.valueOf; a value that is not an array produces an empty [].
				if(oValue instanceof Object[])
				{
					for (Object value : (Object[])mParam.get(name)) {
						oOut.write("\"".getBytes());
						if(value instanceof File) {
							oOut.write(((File)value).getAbsolutePath().getBytes(IConst.charset));
						}
						else {
							oOut.write(String.valueOf(value).getBytes(IConst.charset));
						}
						oOut.write("\",".getBytes());
					}
				}
				else if(oValue instanceof String[]){
					sArr_value=(String[])mParam.get(name);
					for (Object value : sArr_value) {//String[]
						oOut.write("\"".getBytes());
						if(value instanceof File) {
							oOut.write(((File)value).getAbsolutePath().getBytes(IConst.charset));
						}
						else {
							oOut.write(String.valueOf(value).getBytes(IConst.charset));
						}
						oOut.write("\",".getBytes());
					}
				}
				oOut.write("]\n".getBytes());
			}
		} catch (Exception e) {
			IConst.debug(e);
		}
	}
	/**
	 * 输出客户端请求的所有参数，以及值
	 * @param request
	 * @param oOut
	 */
	public static void doOutRequestParameter(HttpServletRequest request, OutputStream oOut)
	{
		try {
			Enumeration<?> names=request.getParameterNames();
			String name=null;
			String [] sArr_value=null;
			int nIndex=1;
			while(names.hasMoreElements())
			{
				oOut.write((nIndex++ +"、").getBytes(IConst.charset));
				name=String.valueOf(names.nextElement());
				oOut.write(name.getBytes(IConst.charset));
				oOut.write("=[".getBytes());
				sArr_value=request.getParameterValues(name);
				// The name and =[ are already written and nIndex has already advanced, so a
				// skipped name still counts toward the total.
				if(null==sArr_value) {
					IConst.debug(name," 怎么为null了");
					continue;
				}
				for (String value : sArr_value) {//String[]
					oOut.write("\"".getBytes());
					// A null element is written as an empty pair of quotes.
					if(null!=value) {
						oOut.write(value.getBytes(IConst.charset));
					}
					oOut.write("\",".getBytes());
				}
				oOut.write("]\n".getBytes());
			}
			// nIndex starts at 1 and advances once per name, so nIndex-1 is the number of names
			// seen.
			oOut.write(("共"+(nIndex-1)+"条数据\n").getBytes(IConst.charset));
		} catch (Exception e) {
			IConst.debug(e);
		}
	}
	public static void doOutRequstInfo(String methodName, HttpServletRequest request, OutputStream oOut)
	{
		try {
			// Calls the named method on the request through MTXLoadJar; String.valueOf turns a
			// null result into the text null, which is then written.
			String temp=String.valueOf(MTXLoadJar.doCallInstanceMethod(request, methodName));
			// Produces lines such as request.getPathInfo():/a/b.
			if(null!=temp){oOut.write(("request."+methodName + "():").getBytes());
				oOut.write(temp.getBytes(IConst.charset));oOut.write("\n".getBytes());
			}
		} catch (Exception e) {
			IConst.debug(e);
		}
	}
	public static void doHeader(HttpServletRequest request, OutputStream oOut)
	{
		try {
			String prop0=null;
			Enumeration <?> names=request.getHeaderNames();
			while(names.hasMoreElements())
			{
				prop0=String.valueOf(names.nextElement());
				oOut.write(prop0.getBytes(IConst.charset));oOut.write("=".getBytes());
				String outValue=request.getHeader(prop0);
				// A header with no value is written as name= followed by the newline.
				if(null!=outValue)oOut.write(outValue.getBytes(IConst.charset));
				oOut.write("\n".getBytes());
			}
		} catch (Exception e) {
			IConst.debug(e);
		}
	}
	public static void doOutRequestInfo(HttpServletRequest request, ServletResponse response, OutputStream out)
	{
		OutputStream oOut=out;
		try {
			boolean bCreateFlag=false;
			// Only a stream taken from the response here is flushed and closed; a stream passed in
			// by the caller stays open for further writes.
			if(null==oOut)
			{
				oOut=response.getOutputStream();
				bCreateFlag=true;
			}
			// getRequestURL is listed twice, so its line is printed twice.
			final String [] sArr_method={
				"getQueryString","getPathInfo","getRequestURL",
				"getUserPrincipal","getServerName","getLocalAddr",
				"getRemoteAddr","getRequestURI",
				"getLocalName", "getRequestURL", "getRemoteHost",
				"getPathTranslated", "getServletPath", "getScheme"
			};
			for (String method : sArr_method) {
				doOutRequstInfo(method, request, oOut);
			}
			if(bCreateFlag){
				oOut.flush();
				oOut.close();
			}
		} catch (IOException e) {
			IConst.debug(e);
		}
	}
	
}
