/*
 * Handler for setAttribute on a MultipartRequestWrapper, which also receives the response and
 * returns an Object; destory releases it.
 */
package com.melvetra.face;

import javax.servlet.http.HttpServletResponse;

import com.melvetra.plugin.requestinputstream.requeststream.MultipartRequestWrapper;

/**
 * 请求setAttribute时的处理（例如将上传文件绑定到表单）
 */
public interface IRequestSetAttribut {
	void destory();

	Object setAttribute(String name, Object value, MultipartRequestWrapper request, HttpServletResponse response);
}
