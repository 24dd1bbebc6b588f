/*
 * Screens each request before the base filter chain, stopping at the first failed test through
 * breakFilterAndCloseResponse. The checks run in a fixed order: a GET with a positive
 * Content-Length, then the User-Agent when bUserAgent is on, then any Range header, then every
 * header name and value against pattern group 2 of testPatternDb. Header names whose value once
 * passed are kept in safeHeaderName and shared by all requests through this instance, so later
 * requests skip the name test but never the value test.
 */
package com.melvetra.plugin.safehttpmethod;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.core.common.BaseFilter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * http header安全处理插件
 * </p>
 * 类功能说明 http header安全处理插件
 */
@MBean(description = "<h3>http安全的header限制</h3><li>允许：MSIE|Firefox|Chrome|Opera|Safari|Gecko浏览器访问</li><li>响应并拒绝爬虫</li>", objectName = "SafeHttpHeaderFilter")
@MTSafePlugin(ver = "$$Revision$$", lastReleaseDate = "$$Date$$", author = "dev-a")
public class SafeHttpHeaderFilter extends BaseFilter {

	/** serialVersionUID **/
	private static final long serialVersionUID = 5513837891879308037L;

	private Pattern pAgent = null, pAgent1 = null;
	private Map<String, Boolean> mCacheAgent = new HashMap<>();
	/**
	 * Names seen with an accepted value; a concurrent map because one filter instance serves many
	 * request threads at once.
	 */
	private Map<String, Boolean> safeHeaderName = new ConcurrentHashMap<>();

	@Override
	public Boolean isStaticRes(HttpServletRequest request) {
		return super.isStaticRes(request);
	}

	@Override
	public void destroy() {
		pAgent = null;
		pAgent1 = null;
		super.disallowUserAgent = null;
		super.szUserAgent = null;
		if (null != mCacheAgent)
			mCacheAgent.clear();
		mCacheAgent = null;
		if (null != safeHeaderName)
			safeHeaderName.clear();
		safeHeaderName = null;
		super.destroy();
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
		super.init(config);
	}

	/**
	 * Returns true only when the User-Agent is to be refused. A header matching the allowed
	 * pattern szUserAgent gives false; otherwise a blank header, or one matching
	 * disallowUserAgent, gives true. A missing header, or one matching neither pattern, gives
	 * false. The raw header is appended to userAgent for messages, as the text "null" when absent.
	 */
	private boolean checkUserAgent(HttpServletRequest request,
			final StringBuffer userAgent) {
		boolean getAgent = false;
		// Flags 2|8 are case-insensitive and multiline; patterns are compiled once and kept, but
		// are rebuilt on every call in debug mode so changed strings take effect at once.
		if (null != szUserAgent)
			if (g_bDebug || null == pAgent)
				pAgent = Pattern.compile(szUserAgent, 2 | 8);

		if (null != disallowUserAgent)
			if (g_bDebug || null == pAgent1)
				pAgent1 = Pattern.compile(disallowUserAgent, 2 | 8);
		String agent = request.getHeader("User-Agent");
		userAgent.append(agent);
		if (null != agent) {
			boolean find = pAgent.matcher(agent).find();
			if (find) {
				getAgent = false;
			} else {
				// Trimming makes a header of only spaces count as blank, so it is refused.
				agent = agent.trim();
				getAgent = 0 == agent.length() || pAgent1.matcher(agent).find();
			}
		}

		return getAgent;
	}

	/**
	 * 
	 * 
	 * @see com.melvetra.core.common.BaseFilter#doLearning(javax.servlet.ServletRequest,
	 *      javax.servlet.ServletResponse)
	 */
	@Override
	public boolean doLearning(ServletRequest request, ServletResponse response) {
		// Runs the same User-Agent check as filtering; the return value only reports whether
		// learning mode is on.
		HttpServletRequest _request = (HttpServletRequest) request;
		StringBuffer userAgent = new StringBuffer();
		boolean getAgent = checkUserAgent(_request, userAgent);

		if (g_bLearning) {
			if (!getAgent) {
				String sAgent = userAgent.toString();
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 对传入数据进行过滤
	 * 
	 * @see com.melvetra.core.common.BaseFilter#doFilter(javax.servlet.ServletRequest,
	 *      javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	@Override
	public void doFilter(final ServletRequest request,
			final ServletResponse response, final FilterChain chain)
			throws IOException, ServletException {
		HttpServletRequest _request = (HttpServletRequest) request;
		if ("GET".equalsIgnoreCase(_request.getMethod())
				&& 0 < _request.getContentLength()) {
			super.breakFilterAndCloseResponse(request, response,
					"发现GET时伪造大于0的ContentLength攻击："
							+ _request.getContentLength());
			return;
		}

		if (bUserAgent) {
			StringBuffer userAgent = new StringBuffer();
			boolean getAgent = this.checkUserAgent(_request, userAgent);
			// Reached both by allowed browsers and by agents matching neither pattern; for these a
			// robots.txt request is answered here with a deny-all robots file.
			if (!getAgent) {
				String requestURI;
				HttpServletResponse _response = (HttpServletResponse) response;
				// 向爬虫返回禁止抓取全部内容的robots.txt
				if ((null != (requestURI = _request.getRequestURI()))
						&& requestURI.endsWith("robots.txt")) {
					// Output is possible only before commit; reset clears buffered output and
					// headers first. The request ends here either way.
					if (!_response.isCommitted()) {
						_response.reset();
						addSafeGene_Msg(_response,
								"机器人，你想干什么呢？这里什么都没有了！");
						OutputStream _OutputStream = _response.getOutputStream();
						_OutputStream
								.write("User-agent:*\nDisallow:/\n\n"
										.getBytes(charset));
						_OutputStream.flush();
						_OutputStream.close();
					}
					return;
				}
			}
			if (getAgent) {
				super.breakFilterAndCloseResponse(request, response,
						"发现不允许访问的浏览器或者网络爬虫："
								+ userAgent.toString());
				return;
			}
		}

		if (null != _request.getHeader("Range")) {
			super.breakFilterAndCloseResponse(request, response,
					"禁止Range请求："
							+ _request.getHeader("Range"));
			return;
		}

		String headerName;
		for (Enumeration<?> enu = _request.getHeaderNames(); enu
				.hasMoreElements();) {
			headerName = String.valueOf(enu.nextElement()).trim();
			// An uncached name is refused if empty or if it matches the group 2 patterns.
			if (!safeHeaderName.containsKey(headerName)
					&& (0 == headerName.length()
					|| testPatternDb(2, headerName))) {
				super.breakFilterAndCloseResponse(request, response,
						"发现不安全的header头字段：" + headerName);
				return;
			}

			String hearderCookieValue = _request.getHeader(headerName);
			// The value must be non-empty and match no group 2 pattern before the name is cached;
			// for example, header X-A sent with an empty value is refused even though its name
			// passes.
			if (null != hearderCookieValue
					&& 0 != hearderCookieValue.length()
					&& !testPatternDb(2, hearderCookieValue)) {
				safeHeaderName.put(headerName, Boolean.TRUE);
				continue;
			}

			super.breakFilterAndCloseResponse(request, response,
					"发现不安全的header头字段值："
							+ hearderCookieValue);
			return;
		}

		super.doFilter(request, response, chain);
	}
}
