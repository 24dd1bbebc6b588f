/*
 * Guards submitted request parameters against tampering by wrapping the servlet request in a proxy
 * that routes setAttribute, getParameter, getParameterMap and getParameterValues to same-named
 * methods here. init binds one request and finds or creates the per-page map pMap under a key
 * built by getMapId. During page rendering, setAttribute captures input values and code lists, and
 * setCollection then turns them into original values and allowed-list maps inside pMap. On each
 * parameter read, doSafe checks list fields against their allowed map through doColl and compares
 * other protected fields with cached originals through doText. The flags bPass and bNoExc are
 * shared by every check and decide whether the filter stops the response or only counts a warning.
 */
package com.melvetra.plugin.safeparameter;

import com.melvetra.core.common.BreakFilterAndCloseResponseException;
import com.melvetra.core.common.FieldEnumType;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.GenericsInstanceFactory;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.MyHashMap;
import com.melvetra.core.messageengine.MessageManager;
import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.core.tools.dbtools.RequestTools;
import com.melvetra.face.IBaseRequestParameter;
import com.melvetra.face.ICallback;
import com.melvetra.face.IParameters;
import com.melvetra.face.impl.ParametersImpl;
import com.melvetra.plugin.requestinputstream.requeststream.DiskFile;
import com.melvetra.plugin.requestinputstream.requeststream.InputParameterManager;
import com.melvetra.plugin.requestinputstream.requeststream.MultipartRequestWrapper;
import com.melvetra.plugin.safeparameter.parameter.FeildObject;
import com.melvetra.plugin.safeparameter.parameter.SafeFieldManager;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.cglib.proxy.MethodProxy;

/**
 * 请求参数安全过滤：代理请求对象，将提交的参数值与缓存的原值及允许的下拉列表比对，发现篡改时告警或阻止请求
 * */

public class BaseRequestParameter implements IBaseRequestParameter,Serializable {
	private static final long serialVersionUID = 5441311934506766068L;

	/**
	 * 缓存的原值，用于和提交的值比对
	 * */
	public Map<String,Object[]> pMap = null;
	
	/**
	 * 只供弹出窗口的跨窗口传递的时候使用
	 * */
	public Map<String,Object[]> mFather = null;
	
	private transient HttpServletRequest request;
	
	private transient HttpServletResponse response;
	
	/**
	 * 过滤器
	 * */
	public transient RequestParameterFilter rpf;
	
	/**
	 * JSP页面里面所有的安全字段列表
	 * */
	private transient Map<String,FeildObject> mSfField = null;
	
	/**
	 * 缓存请求提交的参数
	 * */
	private transient Map<String,Object> mThis = null;
	
	/**
	 * Input parameter maps captured by setAttribute, keyed by attribute name plus a random long so
	 * that repeated names do not overwrite each other; setCache reads every entry, and only init
	 * creates the map, for non-logon requests.
	 */
	private transient Map<String,Map<String,String[]>> mComm = null;
	
	private transient HttpSession session = null;
	
	/**
	 * Key of pMap in the cache, built by getMapId; setCollection recomputes it before storing pMap
	 * in the session map.
	 */
	private String mapId = null;
	
	/**
	 * 是否还继续后面的过滤器，以发现更多的篡改行为
	 * */
	private boolean bNoExc = true;

	/**
	 * 是否继续后面的过滤器
	 * */
	public boolean bPass = true;

	/**
	 * 是否是弹窗
	 * */
	private boolean isOpenWin = false;
	
	/**
	 * 内嵌的MultipartRequestWrapper对象
	 * */
	private transient MultipartRequestWrapper hsr = null;
	
	/**
	 * Message sink obtained per request in init; doColl and msg use it to report tampering.
	 */
	private transient MessageManager msgm = null;
	
	/**
	 * 是否是登录请求
	 * */
	private boolean isLogon = false;
	
	/**
	 * Text passed to breakFilterAndCloseResponse; doColl and the count check in doText overwrite
	 * it with a detailed message before stopping.
	 */
	public String szErrMsg = "发现篡改行为，阻止请求";

	/**
	 * Binds this object to one request and must run before any check, since it resets both flags
	 * to true at the end. A request that already is a MultipartRequestWrapper becomes hsr
	 * directly. A path containing logon.do skips the cache lookup, which leaves pMap and mComm as
	 * they were.
	 */
	public void init(ServletRequest request, ServletResponse response,FilterChain chain
			,RequestParameterFilter rpf,Map<String,Object> mCache,HttpSession session
			,String sJsp,String fJsp) {
		
		hsr = null;
		if(request instanceof MultipartRequestWrapper) {
			hsr = (MultipartRequestWrapper)request;
			hsr.setIrp(this);
		}
		this.request = (HttpServletRequest) request;
		this.response = (HttpServletResponse)response;

		this.session = session;
		this.rpf = rpf;
		
		this.sJsp = sJsp;

		isLogon = sJsp.indexOf("logon.do") > -1;
		
		// mThis keeps its first snapshot across repeated init calls, and getParameter and
		// getParameterValues record into this copy rather than into the container's map.
		if(null == mThis) {
			mThis = new HashMap<String,Object>(request.getParameterMap());
		}
		
		if(!isLogon) {
			mapId = getMapId(this.sJsp);			
			// mCache holds one original-value map per page key; null means nothing has been cached
			// yet for this key.
			pMap = (Map<String, Object[]>) mCache.get(mapId); 
			String rt = IConst.getReqeustHeaderReferer((HttpServletRequest)request, (HttpServletResponse) response);
			if(null == rt) {
				rt = "";
			}

			// A popup is assumed when a father page is given and the referer lacks the context
			// path; checks then use the father page's cached map, but only if that map exists and
			// is not empty.
			isOpenWin = (null != fJsp && rt.indexOf(GeneConst.contextPath) == -1);
			
			if(isOpenWin) {
				mFather = (Map<String, Object[]>) mCache.get(getMapId(fJsp));
				isOpenWin = null != mFather && !mFather.isEmpty();
			}
			
			if(null == this.pMap) {
					// Fallback map whose get, on a miss, retries the alternate keys from
					// iparams.getInputKey and returns the first hit; for example, if a is absent
					// and getInputKey(a) returns {a, b}, the value stored under b is returned.
					this.pMap =  new HashMap<String, Object[]>() {
						private static final long serialVersionUID = 1L;

						@Override
						public Object[] get(Object key) {
							Object[] obj  = super.get(key);
							if(null != obj) return obj;
							if(null != iparams) {
								String[] iKey = iparams.getInputKey((String)key); 
								if(null != iKey) {
									for(String k: iKey) {
										obj  = super.get(k);
										if(null != obj) {
											break;			
										}
									}
								}
							}
							return obj;
						}
						
					};
			}
				// The map, found or new, is put back under mapId so later requests for the same
				// key share this instance.
				mCache.put(mapId, this.pMap);
				mComm = new HashMap<String, Map<String,String[]>>();
		}
		msgm = MessageManager.getInstance(request);
		bNoExc = true;
		bPass = true;
	}
	
	public boolean isbNoExc() {
		return bNoExc;
	}

	/**
	 * Called with false on a mismatch. Unless RequestParameterFilter.bNext is set, this stops the
	 * response; otherwise, and also for a true argument, it only raises the filter's warning
	 * count.
	 */
	public void setbNoExc(boolean bNoExc) {
		this.bNoExc = bNoExc;
		if(!RequestParameterFilter.bNext && !this.bNoExc) {
			rpf.breakFilterAndCloseResponse(request, response,szErrMsg);
		}else {
			rpf.addWarnCnt();
		}
	}
	
	public boolean isbPass() {
		return bPass;
	}

	/**
	 * Unlike setbNoExc, false stops the response whatever bNext is; doColl uses this, so an
	 * out-of-list value always ends the request.
	 */
	public void setbPass(boolean bPass) {
		this.bPass = bPass;
		if(!this.bPass) {
			rpf.breakFilterAndCloseResponse(request, response,szErrMsg);
		}
	}

	/**
	 * Releases per-request state and returns both flags to true; mFather, mSfField and mapId are
	 * not cleared here. After mm is set to null, the proxy callback resolves methods by reflection
	 * on every call.
	 */
	@Override
	public void destroy() {
		szErrMsg = null;
		bNoExc = true;
		bPass = true;
		hsr = null;
		pMap = null;
		request = null;
		response = null;
		mThis = null;
		mComm = null;
		session = null;
		if (null != mm) {
			mm.clear();
		}
		mm = null;
	}
	
	/**
	 * Concatenates the page segment, the given path, and the user's userId and sessionId. The page
	 * segment is the third part of a|b|c or the second part of a|b; otherwise IConst.getRandom
	 * supplies it. The result is an empty string when there is no user info, and null when there
	 * is no session.
	 */
	public String getMapId(String sJsp) {
		if(null == session) {
			return null;
		}
		
		StringBuffer sb = new StringBuffer();
		
		Map mUserInfo = rpf.getUserInfo(null == hsr?request:hsr);
		
		String jsp = null;
		String[] aJspA = RequestTools.getJspPath(request, response, Boolean.TRUE, mThis).split("\\|");
		if(aJspA != null) {
			if(aJspA.length == 3) {
				jsp = aJspA[2];
			}else if(aJspA.length == 2) {
				jsp = aJspA[1];
			}
		}
		
		if(null == jsp) {
			jsp = IConst.getRandom(request);
		}
		if(null != mUserInfo) {
			sb.append(jsp).append(sJsp).append((String) mUserInfo.get(IConst.userId)).append((String) mUserInfo.get(IConst.sessionId));
		}
		return sb.toString();
	}

	/**
	 * Empties pMap in place, so the cache entry holding the same instance becomes empty too.
	 */
	public void invalidate(HttpSession session,Object ...obj) {	
		if(null != pMap) {
			pMap.clear();
		}
	}
	
		
	/**
	 * Only these request methods are rerouted by the proxy callback; each must match a public
	 * method here taking (Object, Method, String, Object[]).
	 */
	private static final transient String[] aMethods = new String[] {"setAttribute","getParameter","getParameterMap","getParameterValues"};
	
	
	private String sJsp;

	/**
	 * Shared random source for the mComm key suffix.
	 */
	private static transient Random r = new Random();

	/**
	 * Static and shared by all instances; supplies input keys, code lists and list-to-map
	 * conversion.
	 */
	public static transient IParameters iparams = new ParametersImpl();

	/**
	 * Intercepts attributes set while the page renders. Input parameters that iparams extracts are
	 * stored in mComm for setCache. When none are extracted and the value is a Collection, the
	 * value is treated as a code list and indexed by setCollection. A struts.valueStack value
	 * first passes through doResultData with pMap. Errors are only logged.
	 */
	public void setAttribute(Object name, Object value) {
		try {
			Map<String,String[]> tmp =iparams.getInputParams(name, value, request);
			if("struts.valueStack".equals(name) && null != pMap) {
				value = iparams.doResultData(value,pMap);
			}
			if(null != tmp && tmp.size() != 0 || !(value instanceof Collection)) {
				
				if(null != tmp) {
					if(null != mComm) {
						mComm.put(GeneConst.valueOf(name) + r.nextLong(), tmp);
					}else {
						IConst.debug("safegene团队注意：BaseRequestParameter 417行mComm怎么为null了？");
					}
				}
				
			}else {
				setCollection((Collection<?>)value, GeneConst.valueOf(name));
			}
		} catch (Throwable e) {
			IConst.debug(e);
		}
	}
	
	
	/**
	 * 将缓存的值设置到pMap，包括转入本页面的输入参数
	 * */
	private void setCache(Map<String,String[]> phm,Map<String,Object[]> mInput) {
		// For each safe field, fills pMap by priority: values captured in mComm, then the current
		// request parameter, then phm, then mInput on the isTa3/isTa2 path when phm is null. A
		// field with a non-empty qic718 is skipped unless qic790 is null or has every bit of
		// lockCollectionValue set.
		String[] ks = null;
		Object objp = null;
		Object objpsf = null;
		if(null == mSfField) {
			return;
		}
		for(String k: mSfField.keySet()) {
			Map<String,Object> mSf = mSfField.get(k);
			
			{
			objp  = mSf.get("qic718");			
			if(null != objp && !"".equals(objp)) {
				objpsf  = mSf.get("qic790");			
				Long lf = FieldEnumType.lockCollectionValue.getIndex();
				if(null == objpsf || (lf & Long.valueOf(String.valueOf(objpsf))) == lf) 
					;
				else 
					continue;
				}
			}

			// When several captured maps hold the field, the last one iterated wins. If the
			// request has at least as many values, captured values overwrite its leading slots, so
			// captured {x} over submitted {y, z} stores {x, z}; otherwise the captured array is
			// stored as it is.
			for(Map<String,String[]> msa : mComm.values()) {
				if(null == msa || null == (ks = msa.get(k))) {
					continue;
				}
				
				
				String [] vs = request.getParameterValues(k);
				int ilen = ks.length;
				if(null != vs && ilen <= vs.length) {
					
					while(--ilen>= 0) {
						vs[ilen] = ks[ilen];
					}
					
					pMap.put(k, vs);
				}else {
					pMap.put(k, ks);
				}
			
			}
	
			
			
			// Each later source applies only while the field still has no value.
			if(null == pMap.get(k)) {
				pMap.put(k, request.getParameterValues(k));
			}
			
			if(null == pMap.get(k) && null != phm) {
				String[] tmp = phm.get(k);
				if(null != tmp) {
					pMap.put(k, tmp);
				}
			}
			
			IConst.getYhframework();
			if(null == pMap.get(k) 
					&& null == phm 
					&& null != mInput 
					&& (IConst.isTa3  || IConst.isTa2)
					) {
				pMap.put(k, mInput.get(k));
			}

		}
	}
	
	
	/**
	 * Rebuilds pMap after rendering. Old entries are set aside and pMap is cleared in place;
	 * setCache refills it, and old entries whose first element is a map holding IConst.iIsHandle
	 * are restored. Each field with a qic718 value then gets its allowed list under its qic712
	 * value plus _coll, and pMap is stored in the session map. If the page path or its field list
	 * is missing, the method returns and leaves pMap empty.
	 */
	public void setCollection() {
		Map<String, Object[]> originalMap = new HashMap<String,Object[]>();
		if(null != pMap) {
			originalMap.putAll(pMap);
			pMap.clear();
		}
		
		
		Map<String,String[]> phm = iparams.getInputParams(null, null, request);
		
		if(null == (sJsp = RequestTools.getJspPath(request, response))) {
			return;
		}
		mSfField = SafeFieldManager.getInstance().get(sJsp);
		if(null == mSfField) {
 			return;
		}
		
		setCache(phm,originalMap);
		
		Map<String,Object> mSf = null;
		int j = 0;
		for(String k: originalMap.keySet()) {
			Object[] os = originalMap.get(k);
			if(null == os) continue;
			Object o = os[0];
			
			if(o instanceof Map) {
				Map<Object,Object> mTmp = (Map<Object,Object>)o;
				if(null == mTmp || !mTmp.containsKey(IConst.iIsHandle)) {
					continue;
				}
				pMap.put(k, os);
			}
		}
		originalMap.clear();
		
		Object obj = null;
		String s = null;
		String sKey = null;
		String sExclude = null;
		Collection cInput = null;
		boolean bL = false;
		boolean bWhite = false;
		Map mSFCollection = null;
		Object objp = null;
		Object objpsf = null;
		for(String k: mSfField.keySet()) {
			mSf = mSfField.get(k);
			if(null == mSf || 0 >= mSf.size()) continue;
			
			objp  = mSf.get("qic718");			
			if(null != objp) s = (String) objp;
			else continue;
			
			
			/**
			 * 关键字
			 * */
			sKey = GeneConst.valueOf(mSf.get("qic712")) + "_coll";
			
			
			// Only lists from getHandleCodeList receive the iIsHandle marker below, which is what
			// lets them survive the next rebuild.
			cInput = iparams.getHandleCodeList(request, k, s) ;
			if(null == cInput) {
				cInput = iparams.getSysAppCodeList(s,mSf,request);
				bL = null == cInput;
			}else {
				bL = true;
			}

			if(null == cInput || !(cInput instanceof Collection)) {
				continue;
			}
			

			
			// The list becomes a map keyed by the field's qic719 property, then by id, then by
			// codeValue, taking the first that works; a field with none of these is skipped.
			mSFCollection = iparams.getCollAsMap((String) mSf.get("qic719"), cInput);
			if(null == mSFCollection) {
				mSFCollection = iparams.getCollAsMap("id" , cInput);
			}
			
			if(null == mSFCollection) {
				mSFCollection = iparams.getCollAsMap("codeValue" , cInput);
			}
			
			if(null == mSFCollection) {
				continue;
			}
			/**
			 *过滤列表中的某个code
			 */
			if(null != (objp = mSf.get("qic710"))) {
				s = (String) objp;
				if(null != s && s.length() > 0) {
					sExclude = (String) mSf.get("qic720");
					if(null == sExclude || sExclude.length() == 0) {
						sExclude = IConst.TRUE;
					}
					bWhite =  IConst.FALSE.equals(sExclude);

					// The qic710 text is a regex wrapped in a group. With qic720 equal to
					// IConst.FALSE only matching keys are kept; with any other value, including
					// empty, which becomes IConst.TRUE, matching keys are removed. Since find
					// matches anywhere, the pattern 0 also matches key 10.
					Pattern pr = Pattern.compile(String.valueOf("(").concat(s).concat(")"), Pattern.MULTILINE);
					Matcher mh = null;
					
					/**
					 * 白名单
					 * */					
					if(bWhite) {
						Map<Object,Object> t = new MyHashMap<Object,Object>();
						for(Object key: mSFCollection.keySet()) {
							mh = pr.matcher((String) key);
							if(mh.find() && mh.groupCount() > 0) {
								t.put(key, mSFCollection.get(key));
							}
						}
						mSFCollection = t;
					}else {
						/**
						 * 黑名单
						 * */
						Map<Object,Object> t = new MyHashMap<Object,Object>();
						t.putAll(mSFCollection);
						for(Object key: mSFCollection.keySet()) {
							mh = pr.matcher((String) key);
							if(mh.find() && mh.groupCount() > 0) {
								t.remove(key);
							}
						}
						mSFCollection = t;
					}
					
					
				}
			}
			
			// An empty result, such as a white list that matched nothing, is not stored, so doSafe
			// finds no _coll entry and doColl lets the value through.
			if(null != mSFCollection) {
				if(mSFCollection.size() > 0) {
					if(bL) mSFCollection.put(IConst.iIsHandle, Boolean.TRUE);
					pMap.put(sKey, new Object[] {mSFCollection});
					j = 0;
				}
			}
		}
		HttpServletRequest rqt = request;
		
		s = null;
		try {
			mSf = null;
 			HttpSession session = rqt.getSession(false);
			if(null == session) {
				session = this.session;
			}
			if(null != session) {
				// The filter keeps a per-session map of page maps under its class name plus the
				// session id, and pMap goes there under the recomputed mapId.
				Map<String,Map<String, Object[]>> ms = (Map<String, Map<String, Object[]>>) session.getAttribute(RequestParameterFilter.class.getName() + session.getId());					
				
				mapId = getMapId(RequestTools.getJspPath(rqt, response));
				ms.put(mapId, pMap);
				
				try {
					// When the Ajax test flag is on, phm is handed to testAjax as output
					// parameters, and its failures are only logged.
					if(IConst.testAjax.getAjaxFlag()) {
						IConst.testAjax.setIsDo(true);
						IConst.testAjax.setOutputParameters(rqt,phm);
					}
				}catch(Exception ex) {
					IConst.debug(ex);
				}
				
			}
		} catch (Throwable e) {
			IConst.log(e);
		}
		rqt = null;
	}
	
	/**
	 * Indexes a collection set as an attribute: every safe field whose qic718 equals the attribute
	 * name gets the collection as a map keyed by its qic719 property, stored under its qic712
	 * value plus _coll. An empty or null result stores nothing.
	 */
	private void setCollection(Collection<?> c, String sKey) {
		Map mSF;
		if(null != mSfField) {
		for(FeildObject mSf: mSfField.values()) {			
			if(null != mSf 
					&& sKey.equals(mSf.get("qic718"))) {
				mSF = iparams.getCollAsMap((String) mSf.get("qic719"), c);
				if(null != mSF && mSF.size() > 0) {
					pMap.put(GeneConst.valueOf(mSf.get("qic712")) + "_coll", new Object[] {mSF});
				}
				
			}			
		}
		}
	}
	
	/**
	 * 主体控制方法
	 * 下拉列表字段校验提交的值是否在允许的范围内，其它安全字段与原值比对
	 * */
	public Object doSafe(String key,Object obj) {

		// After a stop, every value reads as null. A popup checks against the father page's map.
		// Null, empty-string and empty-array values pass unchanged, as do fields the page does not
		// list or whose qic715 differs from IConst.SF_S.
		if(!bPass) {
			return null;
			}
		
		Map<String,Object[]> map = isOpenWin?mFather:pMap;
		
		if(null == obj || null == map || map.size() == 0) {
			return obj;
		}
		boolean bL = obj instanceof String[];
		if(bL) {
			if(((String[])obj).length == 0) {
				return obj;
			}
		}else if(obj instanceof String && ((String)obj).length() == 0) {
			return obj;
		}
		
		Map<String,Object> objMap = null;

		// Alternate names from getInputKey are tried in order, and the first with a page entry
		// becomes the key for all later lookups.
		String[] xSI = iparams.getInputKey(key);
		sJsp = RequestTools.getJspPath(request, response,mThis);
		mSfField = SafeFieldManager.getInstance().get(sJsp);
		if(null == mSfField) {
			return obj;
		}
		for(String x: xSI) {
			objMap = mSfField.get(x);
			if(null != objMap) {key = x;break;}
		}
		
		if(null == objMap || objMap.size() == 0 || !GeneConst.valueOf(IConst.SF_S).equals((String)objMap.get("qic715"))) {
			return obj;
		}
		
		// If an element is not a String, the copy fails, convertObjArr returns null, and doText
		// then treats the field as having no original.
		String[] str = convertObjArr(map.get(key), String.class);
		
		String objp = (String) objMap.get("qic718");

		// A field with a qic718 value goes to doColl when qic790 is null, when qic790 lacks some
		// lockCollectionValue bit, or when every original is blank; a locked field with an
		// original falls through to doText.
		if(null != objp && 0 != objp.trim().length()) {
				Long lf = FieldEnumType.lockCollectionValue.getIndex();
				Object objpsf  = objMap.get("qic790");
				if(null == objpsf || (lf & Long.valueOf(String.valueOf(objpsf))) != lf 
						|| doSafeTest(str)) {
					return doColl(key,(Map<String,Object>[]) convertObjArr(map.get(key + "_coll"), Map.class), obj,bL);					
				}
		}
		return doText(key, str, obj,bL);
	}
	
	
	
	/**
	 * Returns null for null or empty input and when an element cannot be stored in a cls array.
	 */
	public <T> T[] convertObjArr(Object[] obj,Class<T> cls) {
		if(null == obj || 0 == obj.length) {
			return null;
		}
		try {
				T[] t = (T[]) Array.newInstance(cls, obj.length);
				System.arraycopy(obj, 0, t, 0, obj.length);
				return t;
		} catch (Throwable e) {
			IConst.debug(e);
		}
		return null;
	}
	/**
	 * Only the first map in objT is used. Array elements that are not empty are checked in place
	 * from last to first, and a rejected element becomes null in the returned array.
	 */
	private Object doColl(String key, Map<String,Object>[] objT, Object obj, boolean bL) {
		if(null == objT || 0 == objT.length) {
			return obj;
		}
		Map<String, Object> map = objT[0];
		
		if(bL) {
			String[] str = (String[])obj;
			int j = str.length;
			while(--j >= 0) {
				if(null != str[j] && str[j].length() != 0) {
					str[j] = doColl(key, map, str[j]);
				}
			}
			return str;
		}
		return doColl(key, map, (String) obj);
	}

	/**
	 * 值必须在允许的下拉列表里面
	 * */
	private String doColl(String key,Map<String,Object> map,String obj) {
		// Uses exact key lookup, so 01 and 1 differ. On a miss, the message lists the allowed map,
		// the field's qic722 value and the page; setbPass(false) then stops the request and null
		// is returned.
		if(!map.containsKey(obj)) {
			MyHashMap<Object,Object> t = new MyHashMap<Object, Object>();
			t.putAll(map);
			String objp = (String) mSfField.get(key).get("qic722");
			msgm.sendErrMsgClass(request, rpf.getClass(), szErrMsg = IConst.getStrings("发现下拉列表",key,"的值[",obj,"]不在允许的下拉列表["+t.toString2()+"]范围！","\n功能[",objp,"(",getAllJspPath(),")]"));
			setbPass(false);
			return null;
		}
		return obj;
	}
	
	/**
	 * Turns a two-part path such as a|b into a,b.jsp for messages; other paths are returned
	 * unchanged.
	 */
	public String getAllJspPath() {
		if(null == sJsp) {
			return null;
		}
		String[] s = sJsp.split("\\|");
		
		return 2 == s.length?s[0]+","+s[1]+".jsp":sJsp;
	}
	/**
	 * 全部为空值时返回true
	 * */
	private boolean doSafeTest(String[]  obj) {
		// True for null, for empty, or when every entry is null or blank; {"", " "} gives true and
		// {"", "x"} gives false.
		if(null != obj && obj.length != 0) {
			int i = 0;
			for(String o: obj) {
				if(null != o && 0 != o.trim().length()) {
					continue;
				}
				i++;
			}
			return i == obj.length;
		}else {
			return true;
		}
	}
	
	/**
	 * 比对提交的值与原值，不一致时恢复为原值
	 * */
	private Object doText(String key, String[] str, Object obj,boolean bB) {
		// No comparison is made when every original is blank.
		if(doSafeTest(str)) {
			return obj;
		}
		
		String objp;
		int delta;
		if(bB) {
				String[] vs = (String[])obj;
				
				// Extra submitted values are reported once, and then only the first str.length
				// positions are compared; 3 submitted values against 2 originals compares indices
				// 1 and 0.
				if(vs.length > str.length) {
					objp = (String) mSfField.get(key).get("qic722");
					msg(szErrMsg = IConst.getString(new String[] {"发现字段",key,"的新值[",IConst.join(",", vs),"]个数比原值["+IConst.join(",", str)+"]多！","\n功能[",objp,"(",getAllJspPath(),")]"}));
					setbNoExc(false);
					delta = str.length;
				}else {
					delta = vs.length;
				}
				
				
			while(--delta >= 0) {
				// A non-empty differing value is reported at most once per request, guarded by the
				// _msg_ attribute. It is replaced in place by its original unless that original is
				// blank, while empty submitted values stay as they are.
				if(null != vs[delta] && vs[delta].length() != 0 && !vs[delta].equals(str[delta])) {
					if(null == request.getAttribute("_msg_")) {
						objp = (String) mSfField.get(key).get("qic722");
						
						msg("发现字段",key,"的新值[",IConst.join(",", vs),"]与原值["+IConst.join(",", str)+"]不一致！","\n功能[",objp,"(",getAllJspPath(),")]");
						request.setAttribute("_msg_", Boolean.TRUE);
						setbNoExc(false);
					}
					if(null != str[delta] && 0 < str[delta].trim().length()) {//如果空值，就不赋值
						vs[delta] = str[delta];
					}					
				}
			}
		}else if(!str[0].equals(obj)) {
			objp = (String) mSfField.get(key).get("qic722");
			msg("发现字段",key,"的新值[",IConst.valueOf(obj),"]与原值["+IConst.join(",",str)+"]不一致！","\n功能[",objp,"(",getAllJspPath(),")]");
			setbNoExc(false);
			obj = str[0];
		}
		return obj;
	}
	
	private void msg(String ...args) {

		// In bNext mode a finding is sent as a warning to the filter; otherwise it is recorded as
		// an error for the filter class.
		if(RequestParameterFilter.bNext) {
			msgm.sendWarnMsg(rpf,args);			
		}else {
			msgm.sendErrMsgClass(request, rpf.getClass(), args);
		}
		
	}
	/**
	 * Builds a MultipartRequestWrapper proxy around the request, using the request, response and
	 * an InputParameterManager. For names in aMethods, the callback passes its first argument as
	 * value, together with the method, name and arguments, to the same-named method here, and
	 * returns that method's result. The proxy is also stored as the __BaseRequestParameter__
	 * attribute unless isTa2 is set.
	 */
	public ServletRequest getFilterRequest() {
		if(null == hsr && null != request) {
			Object[] iva = null;
			InputParameterManager im1 = null;
			if(request instanceof MultipartRequestWrapper) {
				im1 = ((MultipartRequestWrapper)request).im;
			}else {
				im1 =  new InputParameterManager(request, response);
			}			
			hsr = GenericsInstanceFactory.getInstanceAndCallback4_1(new ICallback() {
				
				@Override
				public Object getInstance() {
					return BaseRequestParameter.this.request;
				}
				
				@Override
				public Object doCallback(Object proxy, Method method, String methodName, Object[] args1, Object proxy1, MethodProxy m) {
					Object value = proxy;
					try {
					Method m1 = null;
					for(String s: aMethods) {
						if(s.equals(methodName)) {
							// Resolved methods are cached in mm by name while mm exists.
							if(null != mm) {
								m1 = mm.get(methodName);
							}
							if(null == m1) {
								m1 = BaseRequestParameter.class.getMethod(methodName, new Class[] {Object.class,Method.class,String.class,new Object[0].getClass()});
							}
							if(null != m1) {
								if(null != mm)  {
									mm.put(methodName, m1);
								}
								value = m1.invoke(BaseRequestParameter.this, new Object[] {value,method,methodName,args1});
							}
							// After the first matching name, the loop ends; any error is logged
							// and the value as it stands is returned.
							break;
						}
					}
					}catch(Throwable e) {
						GeneConst.log(e);
					}
					return  value;
				}
			},  MultipartRequestWrapper.class, new Class[] {HttpServletRequest.class,ServletResponse.class
						,InputParameterManager.class}, request,response,im1);
		}
				
		if(null !=  hsr) {
			try {
			if(!IConst.isTa2) {
				request.setAttribute("__BaseRequestParameter__",hsr);
			}	
			}catch(NullPointerException e) {
				IConst.debug(e);		
				try {
					request.setAttribute("__BaseRequestParameter__",hsr);
				}catch(Exception ex) {
					IConst.debug(ex);
				}
			}catch(Exception e) {
				IConst.debug(e);
			}
		}
		return hsr;
	}
	
	/**
	 * 代理设置属性
	 * */
	@Override
	public Object setAttribute(Object value, Method method,String methodName,Object[] args) {
		// Forwards the name and value of the intercepted call and returns the caller's value
		// unchanged.
		try {
			setAttribute(args[0],args[1]);
		} catch (Throwable e) {
			IConst.debug(e);
		}
		return value;
	}
	/**
	 * Method cache for the proxy callback, keyed by method name.
	 */
	private Map<String,Method> mm = new HashMap<String,Method>();
	
	/**
	 * 代理获得参数值
	 * */
	@Override
	public Object getParameter(Object value, Method method,String methodName,Object[] args) {

		// Records the value in mThis, reduces an array to its first element (an empty array
		// becomes null), runs doSafe, and converts a DiskFile result through iparams.
		// BreakFilterAndCloseResponseException is rethrown so the stop reaches the filter; other
		// errors are logged.
		try {
			if(!bPass) {
				return null;
			}
			String key = GeneConst.valueOf(args[0]);
			mThis.put(key,value);
			
			if(null == value && mThis.containsKey(key)) {
				value = mThis.get(key);
			}
			if(null == value) {
				return value;
			}else if(value instanceof String[]) {
				String[] str = (String[]) value;
				if(null != str && str.length != 0) {
					value = str[0];
				}else {
					value = null;
				}
			}
			Object obj = doSafe(key, value);
			value = obj;
			if(value instanceof DiskFile) {
				value = iparams.convertDiskFile((DiskFile)value, request);
			}
		} catch (BreakFilterAndCloseResponseException e) {
			throw e;
		} catch(Throwable e) {
			IConst.debug(e);
		}
		
		return value;
	}
	
	/**
	 * Appends the container's names after the names in mThis without removing duplicates, so a
	 * name can appear twice.
	 */
	public Object getParameterNames(Object value, Method method,String methodName,Object[] args) {
		if(!bPass) {
			return null;
		}
		if(null != mThis && mThis.size() > 0) {
			List<Object> lst = Collections.list(Collections.enumeration((Collection) mThis.keySet()));
			if(null != value) {
				lst.addAll(Collections.list((Enumeration<Object>) value));
			}
			value = Collections.enumeration(lst);
		}
		return value;
	}
	
	/**
	 * 代理获得参数值
	 * */
	@Override
	public Object getParameterMap(Object value, Method method,String methodName,Object[] args) {
		// Checks every entry on a shallow copy; arrays that doText corrects are therefore the
		// container's own arrays. After a stop, an empty map is returned.
		try {
		if(!bPass) {
			return new HashMap<String, Object>();
		}
		Map<String,Object> t = new HashMap<String, Object>((Map<String, Object>) value);
		Object obj = null;
		for(String k: t.keySet()) {
			obj = t.get(k);
			t.put(k,doSafe(k,obj));
		}
		value = t;
		} catch (BreakFilterAndCloseResponseException e) {
			throw e;
		}catch(Throwable e) {
			IConst.debug(e);
		}
		return value;
	}
	
	@Override
	public Object getParameterValues(Object value, Method method,String methodName,Object[] args) {
		// Like getParameter but keeps the whole array; a null value is logged and returned
		// unchecked.
		try {
		if(!bPass) {
			return null;
		}
		String key = GeneConst.valueOf(args[0]);
		mThis.put(key, value);
		
		if(null == value && mThis.containsKey(key)) {
			value = mThis.get(key);			
		}		
			
		if(null == value) {
				IConst.debug(key," 怎么为空了（getParameterValues）？");
				return value;
			}
		String[] objs = (String[]) value;
		if(null != value && objs.length > 0 && objs.toString().length() > 0) {
			value = doSafe(key, value);
		}
		} catch (BreakFilterAndCloseResponseException e) {
			throw e;
		}catch(Throwable e) {
			IConst.debug(e);
		}
		return value;
	}

	/**
	 * Proxy hook that releases state through destroy and returns null.
	 */
	public Object finalize(Object value, Method method, String methodName, Object[] args) {
		destroy();
		return null;
	}
	
	/**
	 * True only when the URL matches the filter's inSafeScope pattern and either the database
	 * counts safe fields for it or it contains logon. A two-part URL a|b queries with actionPath a
	 * and jspPath b; any other shape uses the whole URL as actionPath.
	 */
	public static boolean inSafeScope(HttpSession session,String sourceURL,String mapName) {
		if(null == session ) {
			return false;
		}
		Matcher m = RequestParameterFilter.inSafeScope.matcher(sourceURL);
		if(m.find()) {
			Map<String, Object> t = new HashMap<String,Object>();
			
			String[] sfs = sourceURL.split("\\|");
			
			if(2 != sfs.length) {
				t.put("actionPath",sourceURL);
			}else {
				t.put("jspPath",sfs[1]);
				t.put("actionPath",sfs[0]);
			}
			
			return ((Integer)IbatisUtil.queryForObject("selectSafeFieldCountInJsp",t)) > 0 || sourceURL.indexOf("logon") > -1;
		}else {
			return false;
		}
	}
	
	/**
	 * 继续后面的过滤器
	 * */
	public boolean doNext() {
		// A stop always wins; otherwise the chain continues when no mismatch was recorded or the
		// filter runs in bNext mode.
		if(!bPass) {
			return bPass;
		}
		return bNoExc || RequestParameterFilter.bNext;
	}
}
