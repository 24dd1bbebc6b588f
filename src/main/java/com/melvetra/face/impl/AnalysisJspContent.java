/*
 * Scans JSP page text for form-field tags and records each field, once per function id, as a
 * database row through DaoTools. analyJsp reads the file with getContentStr, which strips
 * comments, hashes the text, and gathers the function ids to process from its argument and from
 * the shared cache. It may register the page's static includes in that cache, then runs two tag
 * scanners. getTagContent handles ta: tags and getTagContent1 handles xui: and layout: tags; each
 * builds a column map through its own attribute-parsing pair, then inserts or updates the row. The
 * cache maps a file path to its function ids, kept as keys, plus a "time" entry holding a content
 * MD5.
 */
package com.melvetra.face.impl;

import com.melvetra.core.common.CharsetDetector;
import com.melvetra.core.common.EnumSourceType;
import com.melvetra.core.common.FieldEnumType;
import com.melvetra.core.common.IConst;
import com.melvetra.core.tools.MD5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * jsp文件读取列类
 */
@SuppressWarnings("unchecked")
public class AnalysisJspContent extends BaseParse{
	
	/**
	 * 分析jsp文件
	 * @param pre 配置在配置文件中截取jsp文件路径的前缀
	 * @param path jsp文件路径
	 * @param qic701 功能编码或表主键代码等代码
	 * @param cache jsp缓存
	 * @param content 文件内容
	 * @param not 是否取消递归，即不加载include标签引用的文件
	 */
    @SuppressWarnings({ "rawtypes" })
	public void analyJsp(String pre, String path, Long qic701, 
						Map<String, Map<String, String>> cache, String content, Boolean not) {
        // Any exception is caught and logged below, including a non-numeric cache key reaching
        // Long.valueOf, so a failure ends this file's processing without reaching the caller.
        try {
            File jspPage = new File(path);
            // A path that is missing or names a directory is ignored, even when content is
            // supplied.
            if (!jspPage.exists() || !jspPage.isFile()) {
                return;
            }
            // Supplied content is used as is; otherwise the file is read in its detected charset
            // with JSP and HTML comments removed, so edits inside comments do not change the MD5.
            if(null == content){
            	String fileCharset = CharsetDetector.getCharsetDetectorInstance().getFileCharset(path);
            	content = getContentStr(path, fileCharset);
            }
            String MD5 = MD5Util.MD5(content);
            Set<Long> qic701s = new HashSet<Long>();
            // Cached ids are collected only when the stored "time" differs from the current hash.
            // Example: the entry {"7": null, "time": "abc"} with hash "def" yields {7}; with hash
            // "abc" it yields nothing, leaving only the qic701 argument.
            if(null != cache.get(path)){
            	for(String key:cache.get(path).keySet()){
            		if(!"time".equals(key) && null != Long.valueOf(key) && !MD5.equals(cache.get(path).get("time"))){
            			qic701s.add(Long.valueOf(key));
            		}
            	}
            }
            if(null != qic701){
                qic701s.add(qic701);
            }
            // An empty set means there is no argument id and the cache entry is absent or
            // unchanged, so nothing is written.
            if(0 == qic701s.size()){
            	return;
            }
            // Includes are registered with the same id set before the tags are parsed. Each
            // included file is then processed for these ids when it is analysed later and its own
            // hash differs from the stored one.
            if(!not){
            	getIncludeJsp(content, MD5, pre, qic701s, cache);
            }
            getTagContent(content, qic701s);
            getTagContent1(content, qic701s);
            // The stored hash is refreshed only after both scanners finish. A run that throws
            // keeps the old value, so its ids are collected again next time.
            if(null != cache.get(path) && !MD5.equals(cache.get(path).get("time"))){
            	cache.get(path).put("time", MD5);
            }
        } catch (Throwable e) {
            IConst.log(e);
        }
    }

	/**
	 * 获得Include标签指向的文件
	 * @param content 文件内容
	 * @param MD5 文件MD5
	 * @param pre 文件路径前缀
	 * @param qic701s 涉及的所有功能id
	 * @param cache jsp缓存
	 */
	private void getIncludeJsp(String content, String MD5, String pre, Set<Long> qic701s,	Map<String, Map<String, String>> cache) {
		// With DOTALL a directive may span lines. Only a double-quoted file attribute
		// is recognised.
		Pattern r = Pattern.compile("<%@\\s*include\\s+file\\s*=\\s*\"(.*?)\"\\s*%>", Pattern.DOTALL | Pattern.MULTILINE);
        Matcher m = r.matcher(content);
        while(m.find()){
        	// The cache key is the configured prefix plus the trimmed attribute. For example, pre
        	// "/web" and file="/inc/head.jsp" give "/web/inc/head.jsp", and this must equal the
        	// path later passed to analyJsp for the entry to be found.
        	String path = pre + m.group(1).trim();
        	// A new entry gets every current id with a null value; an existing entry keeps its ids
        	// and gains these. In both branches "time" is set to the including file's hash, not
        	// the included file's.
        	if(null == cache.get(path)){
        		Map<String, String> tempCache = new HashMap<String, String>();
        		for(Long qi:qic701s){
        			tempCache.put(qi.toString(), null);
        		}
        		tempCache.put("time", MD5);
        		cache.put(path, tempCache);
        	}else{
        		Map<String, String> tempCache = cache.get(path);
        		for(Long qi:qic701s){
        			tempCache.put(qi.toString(), null);
        		}
        		tempCache.put("time", MD5);
        		cache.put(path, tempCache);
        	}
        }
	}

	/**
     * 获得jsp文件中ta标签内的id、collection、key字段信息
     * @param content 文件内容
     * @param qic701s 总功能编码
     */
    @SuppressWarnings({ "rawtypes" })
	private void getTagContent(String content, Set<Long> qic701s) {
        Map<String, Object> tagtemp = new HashMap<String, Object>();
        //&&&获取静态标签内容
        Pattern r = Pattern.compile("<\\s*?ta:(text|textarea|password|postcode|radio|issue|idcard|checkbox|date|selectInput|select)(.*?)(?:/>|</ta:.*?>)", Pattern.DOTALL | Pattern.MULTILINE);
        // Group 1 is the tag name and group 2 is the attribute text up to the first "/>" or
        // closing "</ta:...>" tag, matched lazily across lines.
        Matcher m = r.matcher(content);
        Map<String, Object> mp = null;
        Map map = null;
        String hFlag = "";
        while(m.find()){
        	hFlag = "0";
        	// Only selectInput starts with flag "1". getTagParseMap uses this flag to default
        	// collection and stores it as qic715, which triggers the protection step below.
        	if("selectInput".equalsIgnoreCase(m.group(1))){
        		hFlag = "1";
        	}
            map = this.getAttributeMap(m.group(2), hFlag);
            // Tags without a non-empty id are skipped.
            if(null == map){
            	continue;
            }
            /*
             * 解析标签内容，然后加入数据库中去
             */
            // One row is written per function id. The map is reused, so qic701 and qic711 are
            // overwritten on each pass.
            for(Long qi701:qic701s){
            	boolean hasHf = false;
            	map.put("qic701", qi701);
                List list = (List)DaoTools.queryForList("getQi71Info",map);
                // getQi71Info looks for an existing row. If one is found, the first row's qic711
                // is reused for the update; otherwise a new key is taken from the qic711 sequence.
                if(null == list || 0 == list.size()){
                    //入表操作
                    map.put("qic711",DaoTools.getSequence("qic711"));
                    DaoTools.insert("insertQi71",map);
                }else{
                    //修改表操作
                	map.put("qic711",((Map)list.get(0)).get("qic711"));
                    DaoTools.update("update1Qi71",map);
                    // The row already existed, so protection is not marked again for this id.
                    hasHf = true;
                }
                
	             // 增加功能保护指示和按钮操作
	                if("1".equals(map.get("qic715")) && false == hasHf) {
	                	// For a protected field whose row was just inserted, the function is
	                	// flagged through updateJspProtected. updateFunProtected then receives the
	                	// function's qic721 plus each parent entry's qic781 and qic721.
	                	Map param = new HashMap();
	                	param.put("qic701", qi701);
	                	DaoTools.update("updateJspProtected", param);
	                	List<Object> lu = new ArrayList<Object>();
	                	Map funInfor = (Map)DaoTools.queryForObject("selectOneInfoByQic701", map);
	                	lu.add(funInfor.get("qic721"));
	                	List<Map<String, Object>> ps = (List<Map<String, Object>>)DaoTools.queryForList("getParentAll", param);
	                	// List.contains keeps each value once, in first-seen order.
	                	for(Map<String, Object> ennt : ps){
	                		if(!lu.contains(ennt.get("qic781"))) {
	                			lu.add(ennt.get("qic781"));
	                		}
	                		if(!lu.contains(ennt.get("qic721"))) {
	                			lu.add(ennt.get("qic721"));
	                		}
	                	}
	                	DaoTools.update("updateFunProtected", lu);
	                }
            }
		}
    }

    /**
     * 获取所有属性的内容
     * @param str 标签所有属性内容
     * @param hFlag 是否为选择框
     * @return map 标签属性map
     */
    @SuppressWarnings("rawtypes")
	private Map<String, Object> getAttributeMap(String str, String hFlag) {
        // Only the listed attribute names with double-quoted values are captured, and whitespace
        // around "=" is allowed. A name repeated in one tag keeps its last value.
        Pattern r = Pattern.compile("\\s*(id|hiddenValue|key|filter|collection|reverseFilter|readOnly|display|filterStartChar|fiterValueLengthMax|fiterValueLengthMin|filterOrg)\\s*=\\s*\"([^\"]*)\"[\\s]*", Pattern.DOTALL | Pattern.MULTILINE);
        Matcher m = r.matcher(str);
        Map<String, String> mp = new HashMap<String, String>();
        while(m.find()){
        	mp.put(m.group(1), m.group(2));
        }
        return getTagParseMap(mp, hFlag);
    }

    /**
     * 获取标签信息
     * @param mp 标签属性内容
     * @param hFlag 是否为选择框
     * @return map 标签map
     */
	private Map<String, Object> getTagParseMap(Map<String, String> mp, String hFlag) {
		Map<String, Object> map = new HashMap<String, Object>();
        String id = mp.get("id");
        // An absent or empty id gives the row no key, so null tells the caller to skip the tag.
        if(null == id || id.length() == 0){
        	return null;
        }
        String collection = mp.get("collection");
        // A selectInput tag without a collection attribute uses its id as collection.
        if("1".equals(hFlag) && null == collection){
        	//虽在标签中没collection属性，但已用selectInput选择框标签，修改collection字段
        	collection = id;
        }
		String key = mp.get("key");
		// display="false" takes precedence over readOnly="true", giving "H" and "R" respectively,
		// or null otherwise. Either non-null value forces hFlag to "1", so hidden and read-only
		// fields are also marked protected.
		String qic714 = "false".equals(mp.get("display")) ? "H":"true".equals(mp.get("readOnly")) ? "R" : null;
		hFlag = ("R".equals(qic714) || "H".equals(qic714)) ? "1" : hFlag;
		String qic716 = null;
		String qic717 = null;
		String hiddenValue = mp.get("hiddenValue");
		// qic720 holds IConst.FALSE only when reverseFilter equals IConst.TRUE ignoring case; any
		// other or missing value gives IConst.TRUE.
		Long qic724 = EnumSourceType.analysis_type.getIndex();
		//反过滤  默认值，表示输入框过滤
	    String qic720 = IConst.TRUE.equalsIgnoreCase(mp.get("reverseFilter")) ? IConst.FALSE : IConst.TRUE;
	    //过滤长度
	    String fiterValueLengthMax = mp.get("fiterValueLengthMax");
	    String fiterValueLengthMin = mp.get("fiterValueLengthMin");
		String[] filter = null == mp.get("filter") ? null : mp.get("filter").split(",");
		//首字符过滤
		String[] filterStartChars = null == mp.get("filterStartChar") ? null : mp.get("filterStartChar").split(",");
		// The filter column is one anchored regex of alternatives: a max-length clause, a
		// min-length clause, each literal filter value, then each start-character prefix. Example:
		// fiterValueLengthMax=10, filter="A,B" and filterStartChar="9" give "^(.{10,}|A|B|^9.*)$".
		// Values are inserted unescaped.
		String filters = "";
		String filters1 = "^(";
		if(null != fiterValueLengthMax)
			filters1 += ".{"+fiterValueLengthMax+",}";
		if(null != fiterValueLengthMin)
			filters1 += "|.{1,"+fiterValueLengthMin+"}";
		if(null != filter){
			for(String s:filter){
				filters += "|" + s;
			}
		}
		if(null != filterStartChars){
			for(String s:filterStartChars){
				filters += "|" + "^"+s+".*";
			}
		}
		filters = filters1 + filters + ")$";
		// With none of the four filter attributes the pattern is "^()$", which is stored as null
		// instead.
		if("^()$".equals(filters)){
			filters = null;
		}
		//字段类型：是否显示机构，并加上主类型
		Long qic719 = (("true".equals(mp.get("filterOrg"))) ? (FieldEnumType.showOrg.getIndex()) : 0) | FieldEnumType.addMainType();  
		
	    // The local qic719, the org flag combined with the main type, is stored under qic790,
	    // while hiddenValue goes under qic719. qic716 and qic717 are always null.
	    map.put("qic712", id);
	    map.put("qic713", key);
	    map.put("qic714", qic714);
	    map.put("qic715", hFlag);
	    map.put("qic716", qic716);
	    map.put("qic717", qic717);
	    map.put("qic718", collection);
	    map.put("qic719", hiddenValue);
	    map.put("qic724", qic724);
	    //过滤
	    map.put("qic710", filters);
	    map.put("qic720", qic720);
	    map.put("qic790", qic719);
        return map;
    }

    /**
     * 获得jsp文件中layout标签内的 id、property、key字段信息
     * @param content 文件内容
     * @param qic701s 总功能编码
     */
    @SuppressWarnings({ "rawtypes"})
	private void getTagContent1(String content, Set<Long> qic701s) {
        Map<String, Object> tagtemp = new HashMap<String, Object>();
        // Accepts the xui: or layout: prefix with optional spaces, and more field types than the
        // ta: scanner. The tag ends at "/>" or at a ">" preceded by any character other than "%",
        // so a "%>" closing an embedded scriptlet does not end it.
        Pattern r = Pattern.compile("<\\s*?(?:xui|layout)\\s*?:\\s*?(text|textarea|digit|mail|password|phoneNO|postcode|radio|issue|idcard|checkbox|date|selectInput|select)(.*?)(?:/>|[^%]>)", Pattern.DOTALL | Pattern.MULTILINE);
        Matcher m = r.matcher(content);
        Map<String, Object> mp = null;
        Map map = null;
        String hFlag = "";
        while(m.find()){
        	hFlag = "0";
        	if("selectInput".equalsIgnoreCase(m.group(1))){
        		hFlag = "1";
        	}
        	//获取属性的内容
            map = this.getAttributeMap1(m.group(2), hFlag);
            if(null == map){
            	continue;
            }
            /*
             * 解析标签内容，然后加入数据库中去
             */
            for(Long qi701:qic701s){
            	// As in getTagContent, the one map is reused and qic701 and qic711 are overwritten
            	// for each id.
            	map.put("qic701", qi701);
                List list = (List)DaoTools.queryForList("getQi71Info",map);
            	// New keys come from seq_qic711 here, not from the qic711 sequence used by
            	// getTagContent.
            	if(null == list || 0 == list.size()){
                    //入表操作
                    map.put("qic711",DaoTools.getSequence("seq_qic711"));
                    DaoTools.insert("insertQi71",map);
                }else{
                    //修改表操作
                	map.put("qic711",((Map)list.get(0)).get("qic711"));
                    DaoTools.update("update1Qi71",map);
                }
                
               // 增加功能保护指示和按钮操作
                if("1".equals(map.get("qic715"))) {
                	// Unlike getTagContent, protection is applied whenever qic715 is "1", whether
                	// the row was inserted or updated.
                	Map param = new HashMap();
                	param.put("qic701", qi701);
                	DaoTools.update("updateJspProtected", param);
                	List<Map<String, Object>> ps = (List<Map<String, Object>>)DaoTools.queryForList("getParentAll", param);
                	List<Object> lu = new ArrayList<Object>();
                	Map funInfor = (Map)DaoTools.queryForObject("selectOneInfoByQic701", map);
                	lu.add(funInfor.get("qic721"));
                	for(Map<String, Object> ennt : ps){
                		if(!lu.contains(ennt.get("qic781"))) {
                			lu.add(ennt.get("qic781"));
                		}
                		if(!lu.contains(ennt.get("qic721"))) {
                			lu.add(ennt.get("qic721"));
                		}
                	}
                	DaoTools.update("updateFunProtected", lu);
                }
            }
        }
    }

    /**
     * 获取所有属性的内容
     * @param str 标签所有属性内容
     * @param hFlag 是否为选择框
     * @return map 标签属性map
     */
	private Map<String, Object> getAttributeMap1(String str, String hFlag) {
        // Captures the listed names with no space before "=", skips any run of dto, quotes and
        // opening parentheses, then takes the value up to the next quote or closing parenthesis.
        // Example: key=dto("k1") yields k1, and mode="R" yields R.
        Pattern r = Pattern.compile("\\s*?(id|property|key|mode|collection|dataProperty|reverseFilter|filterValues)=(?:dto|\"|\\(|\')*([^\"\'\\)]*)", Pattern.DOTALL | Pattern.MULTILINE);
        Matcher m = r.matcher(str);
        Map<String, String> mp = new HashMap<String, String>();
        while(m.find()){
        	mp.put(m.group(1), m.group(2));
        }
        return getTagParseMap1(mp, hFlag);
    }

    /**
     * 获取标签信息
     * @param mp 标签属性内容
     * @param hFlag 是否为选择框
     * @return map 标签map
     */
	private Map<String, Object> getTagParseMap1(Map<String, String> mp, String hFlag) {
		Map<String, Object> map = new HashMap<String, Object>();
        // property takes precedence over id as the field key. Unlike getTagParseMap, an empty
        // value is still accepted.
        String id = null == mp.get("property") ? mp.get("id") : mp.get("property");
        if(null == id){
        	return null;
        }
		String key = mp.get("key");
		// Only the first letter of mode is kept, so a mode starting with R or H marks the field
		// protected through hFlag.
		String qic714 = null == mp.get("mode") ? null : mp.get("mode").substring(0,1);
		hFlag = ("R".equals(qic714) || "H".equals(qic714)) ? "1" : hFlag;
		String qic716 = null;
		String qic717 = null;
		String collection = mp.get("collection");
		// dataProperty defaults to "codeValue".
		String qic719 = null == mp.get("dataProperty") ? "codeValue" : mp.get("dataProperty");
		Long qic724 = EnumSourceType.analysis_type.getIndex();
		String qic710 = mp.get("filterValues");
		// A filterValues value containing "<%" is stored as null instead of the raw scriptlet
		// text.
		if(null != qic710 && qic710.contains("<%")){
			//处理java代码编写的过滤条件
			qic710 = null;
		}
		// reverseFilter is stored raw, whereas the ta: path maps it to IConst TRUE or FALSE.
		// qic790 gets only the main type here.
		String qic720 = mp.get("reverseFilter");
	    map.put("qic712", id);
	    map.put("qic713", key);
	    map.put("qic714", qic714);
	    map.put("qic715", hFlag);
	    map.put("qic716", qic716);
	    map.put("qic717", qic717);
	    map.put("qic718", collection);
	    map.put("qic719", qic719);
	    map.put("qic724", qic724);
	    map.put("qic710", qic710);
	    map.put("qic720", qic720);
	    map.put("qic790", FieldEnumType.addMainType());
        return map;
    }

}
