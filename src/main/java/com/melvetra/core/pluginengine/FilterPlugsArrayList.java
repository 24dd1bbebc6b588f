/*
 * Holds the plugins in order and adds a lookup that returns the first element whose runtime class
 * name starts with the given string, or null when none does.
 */
package com.melvetra.core.pluginengine;

import java.util.ArrayList;

public class FilterPlugsArrayList <E> extends ArrayList<E> {

	private static final long serialVersionUID = -3048324537376629012L;
	@SuppressWarnings("unchecked")
	public E get(String str){
		Object tmpo=null;
		for(int i=0,end=size();i<end;i++){
			tmpo=get(i);
			if(tmpo.getClass().getName().startsWith(str))
				return (E) tmpo;
		}
		return null;
	}
}
