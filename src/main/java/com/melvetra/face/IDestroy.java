/*
 * Single-method cleanup contract; destroy takes no arguments and returns nothing.
 */
package com.melvetra.face;

public interface IDestroy {
	void destroy();
}
