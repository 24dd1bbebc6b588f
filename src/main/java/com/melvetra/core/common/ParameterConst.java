/*
 * Screens every parameter of a servlet request: doCheckRequestParameter walks the parameter names
 * and passes each name with its values to checkInputParameter. That method runs a name and
 * hash-count check, an SQL pattern check on raw and then URL-decoded values, and a struts
 * key/value check, stopping at the first hit. The SQL, hash-count and struts checks close the
 * response themselves when they fire (the SQL check only when a response is given), so callers
 * only act on the boolean or null result. The two maps are per-request state: paramNameCtn records
 * names already counted and imCodeCount counts distinct names per hashCode, so one pair must be
 * reused for all parameters of a request.
 */
package com.melvetra.core.common;

import com.melvetra.core.messageengine.MessageManager;
import com.melvetra.core.tools.dbtools.RequestTools;
import com.melvetra.plugin.requestinputstream.RequestInputStreamFilter;
import com.melvetra.plugin.safeparameter.RequestParameterFilter;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Map;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 请求参数的安全检测
 */
public class ParameterConst extends BaseConst {
	  

	/**输入参数攻击检测
	 * @param request
	 * @param response
	 * @return false,表示没有危险，否则，包含危险不能执行
	 */
	public static boolean doCheckRequestParameter(HttpServletRequest request, ServletResponse response, Map<Integer, Integer> imCodeCount, Map<String,Integer> paramNameCtn){
		// Any exception while walking the parameters is logged and yields false, so the request is
		// treated as having no findings.
		try{
			String paramKey;
			Enumeration<?> param = request.getParameterNames();
			while(param.hasMoreElements()){
				// The first parameter whose check returns null ends the loop with true and later
				// parameters are not examined; a request with no parameters returns false.
				paramKey = String.valueOf(param.nextElement());
				// 返回空表示检测到攻击
				if(null==checkInputParameter(paramKey,request.getParameterValues(paramKey), request, response, imCodeCount, paramNameCtn)){
					return true;
				}
			}
			return false;
		}catch(Exception e){
			debug(e);
			return false;
		}
	}
    /**
     * 检测输入参数是否有攻击：hashcode碰撞、sql注入、struts攻击
     * @param key 参数名
     * @param value　参数值数组
     * @param request　HttpServletRequest对象
     * @return　返回空对象 表示检测到攻击，否则返回解码后的参数值
     */
	public static Object checkInputParameter(String key, Object value, HttpServletRequest request, ServletResponse response, Map<Integer, Integer> imCodeCount, Map<String,Integer> paramNameCtn){
			// The name is re-decoded before any check, so the hash count and the SQL check see the
			// decoded name.
			if(null!=key)//乱码兼容
				key = IConst.doReDecode(key);
			
			//1.检测hashcode碰撞攻击
			if(doHashCheck(key, request, response, imCodeCount, paramNameCtn)) return null;
			//2.检测sql注入攻击
    		if(doCheckSQLInjection(key,value,request,(HttpServletResponse)response))
				return null;
			// Decoding happens after the first SQL check and before the struts check. The SQL check
			// runs on raw values and again on decoded ones, and the struts check sees decoded ones.
			// Array elements are replaced in place, and null elements stay null and are only logged.
			if(null!=value&&value instanceof String[]){
				String[] ss = (String[]) value;
				for(int j=0;j<ss.length;j++){
					if(null!=ss[j])
						ss[j] = IConst.urlDecode(ss[j],false);
					else{
						debug(key," 为空了：",j);
					}
				}
				value = ss;
			}else if(value instanceof String){
				// A single String value is decoded the same way; a value of any other type reaches
				// the remaining checks unchanged.
				value = IConst.urlDecode(String.valueOf(value),false);
			}
			// This second pass catches content that only matches after URL decoding, such as a
			// percent-encoded value that passed the raw check.
			if(doCheckSQLInjection(key,value,request,(HttpServletResponse)response))
				return null;
			//3.检测struts攻击
			if(paramHasStrutsAttacks(key,value,request,response))return null;
			// On success the caller receives the decoded value, not the one passed in.
			return value;
	}
	
	/**
	 * 是否sql注入 ,若有其中一个是sql语句，则都不执行
	 * @param value
	 * @return
	 */
	public static boolean isSqlInjection(String[] value) {
		// Null or empty arrays and null or empty elements never count; find() matches the pattern
		// anywhere inside an element, not only the whole string.
		if (null == value || 0 == value.length) return false;
		for (String ss : value) {
			if (null == ss||ss.length() == 0)continue;
			if (IConst.sqlInjectLPattern.matcher(ss).find())
				return true;
		}
		return false;
	}
	
	/**sql检测注入是否发现sql语句
	 * @param key
	 * @param value
	 * @param request
	 * @param response
	 * @return true 发现sql语句了，否则未发现
	 */
	public static boolean doCheckSQLInjection(String key,Object value, HttpServletRequest request, HttpServletResponse response){
    	if (IConst.doCheckSQLInjection
				&& IConst.checkFieldSqlScriptInject(request, response,
						key, 1) && null != value) { // sql 参数攻击检测
			// A value that is neither String nor String[] leaves vals null, which isSqlInjection
			// reports as clean.
			String[] vals = null;
			if (value instanceof String)
				vals = new String[] { (String) value };
			if (value instanceof String[])
				vals = (String[]) value;
			if (isSqlInjection(vals)) {
				String path = RequestTools.getJspPath(
						IConst.doRequest(request), response);
				String ip = RequestTools.getRemortIP(request);
				MessageManager mmm = MessageManager
						.getInstance(request);
				// The message carries the client IP, request path, field name and offending
				// values; it goes to the message manager and, when a response exists, is used to
				// close it.
				String msg = "检测到sql注入攻击(ip:" + ip + ",   相关字段"
						+ path + ":" + key + ",    注入内容:"
						+ IConst.getString(vals) + ")";
				mmm.sendErrMsgClass(
						RequestParameterFilter.class, msg);
				if (null != response)
					IConst.closeResponse(
							request,
							response,
							msg,
							RequestInputStreamFilter.class);
				return true;
			}
		}
    	return false;
	}
    /**
     * struts攻击检测
     * @param key
     * @param value
     * @param request
     * @return true 检测到struts攻击， 否则 false
     */
    public static Boolean paramHasStrutsAttacks(String key,Object value,HttpServletRequest request, ServletResponse response){
    	Boolean bRet = false;
    	if(null!=key&&0<key.trim().length()){//无key,无攻击
    		key = doReDecode(key);
    		bRet = isContain(key, sStrutsKey);	
    	}
		// Values are checked against sStrutsValue only when the key did not already match; for an
		// array the scan stops at the first matching element.
		if(!bRet&&null!=value){//无value时,无攻击
			if(value instanceof String&&0<value.toString().trim().length()){
				bRet = isContain(value.toString(), sStrutsValue);	
			}else if(value instanceof String[]){
				String[] ss = (String[]) value;
				for(String s:ss){
					bRet = isContain(s, sStrutsValue);
					if(bRet) break;				
				}
			}
		}
		// The value text in the message depends on type: a String as is, an array through
		// Arrays.toString such as [a, b], anything else through String.valueOf.
		if(bRet){
			String s;
			if(value instanceof String){
				s = (String) value;
			}else if(value instanceof String[]){
				s = Arrays.toString((String[]) value);
			}else{
				s = String.valueOf(value);
			}
			IConst.closeResponse(request,response,"流已经被"+IConst.productName+"关闭，原因：发现请求的传入参数key["+key+"]或者value "+s+" 中包含struts2恶意攻击代码！",RequestInputStreamFilter.class);
		}
		return bRet;
    }

	/**检测hash碰撞攻击
	 * @param str
	 * @param request
	 * @param imCodeCount
	 * @param paramNameCtn
	 * @return true 发生hashcode碰撞攻击，否则 false
	 */
	public static boolean doHashCheck(String str, HttpServletRequest request,
			ServletResponse response, Map<Integer, Integer> imCodeCount,
			Map<String, Integer> paramNameCtn) {
		// 同一个http请求，同一个参数名要处理一次
		if (null != imCodeCount && null != paramNameCtn
				&& null == paramNameCtn.get(str)) {
			// 1.检测参数名是否符合规则
			if (!IConst.checkFieldSafeName(request, (HttpServletResponse) response,str)){
				// A malformed name is a hit before any counting and is not recorded in
				// paramNameCtn.
				return true;
			}
			// Counting only reaches names not yet seen in this request, so repeating one name
			// never raises a count.
			int hash = str.hashCode();
			if (null == imCodeCount.get(hash)) {
				imCodeCount.put(hash, 1);
			} else {
				imCodeCount.put(hash, imCodeCount.get(hash) + 1);
			}
			paramNameCtn.put(str, 1);
			// 同一hashcode的参数名个数达到上限时判定为碰撞攻击
			if (IConst.nAllowHashCollisionNum <= imCodeCount.get(hash)) {
				// Reached once the count for this hash reaches the limit; e.g. with a limit of 3,
				// "Aa" and "BB" both hash to 2112 (count 2), and a third distinct name with hash
				// 2112 makes it 3.
				IConst.closeResponse(request,
						response,
						"检测到hashCode碰撞攻击，碰撞数量大于nAllowHashCollisionNum设置的个数"
								+ IConst.nAllowHashCollisionNum,
						RequestInputStreamFilter.class);
				return true;
			}
			
		}
		return false;
	}

	/**字段sql或者js关键字检测
	 * @return 
	 */
	public static boolean checkFieldSqlScriptInject(HttpServletRequest request, HttpServletResponse response, String key, int what){
		// With no text or no '|' in it the method answers true, so the check applies; otherwise
		// the three numbers that get790726FromMap gives for this key decide.
		String txt = RequestTools.getJspPath(request, response,request.getParameterMap());
		if(null!=txt&&txt.indexOf("|")!=-1){
			Integer[] inNums = get790726FromMap(txt,key);
			// If any of the three numbers is missing, the field is exempt.
			if(inNums==null||inNums[0]==null||(inNums[1]==null|inNums[2]==null))
				return false;
			// Mode 1 needs all three numbers in FieldEnumType.sqlInject and mode 2 all three in
			// jsEscape; any other mode gives false.
			if(what==1&&FieldEnumType.isContain(FieldEnumType.sqlInject,inNums[0].longValue())&&FieldEnumType.isContain(FieldEnumType.sqlInject,inNums[1].longValue())&&FieldEnumType.isContain(FieldEnumType.sqlInject,inNums[2].longValue())){
				return true;
			}
			if(what==2&&FieldEnumType.isContain(FieldEnumType.jsEscape,inNums[0].longValue())&&FieldEnumType.isContain(FieldEnumType.jsEscape,inNums[1].longValue())&&FieldEnumType.isContain(FieldEnumType.jsEscape,inNums[2].longValue())){
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * 校验字段名是否规范字段
	 * @param key
	 * @return true 符合规范，否则，不符合规范
	 */
	public static boolean checkFieldSafeName(HttpServletRequest request,HttpServletResponse response,String key) {
		// Unlike doHashCheck, true here means acceptable; a null or empty name is accepted, and
		// matches() requires the whole name to fit fieldSafeName.
		if (null == key || 0 == key.length())return true;
		if (!key.matches(fieldSafeName)) {
			closeResponse(request,response,"检测到form表单字段名攻击，可能是长度超过fieldSafeName("+fieldSafeName+")设定，违规值："+key,RequestInputStreamFilter.class);
			return false;
		}
		return true;
	}


	
}
