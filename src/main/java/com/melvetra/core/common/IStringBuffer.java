package com.melvetra.core.common;

public interface IStringBuffer {
	IStringBuffer setCharAt(int index, char ch);

	IStringBuffer append(int s);

	IStringBuffer append(double s);

	IStringBuffer append(float s);

	IStringBuffer append(long s);

	IStringBuffer delete(int start, int end);

	int length();

	IStringBuffer append(String s);

	IStringBuffer append(Object s);

	IStringBuffer append(boolean s);

	void free();

	String toString();
}
