/*
 * Servlet filter that decides, for each request, whether to pass it straight down the chain or
 * hand it to the FilterPlugManager plugin pipeline. init reads configuration into static IConst
 * fields, runs the database setup while the debug flag is on, and then initializes the plugin
 * manager. doFilter reads those same statics on every request, so init must run before any request
 * is filtered. destroy shuts the manager down and clears the static caches that init and the
 * plugins fill.
 */
package com.melvetra.core.common;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.common.utils.WarningUtil;
import com.melvetra.core.pluginengine.FilterPlugManager;
import com.melvetra.core.tools.MD5Util;
import com.melvetra.core.tools.MTXLoadJar;
import com.melvetra.core.tools.dbtools.RequestTools;
import com.melvetra.face.ICheckPostFile;
import com.melvetra.face.IDBTools;
import com.melvetra.face.SFGeneTools;
import com.melvetra.face.impl.ParametersImpl;

import java.io.IOException;
import java.util.Enumeration;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@MBean(description = "<h3>SafeGene安全产品</h3>", objectName = "SafeGene")
@MTSafePlugin(ver = "$$Revision$$", lastReleaseDate = "$$Date$$", author = "devteam")
public class MTXSafeFilter implements Filter {
	private FilterConfig fc = null;

	public static int nCnt = 1;

	private FilterPlugManager fpm = FilterPlugManager.getInstance();

	/**
	 * 432000000 ms is 5 × 24 × 60 × 60 × 1000, which is five days measured from lnStartTm.
	 */
	private long lnT = 432000000L;// 5天后自动关闭debug

	public static long time = 0L;

	private void checkjar() {
	}

	private long lnStartTm = System.currentTimeMillis();
	
	/**
	 * 取安全产品的过滤的名称
	 * */
	public String getMTXSafeFilterName() {
		// Reads the MBean annotation on the runtime class and falls back to "SafeGene" when it is
		// absent; the result is also stored in the static SFGeneTools.SafeGeneName for other code
		// to read.
		String sname = "";
		MBean bean = this.getClass().getAnnotation(MBean.class);
		if (null == bean) {
			sname = "SafeGene";
		} else {
			sname = bean.objectName();
		}
		SFGeneTools.SafeGeneName = sname;
		return sname;
	}

	/**
	 * 清理此前init()方法要操作的东西
	 * */
	@Override
	public void destroy() {
		// The plugin manager is shut down before the static caches it may use are cleared and set
		// to null.
		this.fpm.destroy();
		this.fpm = null;
		MD5Util.m.clear();
		MD5Util.m = null;
		QiMTMethodInterceptor.mC.clear();
		QiMTMethodInterceptor.mC = null;
		ParametersImpl.ipm =null;
		MTXLoadJar.destroy();
		IConst.destroyConst();
	}

	public static int count = 0;
	
	@Override
	public void doFilter(ServletRequest sRequest, ServletResponse sResponse,
			FilterChain filterChain) throws IOException, ServletException {
		// When the product is switched off, every request goes straight to the chain without any
		// header or attribute work.
		if (IConst.closeSafeGene) {
			filterChain.doFilter(sRequest, sResponse);
			return;
		}
		
		if(IConst.warningPower){
			WarningUtil.getInstance().start();
		}
		HttpServletRequest request = ((HttpServletRequest) sRequest);
		// When debug has been on longer than lnT, the debug, own-debug and learning flags are all
		// turned off and the timer restarts, so the check fires again only after another lnT.
		if (IConst.g_bDebug
				&& (System.currentTimeMillis() - this.lnStartTm) > this.lnT) {
			IConst.g_bDebug = false;
			IConst.bMyDebug = false;
			IConst.g_bLearning = false;
			this.lnStartTm = System.currentTimeMillis();
		}
		IConst.setHeader(sRequest, sResponse);

		// The marker attribute lives as long as the request object, so a second pass of the same
		// request through this filter goes straight to the chain.
		String sAttrname = "_MTXSafeFilter_";
		// 防止多次进入过滤器
		if (null != request.getAttribute(sAttrname)) {
			filterChain.doFilter(sRequest, sResponse);
			return;
		}
		request.setAttribute(sAttrname, "1");
		
		// 匹配noIn的url直接放行
		boolean flag=false;
		
		if(null!=IConst.noIn && IConst.noIn.length()>0){
			// Everything from the first '.', '!' or '?' is cut off before matching, so
			// "/app/page.do?x=1" is tested as "/app/page"; find() also accepts a match anywhere
			// inside the path.
			if(flag = Pattern.compile(IConst.noIn).matcher(request.getRequestURI().replaceAll("[\\.!\\?].*$", "")).find()){
				filterChain.doFilter(sRequest, sResponse);
				return;
			}
		}
		
		if (flag || IConst.isFlash(request, (HttpServletResponse)sResponse)) {
			if(!flag){
				// For a Flash request, the request is processed further only if the URL-decoded
				// SafeGene URI, with spaces turned back into '+', contains the access URL after
				// its first character; otherwise it goes straight to the chain.
				String g = IConst.getSafeGeneURI(request,	(HttpServletResponse)sResponse);
				String url = SFGeneTools.getAccessUrl(sRequest);
				flag = (null !=g && null!=url && (IConst.urlDecode(g,false).replaceAll(" ", "+").indexOf(url)>0));
			}
			
			if(!flag){
				filterChain.doFilter(sRequest, sResponse);
				return;
			}
		} 
		// A default encoding is applied only when the container reported none, and it has to be
		// set before any parameter is read.
		if (sRequest.getCharacterEncoding() == null) {
			sRequest.setCharacterEncoding(IConst.request_getCharacterEncoding);
		} 
		
		// The context path is cached once in a static field, taken from the first request that
		// reaches this point; a null value is stored as "".
		if (null == IConst.contextPath) {
			IConst.contextPath = ((HttpServletRequest) sRequest)
					.getContextPath();
			
			if(null==IConst.contextPath){
				IConst.contextPath = "";
			}
		}
		this.fpm.doFilter(sRequest, sResponse, filterChain);
	}

	private String showRequestInfo(HttpServletRequest request) {
		String info = "";
		// Builds a text dump with the URL on one line, every header as "name:value" separated by
		// ",  ", and then the content type.
		info = info + "url-->" + request.getRequestURL() + "\n";
		info = info + "header-->";
		for (Enumeration enutor = request.getHeaderNames(); enutor
				.hasMoreElements();) {
			String key = (String) enutor.nextElement();
			info = info + key + ":" + request.getHeader(key) + ",  ";
		}
		info = info + "\n";
		info = info + "contentType-->" + request.getContentType() + "\n\n";
		return info;
	}

	@Override
	public void init(FilterConfig filterconfig) throws ServletException {
		IConst.g_bDebug = true;
		IConst.bInit = true;
		IConst.running = true;
		ConfigManager cm = ConfigManager.getInstance();
		// Each setting replaces its IConst default only when it is configured;
		// checkCookieNameValue changes only for exactly "true" or "false", and host only when its
		// trimmed length is above 1.
		if(null!=cm.getConfig("noIn")){
			IConst.noIn = cm.getConfig("noIn");
		}

		RequestTools.getConnectInfo();
		IConst.defaultCheckPostFile = GenericsInstanceFactory.getInstance3_1(false, ICheckPostFile.class);
		String host = cm.getConfig("host");
		if (null != host && host.trim().length()> 1) {
			IConst.host = host;
		}
		if("true".equals(cm.getConfig("checkCookieNameValue")) ){
			IConst.checkCookieNameValue = true;
		}else
		if("false".equals(cm.getConfig("checkCookieNameValue")) ){
			IConst.checkCookieNameValue = false;
		}
		
		this.getMTXSafeFilterName();
		checkjar();
		String s = filterconfig.getInitParameter("charset");
		if (null != s) {
			IConst.charset = s;
		}
		try {
			// Setting the system property can throw SecurityException under a security manager;
			// the error is logged and init goes on.
			System.setProperty("file.encoding", IConst.charset);
		} catch (Exception e) {
			IConst.debug(e);
		}
		try {
			//g_bDebug是用于首次创建数据库和表
			if (IConst.g_bDebug) {
				try {
					RequestTools.init();
				} catch (Throwable ex) {
					IConst.debug(ex);
				}
				IDBTools dbTools =null;
				
				try {
					Class cls = ClassLoader.class;
					 // The IDBTools implementation class is named by the config entry keyed by the
					 // interface's full name; a missing entry makes Class.forName throw, which is
					 // caught here and leaves dbTools null.
					 Class<IDBTools> cls1=(Class<IDBTools>)Class.forName(ConfigManager.getInstance()
							.getConfig(IDBTools.class.getName()));
					dbTools=GenericsInstanceFactory.getInstance2(cls1,null);
					
				} catch (Throwable ex) {
					IConst.debug(ex);
				}
				if(null!=dbTools){
					try {
						dbTools.initMenuJspFiledInfo();
					} catch (Exception e) {
						IConst.debug(e);
					}
				}
			} else {
				System.err
						.println("SafeGene提醒你：g_bDebug标志当前为false，如果你是首次使用，该标志必须为true，不会初始化数据库");
			}
			
			// The config is kept and the plugin manager is initialized inside the try, so a
			// failure is only logged and the filter still comes up.
			this.fc=filterconfig;
			fpm.init(filterconfig);
		} catch (Exception ex) {
			// A DataSourceFactory instantiation failure gets an extra database-connection log line
			// before the exception itself is logged.
			if (null != ex && null != ex.getMessage() && -1< ex.getMessage().indexOf("Could not instantiate DataSourceFactory")) {
				IConst.debug("数据库连接失败");
			}
			IConst.debug(ex);
		}
	}
}
