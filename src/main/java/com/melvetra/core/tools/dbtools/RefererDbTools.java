/*
 * Inserts a browser record only when the generic selectCountById query finds no row in qi75 with
 * the same qic751 value.
 */
package com.melvetra.core.tools.dbtools;

import java.util.HashMap;
import java.util.Map;

public class RefererDbTools {
	public static Object insertBrowser(Map<String, Object> params) {
		if (1 > getTabDataCount("qi75", "qic751", params.get("qic751"))) {
			return IbatisUtil.insert("insertBrowser", params);
		}
		return null;
	}

	/**
	 * The table, column and value go into keys tab, clumn and value. A null count makes the
	 * comparison in insertBrowser throw NullPointerException.
	 */
	public static Integer getTabDataCount(Object tab, Object column,
			Object value) {
		Map params = new HashMap();
		params.put("tab", tab);
		params.put("clumn", column);
		params.put("value", value);
		return (Integer) IbatisUtil.queryForObject(
				"selectCountById", params);
	}
}
