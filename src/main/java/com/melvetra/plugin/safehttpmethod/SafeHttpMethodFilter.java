/*
 * Refuses requests whose HTTP method is in a configured deny list, sending a message with the
 * method and client address before closing the response. The list string comes from the init
 * parameter DeniedMethod, or else from the config key made of this class name plus ".methods". It
 * is parsed into the static map mHttpMP, which every instance shares. Each request first calls
 * resetSafeHttpMethod, which reparses only when the string has changed, so the list can be
 * replaced at run time through the writable szMethods property.
 */
package com.melvetra.plugin.safehttpmethod;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.annotations.ManagedAttribute;
import com.melvetra.annotations.Property;
import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.XtSafeUrlMap;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.messageengine.MessageManager;
import com.melvetra.core.messageengine.NetUtils;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * http方法安全处理插件
 * </p>
 * 类功能说明 http方法安全处理插件
 */
@MBean(description = "<h3>http method安全限制</h3><li>本插件拒绝配置中http这些请求：link,unlink,wrapped,patch,move,copy,trace,delete,update,read,put,create,HEAD</li>" 
	+ "<li>定义Server响应头信息，避免暴露服务器信息</li>", objectName = "SafeHttpMethodFilter")
@MTSafePlugin(ver = "$$Revision$$", lastReleaseDate = "$$Date$$", author = "dev-a")
public class SafeHttpMethodFilter extends BaseFilter {

	/** serialVersionUID **/
	private static final long serialVersionUID = 5513837891879308037L;

	/**
	 * Holds denied methods as keys with empty-string values; volatile so that a map installed by
	 * resetSafeHttpMethod is seen by other threads as soon as it is assigned.
	 */
	public static volatile XtSafeUrlMap<String, String> mHttpMP = new XtSafeUrlMap<>();
	
	private String key = "DeniedMethod";
	/**
	 * The list string parsed most recently; it is compared by value so an unchanged list is not
	 * parsed again.
	 */
	private String szLstMethods = null;
	
	@ManagedAttribute(description="拒绝的请求方式")
	@Property(description = "拒绝的请求方式", writable = true)
	private String szMethods = null;

	@Override
	public void destroy() {
		if (null != mHttpMP)
			mHttpMP.clear();
		mHttpMP = null;
		super.disallowUserAgent = null;
		super.szUserAgent = null;
		this.key = null;
		this.szMethods = null;
		this.szLstMethods = null;
		super.destroy();
	}

	/**
	 * A null or unchanged list leaves the current map in place. Otherwise the string is
	 * upper-cased and split by GeneConst.szSplitPattern, each piece is trimmed and empty pieces
	 * are skipped, so a piece " delete " becomes the key DELETE. The new map is filled completely
	 * before it replaces mHttpMP, so a request never reads a half-built map.
	 */
	private void resetSafeHttpMethod(final String usersMethods) {
		if (null == usersMethods || usersMethods.equals(szLstMethods))
			return;
		String[] methods = null;
		final XtSafeUrlMap<String, String> newHttpMP = new XtSafeUrlMap<>();
		if (null != usersMethods)
			for (String method : (methods = usersMethods.toUpperCase().split(
					GeneConst.szSplitPattern)))
				if (0 < (method = method.trim()).length())
					newHttpMP.put(method, "");
		mHttpMP = newHttpMP;
		methods = null;
		szLstMethods = usersMethods;
	}

	/**
	 * init函数。
	 * 
	 * @param config
	 *            Filter配置
	 * 
	 * @see com.melvetra.core.common.BaseFilter#init(javax.servlet.FilterConfig)
	 */
	@Override
	public void init(FilterConfig config) {
		if (null != config.getInitParameter(key))
			szMethods = String.valueOf(config.getInitParameter(key)).trim();
		else {
			final String usersMethods;
			usersMethods = ConfigManager.getInstance().getConfig(
					SafeHttpMethodFilter.class.getName() + ".methods");
			this.szMethods = usersMethods;
		}
		this.resetSafeHttpMethod(this.szMethods);
		super.init(config);
	}

	/**
	 * 对HTTP方法进行过滤
	 * 
	 * @see com.melvetra.core.common.BaseFilter#doFilter(javax.servlet.ServletRequest,
	 *      javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	@Override
	public void doFilter(final ServletRequest request,
			final ServletResponse response, final FilterChain chain)
			throws IOException, ServletException {
		// If neither source gave a list at init, the config is read again on every request until
		// it yields one.
		if (null == szMethods) {
			this.szMethods = ConfigManager.getInstance()
					.getConfig(
							SafeHttpMethodFilter.class.getName() + ".methods");
		}
		this.resetSafeHttpMethod(this.szMethods);

		HttpServletRequest httpServletRequest = (HttpServletRequest) request;
		String httpMethod = httpServletRequest.getMethod();
		// Values are empty strings, not null, so a non-null get means the method is denied.
		if (null != mHttpMP.get(httpMethod)) {
			String msg = IConst
					.getStrings("非法HTTP ", httpMethod, "请求来自：", NetUtils.getRemortIP(httpServletRequest));
			MessageManager.getInstance(request).sendErrMsgClass(request, this.getClass(),
					msg);
			
			super.breakFilterAndCloseResponse(request, response, msg);
			return;
		}
		
		super.doFilter(request, response, chain);
	}
}
