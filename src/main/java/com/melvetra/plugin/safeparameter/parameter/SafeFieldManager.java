/*
 * Keeps an in-memory cache of safe-field settings read with the selectSafeFieldInJsp query, nested
 * by action path, then JSP path, then field name. Field objects with identical settings are shared
 * through _data, keyed by their md5, and each FeildObject's counter tracks how many placements
 * point at it. getInstance creates the single instance lazily and loads every row; refresh reloads
 * one action and JSP pair and counts down fields that disappeared; destroy empties both maps.
 */
package com.melvetra.plugin.safeparameter.parameter;

import com.gene.sqlmap.client.event.RowHandler;
import com.gene.sqlmap.engine.impl.SqlMapClientImpl;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.tools.dbtools.IbatisUtil;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 从数据库配置中取出配置如下：
 * MAP->  K -> action路径
 *        V -> MAP
 *           K -> jsp;eg: /id/index.jsp
 *           V -> 安全字段集合
 * 
 */
public class SafeFieldManager {
	private transient static SafeFieldManager sfm = null;
	private transient Map<String,Map<String,Map<String,FeildObject>>> data = new HashMap<String,Map<String,Map<String,FeildObject>>>(); //第一个MAP的KEY是action_path,value是jsp对象/ 第二个trasient MAP的KEY是jsp路径，VALUE是安全字段集合
	private transient Map<String,FeildObject> _data = new HashMap<String,FeildObject>(); //KEY是字段配置的md5,VALUE是共享的字段对象
	/**
	 * Counts rows handled by the current query; reset to zero before and after each load.
	 */
	private Long lnActionCnt = 0L; //MAP.size()--总后还原的关键,0L==lnActionCnt表示ACTION已经不在数据库SQL_SAFE_FIELD中
	/**
	 * True until the first row of a load arrives; that row clears the JSP map it lands in once, so
	 * later rows of the same load add to it instead of wiping it again.
	 */
	private Boolean bl = true; //刷新以后因为做了还原操作，所以要立即synchronized，这个变量把控使做一次还原后再也不做，因为action分很多jsp，不能每刷一个jsp就因为还原而把其他jsp刷过程数据去掉
	
	private SafeFieldManager() {
		this.initSfField(null,null);
	}
	
	/**
	 * Both paths set means only that pair is queried; neither set loads every row. i counts how
	 * many of the two filters are present.
	 */
	public void initSfField(String actionPath,String jspPath) {
		Map<Object,Object> params = new HashMap<Object,Object>();
		int i = 0;
		if(null != actionPath ) {
			params.put("actionPath", actionPath);
			i++;
		}
		if(null != jspPath) { 
			params.put("jspPath", jspPath);
			i++;
		}
		try {
			// A copy of the current field map is taken before the query, because the row handler
			// clears and refills that same map object; cleanMyData later compares this copy with
			// the new contents.
			Map keepJspFields = 2 == i ? new HashMap() : null; //保存该jsp匹配上的字段名称，清还原很重要，如果有在数据修改过程中的数据不能删除
			Map dat = null;
			Map keepMap = null;
			if(2== i ) {
				dat = this.data.get(actionPath);
				if(null != dat) {
					keepMap = (Map) dat.get(jspPath);
					if(null != keepMap) {
						keepJspFields.putAll(keepMap);
					}
				}
			}
			
			this.lnActionCnt=0L;
			this.bl = true;
			((SqlMapClientImpl)IbatisUtil.getSqlMapClient()).queryWithRowHandler("selectSafeFieldInJsp",params,
					new RowHandler() {
						@SuppressWarnings({ "rawtypes", "unchecked" })
						public boolean handleRow(Object valueObject) { 
							if(null!=valueObject) {
								Map row = (Map)valueObject;
								String ap = (String)row.get("qic723");
								String jp = (String)row.get("qic702");
								String fn = null;
								Object fo = null;
								Map temp = SafeFieldManager.this.data.get(ap);
								if(null == temp) {
									temp = new HashMap();
									SafeFieldManager.this.data.put(ap, temp);
								}
								Map temp1 = (Map) temp.get(jp); 
								if(null == temp1) {
									temp1 = new HashMap();
									temp.put(jp, temp1);
								}
								if(SafeFieldManager.this.bl) {
									temp1.clear();
									SafeFieldManager.this.bl = false;
								}
								fn = (String)row.get("qic712");
								fo = SafeFieldManager.this.getOneField(row);
								temp1.put(fn, fo);//保存字段标签和字段名称
								SafeFieldManager.this.lnActionCnt++;
							}
							return true;
						}
					});
			if(2== i ) {
				// 之前没有该action的数据时无需还原
				if(null != dat) {
					// bl still true means the query returned no rows, so the old map is emptied
					// here and every previous field of this JSP is then counted down.
					if(SafeFieldManager.this.bl && null != keepMap) {
						keepMap.clear();
					}
					SafeFieldManager.this.cleanMyData(keepJspFields, (Map)dat.get(jspPath));
				}
			} else if(1== i  && 0 == this.lnActionCnt) {
				dat = this.data.get(actionPath);
				if(null != dat) {
					for(String key : (Set<String>) dat.keySet()) {
						keepMap = (Map) dat.get(key);
						if(null != keepMap) {
							SafeFieldManager.this.cleanMyData(keepMap, new HashMap());
						}
					}
					dat.clear();
					this.data.remove(actionPath);
				}
			}
			this.lnActionCnt = 0L;
		} catch (SQLException e) {
			GeneConst.log(e);
		}
	}
	
	/**
	 * oldMap中存在但newMap中已不存在的字段，将其在_data中的计数减一，计数不大于0时从_data中清除
	 * @param oldMap
	 * @param newMap
	 */
	private synchronized void cleanMyData(Map<String,FeildObject> oldMap,Map<String,FeildObject> newMap) {
		// Only keys missing from newMap are counted down; oldMap is read, not changed. E.g. a
		// field shared by two JSPs has count 2: dropping it from one leaves 1 and keeps it in
		// _data, dropping it from both reaches 0 and removes it.
		if(null == newMap) return;
		String key = null;
		Set<String> ks = oldMap.keySet();
		FeildObject fo = null;
		String md5 = null;
		for(Iterator<String> iks = ks.iterator();iks.hasNext();) {
			key = iks.next();
			if(null == newMap.get(key)) {
				md5 = oldMap.get(key).md5();
				fo = this._data.get(md5);
				fo.minus();//计数器--，因为发现某些字段不在本次配置中
				if(0 >= fo.getCnt()) {
					this._data.remove(md5);//如果没有被使用，就清除
				}
			}
		}
	}
	
	//取得匹配到的每条字段在SQL_SAFE_FIELD中的配置
	private FeildObject getOneField(Map<String,Object> row) {
		// The two path columns are removed before hashing, so rows for different actions and JSPs
		// with the same field settings get the same md5 and share one object.
		FeildObject mytemp = new FeildObject(row);
		mytemp.remove("qic723");
		mytemp.remove("qic702"); 
		
		String md5 = mytemp.md5();
		mytemp = this._data.get(md5);
		if(null == mytemp) {
			mytemp = new FeildObject(row);
			mytemp.remove("qic723");
			mytemp.remove("qic702");
			this._data.put(md5, mytemp);
		}
		mytemp = this._data.get(md5);
		// Every call counts up once, whether the object was just created or already in _data.
		mytemp.add(); 
		return mytemp; 
	} 
	
	public static SafeFieldManager getInstance() {
		if(null == sfm ) {
			sfm = new SafeFieldManager();
		}
		return sfm;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map<String,FeildObject> get(String key) {
		// The key has the form action|jsp; any other number of parts gives null. E.g.
		// "/a.do|/id/index.jsp" returns the field map of that JSP.
		String[] keys = key.split("\\|");
		if(2==keys.length) { 
			Map temp = this.data.get(keys[0]);
			return null==temp?null:(Map) temp.get(keys[1]);
		}
		return null;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void add(String key, Map<String,FeildObject> value) {
		Map temp = null;
		String[] keys = key.split("\\|");
		if(2==keys.length) {
			temp = this.data.get(keys[0]);
			if(null == temp) {
				temp = new HashMap();
				this.data.put(keys[0], temp);
			}
			Map temp1 = (Map) temp.get(keys[1]);
			if(null==temp1) {
				temp1 = new HashMap();
				temp.put(keys[1], temp1);
			}
			// putAll merges into any existing map, so fields not in value are kept.
			temp1.putAll(value);
		}
	}

	public void refresh(String actionPath,String jspPath) {
		// Blank paths are ignored, so a refresh never reaches the full-load or single-path
		// branches of initSfField.
		if(null ==actionPath || 0 == actionPath.trim().length()) return;
		if(null ==jspPath || 0 == jspPath.trim().length()) return;
		this.initSfField(actionPath, jspPath);
	}

	public void destroy1() {
		// Clearing sfm first means the next getInstance builds a new instance and reloads from the
		// database; this instance's maps are null afterwards.
		sfm = null;
		if(null != this.data) {
			this.data.clear();
		}
		this.data = null;
		if(null != this._data) {
			this._data.clear();
		}
		this._data = null;
	}
	public static void destroy() {
		if(null != sfm) {
			sfm.destroy1();
		}
	}
}
