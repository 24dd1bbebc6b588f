package com.melvetra.web;

import com.melvetra.core.common.IConst;
import com.melvetra.face.FormFile;
import com.melvetra.face.IParameters;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

public abstract class BaseParametersImpl implements IParameters{
	
	boolean enabled = true;
	
	/**
	 * Returns the uploaded file unchanged; subclasses may convert it.
	 */
	public Object convertDiskFile(FormFile f, HttpServletRequest request) {
		return f;
	}
	
	/**
	 * The request's parameters, each as a String array (the filter's request wrapper hands single
	 * values out as plain Strings); func and zdSwitch play no part here.
	 */
	public synchronized Map<String, String[]> getInputParams(Object func, Object zdSwitch, ServletRequest request) {
		Map<String, String[]> params = new HashMap<String, String[]>();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) request.getParameterMap()).entrySet()) params.put((String) e.getKey(), IConst.convertObjectToStringArray(e.getValue()));
		return params;
	}
	
}
