/*
 * Acts as an iBATIS DataSourceFactory: it ignores the properties passed to initialize and, on
 * every call, hands out whatever DataSourse.getDataSourse returns.
 */
package com.melvetra.config;

import com.melvetra.core.tools.dbtools.DataSourse;

import java.util.Map;

import javax.sql.DataSource;

import com.ibatis.sqlmap.engine.datasource.DataSourceFactory;

/**
 * 定位 com/melvetra/config/ 下的SqlMapConfig.xml；
 * 也可作为SqlMapConfig.xml中dataSource的type：连接取自DataSourse（即QISafe.properties的数据库配置）
 */
public class MtxConfigSource implements DataSourceFactory {

	@SuppressWarnings("rawtypes")
	@Override
	public void initialize(Map map) {
	}

	@Override
	public DataSource getDataSource() {
		return DataSourse.getDataSourse();
	}
}
