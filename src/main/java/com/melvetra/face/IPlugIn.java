/*
 * A servlet Filter that also keeps error and warning counters and reports whether it is enabled.
 * It classifies static resources with a nullable Boolean, can learn from a request, and runs a
 * step after filtering.
 */
package com.melvetra.face;

import javax.servlet.Filter;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * 安全插件
 */
public interface IPlugIn extends Filter {
	Long getErrCnt();

	Long getWarnCnt();

	void setErrCnt(long errCnt);

	void setWarnCnt(long warnCnt);

	void addErrCnt();

	void addWarnCnt();

	boolean isEnable();

	Boolean isStaticRes(HttpServletRequest request);

	boolean doLearning(ServletRequest request, ServletResponse response);

	void doAfterFilter(ServletRequest request, ServletResponse response);
}
