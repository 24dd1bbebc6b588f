/*
 * Lazily builds one shared javax.sql.DataSource from the settings held in a shared IDataSource,
 * which the getDs methods create as a DataSourceImpl on first use. If those settings carry a JNDI
 * name, the data source is looked up in JNDI. Otherwise a DBCP BasicDataSource is given the
 * driver, URL, user and password.
 */
package com.melvetra.core.tools.dbtools;

import com.melvetra.face.IDataSource;
import com.melvetra.face.impl.DataSourceImpl;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;

public class DataSourse extends BasicDataSource {
	private static DataSource bds = null;
	private static IDataSource ds = null;

	public static IDataSource getDs() {
		if (null == ds) {
			setDs(ds = new DataSourceImpl());
		}
		return ds;
	}

	/**
	 * These setters change the shared settings object, so they reach getDataSourse only if they
	 * run before its first call.
	 */
	public static IDataSource getDs(String url, String username, String password) {
		if (null == ds) {
			setDs(ds = new DataSourceImpl());
		}
		ds.setUrl(url);
		ds.setUsername(username);
		ds.setPassword(password);
		return ds;
	}

	public static void setDs(IDataSource ds) {
		DataSourse.ds = ds;
	}

	/**
	 * The result is cached in bds after the first call, and later changes to ds are ignored. If
	 * the JNDI lookup fails, the unconfigured BasicDataSource stays cached.
	 */
	public static DataSource getDataSourse() {
		if (null == bds) {
			bds = new BasicDataSource();
			if (null == ds) {
				setDs(ds = new DataSourceImpl());
			}
			String jndiName = ds.getJndiName();
			if (null == jndiName) {
				BasicDataSource bd = (BasicDataSource) bds;
				bd.setDriverClassName(ds.getDriverClassName());
				bd.setUrl(ds.getUrl());
				bd.setUsername(ds.getUsername());
				bd.setPassword(ds.getPassword());
			} else {
				try {
					InitialContext icontext = new InitialContext();
					bds = (DataSource) icontext.lookup(jndiName);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return bds;
		} else {
			return bds;
		}
	}

	public static void closeDatasource() {
	}
}
