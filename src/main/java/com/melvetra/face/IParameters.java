/*
 * Parameter handling contract. It covers reading input parameters into String arrays, turning
 * collections into maps and extracting input keys from SQL. It also converts uploaded files, lists
 * application and handling codes, builds menu URLs, and post-processes result data against
 * conditions.
 */
package com.melvetra.face;

import java.util.Collection;
import java.util.Map;

import javax.servlet.FilterConfig;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * 接受参数
 */
public interface IParameters {
	void doClientJScript(ServletRequest req, String flag);

	Map<String, String[]> getInputParams(Object req, Object itemKeys, ServletRequest param);

	Map<String, Object> getCollAsMap(String hashKey, Collection<?> param);

	String[] getInputKey(String sql);

	Object convertDiskFile(FormFile formFile, HttpServletRequest request);

	Collection<?> getSysAppCodeList(String codeId, Map<String, Object> param, HttpServletRequest req);

	Map<String, Object> getMenuUrl(HttpServletRequest req, FilterConfig conf);

	Collection<?> getHandleCodeList(HttpServletRequest request, String ImportType, String code);

	Object doResultData(Object data, Map<String, Object[]> conditions);
}
