/*
 * Connection settings, given either as driver, URL and credentials or as a JNDI name; the setters
 * return the data source so calls can be chained.
 */
package com.melvetra.face;

/**
 * 数据源配置
 */
public interface IDataSource {
	String getDriverClassName();

	String getUrl();

	String getUsername();

	String getPassword();

	String getJndiName();

	IDataSource setUrl(String url);

	IDataSource setUsername(String username);

	IDataSource setPassword(String passWord);
}
