package com.gene.common.jdbc;

import java.sql.Connection;

/**
 * Runs SQL scripts over a connection (iBATIS's ScriptRunner).
 */
public class ScriptRunner extends com.ibatis.common.jdbc.ScriptRunner {

	public ScriptRunner(Connection connection, boolean autoCommit, boolean stopOnError) {
		super(connection, autoCommit, stopOnError);
	}
}
