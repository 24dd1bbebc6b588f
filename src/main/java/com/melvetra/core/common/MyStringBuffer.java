/*
 * IStringBuffer backed by a StringBuilder with a default capacity of 4096; every mutator returns
 * this, so calls can be chained.
 */
package com.melvetra.core.common;

public class MyStringBuffer implements IStringBuffer {
	private StringBuilder buf = new StringBuilder(4096);
	
	public MyStringBuffer(){
		
	}
	public MyStringBuffer(String s){
		buf.append(s);
	}
	/**
	 * Throws IndexOutOfBoundsException unless index is between 0 and length()-1.
	 */
	public IStringBuffer setCharAt(int index, char ch){
		buf.setCharAt(index, ch);
		return this;
	}
	/**
	 * Replaces the default 4096-capacity builder with one of the requested size.
	 */
	public MyStringBuffer(int size){
		buf = new StringBuilder(size);
	}
	public IStringBuffer append(int s){
		buf.append(s);
		return this;
	}
	public IStringBuffer append(double s){
		buf.append(s);
		return this;
	}
	public IStringBuffer append(float s){
		buf.append(s);
		return this;
	}
	public IStringBuffer append(long s){
		buf.append(s);
		return this;
	}
	public String toString(){
		return buf.toString();
	}
	public IStringBuffer delete(int start, int end) {
		// 删除 [start, end) 范围内的字符
		buf.delete(start, end);
		return this;
	}
	public int length(){
		return buf.length();
	}
	public IStringBuffer append(String s){
		buf.append(s);
		return this;
	}
	public IStringBuffer append(Object s){
		buf.append(s);
		return this;
	}
	public IStringBuffer append(boolean s){
		buf.append(s);
		return this;
	}
	public void free(){
		// After free, any other call on this object throws NullPointerException.
		buf=null;
	}
	public IStringBuffer clearn() {
		// Empties the content while keeping the builder's allocated capacity.
		buf.delete(0, buf.length());
		return this;
	}
}
