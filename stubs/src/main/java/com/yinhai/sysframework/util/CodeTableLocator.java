// Stand-in for the host web framework's (TA2) code-table lookup: its entries listed by code type and,
// optionally, organisation (no code table is loaded here, so the lists are empty).
package com.yinhai.sysframework.util;

import com.yinhai.sysframework.codetable.domain.AppCode;

import java.util.ArrayList;
import java.util.List;

public class CodeTableLocator {

	private static final CodeTableLocator INSTANCE = new CodeTableLocator();

	private final List<AppCode> codes = new ArrayList<AppCode>();

	public static CodeTableLocator getInstance() {
		return INSTANCE;
	}

	public synchronized List<AppCode> getCodeList(String codeType) {
		List<AppCode> l = new ArrayList<AppCode>();
		for (AppCode c : codes) {
			if (c.getCodeType().equalsIgnoreCase(codeType)) {
				l.add(c);
			}
		}
		return l;
	}

	public synchronized List<AppCode> getCodeList(String codeType, String orgId) {
		List<AppCode> l = new ArrayList<AppCode>();
		for (AppCode c : getCodeList(codeType)) {
			if (null == c.getOrgId() || c.getOrgId().equals(orgId)) {
				l.add(c);
			}
		}
		return l;
	}
}
