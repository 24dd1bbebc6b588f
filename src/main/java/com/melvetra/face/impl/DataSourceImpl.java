/*
 * Wraps an IDataSource implementation whose class name is read from configuration under the
 * IDataSource interface name, and forwards every getter and setter to that instance.
 */
package com.melvetra.face.impl;

import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.face.IDataSource;

public class DataSourceImpl implements IDataSource {
	private IDataSource ids = null;
	
	/**
	 * 构造函数
	 */
	public DataSourceImpl(){	
		try {
			// Any exception from the config lookup or from instantiation is printed and swallowed,
			// which leaves ids null.
			ids = (IDataSource)Class.forName(
					ConfigManager.getInstance().getConfig(IDataSource.class.getName())).newInstance() ;
		} catch (Exception e) {		
			e.printStackTrace();
		}
	}
	
	@Override
	public String getDriverClassName() {
		return ids.getDriverClassName();
	}

	@Override
	public String getUrl() {
		return ids.getUrl();
	}

	@Override
	public String getUsername() {
		return ids.getUsername();
	}

	@Override
	public String getPassword() {
		return ids.getPassword();
	}

	@Override
	public String getJndiName() {	
		String jndiName = null ;
		// Only this method checks for a missing delegate, and it returns null in that case.
		if(null !=ids)
			jndiName = ids.getJndiName();
		return jndiName ;
	}

	@Override
	public IDataSource setUrl(String url) {
		ids.setUrl(url) ;
		// Returns the wrapper rather than the delegate, so chained setters keep going through this
		// class.
		return this;
	}

	@Override
	public IDataSource setUsername(String userName) {
		ids.setUsername(userName) ;
		return this;
	}

	@Override
	public IDataSource setPassword(String password) {
		ids.setPassword(password) ;
		return this;
	}

}
