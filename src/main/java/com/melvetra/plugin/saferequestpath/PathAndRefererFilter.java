/*
 * A servlet filter that runs its checks in order and stops at the first failure by calling
 * breakFilterAndCloseResponse. The referer host must equal the request host unless the URI matches
 * the no-check pattern; a URI ending in a slash must match freeDirectory when traverseDirectory is
 * off; the full URL must not match IConst.noResponse; and checkHost must pass. Only a request
 * passing every check goes on through BaseFilter.doFilter.
 */
package com.melvetra.plugin.saferequestpath;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.IConst;

import java.io.IOException;
import java.util.regex.Pattern;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@MTSafePlugin(ver="$$Revision$$",lastReleaseDate="$$Date$$",author="plugin-dev")
@MBean(description="<h3>请求URL以及头信息（HEADER）安全监测插件</h3>"+
					"<li>1、拦截开发人员自定义的URL不允许出现的字符串</li>" +
					"<li>2、拦截来源（REFERER）与URL域名（IP）不同的请求，自定义允许不同的URL除外</li>" +
					"<li>3、拦截URL中直接访问应用程序（网站）目录的请求，自定义允许访问目录的URL除外</li>" +
					"<li>4、拦截头信息中包含利用struts2漏洞攻击的请求</li>" +
					"<li>5、拦截传入参数的KEY中包含利用struts2漏洞攻击的请求</li>" +
					"<li>6、拦截传入参数的VALUE中包含利用struts2漏洞攻击的请求</li>",
	   objectName="PathAndRefererFilter")	
	
public class PathAndRefererFilter extends BaseFilter {
	private static final long serialVersionUID = -5197953157718835599L;

	public void destroy() {
		super.destroy();
	}

	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		HttpServletRequest req = (HttpServletRequest) request;
		String xP = getReqeustHeaderReferer(req,(HttpServletResponse) response);
		String tURI = req.getRequestURI();
		if(checkReferer){// 检查跨域攻击
			if (!getPNoCheckReferer().matcher(tURI).find()) {
				String tURL = req.getRequestURL().toString();//得到请求的完整URL地址
				// Without a referer the cross-host comparison is skipped.
				if(null!=xP && null !=tURL) { //有可能工具生成的格式不符合规范，不拦截
					String xHost  = xP.replaceAll("[httpHTTP]+[sS]?:\\/\\/", "");
					int i = xHost.indexOf("/");
					if(i>-1) {
						xHost = xHost.substring(0, i);
					}
					
					String xHost1  = tURL.replaceAll("[httpHTTP]+[sS]?:\\/\\/", "");
					i = xHost1.indexOf("/");
					if(i>-1) {
						xHost1 = xHost1.substring(0, i);
					}
					// An empty referer host passes; the comparison is case-sensitive and includes
					// the port.
					if(null != xHost && xHost.length() > 0 && !xHost.equals(xHost1)) {	
						String tmp_msg = "SafeGene检测到来源(REFERER:"+xHost+" 与 " + xHost1 + ")不一致，response OutputStream输出流已经被关闭";
						this.breakFilterAndCloseResponse(request, response, tmp_msg);
						return; //跳出
					}
				}
			}

		}
		if(!traverseDirectory) {//检查不允许通过的目录
			if(tURI.endsWith("/")) {
				// The freeDirectory pattern is compiled again on every request that reaches this
				// point.
				if (!Pattern.compile(freeDirectory).matcher(tURI).find()) {
					String tmp_msg = "SafeGene检测到您正在访问不允许的目录(" + tURI + ")，可以配置freeDirectory开启需要的目录访问,还可以配置traverseDirectory关闭该功能";
					this.breakFilterAndCloseResponse(request, response, tmp_msg);
					return; // 如果是URL跳出处理
				}
			}

		}
		
		//检查攻击URL
		StringBuffer sb = req.getRequestURL();
		// The query string is appended after "?" so the noResponse pattern can also match
		// parameters.
		String fullUrl = "";
		String queryString = req.getQueryString();
		if(null!=sb) {
			fullUrl += sb.toString();
		}
		if (null!=queryString && queryString.length() > 0) {
			fullUrl += ("?" + queryString);
		}
		if (Pattern.compile(IConst.noResponse).matcher(fullUrl).find()) {
			String tmp_msg = "SafeGene检测到攻击行为的URL：" + fullUrl + "，response OutputStream输出流已经被关闭";
			// The error message and /l.jsp are set on the request before the response is closed.
			this.setErrMsg(req, response, tmp_msg, "/l.jsp");
			this.breakFilterAndCloseResponse(request, response, tmp_msg);//跳出
			return; // 如果是URL跳出处理
		}
		
		//检查HOST伪造
		if (!this.checkHost(req)) {
			String aType = req.getHeader("host");
			String tmp_msg = "SafeGene发现不安全的Host伪造[" + aType + "]攻击，response OutputStream输出流已经被关闭";
			this.breakFilterAndCloseResponse(request, response, tmp_msg+"允许的host应该为[" + host + "]");//跳出
			return; // 如果是URL跳出处理
		}	
		super.doFilter(request, response, chain);
	}

	public void init(FilterConfig config) {
		super.init(config);
	}
	

}
