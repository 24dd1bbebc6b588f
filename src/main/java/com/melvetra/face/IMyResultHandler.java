/*
 * Callback that receives each query result row as a map from column name to value.
 */
package com.melvetra.face;

import java.util.Map;

/**
 * 逐行处理查询结果
 */
public interface IMyResultHandler {
	void doResult(Map<String, Object> rs);
}
