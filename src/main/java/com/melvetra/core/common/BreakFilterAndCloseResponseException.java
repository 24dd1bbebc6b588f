/*
 * Unchecked exception carrying only a message; it can leave filter code without a throws clause.
 */
package com.melvetra.core.common;

/**
 * 中断插件链并关闭响应
 */
public class BreakFilterAndCloseResponseException extends RuntimeException {

	private static final long serialVersionUID = 4126579843251983347L;

	public BreakFilterAndCloseResponseException(String msg) {
		super(msg);
	}
}
