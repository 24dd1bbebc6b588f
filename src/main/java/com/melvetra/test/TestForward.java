/*
 * Runs a test harness for a request-filtering layer. Each request may first change IConst settings
 * and size limits from its parameters. Service then runs the public test method named in
 * testMethod and echoes the resulting parameters. The tests cover command execution interception,
 * recursive forwarding, multipart file parameters, cookie settings and seeded database rows. State
 * is shared through static IConst fields, FilterPlugManager.servletContext and the static
 * bTestForward switch, so one request's settings stay in effect for later requests.
 */
package com.melvetra.test;

import com.melvetra.core.__.SizeOf;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.pluginengine.FilterPlugManager;
import com.melvetra.core.tools.MTXLoadJar;
import com.melvetra.core.tools.dbtools.SysDbUtils;
import com.melvetra.face.SFGeneTools;
import com.melvetra.plugin.requestinputstream.requeststream.DiskFile;
import com.melvetra.plugin.safeparameter.parameter.SafeFieldManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class TestForward implements Servlet {
	/**
	 * Process-wide switch: once any request sends bTestForward, every later service call on any
	 * instance returns at once, because nothing shown here sets it back to false.
	 */
	public static boolean bTestForward = false;
	/**
	 * Kept so testForward can fill FilterPlugManager.servletContext when that static is still
	 * null.
	 */
	private ServletConfig servletConfig;
	
	@Override
	public void destroy() {
	}

	@Override
	public ServletConfig getServletConfig() {
		return null;
	}

	@Override
	public String getServletInfo() {
		return null;
	}

	@Override
	public void init(ServletConfig config) throws ServletException {
		this.servletConfig = config;
		CommonTestTools.setIConst();
	}

	public void closeSafeGene(ServletRequest r, ServletResponse rp) throws ServletException, IOException{
		// Only the exact value "true" switches protection off. Any other value, or no parameter,
		// switches it back on, so running and closeSafeGene are always left opposite to each
		// other.
		if ("true".equals(r.getParameter("closeSafeGene"))) {
			IConst.running = !true;
			IConst.closeSafeGene = !false;
			IConst.debug("成功关闭safegene");
		}else{
			IConst.running = !false;
			IConst.closeSafeGene = !true;
			IConst.debug("成功开启safegene");
		}
	}
	
	public void testHost(ServletRequest r, ServletResponse rp) throws ServletException, IOException{
		HttpServletRequest request = (HttpServletRequest)r;
		// Only the first present parameter applies, checked in the order setHost, setAtHost,
		// delHost. setAtHost copies the incoming Host header. With none present, IConst.host is
		// left unchanged.
		if (null!=r.getParameter("setHost")) {
			IConst.host = r.getParameter("setHost");
		}else if (null!=r.getParameter("setAtHost")) {
			IConst.host = request.getHeader("host");
		}else if (null!=r.getParameter("delHost")) {
			IConst.host = null;
		}
		return;
	}
	
	
	/**
	 * Calls six Runtime.exec overloads in turn. Each one counts as intercepted only when exec
	 * returns null instead of a Process; any Process is reported as a failure line.
	 */
	public void testRunTimeExec(OutputStream os){
		try {
			List<Object> obj = new ArrayList<Object>();
			Process p = null;
			Process p2 = null;
			Runtime rt = Runtime.getRuntime();
			String  cmdarray = "pwd";
			p = rt.exec(cmdarray);
			obj.add(cmdarray);
			if(null==p){
				os.write("成功拦截rt.exec(String)\n".getBytes(IConst.charset));
			}else{
				os.write("拦截rt.exec(String)失败\n".getBytes(IConst.charset));
			}
			String[] cmdarray0 = new String[]{"ls","-la","."};
			p2 = rt.exec(cmdarray0);
			obj.add(cmdarray0);
			if(null==p2){
				os.write("成功拦截rt.exec(String[])\n".getBytes(IConst.charset));
			}else{
				os.write("拦截rt.exec(String[])失败\n".getBytes(IConst.charset));
			}
			
			// Used as the complete environment of the child process in the later overloads.
			String[] cmdarray1 = new String[]{"good=other","ok=ps","dir=."};
			String[] cmdarray2 = new String[]{"ls","-la","."};
			
			p2 = rt.exec(cmdarray,cmdarray1);
			obj.add(cmdarray1);
			obj.add(cmdarray);
			if(null==p2){
				os.write("成功拦截rt.exec(String,String[])\n".getBytes(IConst.charset));
			}else{
				os.write("拦截rt.exec(String,String[])失败\n".getBytes(IConst.charset));
			}
			
			p = rt.exec(cmdarray2,cmdarray1);
			obj.add(cmdarray2);
			if(null==p){
				os.write("成功拦截rt.exec(String[],String[])\n".getBytes(IConst.charset));
			}else{
				os.write("拦截rt.exec(String[],String[])失败\n".getBytes(IConst.charset));
			}
			
			String[] cmdarray3 = new String[]{"ls","-la","."};
			p = rt.exec(cmdarray3,cmdarray1,new File("."));
			obj.add(cmdarray3);
			if(null==p){
				os.write("成功拦截rt.exec(String[],String[], File)\n".getBytes(IConst.charset));
			}else{
				os.write("拦截rt.exec(String[],String[], File)失败\n".getBytes(IConst.charset));
			}
			
			// Unlike the earlier calls, this one adds nothing to obj, so the size below covers
			// only the first five calls.
			p = rt.exec(cmdarray,cmdarray1,new File("../"));
			if(null==p){
				os.write("成功拦截rt.exec(String,String[], File)\n".getBytes(IConst.charset));
			}else{
				os.write("拦截rt.exec(String,String[], File)失败\n".getBytes(IConst.charset));
			}
			
			long size = SizeOf.sizeOf(obj);
			if (-1!=size) {
				os.write(("SizeOf.sizeOf获取实例对象内存开销字节数成功： "+size+"\n").getBytes(IConst.charset));
			}else{
				os.write("SizeOf.sizeOf获取实例对象内存开销字节数失败\n".getBytes(IConst.charset));
			}
		} catch (Exception e) {
			// An exception from any exec skips the remaining checks and reaches only the debug
			// log, so the report stops part way through.
			IConst.debug(e);
		}
	}
	
	public void testRunTimeExec(ServletRequest r, ServletResponse rp) throws ServletException, IOException{
		HttpServletRequest request = (HttpServletRequest)r;
		testRunTimeExec(rp.getOutputStream());
	}
	
	/**
	 * 测试forward递归循环链接调用
	 * @param r
	 * @param w
	 */
	public void testForward(ServletRequest r, ServletResponse w) throws ServletException, IOException{
		HttpServletRequest request = (HttpServletRequest)r;
		HttpSession oSession = request.getSession(false);
		if (null==oSession) {
			oSession = request.getSession(true);
		}
		String query = request.getQueryString();
		String sKey = "getQueryString";
		String oQuery = (String)request.getAttribute(sKey);
		if (null==oQuery) {
			oQuery = "";
		}

		// Request attributes survive each forward, so this gathers one line per hop, starting with
		// an empty line.
		request.setAttribute(sKey, oQuery+"\n"+query);
		
		request.getParameterMap();
		int n = 0;
		if(null!=query){
			// The first pass finds n and adds one to it, e.g. n=3 gives 4; with no n, the value
			// stays 0. The text after '=' is expected to parse as an int.
			String[] pms = query.split("&");
			String s = null;
			String[] ss = null;
			for(int a=0;a<pms.length;a++){
				s = pms[a];
				if (null==s) {
					continue;
				}
				s = s.trim();
				if (0==s.length()) {
					continue;
				}
				ss = s.split("=");
				if ("n".equalsIgnoreCase(ss[0])) {
					n = Integer.parseInt(ss[1])+1;
					break;
				}
			}
			s = null;
			ss = null;
			// The second pass puts the new n first, drops pairs without a value, and replaces each
			// value's trailing digits with n. For example, n=3&a=x5&b becomes n=4&a=x4&.
			StringBuffer qbuff = new StringBuffer("n="+n+"&");
			for(int a=0;a<pms.length;a++){
				s = pms[a];
				if (null==s) {
					continue;
				}
				s = s.trim();
				if (0==s.length()) {
					continue;
				}
				ss = s.split("=");
				if ("n".equalsIgnoreCase(ss[0])) {
					continue;
				}
				if (1==ss.length) {
					continue;
				}
				ss[1] = ss[1].replaceAll("\\d*$","")+n;
				qbuff.append(ss[0]).append("=").append(ss[1]).append("&");
			}
			query = qbuff.toString();
			s = null;
			pms = null;
			ss = null;
		}else{
			n = 0;
		}

		RequestDispatcher rd = null;
		// only forward when a query string was present
		if (null!=query&&10>n) {
			// A first request of a=b forwards n=0, then 1, and so on up to 9. The request carrying
			// n=9 computes 10, stops forwarding and prints the gathered query strings.
			sKey = "forward";
			// The session counter starts at n when absent and rises by one per hop. It is removed
			// once it reaches 10, and only after the forward below returns.
			Integer forward = (Integer)oSession.getAttribute(sKey);
			if (null==forward) {
				forward = n;
			}
			oSession.setAttribute(sKey, forward+1);
			String forwardPath = "";
			// A forwarded request keeps the original parameters, so sRDispatcher=true selects the
			// context dispatcher on every hop.
			if ("true".equals(request.getParameter("sRDispatcher"))) {
				if (null==FilterPlugManager.servletContext&&null!=this.servletConfig){
					FilterPlugManager.servletContext = this.servletConfig.getServletContext();
				}
				FilterPlugManager.servletContext.getRequestDispatcher(forwardPath+request.getServletPath()+"?"+query).forward(r, w);
				return;
			}
			if ("true".equals(request.getParameter("requestgetRequestDispatcher"))) {
				rd = request.getRequestDispatcher(request.getServletPath()+"?"+query);
				rd.forward(r, w);
			}else{
				// Otherwise, even n uses the shared context dispatcher when one is set, and odd n
				// uses the request's own, so a chain alternates between the two.
				if (null!=FilterPlugManager.servletContext&&0==n%2) {
					rd = FilterPlugManager.servletContext.getRequestDispatcher(forwardPath+request.getServletPath()+"?"+query);
					rd.forward(r, w);
				}else{
					rd = request.getRequestDispatcher(request.getServletPath()+"?"+query);
					rd.forward(r, w);
				}
			}
			if (10<=forward+1) {
				oSession.removeAttribute(sKey);
			}
			return;
		}else if (null == request.getParameter("noOut")){
			OutputStream os = w.getOutputStream();
			os.write("getQueryString:".getBytes());
			os.write(oQuery.getBytes());
			os.write("\n\n".getBytes());
		}
	}
	
	/***
	 *  测试提交表单（包括单独提交文件表单）DiskFile
	 *  <input type="file" name="mytestFile"/>
	 * @param request
	 * @param response
	 * @throws ServletException 
	 * @throws IOException 
	 */
	public void testUploadFile(ServletRequest request,ServletResponse response)throws ServletException, IOException{
		HttpServletRequest r = (HttpServletRequest)request;
		// The field is read two ways: as a File request attribute, and as an Object[] parameter
		// value whose DiskFile entries are listed by absolute path.
		Object fileAttr = r.getAttribute("mytestFile");
		Object fileParam = r.getParameterMap().get("mytestFile");
		File file = null;
		if (null!=fileAttr&&fileAttr instanceof File) {
			file = (File)fileAttr;
		}
		OutputStream os = response.getOutputStream();

		if (null!=fileParam&&fileParam instanceof Object[]) {
			Object[] ob = (Object[])fileParam;
			os.write(("r.getParameterMap().get(\"mytestFile\")获取成功，个数：（"+ob.length+"）\n").getBytes(IConst.charset));
			for(int a = 0;a<ob.length;a++){
				if (ob[a] instanceof DiskFile) {
					DiskFile df = (DiskFile)ob[a];
					os.write(("getParameterMap().get(\"mytestFile\")获取成功DiskFile：（"+df.getAbsolutePath()+"）\n").getBytes(IConst.charset));
				}
			}	
		}
		os.write("mytestFile内容File f = (File)r.getAttribute(\"mytestFile\"):\n".getBytes(IConst.charset));
		if (null!=file) {
			// Writes the whole file, read by its canonical path; if there is no File attribute, a
			// fixed message is written instead.
			os.write(IConst.readFile(file.getCanonicalPath()).getBytes(IConst.charset));
		}else{
			os.write("没有读取到文件内容".getBytes(IConst.charset));
		}
		os.write("\n\n".getBytes());
	}
	
	/***
	 * 测试sessionid cookie httponly
	 * @param r
	 * @param rp
	 * @throws ServletException
	 * @throws IOException
	 */
	public void testCookieHttpOnly(ServletRequest r, ServletResponse rp) throws ServletException, IOException{
		if (null!=r.getParameter("setJSESSIONID")) {
			ConfigManager cm = ConfigManager.getInstance();
			String rc = cm.getConfig("readOnlyCookieName");
			// The name is appended to the ';'-separated readOnlyCookieName list only if it does
			// not already occur there, so repeated calls add it once.
			if(-1==rc.indexOf("testCookieHttpOnly")){
				cm.setConfig("readOnlyCookieName", rc+";"+"testCookieHttpOnly");
			}
			Cookie cookie = new Cookie("testCookieHttpOnly","MTX_setHttp_Only"+r.getParameter("setJSESSIONID"));
			HttpServletResponse response = (HttpServletResponse)rp;
			response.addCookie(cookie);
		}
	}
	
	@Override
	public void service(ServletRequest r, ServletResponse rp) throws ServletException, IOException {
		// A committed response is also left alone, so nothing is written after a forward has
		// already finished the response.
		if (bTestForward) {
			return;
		}
		if (rp.isCommitted()) {
			return;
		}
		HttpServletRequest request = (HttpServletRequest)r;
		// reset runs before bTestForward, so a request carrying both restores the IConst settings
		// and then disables the harness.
		if(null!=request.getParameter("reset")){
			CommonTestTools.reset();
			CommonTestTools.setIConst();
		}
		if (null!=request.getParameter("bTestForward")) {
			bTestForward = true;
			CommonTestTools.destroy();
			IConst.bTestForward = false;
		}

		CommonTestTools.setResponse(rp);
		String testMethod = request.getParameter("testMethod");
		
		// Each limit is overwritten process-wide only when its parameter is present. A non-numeric
		// value throws NumberFormatException out of service.
		if (null!=request.getParameter("maxPostFileNameSize")) {
			IConst.maxPostFileNameSize = Integer.parseInt(request.getParameter("maxPostFileNameSize"));
		}
		if (null!=request.getParameter("maxPostFieldDataSize")) {
			IConst.maxPostFieldDataSize = Long.parseLong(request.getParameter("maxPostFieldDataSize"));
		}
		if (null!=request.getParameter("maxPostFileDataSize")) {
			IConst.maxPostFileDataSize = Long.parseLong(request.getParameter("maxPostFileDataSize"));
		}
		if (null!=request.getParameter("maxPostDataSize")) {
			IConst.maxPostDataSize = Long.parseLong(request.getParameter("maxPostDataSize"));
		}
		if (null!=request.getParameter("maxCacheFieldDataSize")) {
			IConst.maxCacheFieldDataSize = Long.parseLong(request.getParameter("maxCacheFieldDataSize"));
		}
		OutputStream os = null;
		// noOut skips everything below, including the named test method.
		if (null != request.getParameter("noOut")){
		}else{
			try {
				os = rp.getOutputStream();
			} catch (Throwable e) {
				// getOutputStream fails if a writer was already taken, for example. In that case
				// the request ends without output.
				return;
			}
			HttpSession oSession = request.getSession(false);
			if (null!=testMethod) {
				if ("testTamerResistant".equals(testMethod)) {
					//测试防篡改
					if (null!=request.getParameter("testMonitor")) {
						// For the tamper test with monitoring, a session is created before the
						// test method, and only on the first post, which is marked by postTimes=0.
						if (null==oSession&&"0".equals(r.getParameter("postTimes"))) {
							request.getSession(true);
						}
					}
				}
				// Each test method here takes (ServletRequest, ServletResponse), matching what
				// this call is given alongside the method name and this servlet.
				MTXLoadJar.doCallInstanceMethod(this, testMethod, r, rp);
			}
			
			if (null!=request.getParameter("testMonitor")) {
				IConst.bInit = true;
				if(null==request.getSession(false)){
					request.getSession(true);
				}
				os.write(("\n\ntestMonitor："+SFGeneTools.getAccessUrl(r)).getBytes(IConst.charset));
			}
			
			os.write("\n\n最终的表单数据(getParameterNames)：\n".getBytes(IConst.charset));
			CommonTestTools.doOutRequestParameter(request, os);
			
			os.write("\n\ngetParameterMap获取表单数据测试：\n".getBytes(IConst.charset));
			CommonTestTools.doOutRequestParameterMap(request, os);
			
			if (null!=request.getParameter("getmaxPostDataSize")) {
				// Printed in whole kilobytes by integer division, e.g. 5000 prints 4k.
				os.write(("\n\n系统maxPostDataSize：\n"+(IConst.maxPostDataSize/1024)+"k").getBytes(IConst.charset));
			}
		}
	}
	
	
	/**
	 * 测试防篡改数据库配置
	 * @param r
	 * @param w
	 */
	public void testTamerResistant(ServletRequest r, ServletResponse w){
		if ("3".equals(r.getParameter("postTimes"))) {
			return;
		}
		HttpServletRequest request = (HttpServletRequest)r;
		List<Map<String, Object>> attribute = new ArrayList<Map<String,Object>>();
		Map<String, Object> val = new HashMap<String, Object>();
		try {
			// A single map is cleared and refilled for each insert. The qi70 row points to the
			// qi72 row through 998 under qic721, and both qi71 rows point to qi70 through 998
			// under qic701.
			Map map = new HashMap();
			map.put("qic721", "998");
			map.put("qic722", "");
			map.put("qic723", "/TestForward");
			map.put("qic724","1");
			map.put("qic715", "1");
			map.put("qic726","39");
			SysDbUtils.getInstance().insert("qi72", map);
			
			map.clear();
			map.put("qic701", "998");
			map.put("qic721", "998");
			map.put("qic702", "/testJsp");
			map.put("qic715", "1");
			map.put("qic726","39");
			SysDbUtils.getInstance().insert("qi70", map);
			
			
			map.clear();
			map.put("qic711", "998");
			map.put("qic701", "998");
			map.put("qic712", "abc321");
			map.put("qic714", "H");
			map.put("qic715", "1");
			map.put("qic718","ABC321");
			map.put("qic719","codeValue");
			map.put("qic724","1");
			map.put("qic720","true");
			map.put("qic790","39");
			SysDbUtils.getInstance().insert("qi71", map);
			
			map.clear();
			map.put("qic711", "999");
			map.put("qic701", "998");
			map.put("qic712", "abc123");
			map.put("qic714", "H");
			map.put("qic715", "1");
			map.put("qic724","1");
			map.put("qic720","true");
			map.put("qic790","39");
			SysDbUtils.getInstance().insert("qi71", map);
			
			// Any exception from the inserts or from this call is swallowed, so the attribute
			// below is set either way.
			SafeFieldManager.getInstance().initSfField(null, null);
		} catch (Exception e) {
		}

		val.put("codeValue", "1");
		val.put("desc", "测试1");
		attribute.add(val);
		val = new HashMap<String, Object>();
		val.put("codeValue", "2");
		val.put("desc", "测试2");
		attribute.add(val);
		// The attribute name equals the qic718 value of the first qi71 row, and each map uses the
		// codeValue key named in that row's qic719.
		request.setAttribute("ABC321", attribute);
	}
}
