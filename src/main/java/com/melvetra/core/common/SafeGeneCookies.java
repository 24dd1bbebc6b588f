/*
 * Collects cookies for one response, from Cookie objects or Set-Cookie header text, and doAll
 * writes them back. Every cookie enters lst through the overridden add, which sets JSESSIONID to
 * the current session id or null, keeps only the first cookie of each name compared without case,
 * strips POSTID values to digits and dots, and caps the count at IConst.nCookieAllowNum. map holds
 * each lowercased name's index in lst for getCookie.
 */
package com.melvetra.core.common;

import com.melvetra.plugin.requestinputstream.RequestInputStreamFilter;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * cookie内存管理中转类，内含防cookie攻击功能
 * 1.限制cookie的个数
 * 2.同名cookie只保留第一个
 */
public class SafeGeneCookies implements Serializable {
	private static final long serialVersionUID = 7826405551320308158L;

	//所有cookies的集合
	private List<Cookie> lst = new ArrayList<Cookie>(){
		private static final long serialVersionUID = 7068331378728373168L;
		
		/*
		 * 添加cookie时做安全处理
		 * @see java.util.ArrayList#add(java.lang.Object)
		 */
		@Override
		public boolean add(Cookie e) {
			if("JSESSIONID".equalsIgnoreCase(e.getName())){
				if(null==request.getSession(false))
					e.setValue(null);
				else
					e.setValue(request.getSession(false).getId());
			}
			// A duplicate reports true although nothing is added, and it does not count toward the
			// limit.
			if(map.containsKey(e.getName().toLowerCase())){
				return true;//已存在，不重复添加
			}
			//对postId进行过滤
			if("POSTID".equalsIgnoreCase(e.getName())){
				e.setValue(e.getValue().replaceAll("[^0-9\\.]",""));
			}
			// The index is the size before adding, which is where super.add puts the cookie; with
			// a limit of 20 the twenty-first distinct name (index 20) closes the response and is
			// refused.
			int index = lst.size();
			if (index>=IConst.nCookieAllowNum){
				IConst.closeResponse(request, response, "检测到cookie攻击，cookie数量大于nCookieAllowNum设置的个数"+IConst.nCookieAllowNum, RequestInputStreamFilter.class);
				return false;
			}
			map.put(e.getName().toLowerCase(), index);
			return super.add(e);
		}
		
	};
	private Map<String,Integer> map = new HashMap<String,Integer>();
	private transient HttpServletRequest request;
	private HttpServletResponse response;
	//lst holds the response's own Set-Cookie headers (addCookie(String)), which doAll replaces
	private boolean bFromHeaders = false;
	/**
	 * 内存管理cookie的对象
	 * @param response
	 */
	public SafeGeneCookies(HttpServletRequest request,HttpServletResponse response){
		this.request = request;
		this.response= response;
	}
	/**
	 * @param oldCookie
	 */
	public SafeGeneCookies addCookie(Cookie oldCookie){
		lst.add(oldCookie);
		return this;
	}
	public Cookie getCookie(String name){
		Integer index;
		String tmp;
		// Everything from the first '=' on is dropped and the rest trimmed, so "SID=abc" looks up
		// "sid"; unknown names give null.
		tmp = name.toLowerCase();
		int i = tmp.indexOf('=');
		if(-1<i)
			tmp = tmp.substring(0, i).trim();
		if(null==(index = map.get(tmp)))
			return null;
		return lst.get(index.intValue());
	}
	public SafeGeneCookies addCookie(String cookieName){
		if(null==cookieName||0==cookieName.trim().length())return this;
		bFromHeaders = true;
		String[] ss = cookieName.split("\\s*;\\s*");
		Cookie c;
		if(0<ss.length){
			String[] ss1 = ss[0].split("\\s*=\\s*");
			c = new Cookie(ss1[0],1<ss1.length?ss1[1]:"");
			lst.add(c);
		}else return this;
		// Recognised attributes apply to the current cookie, and any other name=value segment
		// starts a new cookie, so "a=1; path=/; b=2; secure" gives a with path / and b marked
		// secure.
		for(int i=1,j=ss.length;i<j;i++){
			ss[i] = ss[i].trim();
			if(0!=ss[i].length()){
				String[] ss1 = ss[i].split("\\s*=\\s*");
				if("domain".equalsIgnoreCase(ss1[0])){
					c.setDomain(1<ss1.length?ss1[1]:"");
				}else if("path".equalsIgnoreCase(ss1[0])){
					c.setPath(1<ss1.length?ss1[1]:"");
				}else if("HttpOnly".equalsIgnoreCase(ss1[0])){
					IConst.setHttpOnly(request, c);
				}else if("secure".equalsIgnoreCase(ss1[0])){
					c.setSecure(true);
				}else if("Comment".equalsIgnoreCase(ss1[0])){
					c.setComment(1<ss1.length?ss1[1]:"");
				}else if("version".equalsIgnoreCase(ss1[0])){
					c.setVersion(Integer.valueOf(1<ss1.length?ss1[1]:"1"));
				}else if("expires".equalsIgnoreCase(ss1[0])){
					// Dashes become spaces before parsing, and maxAge is the whole seconds until
					// that time, never below 0, so a past date gives 0.
					DateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
					try{
						c.setMaxAge((int) Math.max(0L, (df.parse((1<ss1.length?ss1[1]:new Date().toString()).replace('-', ' ')).getTime() - System.currentTimeMillis())/1000L));
					}catch(Throwable e){
						IConst.debug(e);
					}
				}else{

					c = new Cookie(ss1[0],1<ss1.length?ss1[1]:"");
					lst.add(c);
				}
				
			}
		}
		return this;
	}
	/**
	 * Writes the collected cookies back as the response's Set-Cookie headers (read-only ones with
	 * HttpOnly): they replace the headers already there when they were read from them, else they
	 * are added beside them.
	 */
	public void doAll(){
		for(int i=0,j=lst.size();i<j;i++){
			// setHeader on the first cookie removes every earlier Set-Cookie header; the rest are
			// appended so all collected cookies are kept.
			if(0==i && bFromHeaders)
				response.setHeader("Set-Cookie", toString(lst.get(i)));
			else
				response.addHeader("Set-Cookie", toString(lst.get(i)));
		}
	}
	public static void clearCookie(HttpServletRequest request,HttpServletResponse response,String path){
		if(null == path)
			path = IConst.contextPath;
		// getCookies returns null when the request has no cookies; the resulting exception is
		// caught by the Throwable handler and only logged.
		Cookie[] cookies = request.getCookies();
		try{
			for(int i=0;i<cookies.length;i++){
				Cookie cookie = cookies[i];
				// A null value with maxAge 0 tells the browser to delete the cookie; the path must
				// match the one the cookie was set with.
				cookie.setValue(null);
				cookie.setMaxAge(0);
				if(null!=path&&0<path.length())
					cookie.setPath(path);
				response.addCookie(cookie);
			}
		}catch(Throwable e){
			IConst.debug(e);
		}
	}
	/**
	 * A null argument serialises all cookies. Here secure comes from request.isSecure() or the
	 * cookie's own flag, and expires is maxAge seconds from now.
	 */
	public String toString(Cookie oldCookie){
		List<Cookie> cookieList =lst;
		if(null!=oldCookie){
			cookieList = new ArrayList<Cookie>();
			cookieList.add(oldCookie);
		}
		StringBuffer txt = new StringBuffer();
		for (Cookie cookie : cookieList) {
			// Each attribute starts with ';' after the previous trailing ';', and replaceAll(";+",
			// ";") later collapses them, so "a=1;;path=/" becomes "a=1;path=/".
			txt.append(cookie.getName()).append("=").append(cookie.getValue())
					.append(";");
			if(null!=cookie.getDomain())
				txt.append(";domain=").append(cookie.getDomain());
			if(null!=cookie.getPath())
				txt.append(";path=").append(cookie.getPath());
			if(null!=cookie.getComment())
				txt.append(";Comment=").append(cookie.getComment());
			if(request.isSecure() || cookie.getSecure())
				txt.append(";secure");
			// maxAge -1 leaves out expires; maxAge 3600 gives a date one hour ahead.
			if(-1!=cookie.getMaxAge())
				txt.append(";expires=").append(new Date(System.currentTimeMillis() + cookie.getMaxAge()*1000L).toString());
			if(0!=cookie.getVersion())
				txt.append(";Version=").append(cookie.getVersion());
			if (IConst.readOnlyCookieName(cookie.getName())) {
				   txt.append(";HttpOnly");
			} 
			txt.append(";");
		}

		String ret = txt.toString();
		ret = ret.replaceAll(";+", ";");
		if(-1<ret.toLowerCase().indexOf("path;")){//去掉没有值的path节点
			ret = ret.replaceAll("[pP]ath[;$]", ";");
		}

		return ret;
	}
	@Override
	public String toString() {
		return this.toString(null);
	}
	

}
