/*
 * A map holding one field's configuration values, plus a counter of how many places share this
 * instance; the counter moves only through add and minus, which return the object itself.
 */
package com.melvetra.plugin.safeparameter.parameter;

import com.melvetra.core.tools.MD5Util;

import java.util.HashMap;
import java.util.Map;

public class FeildObject extends HashMap<String,Object> {
	private static final long serialVersionUID = -8851618011868418690L;
	private Long cnt = 0L; //标记该对象加1,减1的动作
	public FeildObject(Map<String,Object> map) {
		putAll(map);
	}
	/**
	 * Joins every entry as key=value; in key-set order and returns its MD5Util digest, which
	 * serves as the identity of a field configuration.
	 */
	public String md5() {
		StringBuilder sb = new StringBuilder();
		for(String key : this.keySet()) {
			sb.append(key).append("=").append(this.get(key)).append(";");
		}
		return MD5Util.MD5(sb.toString());
	}
	
	public FeildObject add() {
		this.cnt++;
		return this;
	}
	public FeildObject minus() {
		this.cnt--;
		return this;
	}
	public Long getCnt() {
		return this.cnt;
	}
}
