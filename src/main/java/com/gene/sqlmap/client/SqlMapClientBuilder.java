/*
 * Lets iBATIS parse the configuration, then rebuilds the client as this package's SqlMapClientImpl
 * around the same executor delegate.
 */
package com.gene.sqlmap.client;

import com.gene.sqlmap.engine.impl.SqlMapClientImpl;
import com.ibatis.sqlmap.client.SqlMapClient;

import java.io.Reader;

/**
 * Builds a SqlMapClient from an XML configuration.
 */
public class SqlMapClientBuilder {

	public static SqlMapClient buildSqlMapClient(Reader reader) {
		// The cast requires iBATIS's builder to return its own SqlMapClientImpl, otherwise
		// ClassCastException.
		com.ibatis.sqlmap.engine.impl.SqlMapClientImpl c = (com.ibatis.sqlmap.engine.impl.SqlMapClientImpl) com.ibatis.sqlmap.client.SqlMapClientBuilder.buildSqlMapClient(reader);
		return new SqlMapClientImpl(c.getDelegate());
	}
}
