/*
 * Wraps each non-static request in the per-page parameter handling of BaseRequestParameter. Before
 * the chain it prepares that page's object through BsRqstParamFactory; after the chain it collects
 * the protected values and may pass the registered inputs to IConst.testAjax. A request counts as
 * static when its URI matches SecurityRefererFilter.staticRes, which this filter's init compiles
 * from config and stores on that class. If that pattern is null, both steps are skipped and
 * requests just pass on.
 */
package com.melvetra.plugin.safeparameter;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.annotations.Property;
import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.plugin.safeparameter.parameter.SafeFieldManager;
import com.melvetra.plugin.saferequestpath.SecurityRefererFilter;

import java.io.IOException;
import java.util.regex.Pattern;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@MBean(description="<h3>关键输入数据防篡改插件</h3><li>本插件只针对jsp、.do、servlet的get、post请求进行安全处理</li><li>默认：情况1、数据库表主键都为被保护字段，developer用户可通过配置界面设置、取消（默认）保护字段</li>"
		+ "<li>默认：情况2、所有下拉列表，包含自定义下拉列表都被保护，如果传入非法下拉码值，将返回HTTP 410拒绝访问，并记录安全日志</li>"
		+ "<li>默认：情况3、所有只读、隐藏字段都为被保护字段，如果传入非法值，则直接用缓存的数据覆盖</li>"
		+ "<li>处理流程：</li>"
		+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;1、用户查询返回时，如果遇到被保护字段，则把被保护字段的数据（以数组的格式）都缓存起来；<br />"
		+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;2、用户提交的时候，取出提交数据，根据被保护字段判断是否有非法数据，如果下拉非法，直接返回http 410，如果普通字段非法，则判断是否允许异常通过，如果允许异常通过，那么用缓存覆盖，如果不允许异常通过，直接返回http 410。<br />"
		+ "<br /><b>问：</b>A页面为父页面，B页面为弹出窗口子页面，B在什么情况下需要保护，什么情况下不需要保护？<br /><b>答：</b>"
		+ "1、B页面没有设置保护的情况下，都不需要保护；<br />"
		+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;2、弹出B页面的时候，优先使用B页面保护字段在A页面缓存中存在的数据，而不是URL传入的数据；<br />"
		+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;3、在B页面做提交动作的时候，只使用自身缓存的数据，跟A页面无关。<br />"
		+ "<li>运行依赖插件：MagicUrlFilter、RequestInputStream，依赖SecurityRefererFilter学习模式下学习的数据</lib>", objectName = "RequestParameterFilter")
@MTSafePlugin(ver="$$Revision$$", lastReleaseDate="$$Date$$", author="dev-b")
public class RequestParameterFilter extends BaseFilter {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3582626327465904825L;

	/**
	 * Static, so one value is shared by all instances; doFilter resets it from
	 * IConst.bParameterFilterNext on every non-static request.
	 */
	@Property(description="遇到有传入参数与保护值不一致时，是否允许以保护值覆盖并继续")
	public static boolean bNext = IConst.bParameterFilterNext;

	/**
	 * This pattern and loginPage are read from config when the class is loaded, before any init
	 * runs.
	 */
	@Property(description="配置需要保护的页面的正则表达式")
	public static Pattern inSafeScope = Pattern.compile(ConfigManager.getInstance().getConfig("inSafeScope"));
	
	@Property(description="登录页面，因为登录页面时，没有session，所以特殊处理")
	public static String loginPage = ConfigManager.getInstance().getConfig("loginPage");

	@Override
	public void destroy() {
		// Base teardown runs first; then SafeFieldManager is torn down and the static iparams is
		// cleared, which affects every instance of this filter.
		super.destroy();
		SafeFieldManager.destroy();
		BaseRequestParameter.iparams = null;
	}

	/**
	 * @category initializing
	 * 
	 * @see com.melvetra.core.common.BaseFilter#init(javax.servlet.FilterConfig)
	 */
	@Override
	public void init(FilterConfig config) {
		// Flag 32 is DOTALL. The result is assigned to SecurityRefererFilter's static field,
		// replacing whatever that class held, and doFilter and doAfterFilter both test against it.
		SecurityRefererFilter.staticRes = Pattern.compile(
				ConfigManager.getInstance().getConfig("SecurityRefererFilter.staticRes")
				, 32);
		IbatisUtil.getSqlMapClient();
		super.init(config);
	}

	/*
	 * 
	 * @see com.melvetra.core.common.BaseFilter#doFilter(javax.servlet.ServletRequest,
	 * javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	@Override
	public void doFilter(final ServletRequest request,
			final ServletResponse response, final FilterChain chain)
			throws IOException, ServletException {
		if (null != SecurityRefererFilter.staticRes && !SecurityRefererFilter.staticRes.matcher(((HttpServletRequest)request).getRequestURI()).find()) {
			bNext = IConst.bParameterFilterNext;
			BsRqstParamFactory.getBaseRequestParameter(request, response, chain, this);
		}
		// The base filter runs whether or not the request was treated as static.
		super.doFilter(request, response, chain);
	}
	@Override
	@Property(description="插件开启状态",
			writable=true)
	public boolean isEnable(){
		return super.isEnable();
	}
	/**
	 * 请求处理后收集当前页面的保护参数，并输出参数给测试工具
	 */
	@Override
	public void doAfterFilter(ServletRequest request, ServletResponse response) {
		final String rUri = IConst.getRequestURI2((HttpServletRequest)request);
		if (null != SecurityRefererFilter.staticRes && !SecurityRefererFilter.staticRes.matcher(rUri).find()) {
			// Passing false means the object is only looked up, never created, so a page that was
			// never prepared collects nothing.
			BaseRequestParameter brp = BsRqstParamFactory.getBaseRequestParameter((HttpServletRequest) request,
					(HttpServletResponse) response, false);
			// Collection runs when substitution is allowed globally or the object reports
			// isbNoExc. Any exception from the test output is logged and does not reach the
			// caller.
			if (null != brp && (bNext || brp.isbNoExc())) {
				brp.setCollection();
				try {
					if (null != IConst.testAjax && !IConst.testAjax.getIsDo()) {
						IConst.testAjax.setOutputParameters(request,
								BaseRequestParameter.iparams.getInputParams(null, null, request));
					}
				} catch (Exception e) {
					IConst.log(e);
				}
				return;
			}
		}
	}

}
