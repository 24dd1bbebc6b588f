package com.melvetra.web;

import com.melvetra.core.common.IConst;
import com.melvetra.core.common.MyHashMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.FilterConfig;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 用户接口自定义实现类:这里面最核心的就是request，所以我们要对request进行排查与校验、过滤；
 * 7.1. getInputKey()
 * 7.2. getCollAsMap()
 * 7.3. getMenuUrl()
 * 7.4. doClientJScript()
 * 7.5. getHandleCodeList() 
 * 7.6. doResultData()
 * 7.7. getSysAppCodeList()
 * 7.8. convertDiskFile()
 * 7.9. getInputParams()
 */

public class ParametersImpl extends BaseParametersImpl{
	
	/**
	 * 注入写函数表的值
	 * @param key 指定字段名称(指定某指)
	 * @param collection List集合
	 * @return Map (键/值)对集合组成的数组。
	 */
	 @ SuppressWarnings({ "unchecked", "rawtypes" })
	 public Map<String, Object> getCollAsMap(String key, Collection<?> collection) {
		 // Builds a set-like map of String.valueOf(value of key) to TRUE; the first element
		 // decides the mode: a Map makes every element cast to Map, otherwise key is read as a
		 // bean property.
		 boolean isFirst = true, begin0 = false;
		 Map<String, Object> resultMap = new MyHashMap();
		 for (Object obj : collection) {
			 Map<String, Object> tmpM = new HashMap<String, Object>();
			 if (isFirst && !begin0) begin0 = obj instanceof Map <?, ?>;
			 if (begin0) tmpM = (Map<String, Object>) obj;
			 else {
				 try {
                     tmpM.put(key, BeanUtils.getProperty(obj, key));
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
			 }
			 // A missing value becomes the key "null"; equal values collapse into one entry.
			 resultMap.put(String.valueOf(tmpM.get(key)), Boolean.TRUE);
			 isFirst = false;
		 }
		 return resultMap;
	 }
	
	 /**
	  * 在request作用域中插入一条key/value。 从session获取值
	  * @param key 指定字段名称
	  * @return 新数组 ：值=dto[字段名称]， 字段名称
	  */
	 public String[] getInputKey(String key) {
		 // Returns {parameter name, bare key}: dto(x) and x both give {dto(x), x}; every ')' is
		 // removed, not only the last.
		 if (null == key) {
			// 此种情况为不可疑流量
			return null;
		} else if (-1 < key.indexOf("dto(")) {// 否则此种为参数名称
			return new String[]{ key, key.replace("dto(", "").replace(")", "") };
		} else {// 此种情况为参数值
			return new String[]{ "dto(" + key + ")", key };
		}
	 }
	
	 /**
	  * 给返回的页面注入前端jS，一般确保不要在此函数中重复调用其它函数或函数。
	  * @param request HttpServletRequest请求
	  * @param _extJS  闯入页面的的前端JS
	  */
	 public void doClientJScript(ServletRequest request, String _extJS) {
	 // 处理当前浏览器跳转传参(直接修改系统页面内容）
		if (null == _extJS) {
			// The default script wraps window.open so each opened URL gets referer, the current
			// location with everything up to contextPath and any ?;!# tail removed, URL-encoded.
			String extJS = "(function(){var _w = window.open;"
					+ "top.open = window.open = function(u,w,p) { " + "    var s = encodeURIComponent(String("
					+ "self.location.href).replace(/(.*?\\" + IConst.contextPath
					+ ")|([\\?;!#].*$)/g,''));" +

					"     if(-1 < u.indexOf('?'))" +

					"u += '&';" +

					"     else" +

					" u += '?';" +

					"    u += 'referer='+s;" +

					"    return _w(u,w,p);" +

					" };" + "})();";// jslint
			_extJS = extJS;
		}
		// The page picks the script up from this request attribute.
		request.setAttribute("PropertyUtils.addScript", _extJS);
	 }
	
	 /**
	  * 获取系统的菜单值与地址一一对应，主要用于菜单入口地址与非菜单入口地址，从菜单入口地址页面可以来回跳转，但是
	  * 不能直接通过非菜单入口地址直接访问。
	  * @return Map (键/值)键：菜单名称值：菜单路径
	  */
	 public Map<String, Object> getMenuUrl(HttpServletRequest request,FilterConfig config){
	      return null;
	 }
	 /**
	  * 在request的set里面获取指定name值
	  * @param request HttpServletRequest请求
	  * @param a 此次请求A链接
	  * @param type 此次请求处理类型
	  */
	 public Collection<?> getHandleCodeList(HttpServletRequest request, String a, String type){
		 // type names the request attribute; its value must be a Collection or the cast fails.
		 return (Collection<?>) request.getAttribute(type);
	 }
	
	 /**
	  * 对返回的html页面的结果集特殊处理，例如用于返回的html页面空格做替换(譬如$#32；替换为同样的字符）
	  * @param data 返回的数组
	  * @param params 一般情况下吧JSP页面的搜索条件传递过来
	  * @return 返回修改后的数据集
	  */
	 public Object doResultData(Object data, Map<String, Object[]> params){
		 return null;
	 }
	
	 /**
	  * 根据字典表和配置表加载业务系统的配置字典值
	  * @param appCode 业务系统代码。
	  * @param params 过滤参数。
	  * @return 字典表数据集
	  */
     public Collection<?> getSysAppCodeList(String appCode, Map<String, Object> params, HttpServletRequest request) {
          return null;
     }
}
