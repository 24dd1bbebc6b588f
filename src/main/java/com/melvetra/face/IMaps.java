/*
 * Row source read by calling getMap repeatedly; doResult receives a result object for the supplied
 * data.
 */
package com.melvetra.face;

import java.util.Map;

/**
 * 逐行提供数据，返回null表示结束
 */
public interface IMaps {
	Map<String, Object> getMap();

	void doResult(Object result);
}
