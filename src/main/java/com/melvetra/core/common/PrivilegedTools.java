/*
 * Runs a PrivilegedAction through AccessController.doPrivileged and returns the action's result.
 */
package com.melvetra.core.common;

import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * 以特权方式运行代码的工具
 */
public class PrivilegedTools<T> {
	public T doPrivilegedRun(PrivilegedAction<T> action){
		return AccessController.doPrivileged(action);
	}
}
