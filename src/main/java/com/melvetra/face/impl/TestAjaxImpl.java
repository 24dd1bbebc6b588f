/*
 * A minimal ITestAjax that stores the ajax and isDo flags. getAjaxFlag always returns true
 * whatever was stored, and the request arguments and parameter maps are ignored; the setters only
 * return this for chaining.
 */
package com.melvetra.face.impl;

import com.melvetra.face.ITestAjax;

import java.util.Map;

import javax.servlet.ServletRequest;

public class TestAjaxImpl implements ITestAjax{
	private Boolean ajaxFlag = false ;
	private Boolean isDo     = false ;
	
	@Override
	public ITestAjax setAjaxFlag(ServletRequest req,Boolean flag) {					
		this.ajaxFlag = flag ;				
		return this ;
	}

	@Override
	public Boolean getAjaxFlag() {
		return true;
	}
	
	@Override
	public void setIsDo(Boolean isDo) {			
		this.isDo = isDo ;	
	}

	@Override
	public Boolean getIsDo() {	
		return this.isDo ;
	}		
	
	@Override
	public ITestAjax setInputParameters(ServletRequest req,Map optionMap){
		return this ;
	}
	
	@Override
	public ITestAjax setOutputParameters(ServletRequest req,Map optionMap){
		return this ;
	}

}
