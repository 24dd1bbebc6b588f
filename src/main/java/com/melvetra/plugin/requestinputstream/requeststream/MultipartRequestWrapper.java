/*
 * Wraps a servlet request so that parameters come from the wrapper's own store merged with the
 * container's, each value passing through injection checks, cleaning and an optional callback
 * before callers see it. Constructors set the inner request first, then merge outside parameters
 * into the store; getParameter and getParameterMap build on the same store that getParameterValues
 * reads. Attributes are written to a local map, the inner request and the superclass at once, and
 * getAttribute reads them back in that order of preference. Dispatchers returned here fill the
 * forward and include attributes from a path snapshot taken at construction. destory releases all
 * held state once the request is done.
 */
package com.melvetra.plugin.requestinputstream.requeststream;

import com.melvetra.core.common.FieldEnumType;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.pluginengine.FilterPlugManager;
import com.melvetra.core.tools.dbtools.RequestTools;
import com.melvetra.face.IBaseRequestParameter;
import com.melvetra.face.IMyRequest;
import com.melvetra.face.IRequestSetAttribut;
import com.melvetra.face.impl.ParametersImpl;
import com.melvetra.plugin.jsrpc.BaseJsRpcFilter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.reflect.MethodUtils;

/**
 * The constructor taking an InputParameterManager chains through the private ones in a fixed
 * order: the inner request is set first, then the manager's parameters are merged, and only then
 * are the hash maps and the response stored.
 */
public class MultipartRequestWrapper extends HttpServletRequestWrapper
		implements IMyRequest, HttpServletRequest, ServletRequest,Serializable,ISetParameter {
	private static final long serialVersionUID = 2026392042637739718L;
	/**
	 * Optional callback consulted last by getParameter, getParameterValues, getParameterMap and
	 * setAttribute; the value it returns replaces the computed one unless it is null.
	 */
	public IBaseRequestParameter irp=null;

	public IBaseRequestParameter getIrp() {
		return irp;
	}

	public void setIrp(IBaseRequestParameter irp) {
		this.irp = irp;
	}

	/**
	 * Clears and drops every map and reference, and calls destroy on the attribute hook, the
	 * manager and the callback; call it only when the request is finished, since most methods here
	 * dereference parameters, attr or request without a null check.
	 */
	public void destory() {
		if(null!= attr) {
			attr.clear();
		}
		attr=null;
		if(null!= parameters) {
			parameters.clear();
		}
		parameters=null;
		request=null;
		response=null;
		uri=null;
		if(null!= fieldMap) {
			fieldMap.clear();
		}
		fieldMap=null;
		if(null != mHashCode) {
			mHashCode.clear();
		}
		mHashCode=null;
		if(null != requestSetAttribut) {
			requestSetAttribut.destory();
		}		
		requestSetAttribut=null;
		if(null!=im) {
			im.destroy();
		}
		im=null;
		if(null!=irp) {
			irp.destroy();
		}
		irp=null;
	}
	/**
	 * Both maps come from the InputParameterManager constructor and are handed to
	 * IConst.checkInputParameter; mHashCode is transient, so serialization does not keep it, while
	 * mHashKey is kept.
	 */
	public transient Map<Integer,Integer> mHashCode=null;
	public Map<String,Integer> mHashKey = null;
	public Map<Integer, Integer> getHashMap() {
		return mHashCode;			
	}		
	
	public Map<String, Integer> getHashKey() {
		return mHashKey;
	}
	
	/**
	 * Own parameter store keyed by name; values are usually String[], but setParameterDiskFile
	 * stores Object[] holding DiskFile entries, so readers convert or check the type.
	 */
	public transient Map parameters = new HashMap();
	
	public Map getParameters() {
		return parameters;
	}
	
	/**
	 * Appends rather than replaces: with name holding {"a"}, setParameter(name, "b") stores
	 * {"a","b"}. It expects any stored value to be a String[] and does not lock the map as the
	 * other setters do.
	 */
	public void setParameter(String name, String value) {
		String[] values =  (String[]) parameters.get(name);

		if (values == null) {
			values = new String[0];
		}

		String[] newValues = new String[values.length + 1];

		System.arraycopy(values, 0, newValues, 0, values.length);

		newValues[values.length] = value;
		parameters.put(name, newValues);
	}
	
	/**
	 * Replaces the map reference itself, so later synchronized blocks lock the new map.
	 */
	public void setParameters(Map parameters) {
		this.parameters = parameters;
	}
	
	private transient HttpServletResponse response;
	public transient HttpServletRequest request;
	public void setRequest(HttpServletRequest request) {
		if (request == null) {
			throw new IllegalArgumentException("Request cannot be null");
		}
		// The loop runs only when the given request is this wrapper; it unwraps one layer per pass
		// and stops after 51 passes.
		int i = 0;
		while (request == this) {
			if (request instanceof HttpServletRequestWrapper) {
				request = (HttpServletRequest) ((HttpServletRequestWrapper) request).getRequest();
			}
			i++;
			if (50 < i) {
				break;
			}
		}
		this.request = request;
		super.setRequest(request);
		// Clearing uri makes getRequestURI2 read from the new request. The field map is built only
		// once, and when called from a constructor response is still null here because it is
		// assigned after this method returns.
		if(null!=this.request) {
			this.uri=null;
			this.getRequestURI2();
			if(null == fieldMap || 0 == fieldMap.size()) {
				fieldMap = RequestTools.getAllField(this, response);
			}
			this.request.setAttribute("__BaseRequestParameter__",this);
		}else {
			IConst.debug("setRequest中request不能为null，且不能是自身对象");
		}
	}
	/**
	 * Async support is always reported as absent, whatever the container offers; isAsyncStarted
	 * does the same.
	 */
	public boolean isAsyncSupported() {
		return false;
	}
	
	/**
	 * login and logout go through invokeRequestMethod, so a failure is logged and returned as null
	 * rather than thrown as ServletException.
	 */
	public void login(String username, String password) throws ServletException {
		invokeRequestMethod("login", new Object[] { username, password });
	}
	
	
	public void logout() throws ServletException {
		invokeRequestMethod("logout", null);
	}

	/**
	 * Captures the path pieces once, right after setRequest, so the dispatcher wrapper can publish
	 * them as forward and include attributes even after the live request has changed.
	 */
	private MultipartRequestWrapper(HttpServletRequest request) {
		super(request);
		setRequest(request);
		this.requestURI=getRequestURI();
		this.contextPath=getContextPath();
		this.servletPath=getServletPath();
		this.pathInfo=getPathInfo();		
		this.queryString=getQueryString();
	}
	
	private transient Map<String,Map<String, Object>> fieldMap=null;

	/**
	 * sFilePath, contextPath and SiteContext are only logged and rdp is unused. Unlike the private
	 * constructor, this one leaves requestURI, contextPath, servletPath, pathInfo and queryString
	 * null.
	 */
	public MultipartRequestWrapper(HttpServletRequest request, String sFilePath, String contextPath,
			String SiteContext, RequestDispatcher rdp) {
		super(IConst.doRequest(request));
		IConst.debug(sFilePath,contextPath,SiteContext);
		// reuse the request already resolved for the superclass
		this.setRequest((HttpServletRequest) super.getRequest());
	}

	public MultipartRequestWrapper(HttpServletRequest request, ServletResponse response,
			InputParameterManager im) {
		// The manager is kept so that destory can release it.
		this(request, im.getAllParameter(), response, im.mHashCode, im.mHashKey);
		this.im=im;
	}	
	

	
	private MultipartRequestWrapper(HttpServletRequest request, Map map, ServletResponse response,Map<Integer, Integer> mHashCode
			, Map<String, Integer> mHashKey) {
		this(request, map);
		this.mHashCode=mHashCode;
		this.mHashKey=mHashKey;
		this.response = (HttpServletResponse) response;						
		// Called only for its logging of a session id mismatch; the result is discarded.
		this.isRequestedSessionIdValid();
	}

	/**
	 * Merges both ways, with existing entries winning on shared keys, and the caller's map is
	 * changed too: with parameters {a:[1]} and map {a:[2], b:[3]}, both end as {a:[1], b:[3]}.
	 */
	private MultipartRequestWrapper(HttpServletRequest request, Map map) {
		this(request);		
		if (null != parameters && null != map) {
			map.putAll(parameters);
		}
		if (null != map) {
			parameters.putAll(map);
		}
	}
	

	/**
	 * Replaces any earlier values, including a DiskFile array, with a single element; null becomes
	 * the empty string. replaceParameter does the same.
	 */
	public void setParameterNewValue(String key, String value) {			
		synchronized (parameters) {
			if(null ==value)value="";
			parameters.put(key, new String[] { value });
		}		
	}

	/**
	 * Appends under the lock, leaving the key holding an Object[]; getParameterMap passes such
	 * arrays through as they are, while getParameterValues converts them with
	 * IConst.convertObjectToStringArray.
	 */
	public void setParameterDiskFile(String fileKey, DiskFile diskFile) {
		synchronized (parameters) {
			Object[] values = (Object[]) parameters.get(fileKey);

			if (values == null) {
				values = new Object[0];
			}

			Object[] newValues = new Object[values.length + 1];
			if (0 < values.length) {
				System.arraycopy(values, 0, newValues, 0, values.length);
			}			
			newValues[values.length] = diskFile;
			parameters.put(fileKey, newValues);
		}
	}
	
	public void replaceParameter(String key, String value) {
		synchronized (parameters) {
			if(null ==value)value="";
			parameters.put(key, new String[] { value });
		}				
	}
	
	public String getParameter(String key) {
		String s = null;		
		// Uses the first fully processed value and asks the superclass only when
		// getParameterValues yields nothing.
		String[] sa = getParameterValues(key);
		if (null != sa && 0 < sa.length) {
			s = sa[0];
		} else {
			s = super.getParameter(key);
		}
		if(null!=irp) {
			String jieguo=null;
			jieguo=(String)irp.getParameter(s,null,"getParameter",new Object[]{key});
			// A null from the callback is overridden whenever a value existed, so the callback can
			// change a present parameter but not blank it.
			if(null==jieguo&&null != s) {
				IConst.debug("irp.getParameter回调导致[", key, "]的值value为null了");
				jieguo=s;
			}
			return jieguo;
		}else {
			return s;
		}
	}
	
	
	/**
	 * Lists the inner request's names first, in their order, then adds names found only in
	 * parameters; the HashMap only marks names already seen so that none repeats.
	 */
	public Enumeration getParameterNames() {
		Enumeration old=(Enumeration)request.getParameterNames();
		List enumStrings = new ArrayList();
		Map map = new HashMap();
		while (old.hasMoreElements()) {
			String key=(String) old.nextElement();
			enumStrings.add(key);
			map.put(key, "");
		}

		Iterator iter = parameters.keySet().iterator();

		while (iter.hasNext()) {
			String key = (String) iter.next();
			if(map.containsKey(key)) {
				continue;
			}else {
				enumStrings.add(key);
			}
		}
		return Collections.enumeration(enumStrings);
	}
	
	/**
	 * Pipeline: stored values, injection check, cleaning through doZyParm, merge with container
	 * values, IConst.checkInputParameter, null elements turned into empty strings, then the
	 * callback. A null or blank key returns null at once.
	 */
	public String[] getParameterValues(String key) {		
		if (null == key || 0 == key.trim().length()) {
			return null;
		}
		String[] sa = null;
		if (null == sa || 0 == sa.length) {
			sa = (String[]) IConst.convertObjectToStringArray(parameters.get(key));
		}
		if(null != sa && 0 < sa.length) {
			// The key named by IConst._thisJspPath_ skips both the injection check and the
			// cleaning.
			if(!IConst._thisJspPath_.equalsIgnoreCase(key)) {
				// A positive injection check rejects the whole parameter with null before
				// container values are consulted.
				if(IConst.doCheckSQLInjection(key, sa, request, response)) {
					return null;
				}
				String[] temp=null;
				// If doZyParm throws or returns null, the values from before the call are kept.
				// Cleaning works on a copy, so the stored values stay as sent and each call cleans them once.
				try {
					temp=sa;
					sa = doZyParm(this, response, sa.clone(), fieldMap, key);
				}catch(Throwable t) {
					IConst.debug(key,": 这个字段调用doZyParm发生异常了，可能是函数相互调用：");
					IConst.debug(t);
				}finally {
					if(null!=temp && null == sa) {
						IConst.debug(key,": doZyParm处理有问题！");
						sa=temp;
					}
				}
			}
		}
		// Container values come before stored ones: sn {x} and sa {y} give {x, y}. Once
		// getRequestDispatcher has been called and the container reports exactly two values, only
		// the second is appended: sa {y} and sn {a, b} give {y, b}.
		String[] sn = super.getParameterValues(key);		
		if (null != sn && 0 < sn.length) {
			if (null == sa || 0 == sa.length) {
				sa = sn;
			} else {	
				String[] ch;
				if(null!=requestDispatcherPath && 2 ==sn.length) {
					ch = new String[sa.length + 1];
					System.arraycopy(sa, 0, ch, 0, sa.length);
					ch[ch.length-1]=sn[1];
				}else {
					ch = new String[sa.length + sn.length];
					System.arraycopy(sn, 0, ch, 0, sn.length);
					System.arraycopy(sa, 0, ch, sn.length, sa.length);
				}
				sa = ch;
			}
			// This check runs only when the container also had values for the key. It may replace
			// the values with an array or a single string; a null result discards them, and any
			// other type leaves them unchanged.
			if(null!=sa&&0<sa.length) {
				Object obj=IConst.checkInputParameter(key, sa,request,response,mHashCode,mHashKey);
				if(null != obj) {
					if(obj instanceof String[]) {
						sa = (String[]) obj;
					}else if(obj instanceof String) {
						sa = new String[] {(String) obj};
					}
				}else {
					sa=null;
				}
			}
		}
		// Counts down so every null element becomes an empty string: {"a", null} becomes {"a",
		// ""}.
		if(null != sa) {
			int i=sa.length;
			while(--i>=0) {
				if(null == sa[i]) {
					IConst.debug(key,"字段["+i+"]为null了");
					sa[i]="";
				}
			}
		}
		
		if(null!=irp && null != sa) {
			String[] jieguo = (String[]) irp.getParameterValues(sa, null, "getParameterValues",
					new Object[] { key });
			if(null== jieguo) {
				IConst.debug("irp.getParameterValues回调导致[", key, "]的值value为null了");
				jieguo=sa;
			}
			return jieguo;
		}else {
			return sa;
		}
	}
	/**
	 * Never creates a session, and returns null when the response stored under the _response
	 * attribute is already committed or when any exception occurs.
	 */
	public HttpSession getHttpSession(HttpServletRequest req) {
		try {
			HttpServletResponse r=(HttpServletResponse) this.request.getAttribute("_response");
			if(null!=r && r.isCommitted()) {
				return null;
			}else {
				return req.getSession(false);
			}
		} catch (Exception e) {
		}
		return null;
	}
	
	/**
	 * Cleans the passed array in place and returns it, so callers hand it a copy. When the session
	 * holds BaseJsRpcFilter.szSessionValue under the request path, the general HTML-escape pass is
	 * skipped, but field-specific passes still run.
	 */
	public String[] doZyParm(final ServletRequest pParent,final ServletResponse response_,String[] values,
			Map<String,Map<String, Object>> fieldMap,String key) {
		Boolean sessionValue=false;
		HttpServletRequest request=null;
		request = IConst.doRequest((HttpServletRequest) pParent);
		String szPath = IConst.getSafeGeneURI(request,response_);
		String Jdmid="";
		if(null==szPath) {
			IConst.debug("IConst.getSafeGeneURI返回的szPath为空了");
		}else {
			// Drops the context path plus one character: context "/app" and path "/app/x.jsp" give
			// "x.jsp", the session attribute name checked below.
			if(szPath.indexOf(GeneConst.contextPath)>-1) {
				szPath=szPath.substring(GeneConst.contextPath.length()+1);
			}			
			HttpSession session = this.getHttpSession(request);
			if(null != session) {
				Object obj=session.getAttribute(szPath);
				if(null!=obj) {
					String ss=(String) obj;
					if(BaseJsRpcFilter.szSessionValue.equals(ss)) {
						sessionValue=true;
					}
				}
			}			
		}
		if(null != values && 0 < values.length) {
			// Nothing is cleaned unless one of the two global switches is on; r3 carries the ip
			// and url text passed to each cleanData call.
			if(IConst.g_bEnableGetParameterhHtmlEscape || IConst.doCheckScrptInjection) {
				StringBuffer r3=new StringBuffer("ip:");
				String remoteIP=RequestTools.getRemortIP(request);
				r3.append(remoteIP);
				r3.append("   url:");				
				String jspPath=RequestTools.getJspPath(request, (HttpServletResponse)response_);
				r3.append(jspPath);
				
				if(!sessionValue) {
					int inum=values.length;
					for (int i = 0; i < inum; i++) {
						values[i] = IConst.cleanData(values[i], FieldEnumType.htmlEscape.getIndex(), pParent,
								(HttpServletResponse)response_, r3.toString(), key);
					}
				}
				// For each input key that ParametersImpl.getInputKey derives from the name, a
				// qic790 entry in that field's map selects one more cleanData pass. A value that
				// is not numeric makes Long.valueOf throw, which getParameterValues catches.
				if (null != fieldMap && 0 < fieldMap.size()) {
					ParametersImpl pi=new ParametersImpl();
					String[] inputKey = pi.getInputKey(key);
					for(String k:inputKey) {
						Map<String, Object> m = fieldMap.get(k);
						if (null != m && 0 < m.size()) {
							Object obj = m.get("qic790");
							if(null != obj) {
								String s=String.valueOf(obj);
								Long qic790=Long.valueOf(s);
								int inum=values.length;
					        	for (int i = 0; i < inum; i++) {
					    			values[i] = IConst.cleanData(values[i], qic790, pParent, (HttpServletResponse)response_,
					    					r3.toString(),k);
					    		}
							}
						}
					}
				}
			}
		}
		return values;
	}
	
	/**
	 * Returns the stored request field rather than the superclass's, rewriting the field while it
	 * points at this wrapper and stopping after 51 passes.
	 */
	public HttpServletRequest getRequest() {
		int i=0;
		while(this == request) {
			i++;
			if (request instanceof HttpServletRequestWrapper) {
				request = (HttpServletRequest) ((HttpServletRequestWrapper) request).getRequest();
			}
			if (50 < i) {
				IConst.debug("SafeGene开发团队请注意，请检查MultipartRequestWrapper.getRequest方法");
				break;
			}
		}
		return request;
	}
	
	/**
	 * Names under javax.servlet or org.apache go straight to the superclass. Other names are
	 * looked up in the inner request, then in the superclass unless it wraps this wrapper, then in
	 * the local attr map.
	 */
	public Object getAttribute(String name) {
		if (name != null && name.startsWith("javax.servlet")){
			return super.getAttribute(name); 
		}else if(name.startsWith("org.apache.")) {
			return super.getAttribute(name);
		}
		
		Object obj = null;	
		if (this != request) {
			obj = request.getAttribute(name);
		} 
		if (null == obj) {
			if (super.getRequest() == this) {
				IConst.debug("SafeGene开发人员请注意，getAttribute这里需要调优了！");
			} else {
				obj=super.getAttribute(name);
			}
		}
		if (null == obj) {
			obj = attr.get(name);
		}
		if(obj instanceof String[]) {
			
		}
		return obj;
	}
	
	/**
	 * Cached URI; setRequest clears it so that it follows the latest request.
	 */
	private String uri=null;
	public String getRequestURI2() {
		if(null!=uri) {
			return uri;
		}else if(null!=request){
			uri =request.getRequestURI();
		}else {
			uri=super.getRequestURI();
		}
		return uri;
	}
	
	/**
	 * Local copy of every attribute set through setAttribute, stored after the hook may have
	 * rewritten it; getAttribute and getAttributeNames read it.
	 */
	private transient Map<String,Object> attr = new HashMap<String,Object>();
	private IRequestSetAttribut requestSetAttribut=null;
	
	public Enumeration getAttributeNames() {
		// Walks the inner request's names, then the local map's. hasMoreElements must run before
		// each nextElement because it refreshes the flags nextElement reads, and a name set
		// through setAttribute can come back from both sources.
		final Enumeration e1 = (Enumeration) request.getAttributeNames();
		final Iterator l = attr.keySet().iterator();
		Enumeration e = new Enumeration() {
			private boolean N1 = false;
			private boolean N2 = false;

			public boolean hasMoreElements() {
				N1 = e1.hasMoreElements();
				N2 = l.hasNext();
				if (N1 || N2) {
					return true;
				}
				return false;
			}

			public String nextElement() {
				String str = null;
				if (N1) {
					str = String.valueOf(e1.nextElement());
				}
				if (null == str && N2) {
					str = String.valueOf(l.next());
				}
				return str;
			}
		};
		return e;

	}
	
	public int getContentLength() {
		String contentType_ = request.getContentType();
		// String.valueOf turns a null content type into "null", which never matches, so the inner
		// length is returned; multipart bodies report 0.
		if (String.valueOf(contentType_).toLowerCase().startsWith(IConst.multipart_form_data)) {
			return 0;
		} else {
			return request.getContentLength();
		}
	}
	
	/**
	 * Hides a multipart content type by returning null, in step with getContentLength; other types
	 * come from the superclass.
	 */
	public String getContentType() {
		if (null != request && null != request.getContentType()
				&& String.valueOf(request.getContentType()).toLowerCase().startsWith(IConst.multipart_form_data)) {
			return null;
		} else {
			return super.getContentType();
		}
	}
	

	/**
	 * The hook class named in configuration is loaded on first use, and loading is tried again on
	 * each call while none is set. The hook may replace a non-null value, which is then stored in
	 * attr, the inner request and the superclass, each failure only logged. The callback is told
	 * last and its result ignored.
	 */
	public synchronized void setAttribute(String name, Object o) { 
		
		if(null == requestSetAttribut) {
			try {
				String obj=ConfigManager.getInstance().getConfig(IRequestSetAttribut.class.getName());
				if(null != obj) {
					obj=obj.trim();
					if(0<obj.length()) {
						Class cl = Class.forName(obj);
						requestSetAttribut=(IRequestSetAttribut) cl.newInstance();
					}
				}
			}catch (Throwable t) {
				IConst.debug(t);
			}
		}
		if(null != requestSetAttribut && null != o) {
			try {
				o = requestSetAttribut.setAttribute(name, o, this,response);
			}catch (Throwable t) {
				IConst.debug(t);
			}
		}		
		attr.put(name, o);		
		try {
			IConst.doRequest(request).setAttribute(name, o);
		}catch (Throwable t) {
			IConst.debug(name);
			IConst.debug(t);
		}
		try {
			super.setAttribute(name, o);
		}catch (Throwable t) {
			IConst.debug(name);
			IConst.debug(t);
		}
		if(null!=irp) {
			irp.setAttribute(o,null,"setAttribute",new Object[] { name, o });
		}
	}
	

	/**
	 * Skips the superclass when it wraps this wrapper and logs a stack trace there instead, so the
	 * removal does not loop back into this method.
	 */
	public void removeAttribute(String name) {
		request.removeAttribute(name);
		attr.remove(name);
		if (super.getRequest() == this) {
			IConst.debug("SafeGene开发人员请注意，removeAttribute这里需要调优了！");
			IConst.showMeStackTrace();
		} else {
			super.removeAttribute(name);
		}
	}
	
	/**
	 * Overrides only the header named by IConst.referer, matched case-insensitively; other headers
	 * and a null override fall through to the inner request.
	 */
	public void setReferer(String referer) {
		this.referer = referer;
	}

	String referer = null;

	public String getHeader(String name) {
		if (IConst.referer.equalsIgnoreCase(name)) {
			if (null != referer) {
				return referer;
			}
		}
		return request.getHeader(name);
	}

	/**
	 * Path snapshot taken by the private constructor and read by the dispatcher wrapper.
	 */
	protected String contextPath=null,servletPath=null,pathInfo=null,requestURI=null;
	public InputParameterManager im=null;
	
	/**
	 * Starts from a copy of the superclass map and merges in the stored parameters: a String[] is
	 * combined with any existing entry through IConst.concatStrArr, an Object[] through
	 * IConst.concatObjArr, and other values are converted to String[].
	 */
	public Map getParameterMap() {
		if (null == request) {
			return null;
		}
		Map map=new HashMap(super.getParameterMap()) {
		};
		Object obj = null;
		try {
			for (Iterator iterator = parameters.keySet().iterator(); iterator.hasNext();) {
				String key_ = (String) iterator.next();
				obj = parameters.get(key_);
				Object temp2 = map.get(key_);
				if (null != obj) {
					if (temp2 instanceof String) {
						temp2 = new String[] { (String) temp2 };
					}
					if (obj instanceof String[]) {
						if (null == temp2) {
							map.put(key_, obj);
							continue;
						}
						if (temp2 instanceof String[]) {
							String[] temp = (String[]) temp2;
							String[] temp3 = (String[]) obj;
							temp2 = IConst.concatStrArr(temp, temp3);
							map.put(key_, temp2);
							temp = null;
							temp3 = null;
							continue;
						}
					} else if (obj instanceof Object[]) {
						if (null == temp2) {
							map.put(key_, obj);
						} else {
							temp2 = IConst.concatObjArr(temp2, obj);
							map.put(key_, temp2);
						}
						continue;
					}
				}
				// Reached when the stored value is null or of a type the branches above don't
				// handle; a result of one null element is dropped so that it does not overwrite
				// the container's entry.
				String[] str = IConst.convertObjectToStringArray(obj);
				if (null != str && (1 != str.length || null != str[0])) {
					map.put(key_, str);
				}
			}
		} catch (Exception e) {
			IConst.debug(e); 
		}
		
		
		if(null != irp) {
			Map sonMap=(Map) irp.getParameterMap(map,null,"getParameterMap",new Object[] {});
			if(null==sonMap || map.size()!=sonMap.size()) {
				IConst.debug("irp.getParameterMap回调导致数据丢失了，可能是防篡改规则被触发了");
			}
			// A non-null callback result replaces the map. A size change is only logged.
			if(null != sonMap) {
				map=sonMap;
			}
		}
		obj = null;
		// Single-element arrays become plain strings, so {a:[x]} turns into {a:"x"} while several
		// values stay an array; putting into an existing key does not disturb the iteration.
		for(Object key:map.keySet()) {
			Object value=map.get(key);
			if(value instanceof String[]) {
				String[] values=(String[]) value;
				if(1==values.length) {
					map.put(key, values[0]);
				}
			}
		}
		
		
			
		String s = "";
		obj=null;
		for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();) {
			Object key_ = iterator.next();
			obj = map.get(key_);
			if (obj instanceof String[]) {
				s += key_ + ":" + Arrays.toString((String[]) obj) + ";   ";
			}else {
				s += key_ + ":" + obj + ";  ";
			}
			
		}
		return map;
	}
	
	/**
	 * Asks the superclass first and falls back to the inner request only when it is a different
	 * object from this wrapper.
	 */
	public HttpSession getSession(boolean create) {		
		HttpSession session = super.getSession(create);
		if (null == session) {
			if (null != request) {
				if (this != request) {
					session = request.getSession(create);
				}
			}
		}
		return session;
	}
	
	public String getRequestURI() {
		// A failed reflective call returns null, reported here as the empty string.
		String str3 = (String) invokeRequestMethod("getRequestURI", null);
		if(null == str3) {
			str3="";
		}
		return str3;
	}

	public boolean isRequestedSessionIdFromCookie() {
		Object result = invokeRequestMethod("isRequestedSessionIdFromCookie", null);
		// A failed call is reported as false; getLocalPort and getRemotePort report 0 in the same
		// way, while the local address and name come back as null.
		return result == null ? false : ((Boolean) result).booleanValue();
	}
	

	public String getLocalAddr() {
		String str3 = (String) invokeRequestMethod("getLocalAddr", null);
		return str3;
	}

	public String getLocalName() {
		String str3 = (String) invokeRequestMethod("getLocalName", null);
		return str3;
	}

	public int getLocalPort() {
		Object result = invokeRequestMethod("getLocalPort", null);
		return result == null ? 0 : ((Integer) result).intValue();
	}
	
	
	/**
	 * Calls the named public method on the stored request through commons-lang MethodUtils with
	 * exact parameter types; every failure is logged and null returned, so each caller decides on
	 * a default.
	 */
	private Object invokeRequestMethod(String methodName, Object[] parameters) {
		try {
			Object temp = MethodUtils.invokeExactMethod(request, methodName, parameters);
			return temp;
		} catch (NoSuchMethodException e) {
			IConst.debug("Method '" + methodName + "' not defined for javax.servlet.http.HttpServletRequest");
		} catch (Throwable t) {
			IConst.debug("Error invoking method '",methodName,"' :");
			IConst.debug(t);
		}

		return null;
	}

	/**
	 * Always returns the context held statically by FilterPlugManager, not the inner request's.
	 */
	public ServletContext getServletContext() {
		return FilterPlugManager.servletContext;
	}

	public boolean isAsyncStarted() {		
		return false;
	}

	public int getRemotePort() {
		Object result = invokeRequestMethod("getRemotePort", null);
		return result == null ? 0 : ((Integer) result).intValue();
	}

	public StringBuffer getRequestURL() {
		return (StringBuffer) invokeRequestMethod("getRequestURL", null);
	}
	
	/**
	 * setQueryString changes only this snapshot used by the dispatcher wrapper; getQueryString
	 * still reads the superclass.
	 */
	protected String queryString=null;
	public String getQueryString() {
		return super.getQueryString();
	}
	
	
	public void setQueryString(String queryString) {
		this.queryString=queryString;
	}

	public String getServletPath() {
		return super.getServletPath();
	}

	public String getPathInfo() {
		return super.getPathInfo();
	}

	public String getContextPath() {
		return super.getContextPath();
	}

	public String getMethod() {
		return super.getMethod();
	}

	private String requestDispatcherPath=null;
	/**
	 * Refuses once the response is committed. The returned dispatcher first adds the target path's
	 * query parameters to the store through IConst.getUrlParams, and recording the path also
	 * changes how getParameterValues merges two container values.
	 */
	public RequestDispatcher getRequestDispatcher(final String path) {
		if (null != response && response.isCommitted()) {
			throw new IllegalStateException("response已经关闭");
		}
		if (null == path) {
			return null;
		}
		final RequestDispatcher rdp = super.getRequestDispatcher(path);

		RequestDispatcher rdp_ = new RequestDispatcher() {
			public void forward(ServletRequest request, ServletResponse response)
					throws javax.servlet.ServletException, IOException {				
				IConst.getUrlParams(parameters, path);
				rdp.forward(request, response);
				// After forward returns, the forward attributes are filled from the constructor
				// snapshot only when the container has not set them.
				if (null == MultipartRequestWrapper.this.request.getAttribute("javax.servlet.forward.request_uri")) {
					MultipartRequestWrapper.this.request.setAttribute("javax.servlet.forward.request_uri", requestURI);
					MultipartRequestWrapper.this.request.setAttribute("javax.servlet.forward.context_path",contextPath);
					MultipartRequestWrapper.this.request.setAttribute("javax.servlet.forward.servlet_path", servletPath);
					MultipartRequestWrapper.this.request.setAttribute("javax.servlet.forward.path_info", pathInfo);
					MultipartRequestWrapper.this.request.setAttribute("javax.servlet.forward.query_string", queryString);
				}
			}

			public void include(ServletRequest request, ServletResponse response)
					throws javax.servlet.ServletException, IOException {
				// Sets the include attributes only when they are absent and removes only the ones
				// it added, inside a finally so that a failing include leaves none behind.
				boolean added = false;
				if (null == MultipartRequestWrapper.this.request.getAttribute("javax.servlet.include.request_uri")) {
					MultipartRequestWrapper.this.request.setAttribute("javax.servlet.include.request_uri", requestURI);
					MultipartRequestWrapper.this.request.setAttribute("javax.servlet.include.context_path",contextPath);
					MultipartRequestWrapper.this.request.setAttribute("javax.servlet.include.servlet_path", servletPath);
					MultipartRequestWrapper.this.request.setAttribute("javax.servlet.include.path_info", pathInfo);
					MultipartRequestWrapper.this.request.setAttribute("javax.servlet.include.query_string", queryString);
					added = true;
				}
				try {
					rdp.include(request, response);
				} finally {
					if (added) {
						MultipartRequestWrapper.this.request.removeAttribute("javax.servlet.include.request_uri");
						MultipartRequestWrapper.this.request.removeAttribute("javax.servlet.include.context_path");
						MultipartRequestWrapper.this.request.removeAttribute("javax.servlet.include.servlet_path");
						MultipartRequestWrapper.this.request.removeAttribute("javax.servlet.include.path_info");
						MultipartRequestWrapper.this.request.removeAttribute("javax.servlet.include.query_string");
					}
				}
			}
		};	
		requestDispatcherPath=path;
		return rdp_;
	}

	public String getCharacterEncoding() {
		return super.getCharacterEncoding();
	}
	
	
	/**
	 * Returns the superclass answer unchanged; it only logs when the client's session id differs
	 * from that of an existing session, and it never creates a session.
	 */
	public boolean isRequestedSessionIdValid() {
		boolean bln = super.isRequestedSessionIdValid();
		String reqId = this.getRequestedSessionId();
		if(null != reqId) {
			HttpSession session = this.getSession(false);
			if(null!= session && !session.getId().equals(reqId)) {
				IConst.debug("SafeGene友情提醒您，当前客户端传入会话ID（",reqId,"）和服务端会话ID(",session.getId(),")不一致");
			}
		}
		return bln;
	}
	
	public String getRequestedSessionId() {
		Object obj=super.getRequestedSessionId();
		return (String) obj;
	}


	
	/**
	 * Routed through reflection, so an unsupported encoding is logged and swallowed rather than
	 * thrown.
	 */
	public void setCharacterEncoding(String s) {
		this.invokeRequestMethod("setCharacterEncoding", new Object[] { s });
	}	
}
