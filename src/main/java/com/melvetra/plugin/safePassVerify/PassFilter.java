/*
 * Servlet filter for login and password-change requests. It checks a captcha against codes that
 * VerifyCodeServlet stored in the session, decodes passwords sent in the "$hex" form produced by
 * fnEcd, and refuses passwords that fail the strength rules. Decoded values are written back
 * through a PassRequest, so the rest of the chain sees the plain password. Each request is checked
 * once: isFirstDo and the safegeneStart attribute guard against repeats, and every bypass hands
 * the request on through super.doFilter.
 */
package com.melvetra.plugin.safePassVerify;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.IConst;
import com.melvetra.plugin.requestinputstream.requeststream.ISetParameter;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * @remark
 * 		弱口令校验
 */

@MBean(description = "密码、验证码校验", objectName = "PassFilter")
@MTSafePlugin(ver = "$$Revision$$", lastReleaseDate = "$$Date$$", author = "devuser1")
public class PassFilter extends BaseFilter {
	
	private static final long serialVersionUID = -1742859004415561816L;
	
	public PassFilter() {
		super();
	}
	
	public void destroy() {
		super.destroy();
	}

	/**
	 * Reverses fnEcd. Each "$"-prefixed hex run is parsed and XORed with the next username char,
	 * and the username index wraps at its end. The result has one slot per "$", so input with no
	 * "$" yields "". Example: "$19$1a" with "x" gives "ab".
	 */
	public String getPswd(String s, String u) {
		if(null==s)
			return null;
        int i = 0, ui = 0, uj = u.length();
        char x, y, ua[] = u.toCharArray();
        Pattern p = Pattern.compile("\\$([^\\$]+)",Pattern.MULTILINE);
        Matcher m = p.matcher(s);
        char[] a= new char[s.replaceAll("[^\\$]", "").length()];
        while (m.find()) {
        	y = ua[ui++];
        	x = (char) Integer.parseInt(m.group(1),16);
    		a[i] = (char) (x ^ y);
    		if (ui >= uj)
    			ui = 0;
    		i++;
        }
        return String.valueOf(a);
    }
	
	/**
	 * True when s holds any character other than a letter, a digit or an underscore.
	 */
	public boolean isSqlGj(String s){
		return null!=s && 0<s.replaceAll("[a-zA-Z0-9_]", "").length();
	}
		
	public boolean isEnable() {
		return 
			   IConst.getCheckWeakPasswords()
			&& super.isEnable()
			;
	}
	
	@SuppressWarnings("unused")
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
	ServletException {
		
		// With the global switches off, the request passes straight on without checks.
		if (   !checkWeakPasswords
			|| !IConst.running 
			|| IConst.closeSafeGene
			) {
			super.doFilter(request, response, chain);
			return;
		}
		
		// Only the first run of this filter for a request does the checks; later runs pass
		// through.
		if(isFirstDo(PassFilter.this, request)){
		}else{
			super.doFilter(request, response, chain);	
			return;
		}
		
		final HttpServletRequest _request = createMultipartRequestWrapper(request,response);
		String requestURI = _request.getRequestURI();
		
		if(!IConst.getCheckWeakPasswords()){
			super.doFilter(request, response, chain);
			return ;
		}
		
		// Home page requests, and logins with dto(useCA) set to true, skip the captcha and
		// password checks.
		if(   requestURI.endsWith("index.do")
		   ||(requestURI.endsWith("logon.do") && "true".equals(request.getParameter("dto(useCA)")))
		   ){
			super.doFilter(request, response, chain);
			return;
		}
		
		if(null!=_request.getAttribute(IConst.safegeneStart)){
			super.doFilter(request, response, chain);
			return;
		}
		// The attribute is set before the checks, so a second pass of the same request through
		// this filter skips them.
		_request.setAttribute(IConst.safegeneStart, "1");
		
		// A failed captcha stops the chain. The reason that checkCode left in the request is
		// appended to the message.
		if(!checkCode(request, response)){
			setErrMsg(_request,response,"验证码错误"+(null!=request.getAttribute(yzm_code_check_msg)?", "+request.getAttribute(yzm_code_check_msg):"")+"！","");
			return;
		}
		
		// Reuses the wrapper when it is already a PassRequest. Otherwise each branch below builds
		// one, and its constructor registers it on the request.
		ISetParameter dr = _request instanceof PassRequest ? (PassRequest) _request : null;
		if(   requestURI.endsWith("logon.do") 			//登录
		   || requestURI.endsWith("j_spring_security_check")
		   ){ 
			if(!(_request instanceof PassRequest)){
				dr = new PassRequest(_request);
			} 
			
			String oldp =null ;
			String newp=null;
			String passwordFiled = IConst.getPasswordFiled();
			String userNameFiled = IConst.getUserNameFiled();
			// Field names come from configuration and default to dto(password) and dto(username).
			String passwordName = (null==passwordFiled?"dto(password)":passwordFiled);
			String userNameName = (null==userNameFiled?"dto(username)":userNameFiled);
			String password = _request.getParameter(passwordName);
			String userName = _request.getParameter(userNameName);
			if(null==userName){
				super.doFilter(_request, response, chain);
				return;
			}
			// A plain password has no "$", so it decodes to "" and is kept as sent. An encoded one
			// is replaced by its decoded text.
			String oPassWord = getPswd(password, userName);
			if(null!=oPassWord && 0<oPassWord.length()){
				password = oPassWord;
			}
			dr.setParameterNewValue(passwordName, password);
			// Strength is checked on the decoded value, so decoding with a mismatched username
			// also ends in a rejection.
			if(!checkPass(password)){
				IConst.debug("密码太简单，禁止登录(可能密码加密解密过程出现错误)！");
				setErrMsg(_request,response,"密码太简单，禁止登录！","/l.jsp");
				return;
			}
		}else if(isChangePass(requestURI)){
			if(!(_request instanceof PassRequest)){
				dr = new PassRequest(_request);
			} 
			
			final String oldName = "dto(oldPass)";
			String oldp =_request.getParameter(oldName);
			String newp=_request.getParameter("dto(newPass)");
			String confirmp=_request.getParameter("dto(confirmPass)");
			String userName = _request.getParameter("dto(loginId)");
			if(null==userName){
				userName = _request.getParameter("loginId");
			}
			// With no username, a form whose three password fields are all empty goes on through
			// chain.doFilter, skipping the base filter. Any filled field is an error.
			if(null==userName){
				if((null==oldp || 0==oldp.length()) 
				 &&(null==newp || 0==newp.length())	
				 &&(null==confirmp || 0==confirmp.length())	
				 ){
					chain.doFilter(request, response);
					return;
				}
				setErrMsg(_request,response,"用户名loginId不能为空！","");
				return;
			}
			if(null==oldp || null==newp || null==confirmp 
			 ||0==oldp.length() || 0==newp.length() || 0==confirmp.length() 
			){
				oldp =_request.getParameter(oldName);
				newp=_request.getParameter("dto(newPass)");
				confirmp=_request.getParameter("dto(confirmPass)");
			}
			// The decoded result replaces each field even when it is "", so a field sent without
			// "$" tokens becomes empty, and a null field stays null.
			String oPassWord = getPswd(oldp, userName);
			oldp = oPassWord;
			oPassWord = getPswd(newp, userName);
			newp = oPassWord;
			oPassWord = getPswd(confirmp, userName);
			confirmp = oPassWord;
			// Only the new password is checked for strength. On success the decoded values replace
			// the request parameters and a pass message is added to the response.
			if(checkPass(newp)){
				dr.setParameterNewValue(oldName, oldp);
				dr.setParameterNewValue("dto(newPass)", newp);
				dr.setParameterNewValue("dto(confirmPass)", confirmp);
				addSafeGene_Msg((HttpServletResponse) response, "修改密码弱口令验证通过");
				super.doFilter(_request, response, chain);
				return;
			}
			setErrMsg(_request,response,"密码太简单，禁止用简单密码修改现有密码！","");
			return;
		}
		super.doFilter(_request, response, chain);
		return;
	}
	
	private String yzm_code_check_msg = "yzm_code_check_msg";
	
	/**
	 * Returns true when no captcha is expected: no session, no record map, or a URI absent from
	 * the map. A changePass.jsp request without dto(loginId) also passes. The reason is left in
	 * the request attribute for the error message.
	 */
	private Boolean checkCode(ServletRequest request, ServletResponse response)  throws IOException,
	ServletException{
		HttpServletRequest _request = (HttpServletRequest) request;
		_request.removeAttribute(yzm_code_check_msg);
		HttpSession session = _request.getSession(false);
		if(null == session){
			_request.setAttribute(yzm_code_check_msg, "getSession返回null");
			return true;
		}
		@SuppressWarnings("unchecked")
		Map<String,String> map = (Map<String,String>) session.getAttribute("_yzm_url_key_");
		if(null == map){
			_request.setAttribute(yzm_code_check_msg, "未获取到内存中验证码生成后的记录信息");
			return true;
		}
		
		String surl = _request.getRequestURI();
		String loginId = _request.getParameter("dto(loginId)");
		if(surl.endsWith("changePass.jsp")){
			if(null==loginId){
				_request.setAttribute(yzm_code_check_msg, "修改密码请求未获取到登录用户名loginId");
				return true;
			}
		}
		
		// The map key is the last path segment, so "/app/logon.do" becomes "logon.do". When the
		// only slash is at index 0, the whole URI, such as "/logon.do", is the key.
		int i = surl.lastIndexOf("/");
		if(i == 0){
			//根路径下的请求保留完整URI
		}else {
			surl = surl.substring(i+1);
		}
		
		String yzm = _request.getParameter("dto(yzm)");
		if(map.containsKey(surl)){
			String yzm_id = map.get(surl);
			String yzm_sessionKey = yzm_id+surl;
			Object yzm_id_code = session.getAttribute(yzm_sessionKey);
			// The stored code is removed before the comparison, so each code serves one attempt,
			// right or wrong.
			session.removeAttribute(yzm_sessionKey);
			if(null == yzm_id_code){
				_request.setAttribute(yzm_code_check_msg, "未找到请求的页面surl的验证码生成信息");
				return false;
			}
			if(null==yzm || 0==yzm.trim().length()){
				_request.setAttribute(yzm_code_check_msg, "提交的验证码数据不能为空");
				return false;
			}
			// The comparison ignores case. In debug mode, both values are added to the message.
			if(!yzm_id_code.toString().equalsIgnoreCase(yzm) ){
					_request.setAttribute(yzm_code_check_msg, "提交的验证码数据yzm不正确"+(IConst.bMyDebug?" "+yzm+"与"+yzm_id_code+"不同":""));
					return false;
			}
		}
		return true;
	}	
	
	/**
	 * Example: "123456" fails as a sequence. "abc123" passes with letters and digits, because "c"
	 * to "1" breaks the step.
	 */
	private Boolean checkPass(String o) throws IOException,
	ServletException {
		if(null==o) return false;
		if(o.length()<6) return false;
		if(SameOrCtnu(o)){
			return false;
		}
		//特殊字符、字母和数字中至少包含两类
		int o2 = 0;
		if(containSpecial(o)) o2++;
		if(containUper(o)) o2++;
		if(containNum(o)) o2++;
		if(o2<2) return false;
		return true;
	}
	
	private Boolean containSpecial(String o){
		Pattern checkSpecolChar=Pattern.compile("[^0-9a-zA-Z]");
		return  checkSpecolChar.matcher(o).find();
	}
	
	private Boolean containUper(String o){
		// Matches any ASCII letter of either case.
		Pattern containUper=Pattern.compile("[a-zA-Z]");
		return  containUper.matcher(o).find();
	}
	
	private Boolean containLower(String o){
		Pattern containUper=Pattern.compile("[a-z]");
		return  containUper.matcher(o).find();
	}
	
	private Boolean containNum(String o){
		Pattern containNum=Pattern.compile("[0-9]");
		return  containNum.matcher(o).find();
	}
	
	/* 全部字符相同，或相邻字符逐个递增/递减1时返回true */
	private Boolean SameOrCtnu(String o){//顺序和相同
		// Compares the first byte of each char's default-charset encoding. The direction may
		// change from pair to pair, so "abcba" also counts as stepwise.
		if(null==o || 0==o.length()) return true;
		String check = null;
		byte checkbyte = 0;
		String check1 = "";
		byte checkbyte1 = 0;
		Boolean same = true;
		Boolean floor = true;
		int len = o.length();
		for(int i=0;i<len;i++){
			if(0==i){
				check = o.substring(i, i+1);
				checkbyte = check.getBytes()[0];
			}else{
				check1 = o.substring(i, i+1);
				if(!check.equals(check1)) {
					same = false;
				}
				checkbyte1 = check1.getBytes()[0];
				if( (checkbyte+1 != checkbyte1)
				  &&(checkbyte1+1 != checkbyte) 
				  ){
					floor = false;
				}
				checkbyte = checkbyte1;
				checkbyte1  = 0;
			}
		}
		if(floor || same) return true;
		return false;
	}
	
	@Override
	public Boolean isStaticRes(HttpServletRequest request) {
		// Change-password URIs are never treated as static, so this filter always examines them.
		String requestURI = request.getRequestURI();
		if(isChangePass(requestURI))
			return false;
		return super.isStaticRes(request);
	}
	
	public Boolean isChangePass(String requestURI) {
		return requestURI.endsWith("changePass.do")||requestURI.endsWith("changePass.jsp");
	}

	public void init(FilterConfig cfg) {
		super.init(cfg);
	}

}
