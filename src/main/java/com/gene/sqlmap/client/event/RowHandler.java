/*
 * Callback that receives one mapped row object per call.
 */
package com.gene.sqlmap.client.event;

/**
 * Called once per result row.
 */
public interface RowHandler {
	boolean handleRow(Object valueObject);
}
