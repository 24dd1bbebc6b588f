package com.gene.sqlmap.client;

/**
 * The SQL map client (iBATIS's SqlMapClient).
 */
public interface SqlMapClient extends com.ibatis.sqlmap.client.SqlMapClient {
}
