// Stand-in for the host web framework's (TA2) code-table entry: code type, value and label.
package com.yinhai.sysframework.codetable.domain;

import java.util.HashMap;
import java.util.Map;

public class AppCode {

	private final String codeType;
	private final String codeValue;
	private final String codeDesc;
	private final String orgId;

	public AppCode(String codeType, String codeValue, String codeDesc, String orgId) {
		this.codeType = codeType;
		this.codeValue = codeValue;
		this.codeDesc = codeDesc;
		this.orgId = orgId;
	}

	public Map<String, Object> toMap() {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("codeType", codeType);
		m.put("codeValue", codeValue);
		m.put("codeDesc", codeDesc);
		m.put("orgId", orgId);
		return m;
	}
}
