/*
 * Serves a configuration and monitoring UI out of classpath resources, guarding it by user check
 * and client address. init builds the static resNamePath map from resPathArray, and
 * getFreemarkerMap turns that map into template variables. doFilter first lets DyUrlManager claim
 * the request, then requires checkSafeUser plus a remote address matching IConst.mayAccessIP. For
 * URIs whose first segment is the access URL it renders the chart XML, the monitor data or the CSS
 * template, streams a raw resource looked up in the session's resource map, or renders the main
 * page. Anything not handled goes to super.doFilter.
 */
package com.melvetra.plugin.coreconfig;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.utils.FreeMarkerUtils;
import com.melvetra.core.messageengine.MessageManager;
import com.melvetra.core.pluginengine.FilterPlugManager;
import com.melvetra.core.tools.MD5Util;
import com.melvetra.core.tools.MTXLoadJar;
import com.melvetra.face.IPlugIn;
import com.melvetra.face.SFGeneTools;
import com.melvetra.face.impl.DyUrlManager;
import com.melvetra.plugin.jsrpc.BaseRpcObj;
import com.melvetra.plugin.jsrpc.res.chart.Pkg;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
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
 * resNamePath is static and is replaced on every init, so all instances read whichever map the
 * latest init built.
 */
@MBean(description = "<h3>核心配置安全插件</h3>" +
		"<li>提供与用户交互的配置界面和插件监控界面</li>" +
		"<li>加载配置、监控界面图片的映射关系，以及安全处理</li>" +
		"<li>提供URL随机访问地址机制，确保访问的合法性</li>" +
		"<li>负责关闭和开启各个插件以及修改插件的参数</li>" , objectName = "ConfigCoreFilter")
@MTSafePlugin(ver = "$$Revision$$", lastReleaseDate = "$$Date$$", author = "mtxdev")
public class ConfigCoreFilter extends BaseFilter {

	private static final long serialVersionUID = -3275435466793684850L;
	private String key = "XTMConfig";
	/**
	 * 资源文件名、路径
	 */
	public static transient String[][] resPathArray = {
		{"FusionCharts.js","/" + Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/FusionCharts.js"},
		{"RealTimeLineswf.swf","/" + Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/RealTimeLineswf.swf"},
		{"RealTimeLinexml.xml","/" + Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/RealTimeLinexml.xml"},
		
		{"config_addfield.html","/" + com.melvetra.plugin.jsrpc.res.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/config_addfield.html"},
		{"config_field.html","/" + com.melvetra.plugin.jsrpc.res.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/config_field.html"},
		{"config_fun.html","/" + com.melvetra.plugin.jsrpc.res.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/config_fun.html"},
		{"config_jsp.html","/" + com.melvetra.plugin.jsrpc.res.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/config_jsp.html"},
		{"logsCount.html","/" + com.melvetra.plugin.jsrpc.res.log.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/logsCount.html"},
		{"monitor_detail.html","/" + com.melvetra.plugin.jsrpc.res.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/monitor_detail.html"},
		{"pic1.png","/" + com.melvetra.plugin.jsrpc.res.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/pic1.png"},
		{"pic2.png","/" + com.melvetra.plugin.jsrpc.res.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/pic2.png"},
		
		{"maincss.css","/" + com.melvetra.plugin.jsrpc.res.style.css.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/maincss.css"},
		{"bannerbg.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/bannerbg.png"},
		{"configure.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/configure.png"},
		{"controlbg.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/controlbg.png"},
		{"footertaboff.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/footertaboff.png"},
		{"footertabon.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/footertabon.png"},
		{"foottabbg.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/foottabbg.png"},
		{"icon.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/icon.png"},
		{"img.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/img.png"},
		{"logo.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/logo.png"},
		{"next.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/next.png"},
		{"nexthover.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/nexthover.png"},
		{"nextpage.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/nextpage.png"},
		{"nextpagehover.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/nextpagehover.png"},
		{"off.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/off.png"},
		{"on.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/on.png"},
		{"pre.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/pre.png"},
		{"prehover.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/prehover.png"},
		{"prepage.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/prepage.png"},
		{"prepagehover.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/prepagehover.png"},
		{"tabbg.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/tabbg.png"},
		{"tableth.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/tableth.png"},
		{"taboff.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/taboff.png"},
		{"tabon.png","/" + com.melvetra.plugin.jsrpc.res.style.images.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/tabon.png"},
		
		{"jquery-1.4.3.js","/" + com.melvetra.plugin.jsrpc.res.style.js.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/jquery-1.4.3.js"},
		{"JsonRpcClient.js","/" + com.melvetra.plugin.jsrpc.res.style.js.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/JsonRpcClient.js"},
		{"mainjs.js","/" + com.melvetra.plugin.jsrpc.res.style.js.Pkg.class.getPackage().getName().replaceAll("\\.","/") + "/mainjs.js"}
	};

	/**
	 * 资源文件名、路径映射关系
	 */
	public static transient Map<String,String> resNamePath = null;
	
	/**
	 * Always reports enabled, whatever the plugin configuration says.
	 */
	@Override
	public boolean isEnable() {
		return true;
	}

	/**
	 * 释放资源
	 */
	@Override
	public void destroy(){
		// FreeMarkerUtils._ins and DyUrlManager are process-wide singletons, so this tears them
		// down for every user of them, not only this filter, before the base class cleans up.
		key = null;
		FreeMarkerUtils._ins = null;
		DyUrlManager.getInstance().destroy();
		super.destroy();
	}
	
	/**
	 * The request is cast to HttpServletRequest, so a non-HTTP request fails here.
	 */
	public Map<String,Object> getConfigTemplateData(ServletRequest request){
		BaseRpcObj obj = new BaseRpcObj();
		obj.setRequest((HttpServletRequest)request);
		Map<String,Object> map = obj.getConfigMap("72", null);
		// putAll runs after the config map is loaded, so a resource variable overwrites any config
		// entry with the same key.
		map.putAll(getFreemarkerMap(request));
		return map;
	}

	/**
	 * 将链接和映射添加到Freemarker模板中
	 * @param request
	 * @return
	 */
	public Map<String,Object> getFreemarkerMap(ServletRequest request){
		Map<String,Object> map = new HashMap<String,Object>();
		
		// URLs are built as the access URL plus a slash; with a null request they become bare file
		// names.
		String tmp = null != request?SFGeneTools.getAccessUrl(request)+ "/" : "";
		// Before init has run, resNamePath is null and the result is an empty map.
		if (null != resNamePath){
			Iterator<Entry<String, String>> it = resNamePath.entrySet()
					.iterator();
			while (it.hasNext()) {
				Entry<String, String> m = it.next();
				String path = m.getKey();
				if (path.endsWith(".png")) {// 背景图像Base64编码处理
					resource2Bs64(request, map, path);
				} else {
					// The key is the name cut at its first '-', '.' or backslash:
					// "jquery-1.4.3.js" gives "jquery" and "FusionCharts.js" gives "FusionCharts",
					// each mapped to tmp plus the full name. If two names cut to the same key, the
					// later one in HashMap iteration order wins.
					map.put(path.replaceAll("[-\\\\.].*", ""), tmp + path);
				}
			}
		}
		return map;
	}
	
	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException{
		/**
		 * 动态URL地址的处理
		 */
		if(DyUrlManager.getInstance().doFilter(request, response, chain)){
			// When the dynamic-URL manager handled the request, nothing else runs, not even the
			// chain.
			return;
		}
		// URL安全处理
		boolean find = Pattern.compile(IConst.mayAccessIP, Pattern.DOTALL).matcher(request.getRemoteAddr()).find();
		// find() accepts the pattern anywhere in the address, not only as a whole match; failing
		// either check passes the request on untouched.
		if(!checkSafeUser(request, response, chain) || !find){
			super.doFilter(request, response, chain);
			return;
		}
		
		HttpServletRequest httep = (HttpServletRequest)request;
		// Decodes the URI, turns spaces back into '+', and drops the context path and the slash
		// after it. With context "/app", "/app/abc/maincss.css" becomes "abc/maincss.css". The URI
		// must be longer than the context path, or substring throws.
		String temp = IConst.urlDecode(httep.getRequestURI(),false).replaceAll(" ", "+").substring(GeneConst.contextPath.length()+1);
		String respath = temp, urlPath ;
		// Split at the first slash: "abc/maincss.css" gives respath "abc" and urlPath
		// "maincss.css". With no slash, or a slash at index 0, urlPath stays null and respath is
		// the whole string.
		int idx = temp.indexOf("/");
		if (0 < idx){
			urlPath = temp.substring(idx + 1);
			respath = temp.substring(0,idx);
		}else
			urlPath = null;
		
		// Only requests whose first segment equals the access URL are treated as configuration
		// traffic and flagged with sfConfigKey.
		if(null != respath && respath.equals(SFGeneTools.getAccessUrl(request))){
			request.setAttribute(sfConfigKey, true);
			if(null != urlPath){
				HttpSession session = httep.getSession(false);
				// getSession(false) creates no session; without one the response is left empty and
				// the chain is not called.
				if(null == session)
					return;
				// The session is expected to already hold this user's name-to-path map under
				// IConst.getUserResPath; the map is read without a null check.
				@SuppressWarnings("unchecked")
				Map<String,String> resMap = (Map<String,String>) session
						.getAttribute(IConst.getUserResPath(httep));
				// The chart XML is a GB2312 template. data_url_path points at the MD5-named
				// monitor URL handled in the next branch, and h1 is the per-plugin series list.
				if(urlPath.equals("RealTimeLinexml.xml")){
					String tpltPath = resMap.get(urlPath);
					Map<String,Object> rootMap = new HashMap<String, Object>();
					rootMap.put("data_url_path", IConst.contextPath+"/"+SFGeneTools.getAccessUrl(request)+"/"+ MD5Util.MD5("RealTimeLine.html"));
					rootMap.put("h1", getXmlTmplate());
					
					Writer writer = response.getWriter();
					new FreeMarkerUtils().processTemplate(tpltPath, rootMap,writer ,"GB2312");
					writer.flush();
					writer.close();
				}else if(urlPath.equals(MD5Util.MD5("RealTimeLine.html"))){
					Writer writer = response.getWriter();
					writer.write(getMonitorData());
					writer.flush();
					writer.close();
				}else if("maincss.css".equals(urlPath)){
					String tpltPath = resMap.get(urlPath);
					Map<String,Object> rootMap = getFreemarkerMap(request);
					Writer writer = response.getWriter();
					new FreeMarkerUtils().processTemplate(tpltPath, rootMap,writer ,"UTF-8");
					writer.flush();
					writer.close();
				}else{
					String path = resMap.get(urlPath);
					// Unknown names, and paths without a '.', write nothing, but the request still
					// ends at the return below.
					if(null != path && path.indexOf(".") != -1){
						InputStream fin = getResourceAsStream(path);
						OutputStream out = response.getOutputStream();
						// Copies the resource in 3 KB chunks until read returns -1.
						byte[] buffer = new byte[3 * 1024];
						int r;
						while (-1 != (r = fin.read(buffer, 0, buffer.length))) {
							out.write(buffer, 0, r);
						}
						fin.close();
						out.close();
					}
				}
				// Every request that has a sub-path ends here, whether or not anything was
				// written.
				return;
			}else if(doInConfigPage(request, response, chain)){
				return;
			}
		}
		super.doFilter(request, response, chain);
	}
	
	/**
	 * Builds one entry per plugin, in getData order, each with a name and a colour. The colour
	 * cycles through sColor by position: with 3 colours, the fourth plugin gets sColor[0]. Each
	 * plugin is cast to BaseFilter.
	 */
	public List<Map<String, String>> getXmlTmplate(){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		FilterPlugManager fileTM = FilterPlugManager.getInstance();
		for(IPlugIn plug:fileTM.getData()){
			Map<String, String> map = new HashMap<String, String>();
			map.put("color", sColor[list.size() % sColor.length]);
			map.put("sname", ((BaseFilter)plug).getPlugInName());
			list.add(map);
		}
		return list;
	}
	
	/**
	 * 从插件中获取监控数据
	 * @return &label=时间点&value=各插件访问时间值，以"|"分隔
	 */
	public String getMonitorData(){
		// Output has the form "&label=<time>&value=12|0|", one value per plugin with a trailing
		// '|'. A plugin with no ".tm" entry reports 0. Both this method and getXmlTmplate walk
		// getData(), so values line up with the series names while the plugin list is unchanged.
		StringBuilder builder = new StringBuilder();
		
		builder.append("&label=").append(getSFMStr()).append("&value=");
		FilterPlugManager fileTM = FilterPlugManager.getInstance();
		for(IPlugIn plug:fileTM.getData()){
			Long temp = (Long)fileTM.getAllPlugInAcc().get(((BaseFilter)plug).getPlugInName() + ".tm");
			builder.append(null==temp?0L:temp).append("|");
		}
		return builder.toString();
	}
	
	/**
	 * 通过反射将插件的fieldName字段设置为fieldValue
	 * @param request
	 * @param plug
	 * @param fieldName
	 * @param fieldValue
	 */
	public void setConfigParameter(ServletRequest request,String plug,String fieldName,String fieldValue){
		// Returns silently, with no message, if the manager, the field name or the plugin is
		// missing. The value is set as a String, so a field of another type raises
		// IllegalArgumentException, which is logged and followed by the failure message.
		FilterPlugManager fileTM = FilterPlugManager.getInstance();
		if(null == fileTM || null == fieldName)
			return;
		IPlugIn plugin = fileTM.getPlugIn(plug);
		if(null != plugin){
			// 根据fieldName查找插件字段
			Field field = MTXLoadJar.getField(plugin.getClass(), fieldName);
			MessageManager manager = MessageManager.getInstance(request);
			if(null != field){
				try {
					field.set(plugin, fieldValue);
					manager.sendMsg(getClass()," 参数: ",fieldName," = ",fieldValue);
					return;
				} catch (IllegalArgumentException e) {
					GeneConst.log(e);
				} catch (IllegalAccessException e) {
					GeneConst.log(e);
				}
			}
			manager.sendMsg(getClass()," 参数: ",fieldName," = ",fieldValue,"设置失败");
		}
	}



	/**
	 * 插件开启
	 */
	@Override
	public void init(FilterConfig filterConfig){
		// The file.encoding property and the resource map are set up before super.init. Any
		// failure is only passed to debug, and super.init still runs.
		try{
			System.getProperties().put("file.encoding", IConst.charset);
			resNamePath = new HashMap<String,String>();
			initResNamePath();
		}catch(Exception e){
			debug(e);
		}
		super.init(filterConfig);
	}
	
	/**
	 * 初始化资源文件名、路径映射关系
	 */
	private void initResNamePath(){
		// Entries are put in array order, so a repeated name keeps its last path.
		for (String[] temp : resPathArray) {
			resNamePath.put(temp[0], temp[1]);
		}
	}
	
	/**
	 * 配置界面访问路径
	 * @param request
	 * @return
	 */
	private String getConfigPath(ServletRequest request) {
		// The same access URL that doFilter compares against the first URI segment.
		return SFGeneTools.getAccessUrl(request);
	}

	/**
	 * 进入系统配置页面操作
	 * @param request ServletRequest
	 * @param response ServletResponse
	 * @param chain FilterChain
	 */
	private boolean doInConfigPage(ServletRequest request,
			ServletResponse response, FilterChain chain){
		return doJumpPage(request, response, getConfigPath(request), getConfigTpltPath(request));
	}
	
	private boolean doJumpPage(ServletRequest request,
			ServletResponse response,String configPath, String tpltPath){
		// With no access URL, the request is reported as not handled.
		if(null == configPath)
			return false;
		HttpServletRequest reqs = (HttpServletRequest) request;
		HttpServletResponse resp = (HttpServletResponse) response;
		/** 系统安全性检测 */
		if(IConst.getSafeGeneURI(reqs, response).endsWith("/" + configPath)){
			// 进入系统配置页面
			try {
				// Charset and content type are set before the output stream is obtained and
				// wrapped.
				request.setCharacterEncoding(IConst.charset);
				response.setCharacterEncoding(IConst.charset);
				response.setContentType("text/html;charset=" + IConst.charset);
				getPathHtml(tpltPath, resp.getOutputStream(), request);
			} catch (Throwable e) {
				log(e);
			}
			// Returns true even when rendering failed and was only logged, so the chain is not run
			// for this URI.
			return true;
		}else
			return false;
	}
	
	/**
	 * 输出FreeMarker解析工作
	 * @param tpltPath FreeMarker模板文件路径
	 * @param stream	输出流
	 * @param request 
	 */
	private void getPathHtml(String tpltPath, OutputStream stream, ServletRequest request) {
		// Closing the writer flushes the encoded text before the underlying stream is closed.
		try {
			OutputStreamWriter writer = new OutputStreamWriter(stream,IConst.charset);
			new FreeMarkerUtils().processTemplate(tpltPath,
					getConfigTemplateData(request),
					writer, true);
			writer.close();
			stream.close();
		} catch (Throwable e) {
			log(e);
		}
	}

	/**
	 * 用户登录、配置界面模板所在位置
	 * @param request
	 * @return
	 */
	protected String getConfigTpltPath(ServletRequest request) {
		// Built from the superclass's package. For this class the superclass is BaseFilter in
		// com.melvetra.core.common, giving "/com/melvetra/core/common/res/main.html". A subclass
		// would resolve against this package instead. The first replaceAll drops any trailing '$'
		// section.
		return myToString("/",getClass().getSuperclass().getPackage().getName().replaceAll("\\$+[^\\$]*$", "").replaceAll("\\.","/"),"/res/main.html");
	}

	@Override
	public Boolean isStaticRes(HttpServletRequest request) {
		return false;
	}

}
