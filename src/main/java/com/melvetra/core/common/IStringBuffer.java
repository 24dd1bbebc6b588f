/*
 * Minimal text buffer contract with length and append, where append returns the buffer so calls
 * can be chained.
 */
package com.melvetra.core.common;

public interface IStringBuffer {
	int length();

	IStringBuffer append(String s);

	String toString();
}
