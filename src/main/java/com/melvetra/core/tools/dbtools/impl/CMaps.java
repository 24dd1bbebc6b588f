/*
 * Single-row IMaps: the first getMap call returns the wrapped map and clears it, so every later
 * call returns null, which ends the data; doResult ignores results.
 */
package com.melvetra.core.tools.dbtools.impl;

import com.melvetra.face.IMaps;

import java.util.Map;

/**
 * 只提供一行数据的IMaps
 */
public class CMaps implements IMaps {

	private Map<String, Object> map;

	public CMaps(Map<String, Object> map) {
		this.map = map;
	}

	@Override
	public Map<String, Object> getMap() {
		Map<String, Object> m = map;
		map = null;
		return m;
	}

	@Override
	public void doResult(Object result) {
	}
}
