package com.gene.sqlmap.engine.builder.xml;

/**
 * Parser of the SQL map configuration (iBATIS's SqlMapConfigParser).
 */
public class SqlMapConfigParser extends com.ibatis.sqlmap.engine.builder.xml.SqlMapConfigParser {
}
