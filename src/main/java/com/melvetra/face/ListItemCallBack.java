/*
 * Callback called once for each item of a list.
 */
package com.melvetra.face;

public interface ListItemCallBack<T> {
	void doItem(T item);
}
