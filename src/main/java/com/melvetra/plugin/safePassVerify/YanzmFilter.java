/*
 * Filter that answers any URI ending in /yzm with a captcha image from VerifyCodeServlet and
 * passes all other requests on through the base filter.
 */
package com.melvetra.plugin.safePassVerify;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.IConst;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

@MBean(description = "验证码处理", objectName = "YanzmFilter")
@MTSafePlugin(ver = "$$Revision$$", lastReleaseDate = "$$Date$$", author = "devuser2")
public class YanzmFilter extends BaseFilter {
	
	private static final long serialVersionUID = -1742859004415561816L;
	
	public YanzmFilter() {
		super();
	}
	
	public void destroy() {
		super.destroy();
	}

	//验证码
	public boolean doYzm(ServletRequest request, ServletResponse response){ 
		// A new servlet is built per request and used without init, so its default size and length
		// apply. The flag is returned even when drawing fails, so a /yzm request never continues
		// down the chain.
		String u = ((HttpServletRequest) request).getRequestURI();
		boolean flag = u.endsWith("/yzm");
		if(flag){
			VerifyCodeServlet vcs  = null;
			try{
				vcs = new VerifyCodeServlet();
				vcs.service(request, response);
				vcs.destroy();
				// Clearing the reference keeps the finally block from destroying the servlet a
				// second time. After a failure, the finally block does the destroy.
				vcs = null;
			}catch(Throwable t){
				IConst.debug(t);
			}finally{
				if(null != vcs) vcs.destroy();
			}
		}
		return flag;
	}
	
	@SuppressWarnings("unused")
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
	ServletException {
		if(doYzm(request, response)){
			return;
		}
		super.doFilter(request, response, chain);	
	}

	public void init(FilterConfig cfg) {
		super.init(cfg);
	}

}
