/*
 * Exposes the settings of a DBCP BasicDataSource, and the name held by a Spring JNDI lookup bean,
 * through IDataSource. Each getter and setter delegates to a public field and returns null while
 * that field is unset; the setters otherwise return this for chaining. newDatasource builds the
 * pool from the ConfigManager keys driverClassName, url, username and password.
 */
package com.melvetra.face.impl;

import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.face.IDataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.springframework.jndi.JndiObjectFactoryBean;

public class BaseDataSourceImpl implements IDataSource {
	public BasicDataSource bds = null; // 连接池

	public JndiObjectFactoryBean dts = null; // JNDI

	@Override
	public String getDriverClassName() {
		if (null == this.bds) {
			return null;
		} 
		return this.bds.getDriverClassName();
	}

	@Override
	public String getUrl() {
		if (null == this.bds) {
			return null;
		} 
		return this.bds.getUrl();
	}

	@Override
	public String getUsername() {
		if (null == this.bds) {
			return null;
		} 
		return this.bds.getUsername();
	}

	@Override
	public String getPassword() {
		if (null == this.bds) {
			return null;
		} 
		return this.bds.getPassword();
	}

	@Override
	public String getJndiName() {
		if (null == this.dts) {
			return null;
		} 
		return this.dts.getJndiName();
	}

	@Override
	public IDataSource setUrl(String url) {
		if (null == this.bds) {
			return null;
		} 
		this.bds.setUrl(url);
		return this;
	}

	@Override
	public IDataSource setUsername(String username) {
		if (null == this.bds) {
			return null;
		} 
		this.bds.setUsername(username);
		return this;
	}

	/**
	 * 设置连接池密码
	 * @param passWord
	 */
	@Override
	public IDataSource setPassword(String passWord) {
		if (null == this.bds) {
			return null;
		} 
		this.bds.setPassword(passWord);
		return this;
	}
	
	/**
	 * 初始化连接池
	 * @return 新建的连接池
	 */
	protected BasicDataSource newDatasource() {
		// Each call replaces bds with a fresh pool. Until it runs, the pool-backed getters and
		// setters return null.
		this.bds = new BasicDataSource();
		ConfigManager cfg = ConfigManager.getInstance();
		this.bds.setDriverClassName(cfg.getConfig("driverClassName"));
		this.bds.setUrl(cfg.getConfig("url"));
		this.bds.setUsername(cfg.getConfig("username"));
		this.bds.setPassword(cfg.getConfig("password"));
		return this.bds;
	}

}
