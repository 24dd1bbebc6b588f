/*
 * Each instance calls the inherited newDatasource once, from its constructor.
 */
package com.melvetra.web;

import com.melvetra.face.impl.BaseDataSourceImpl;

/**
 * 普通web应用的数据源：连接池由配置driverClassName、url、username、password创建
 */
public class DataSourceImpl extends BaseDataSourceImpl {

	public DataSourceImpl() {
		newDatasource();
	}
}
