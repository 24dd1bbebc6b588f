// Stand-in for the host web framework's (TA2) InputDTO: a request's parameters as one map.
package com.yinhai.sysframework.app.dto;

import java.util.HashMap;
import java.util.Map;

public class InputDTO {

	private final Map<String, Object> parameters = new HashMap<String, Object>();

	public Map<String, Object> getParameters() {
		return parameters;
	}

	public void put(String key, Object value) {
		parameters.put(key, value);
	}
}
