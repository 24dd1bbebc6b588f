/*
 * Forwards every IParameters call unchanged to one shared delegate and returns the delegate's
 * result. That delegate, ipm, is created when the class loads, by
 * GenericsInstanceFactory.getInstance3_1 with false and the interface type.
 */
package com.melvetra.face.impl;

import com.melvetra.core.common.GenericsInstanceFactory;
import com.melvetra.face.FormFile;
import com.melvetra.face.IParameters;

import java.util.Collection;
import java.util.Map;

import javax.servlet.FilterConfig;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * 
 * 接受参数
 *
 */
public class ParametersImpl implements IParameters{
	/**
	 * The field is static and public, so every ParametersImpl instance uses the same delegate, and
	 * code outside this class can reassign it.
	 */
	public static IParameters ipm = GenericsInstanceFactory.getInstance3_1(
			false,IParameters.class);	
	
	/**
	 * 客户端脚本处理
	 * @param req
	 */
	@Override
	public void doClientJScript(ServletRequest req,String flag) {	
		ipm.doClientJScript(req ,flag);
	}
		
	/**
	 * 获取页面参数
	 * @return
	 */
	@Override
	public Map<String,String[]> getInputParams(Object req,Object itemKeys,ServletRequest param) {	
		// The request and item keys are typed as Object, so the delegate alone decides what they
		// must be and how the map is built.
		return ipm.getInputParams(req, itemKeys, param);
	}		
	
	@Override
	public Map<String, Object> getCollAsMap(String hashKey, Collection<?> param) {	
		return ipm.getCollAsMap(hashKey, param);
	}
	
	
	/**
	 * 获取inKey 
	 * @param sql
	 * @return
	 */
	@Override
	public String[] getInputKey(String sql) {
		// Parsing the input keys out of the SQL text is left entirely to the delegate.
		return ipm.getInputKey(sql);
	}
	
	@Override
	public Object convertDiskFile(FormFile formFile, HttpServletRequest request) {		
		return ipm.convertDiskFile(formFile, request);
	}
	
	@Override
	public Collection<?> getSysAppCodeList(String codeId,
			Map<String,Object> param,HttpServletRequest req) {		
		return ipm.getSysAppCodeList(codeId, param, req);
	}
	
	@Override
	public Map<String,Object> getMenuUrl(HttpServletRequest req,FilterConfig conf) {	
		return ipm.getMenuUrl(req,conf);
	} 
	
	
	
	@Override
	public Collection<?> getHandleCodeList(HttpServletRequest request,
			String ImportType, String code) {
		return ipm.getHandleCodeList(request, ImportType, code);
	}
	
	/**
	 * The conditions map is passed through as given, so any filtering of the data happens in the
	 * delegate.
	 */
	@Override
	public Object doResultData(Object data,Map<String,Object[]> conditions){		
		return ipm.doResultData(data, conditions);
	}
	
}
