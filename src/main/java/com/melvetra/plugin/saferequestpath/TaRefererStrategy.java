/*
 * Sorts request URIs into classes using regular expressions read from ConfigManager on every call,
 * with a built-in default where a key is blank. Compiled patterns are cached in a concurrent map
 * keyed by regex text, so a changed setting compiles and caches a new pattern while older ones
 * stay in the map.
 */
package com.melvetra.plugin.saferequestpath;

import com.melvetra.core.common.manager.ConfigManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * TaRefererFilter的地址分类策略，规则为QISafe.properties中的正则表达式（匹配去掉上下文路径后的URI）：
 * <li>TaRefererFilter.securityUrl 受保护的请求，默认\.(do|jsp)$</li>
 * <li>TaRefererFilter.exceptUrl 例外地址，默认没有</li>
 * <li>TaRefererFilter.loginSuccessUrl 登录成功后的地址（发放POSTID），默认/index\.do$</li>
 * <li>TaRefererFilter.loginUrl 登录地址，默认(logon\.do|j_spring_security_check)$</li>
 * <li>TaRefererFilter.allowRemoteLogin 是否允许从其它站点登录，默认false</li>
 */
public class TaRefererStrategy {
	private static Map<String, Pattern> patterns = new ConcurrentHashMap<String, Pattern>();

	public static boolean isSecurity(String url) {
		return matches("TaRefererFilter.securityUrl", "\\.(do|jsp)$", url);
	}

	public static boolean isExceptUrl(String url) {
		return matches("TaRefererFilter.exceptUrl", null, url);
	}

	public static boolean isLoginSuccessUrl(String url) {
		return matches("TaRefererFilter.loginSuccessUrl", "/index\\.do$", url);
	}

	public static boolean isLoginUrl(String url) {
		return matches("TaRefererFilter.loginUrl", "(logon\\.do|j_spring_security_check)$", url);
	}

	/**
	 * Boolean.valueOf gives false for null and for any text other than "true" in any case.
	 */
	public static boolean isAllowRemoteLogin() {
		return Boolean.valueOf(ConfigManager.getInstance().getConfig("TaRefererFilter.allowRemoteLogin"));
	}

	private static boolean matches(String key, String defaultRegex, String url) {
		String regex = ConfigManager.getInstance().getConfig(key);
		// A blank value counts as unset; exceptUrl has no default, so it matches nothing until
		// configured.
		if (null == regex || 0 == regex.trim().length()) {
			regex = defaultRegex;
		}
		if (null == regex || null == url) {
			return false;
		}
		// get and put are separate steps, so two threads may both compile the same regex; either
		// result is equivalent.
		Pattern p = patterns.get(regex);
		if (null == p) {
			p = Pattern.compile(regex, Pattern.DOTALL);
			patterns.put(regex, p);
		}
		// Uses find, so the pattern may hit anywhere in the URI unless it is anchored, as the
		// defaults are with $.
		return p.matcher(url).find();
	}
}
