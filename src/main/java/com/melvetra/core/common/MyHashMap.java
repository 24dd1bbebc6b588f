/*
 * Sorted map (TreeMap, so keys must be mutually comparable) whose toString renders it as XML, plus
 * a comma-joined key list.
 */
package com.melvetra.core.common;

import java.io.Serializable;
import java.util.Iterator;
import java.util.TreeMap;

public class MyHashMap<K,V> extends TreeMap<K,V> implements Serializable{
	private static final long serialVersionUID = 8897975717674765201L;
	
	@Override
	public String toString(){
		return toXML();
	}
	
	public String toXML(){
		// Keys come out in sorted order and are written as raw element names; a null value is
		// written as "null". For example {a=1, b=x<y} gives
		// "<r><a>1</a><b><![CDATA[x<y]]></b></r>".
		StringBuilder s=  new StringBuilder("<r>");
		Iterator it=this.keySet().iterator();
		if(null!=it){
			String k="";
			Object value=null;
			boolean isCDATA=false;
			while(it.hasNext()){
				Object key=it.next();
				k= String.valueOf(key);
				s.append("<").append(k).append(">");
				value=get(key);
				value = null==value?"null":value;
				value=String.valueOf(value);
				// A value containing &, <, >, a double quote or a single quote is wrapped in CDATA
				// instead of being escaped.
				isCDATA = (-1<((String)value).indexOf('&') || -1<((String)value).indexOf('<') || -1<((String)value).indexOf('>') || 
						    -1<((String)value).indexOf('"') || -1<((String)value).indexOf('\''));
				if(isCDATA != false)
					s.append("<![CDATA[");
				s.append(value);
				if(isCDATA != false)
					s.append("]]>");
				s.append("</").append(k).append(">");
			}
		}
		
		s.append("</r>");
		return s.toString();
	}
	
	
	public String toString2(){
		// Each key is followed by a comma, trailing one included, and the key
		// "issafegenehandlecoll" is skipped, so {a, b} gives "a,b,".
		StringBuilder s=  new StringBuilder();
		Iterator it=this.keySet().iterator();
		if(null!=it){
			String k="";
			while(it.hasNext()){
				k= String.valueOf(it.next());
				if(k.equals("issafegenehandlecoll")) continue;
				s.append(k).append(",");
			}
		}
		return s.toString();
	}
	
}
