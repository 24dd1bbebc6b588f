/*
 * Database helper contract: loads menu and page field information, gives per-request user
 * information as strings, and reads named fields of a table into a map.
 */
package com.melvetra.face;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 菜单、页面字段信息及用户信息
 */
public interface IDBTools {
	void initMenuJspFiledInfo();

	Map<String, String> getUserInfo(HttpServletRequest request);

	Map<String, Object> getDataFromDB(String table, String... fields);
}
