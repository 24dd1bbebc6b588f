// Stand-in for the host web framework's (TA2) code-table lookup: its entries listed by code type and,
// optionally, organisation. No code table is loaded here, so every list is empty.
package com.yinhai.sysframework.util;

import com.yinhai.sysframework.codetable.domain.AppCode;

import java.util.ArrayList;
import java.util.List;

public class CodeTableLocator {

	private static final CodeTableLocator INSTANCE = new CodeTableLocator();

	public static CodeTableLocator getInstance() {
		return INSTANCE;
	}

	public List<AppCode> getCodeList(String codeType) {
		return new ArrayList<AppCode>();
	}

	public List<AppCode> getCodeList(String codeType, String orgId) {
		return getCodeList(codeType);
	}
}
