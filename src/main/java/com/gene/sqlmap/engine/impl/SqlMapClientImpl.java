/*
 * Subclasses iBATIS's client so a query can take this package's RowHandler, adapting it to
 * iBATIS's void handler.
 */
package com.gene.sqlmap.engine.impl;

import com.gene.sqlmap.client.event.RowHandler;
import com.ibatis.sqlmap.engine.impl.SqlMapExecutorDelegate;

import java.sql.SQLException;

/**
 * iBATIS's client, taking row handlers that answer boolean.
 */
public class SqlMapClientImpl extends com.ibatis.sqlmap.engine.impl.SqlMapClientImpl {

	public SqlMapClientImpl(SqlMapExecutorDelegate delegate) {
		super(delegate);
	}

	public void queryWithRowHandler(String id, Object parameterObject, final RowHandler rowHandler) throws SQLException {
		super.queryWithRowHandler(id, parameterObject, new com.ibatis.sqlmap.client.event.RowHandler() {
			@Override
			public void handleRow(Object valueObject) {
				// The boolean result is discarded, so returning false does not stop the query.
				rowHandler.handleRow(valueObject);
			}
		});
	}
}
