package com.melvetra.face.impl;

import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.core.tools.dbtools.SysDbUtils;
import com.melvetra.face.IMyResultHandler;

import java.util.List;
import java.util.Map;

/**
 * 
 * user dao 工具
 *
 */
public class DaoTools {

	/**
	 * 查询数据
	 * @param daoPathName
	 * @param param
	 * @return
	 */
	public static List queryForList(String daoPathName,Map<String,Object> param){		
		// Statements are named by their mapped path; the map is handed to IbatisUtil as-is.
		return IbatisUtil.queryForList(daoPathName , param);
	}
	
	/**
	 * 获取序列
	 * @param daoPathName
	 * @return
	 */
	public static Long getSequence(String daoPathName){
		return IbatisUtil.getSequence(daoPathName);
	}
	
	/**
	 * 插入操作
	 * @param daoPathName
	 * @param param
	 */
	public static void insert(String daoPathName , Map<String,Object> param){
		IbatisUtil.insert(daoPathName, param);
	}
	
	/**
	 * 更新操作
	 * @param daoPathName
	 * @return
	 */
	public static int update(String daoPathName , Object param){
		return IbatisUtil.update(daoPathName, param);
	}
	
	/**
	 * 获取对象
	 * @param daoPathName
	 * @param param
	 * @return
	 */
	public static Object queryForObject(String daoPathName,Map<String,Object> param){
		return IbatisUtil.queryForObject(daoPathName , param);
	}
	
	
	/**
	 * 行处理
	 * @param daoPathName
	 * @param myHanler
	 * @param param
	 */
	public static void queryForListByRow(String daoPathName,IMyResultHandler myHanler,Object ... param){
		// Row-by-row reading goes through the SysDbUtils singleton, not IbatisUtil, so each row
		// reaches the handler. The varargs arrive as one array.
		SysDbUtils.getInstance().queryForList(daoPathName ,myHanler,param);
	}
	
	
	/**
	 * 查询数据
	 * @param daoPathName
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<String> queryForList(String daoPathName){
		// The unchecked cast trusts the mapped statement to yield strings only.
		return IbatisUtil.queryForList(daoPathName);
	}
	
}
