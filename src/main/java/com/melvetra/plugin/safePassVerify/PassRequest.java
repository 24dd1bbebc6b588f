/*
 * Request wrapper that lets the filter override single parameters. Values set through
 * setParameterNewValue take precedence in getParameter, getParameterValues and getParameterMap,
 * and all other names fall through to the wrapped request. The constructor stores the wrapper as
 * the __BaseRequestParameter__ attribute of the wrapped request.
 */
package com.melvetra.plugin.safePassVerify;

import com.melvetra.plugin.requestinputstream.requeststream.ISetParameter;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class PassRequest extends HttpServletRequestWrapper implements
		ISetParameter, HttpServletRequest, ServletRequest {

	/**
	 * A stored null does not override, because the lookups fall back to the wrapped request when
	 * the value is null.
	 */
	Map<String, String> newValues = new HashMap<String, String>();

	HttpServletRequest request;

	/**
	 * Constructor for HttpServletRequestWrapper.
	 * 
	 * @param request
	 */
	public PassRequest(HttpServletRequest request) {
		super(request);
		this.request = request;
		request.setAttribute("__BaseRequestParameter__", this);
	}

	public String[] getParameterValues(String name) {
		if (null != newValues.get(name)) {
			String[] values = new String[] {getParameter(name)};
			if(null==values[0] ) return null;
			return values;
		}
		return request.getParameterValues(name);
	}

	public String getParameter(String name) {
		String value = newValues.get(name);
		if (null != value)
			return value;
		return request.getParameter(name);
	}

	public void setParameterNewValue(String name, String value) {
		newValues.put(name, value);
	}

	@Override
	public Map getParameterMap() {
		// Works on a copy of the wrapped map and replaces each overridden name with a one-element
		// array.
		Map m = new HashMap(request.getParameterMap());
		if(0<newValues.size()){
			for(String name:newValues.keySet()){
				m.put(name, getParameterValues(name));
			}
		}
		return m;
	}

}
