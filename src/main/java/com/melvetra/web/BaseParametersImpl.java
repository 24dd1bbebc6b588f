package com.melvetra.web;

import com.melvetra.face.FormFile;
import com.melvetra.face.IParameters;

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
	 * Returns the container's parameter map as is; func and zdSwitch play no part here.
	 */
	public synchronized Map<String, String[]> getInputParams(Object func, Object zdSwitch, ServletRequest request) {
		return request.getParameterMap();
	}
	
}
