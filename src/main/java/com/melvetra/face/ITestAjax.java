/*
 * Holds an ajax flag and a do flag for a request; the setters that take a request return the
 * object so calls can be chained, and raw Maps carry the input and output options.
 */
package com.melvetra.face;

import java.util.Map;

import javax.servlet.ServletRequest;

/**
 * ajax请求标记
 */
@SuppressWarnings("rawtypes")
public interface ITestAjax {
	ITestAjax setAjaxFlag(ServletRequest req, Boolean flag);

	Boolean getAjaxFlag();

	void setIsDo(Boolean isDo);

	Boolean getIsDo();

	ITestAjax setInputParameters(ServletRequest req, Map optionMap);

	ITestAjax setOutputParameters(ServletRequest req, Map optionMap);
}
