/*
 * Base for the security plugins: a pass-through servlet filter that also holds the plugin's enable
 * flag, its error and warning counters, and helpers the plugins share. The plugin's name and
 * description come from its MBean annotation. Writable Property fields are listed by reflection
 * for the console, and getTemplateData bundles name, state and counters. Other helpers find or
 * build a multipart request wrapper, mark a plugin's first run in a request, and check whether the
 * current user may use the safe console.
 */
package com.melvetra.core.common;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.Property;
import com.melvetra.core.pluginengine.MyFilterChain;
import com.melvetra.core.tools.MTXLoadJar;
import com.melvetra.face.IDestroy;
import com.melvetra.face.IInit;
import com.melvetra.face.IPlugIn;
import com.melvetra.plugin.requestinputstream.requeststream.InputParameterManager;
import com.melvetra.plugin.requestinputstream.requeststream.MultipartRequestWrapper;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * 所有安全插件的基类
 */
public class BaseFilter extends IConst implements IPlugIn, IDestroy, IInit, Serializable {

	private static final long serialVersionUID = -2385436254431877719L;

	/** 请求属性：设置后停止后续插件及真实的传递链 */
	public static String stopKey = "__SafeGeneStopFilter__";

	/** 插件是否启用，可由配置 &lt;插件名&gt;.enable 及控制台修改 */
	@Property(description = "是否启用该插件", writable = true)
	public Boolean enable = true;

	/**
	 * Transient, so it is not serialized with the plugin and is null after deserialization until
	 * init runs again.
	 */
	public transient FilterConfig filterConfig1 = null;

	/**
	 * Incremented by addErrCnt under the instance lock, or replaced outright by setErrCnt.
	 */
	private long errCnt = 0L;

	private long warnCnt = 0L;

	public static MyFilterChain getMyFilterChain(FilterChain chain) {
		return new MyFilterChain(chain);
	}

	@Override
	public void init(FilterConfig filterConfig) {
		this.filterConfig1 = filterConfig;
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// Passes every request on unchanged, so a plugin that does not override doFilter leaves
		// the request untouched.
		chain.doFilter(request, response);
	}

	@Override
	public void destroy() {
	}

	@Override
	public Long getErrCnt() {
		return errCnt;
	}

	@Override
	public Long getWarnCnt() {
		return warnCnt;
	}

	@Override
	public void setErrCnt(long errCnt) {
		this.errCnt = errCnt;
	}

	@Override
	public void setWarnCnt(long warnCnt) {
		this.warnCnt = warnCnt;
	}

	@Override
	public synchronized void addErrCnt() {
		errCnt++;
	}

	@Override
	public synchronized void addWarnCnt() {
		warnCnt++;
	}

	@Override
	public boolean isEnable() {
		// A null enable counts as disabled instead of failing on unboxing.
		return null != enable && enable;
	}

	@Override
	public Boolean isStaticRes(HttpServletRequest request) {
		return false;
	}

	@Override
	public boolean doLearning(ServletRequest request, ServletResponse response) {
		return false;
	}

	@Override
	public void doAfterFilter(ServletRequest request, ServletResponse response) {
	}

	/**
	 * 取得（或新建）处理multipart数据的包装请求
	 */
	public HttpServletRequest createMultipartRequestWrapper(ServletRequest request, ServletResponse response) {
		ServletRequest r = request;
		// Walks inward through at most 50 wrapper levels and returns the first
		// MultipartRequestWrapper found, so a wrapper built earlier for this request is reused;
		// the walk stops at the first request that is not an HttpServletRequestWrapper.
		for (int i = 0; i < 50 && null != r; i++) {
			if (r instanceof MultipartRequestWrapper) {
				return (MultipartRequestWrapper) r;
			}
			if (!(r instanceof HttpServletRequestWrapper)) {
				break;
			}
			r = ((HttpServletRequestWrapper) r).getRequest();
		}
		// With none found, the outermost request is wrapped, not the innermost; it must be an
		// HttpServletRequest or the cast throws.
		HttpServletRequest hreq = (HttpServletRequest) request;
		return new MultipartRequestWrapper(hreq, response, new InputParameterManager(hreq, response));
	}

	public void breakFilterAndCloseResponse(ServletRequest request, ServletResponse response, String msg) {
		closeResponse(request, response, msg, getClass());
	}

	/**
	 * 当前用户是否允许使用安全控制台：登录名符合defaultSafeGeneUser，访问地址符合mayAccessIP
	 */
	public boolean checkSafeUser(ServletRequest request, ServletResponse response, FilterChain chain) {
		Map<String, String> user = getUserInfo(request);
		String login = null == user ? null : user.get(loginId);
		// The login under key loginId needs only a partial match for the pattern, since find is
		// used: the pattern admin accepts sysadmin2. A missing user map, login or pattern refuses
		// access.
		if (null == login || null == defaultSafeGeneUser || !Pattern.compile(defaultSafeGeneUser).matcher(login).find()) {
			return false;
		}
		if (null == mayAccessIP || !Pattern.compile(mayAccessIP, Pattern.DOTALL).matcher(request.getRemoteAddr()).find()) {
			return false;
		}
		HttpServletRequest hreq = (HttpServletRequest) request;
		// The attribute is stored only when a session already exists, so this check never creates
		// one.
		if (null != hreq.getSession(false)) {
			hreq.getSession().setAttribute(getUserResPath(request), com.melvetra.plugin.coreconfig.ConfigCoreFilter.resNamePath);
		}
		return true;
	}

	/**
	 * 本插件在该请求中是否第一次执行
	 */
	public boolean isFirstDo(Object filter, ServletRequest request) {
		// The key is per plugin class and lives in the request's attributes, so a second call for
		// the same class in the same request returns false.
		String key = "__isFirstDo_" + getClassName(filter.getClass());
		if (null != request.getAttribute(key)) {
			return false;
		}
		request.setAttribute(key, "1");
		return true;
	}

	public Map<String, String> getUserInfo(ServletRequest request) {
		return getCurUserInfo(request);
	}

	public String myToString(String a, String b, String c) {
		return new StringBuilder().append(a).append(b).append(c).toString();
	}

	public String getPlugInName() {
		MBean mb = getClass().getAnnotation(MBean.class);
		// An MBean annotation wins even when its objectName is left at the default; only without
		// the annotation is the class name used.
		return null != mb ? mb.objectName() : getClassName(getClass());
	}

	public String getDesc() {
		MBean mb = getClass().getAnnotation(MBean.class);
		return null != mb ? mb.description() : "";
	}

	/**
	 * 控制台列表中该插件的数据
	 */
	public Map<String, Object> getTemplateData() {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("name", getPlugInName());
		m.put("desc", getDesc());
		m.put("enable", isEnable());
		m.put("errCnt", getErrCnt());
		m.put("warnCnt", getWarnCnt());
		return m;
	}

	/**
	 * 插件可修改的配置项：name、value、desc、isBoolean
	 */
	public List<Map<String, String>> getAllProperty() {
		List<Map<String, String>> retList = new ArrayList<Map<String, String>>();
		Field[] tms = MTXLoadJar.getAllDeclaredFieldsWithAnnotations(getClass(), Property.class);
		for (Field f : tms) {
			Property pro = f.getAnnotation(Property.class);
			// Fields come from MTXLoadJar. Each is checked again for the annotation, and only
			// writable ones are listed.
			if (null == pro || !pro.writable()) {
				continue;
			}
			try {
				// setAccessible allows private and protected fields to be read.
				f.setAccessible(true);
				Map<String, String> dd = new HashMap<String, String>();
				dd.put("name", f.getName());
				// Static fields are read with a null target, and String.valueOf turns a null value
				// into the text null.
				dd.put("value", String.valueOf(isStatic(f.getModifiers()) ? f.get(null) : f.get(this)));
				dd.put("desc", pro.description());
				// The comparison ignores case, so both primitive boolean and Boolean count: enable
				// is listed with isBoolean set to yes.
				dd.put("isBoolean", "boolean".equalsIgnoreCase(f.getType().getSimpleName()) ? "yes" : "no");
				retList.add(dd);
			} catch (IllegalAccessException e) {
				// A field that cannot be read is logged and left out, and the remaining fields are
				// still listed.
				log(e);
			}
		}
		return retList;
	}
}
