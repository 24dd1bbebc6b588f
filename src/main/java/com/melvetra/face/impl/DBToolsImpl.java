/*
 * Scans a deployed web application to record which request paths (functions) lead to which JSP
 * pages, and which JSPs statically include others, storing these relations through IbatisUtil and
 * DaoTools statements. initMenuJspFiledInfo drives one scan. readObject restores two
 * change-tracking maps from the database. searchFile and searchFile2 walk struts XML files, and
 * searchFile1 walks compiled action classes. checkChildJsp revisits included JSPs, and writeObject
 * saves the maps back. modifyMap, includeJspMap and grandsonMap are shared instance state, so
 * readObject must run before any insert method reads modifyMap. A per-page MD5 lets unchanged
 * pages be skipped on later runs. The class also builds a per-request user info map and lists
 * function rows from a table.
 */
package com.melvetra.face.impl;

import com.melvetra.core.common.CharsetDetector;
import com.melvetra.core.common.EnumSourceType;
import com.melvetra.core.common.FieldEnumType;
import com.melvetra.core.common.IConst;
import com.melvetra.core.tools.FileIOTools;
import com.melvetra.core.tools.MD5Util;
import com.melvetra.core.tools.MTXLoadJar;
import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.face.IDBTools;
import com.melvetra.face.IMyResultHandler;

import java.io.File;
import java.io.FileFilter;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * All scan state lives in instance fields and is rebuilt by initMenuJspFiledInfo, so one instance
 * should not run two scans at the same time.
 */
public class DBToolsImpl extends BaseParse implements IDBTools {

	// 序列化对象
	private List<Map> seriList = null;
	/**
	 * key:jspPath value:md5,funid,...,
	 */
	private Map<String, String> modifyMap = null;
	/**
	 * 这个map有两层。 第一层的key为jsp全路径，value为下层map。
	 */
	private Map<String, Map<String, String>> includeJspMap = null;
	/**
	 * 这个map有两层。 第一层的key为jsp全路径，value为下层map。
	 * 此处是用于装载子jsp中存在的孙jsp（类比递归）。
	 * 根据此次结果，会装载到includeJspMap中，用于下次检查。
	 */
	private Map<String, Map<String, String>> grandsonMap = new HashMap<String, Map<String, String>>();

	/**
	 * Group 1 is the file attribute of a static include, e.g. <%@ include file="/common/head.jsp"
	 * %> yields /common/head.jsp.
	 */
	private Pattern pInclude = Pattern.compile(
			"<%@\\s*include\\s+file\\s*=\\s*\"(.*?)\"\\s*%>",
			Pattern.DOTALL | Pattern.MULTILINE);

	/**
	 * Web application root, derived from classPath, with no trailing slash, e.g. D:/app.
	 */
	private String rootPath = null;

	/**
	 * Classpath root as a filesystem string without its leading slash, e.g.
	 * D:/app/WEB-INF/classes/.
	 */
	private String classPath = null;

	@Override
	public void initMenuJspFiledInfo() {
		// getResource("/") gives the URL path of the classpath root, e.g.
		// /D:/app/WEB-INF/classes/.
		classPath = IConst.class.getResource("/").getPath();
		// Drops the leading slash so a drive-letter path like D:/... can be used with File.
		classPath = classPath.substring(1, classPath.length());
		// Only encoded spaces are decoded; other percent escapes stay in the path.
		classPath = classPath.replaceAll("%20", " ");
		// Outside an exploded web application there is no WEB-INF to scan, so nothing is done and
		// nothing is saved.
		if (-1 == classPath.indexOf("WEB-INF")) {
			return;
		}
		// Searching backwards from length-12 lands inside "WEB-INF" and finds the slash before it.
		// For D:/app/WEB-INF/classes/ (length 23), the search starts at index 11 and finds the
		// slash at index 6, giving D:/app.
		rootPath = classPath.substring(0,
				classPath.lastIndexOf("/", classPath.length() - 12));

		// Must run first: it creates or restores modifyMap and includeJspMap, which every later
		// step reads.
		readObject();
		searchFile(rootPath + "/WEB-INF");
		searchFile1(classPath);
		searchFile2(rootPath + "/WEB-INF");

		// Runs after all three scans, because those scans fill includeJspMap through analyCircle.
		checkChildJsp();

		// Persists the maps so that the next start can skip files whose MD5 has not changed.
		writeObject();
	}

	/**
	 * The row key qic821 is the last folder name of rootPath, e.g. "app" for D:/app, so each
	 * deployed application keeps its own stored state.
	 */
	private void readObject() {
		Map<String, String> re = new HashMap<String, String>();
		re.put("qic821", rootPath.substring(rootPath.lastIndexOf("/") + 1));
		// 读取在数据库中的文件内容
		Map<String, String> result = (Map<String, String>) IbatisUtil
				.queryForObject("queryQi82", re);
		// With no stored row, or content that does not deserialize, the scan starts with empty
		// maps and every page is treated as new.
		if (null == result || result.size() == 0) {
			seriList = new ArrayList<Map>();
			modifyMap = new HashMap<String, String>();
			includeJspMap = new HashMap<String, Map<String, String>>();
		} else {
			Object readObj = FileIOTools.deseriObj(result.get("qic822"));
			if (null == readObj) {
				seriList = new ArrayList<Map>();
				modifyMap = new HashMap<String, String>();
				includeJspMap = new HashMap<String, Map<String, String>>();
			} else if (readObj instanceof List) {
				seriList = (List<Map>) readObj;
				modifyMap = seriList.get(0);
				includeJspMap = seriList.get(1);
			}
		}

	}

	/**
	 * Saves the maps as one serialized list. It first queries by the application key, then updates
	 * when a row exists and inserts otherwise. When seriObj returns null, nothing is stored.
	 */
	private void writeObject() {
		seriList.add(modifyMap);
		seriList.add(includeJspMap);
		// 序列化后保存到数据库中
		Object content = FileIOTools.seriObj(seriList);
		if (null == content) {
			return;
		}
		Map<String, Object> re = new HashMap<String, Object>();
		re.put("qic821", rootPath.substring(rootPath.lastIndexOf("/") + 1));
		re.put("qic822", content);
		Map<String, String> result = (Map<String, String>) IbatisUtil
				.queryForObject("queryQi82", re);

		if (null != result && result.size() > 0) {
			IbatisUtil.update("updateQi82", re);
		} else {
			IbatisUtil.insert("insertQi82", re);
		}
	}

	/**
	 * Re-checks every JSP known to be included by another page. A file whose MD5 matches the
	 * stored "time" value is skipped. Otherwise its own includes are re-analysed, and its
	 * non-"time" keys are passed down to the pages it includes.
	 */
	private void checkChildJsp() {
		AnalysisJspContent multiplayJsp = new AnalysisJspContent();
		String content = null;
		for (Map.Entry<String, Map<String, String>> means : includeJspMap
				.entrySet()) {
			String childJspPath = means.getKey();
			File file = new File(childJspPath);
			if (null == file || !file.exists() || !file.isFile()) {
				continue;
			}
			String charSet = CharsetDetector.getCharsetDetectorInstance()
					.getFileCharset(childJspPath);
			content = getContentStr(childJspPath, charSet);
			String md5 = MD5Util.MD5(content);
			// The "time" entry holds the MD5 of the content last processed for this path.
			if (md5.equals(means.getValue().get("time"))) {// 已做过处理
				continue;
			}

			// A null seq and fromMyself=true tell analyJsp that this is a child page being
			// re-checked, not a page tied to a function row.
			analyCircle(childJspPath, null, multiplayJsp, content, true);
			Map<String, String> parentMap = null;
			// Collects the keys of this entry other than "time"; recursiveJsp copies them, with
			// null values, onto each page that this one includes.
			Set<String> newSet = new HashSet<String>();
			// 检查子jsp的父类是否有修改
			if (null != (parentMap = includeJspMap.get(childJspPath))) {
				for (String time : parentMap.keySet()) {
					if ("time".equals(time)) {
						continue;
					}
					if (Long.valueOf(time) == null) {
						continue;
					}
					if (md5.equals(parentMap.get("time"))) {
						continue;
					}
					newSet.add(time);
				}
			}

			// New descendants are recorded in grandsonMap rather than includeJspMap, so this loop
			// does not change the map it is iterating.
			recursiveJsp(content, md5, newSet, childJspPath);

		}

		// Second pass over the newly found descendants. It analyses only those whose content
		// differs from their recorded "time" and does not recurse further. They are merged into
		// includeJspMap just below.
		for (Map.Entry<String, Map<String, String>> means : grandsonMap.entrySet()) {
			String childJspPath = means.getKey();
			File file = new File(childJspPath);
			if (null == file || !file.exists() || !file.isFile()) {
				continue;
			}
			String charSet = CharsetDetector.getCharsetDetectorInstance()
					.getFileCharset(childJspPath);
			content = getContentStr(childJspPath, charSet);
			String md5 = MD5Util.MD5(content);
			if (md5.equals(means.getValue().get("time"))) {// 已做过处理
				continue;
			}

			analyCircle(childJspPath, null, multiplayJsp, content, true);

		}

		// 递归关系整理完毕。
		includeJspMap.putAll(grandsonMap);
		// Emptying the map leaves it ready for the next call, so entries are not merged twice.
		grandsonMap.clear();

	}

	/**
	 * 递归登记被include的子jsp，"time"记录父jsp内容的md5
	 */
	private void recursiveJsp(String content, String md5, Set<String> newSet,
			String parentPath) {
		// Each include target becomes rootPath plus the file attribute, e.g. D:/app +
		// /common/head.jsp. Targets already in includeJspMap are skipped. Others get or update a
		// grandsonMap entry holding the newSet keys and "time" set to the given md5, then the
		// recursion descends into the target's own includes.
		Matcher matcher = pInclude.matcher(content);
		String subJspPath = null;
		String charSet = null;
		File file = null;
		Map<String, String> subMap = null;
		while (matcher.find()) {
			subJspPath = matcher.group(1).trim();
			subJspPath = rootPath + subJspPath;// 拼出绝对路径

			if (null != includeJspMap.get(subJspPath)) {// 已经分析过
				continue;
			}

			// 已经在判断中做过标记
			if (null == (subMap = grandsonMap.get(subJspPath))) {
				Map<String, String> newMap = new HashMap<String, String>();
				for (String time : newSet) {
					newMap.put(time, null);
				}
				newMap.put("time", md5);
				grandsonMap.put(subJspPath, newMap);
			} else {
				for (String time : newSet) {
					subMap.put(time, null);
				}
				subMap.put("time", md5);
				grandsonMap.put(subJspPath, subMap);
			}

			file = new File(subJspPath);
			if (null == file || !file.exists() || !file.isFile()) {
				continue;
			}
			charSet = CharsetDetector.getCharsetDetectorInstance()
					.getFileCharset(subJspPath);
			String subContent = getContentStr(subJspPath, charSet);
			if (null == subContent || subContent.length() == 0) {
				continue;
			}
			recursiveJsp(subContent, MD5Util.MD5(content), newSet, subJspPath);
		}
	}

	/**
	 * Walks the tree depth-first, skipping every directory named lib. matches requires the whole
	 * name to fit, so struts-user.xml is analysed but mystruts.xml is not.
	 */
	public void searchFile(String jspPath) {
		File jspFile = new File(jspPath);
		if (!jspFile.exists()) {
			return;
		}
		if (jspFile.isDirectory()) {
			for (File sub : jspFile.listFiles()) {
				if ("lib".equals(sub.getName())) {
					continue;
				}
				searchFile(jspPath + "/" + sub.getName());
			}
		}
		if (jspFile.isFile() && jspFile.getName().matches("struts.*?\\.xml")) {
			analysisStrutsFile(jspFile.getPath());
		}
	}

	/**
	 * 扫描class文件
	 */
	private void searchFile1(String classPath1) {
		// Walks the classpath. Class files whose names contain $ (nested and anonymous classes)
		// are left out, so only top-level classes are loaded.
		File classFile = new File(classPath1);
		if (!classFile.exists()) {
			return;
		}
		if (classFile.isDirectory()) {
			for (File sub : classFile.listFiles()) {
				searchFile1(classPath1 + "/" + sub.getName());
			}
		}
		if (classFile.isFile() && classFile.getName().endsWith(".class")
				&& classFile.getName().indexOf("$") == -1) {
			analysisFile(classFile.getPath());
		}
	}

	/**
	 * 扫描struts配置文件，处理其中的jsp关系部分。
	 */
	private void searchFile2(String jspPath1) {
		// Same walk as searchFile, but the filter also drops every directory named classes at any
		// depth. Matching files go to analysisStrutsFile2, which reads action path attributes
		// instead of package and name attributes.
		File jspFile = new File(jspPath1);
		if (!jspFile.exists()) {
			return;
		}
		if (jspFile.isDirectory()) {
			for (File sub : jspFile.listFiles(new FileFilter() {

				/**
				 * 排除classes目录
				 */
				@Override
				public boolean accept(File pathname) {
					return !"classes".equals(pathname.getName());
				}
			})) {
				if ("lib".equals(sub.getName())) {
					continue;
				}
				searchFile2(jspPath1 + "/" + sub.getName());
			}
		}
		if (jspFile.isFile() && jspFile.getName().matches("struts.*?\\.xml")) {
			analysisStrutsFile2(jspFile.getPath());
		}
	}

	/**
	 * Reads the file with IConst.charset rather than a detected charset.
	 */
	private void analysisStrutsFile2(String path) {

		String basePath = null;
		String content = getContentStr(path, IConst.charset);

		Pattern packagePatten = Pattern.compile(
				"<\\s*?action\\s+?.*?<\\s*?\\/action\\s*?>", Pattern.DOTALL | Pattern.MULTILINE);
		Matcher xmlMatcher = packagePatten.matcher(content);

		// Takes the file name after the last backslash, or after the last slash when there is
		// none, so both Windows and Unix separators work.
		int pathIndex = path.lastIndexOf("\\") != -1 ? path.lastIndexOf("\\")
				: path.lastIndexOf("/");
		// basePath comes from web.xml for this configuration file name and is prefixed to every
		// path found in its actions.
		basePath = getPathPre(rootPath + "/WEB-INF/web.xml",
				path.substring(pathIndex + 1));

		while (xmlMatcher.find()) {
			getMenuInfo2(xmlMatcher.group(),basePath);
		}

	}

	/**
	 * 按action中的path属性登记功能与jsp
	 * 
	 * @param actionXml
	 * @param basePath
	 */
	private void getMenuInfo2(String actionXml, String basePath) {
		// The first path attribute in the action block is taken as the action itself and is
		// recorded as a top-level function with no parent. Later path attributes are pages or
		// other functions reached from it.
		Matcher urlMatcher = Pattern.compile("path\\s?=\\s?\"(.*?)\"",
				Pattern.DOTALL | Pattern.MULTILINE).matcher(actionXml);
		Long qc721 = null;
		String fatherStr1 = null;
		if (urlMatcher.find()) {// 新增主功能菜单
			String path = urlMatcher.group(1);
			qc721 = insertQi72(basePath, path, null);
			fatherStr1 = path;
		}
		while (urlMatcher.find()) {
			// insertQi72 returns null when the first path contains ".do?" and no parent id is
			// given; in that case none of the action's other paths are recorded.
			if (null == qc721) {
				return;
			}
			String path = urlMatcher.group(1);
			if (path.endsWith(".jsp")) {
				insertQi70(basePath, path, qc721);
			} else {
				// Skips a path that points back to the action itself once its extension is
				// removed, e.g. /user/list.do against action path /user/list.
				if (fatherStr1.equals(path.substring(0,
						-1 == path.indexOf(".") ? path.length() : path.indexOf(".")))) {
					continue;
				}
				insertQi72(basePath, path, qc721);
			}
		}
	}

	/**
	 * 用直接扫描.class文件的方式加入jsp与其他功能处理的关系
	 */
	private void analysisFile(String filePath) {
		// Class name derivation: D:/app/WEB-INF/classes/com/x/A.class minus classPath and the
		// extension gives com/x/A, which becomes com.x.A. Both separator kinds are replaced.
		try {
			String className = filePath.substring(classPath.length(),
					filePath.lastIndexOf(".")).replaceAll("[\\\\/]", ".");
			// When classPath has no trailing separator, the remainder starts with a separator,
			// which becomes a leading dot.
			if (className.startsWith("."))
				className = className.substring(1);
			Class<?> clazz = Class.forName(className);

			@SuppressWarnings("unchecked")
			Class<Annotation> cls = (Class<Annotation>) Class
					.forName("org.apache.struts2.convention.annotation.Namespace");
			@SuppressWarnings("unchecked")
			Class<Annotation> cls1 = (Class<Annotation>) Class
					.forName("org.apache.struts2.convention.annotation.Action");
			if (!clazz.isAnnotationPresent(cls) || !clazz.isAnnotationPresent(cls1)) {
				return;
			}
			Object aActionName = MTXLoadJar.doCallInstanceMethod(
					MTXLoadJar.doCallInstanceMethod(clazz, "getAnnotation",
							cls1), "value");
			Object aNamespace = MTXLoadJar.doCallInstanceMethod(
					MTXLoadJar.doCallInstanceMethod(clazz, "getAnnotation",
							cls), "value");
			aActionName = String.valueOf(aActionName);
			aNamespace = String.valueOf(aNamespace);
			// Function path is namespace/actionName, e.g. /user + "/" + list gives /user/list.
			Long funId = insertIntoFun(aNamespace + "/" + aActionName);

			Object[] errArr = (Object[]) MTXLoadJar.doCallInstanceMethod(
					MTXLoadJar.doCallInstanceMethod(clazz, "getAnnotation",
							cls1), "results");
			Object aLoactoin = null;
			for (Object ob : errArr) {
				aLoactoin = String.valueOf(MTXLoadJar
						.doCallInstanceMethod(ob, "location"));
				if (((String) aLoactoin).endsWith(".jsp")) {
					insertIntoJsp(funId,
							((String) aLoactoin).substring(0,
									((String) aLoactoin).lastIndexOf(".")));
				} else if (((String) aLoactoin).endsWith(".do")) { // 子功能
					// Removes a "!method.do" suffix or a plain ".do", e.g. list!save.do becomes
					// list.
					aLoactoin = ((String) aLoactoin).replaceAll(
							"(" + "(!.*\\.do)|(\\.do)" + ")", "");
					// A relative location gets the namespace prefix after its leading non-word
					// characters are stripped, e.g. ./edit.do becomes ./edit, then edit, then
					// /user/edit.
					if (!((String) aLoactoin).startsWith("/")) {
						aLoactoin = aNamespace
								+ "/"
								+ ((String) aLoactoin).replaceAll("^[^\\w]*",
										"");
					}
					insertIntoQi78(funId, insertIntoFun((String) aLoactoin));
				}
			}
		} catch (Throwable e) {
			// Any failure, including class loading and linkage errors, skips just this class so
			// the rest of the scan continues.
			return;// 出现异常，直接放过
		}

	}

	/**
	 * 将关系与对应jsp内容塞入数据库中
	 */
	private void insertIntoJsp(Long funId, String aLoactoin) {

		// aLoactoin arrives without its .jsp extension, which is appended back here to locate the
		// file.
		final String path = rootPath + "/" + aLoactoin + ".jsp";
		File file = new File(path);
		if (null == file || !file.exists() || !file.isFile()) {
			return;
		}
		// 寻找jsp文件内容
		String charset = CharsetDetector.getCharsetDetectorInstance()
				.getFileCharset(path);
		String content = getContentStr(path, charset);
		String md5 = MD5Util.MD5(content);
		// The lookup skips the page only when the stored value contains both the current MD5 and
		// this function id, i.e. the same content was already linked to this function.
		String mdstr = (String) modifyMap.get(path);
		if (null != modifyMap && null != mdstr && mdstr.contains(md5)
				&& mdstr.contains(String.valueOf(funId))) {// 已经做过关系处理
			return;
		}

		// 首先检查QI70表中是否已经存在此jsp的页面功能关联关系
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("qic721", funId);
		params.put("qic702", aLoactoin);
		Map<String, Object> qi70Map = null;
		qi70Map = (Map<String, Object>) DaoTools.queryForObject(
				"getQi70exist", params);
		Long seq = null;
		if (null == qi70Map || 0 == qi70Map.size()) {
			// 获取序列

			seq = DaoTools.getSequence("qic701");
			String isdel = "0";
			params.clear();
			params.put("qic701", seq);
			params.put("qic721", funId);
			params.put("qic702", aLoactoin);
			params.put("qic715", isdel);
			// qic726 holds the bitwise OR of the two FieldEnumType indexes.
			params.put("qic726",
					FieldEnumType.jsEscape.getIndex() | FieldEnumType.sqlInject.getIndex());
			DaoTools.insert("insertQi70", params);
		} else {
			seq = Long.valueOf(qi70Map.get("qic701").toString());
		}

		// 检查所有子jsp，并进行关联关系的处理
		AnalysisJspContent multiplayJsp = new AnalysisJspContent();
		// Registers this page's includes in includeJspMap under the page's row id, so
		// checkChildJsp can revisit them later.
		analyCircle(path, seq, multiplayJsp, content, false);
		String newPz = null;
		// Value format: md5 followed by function ids. New entry: "m1,12,". Later, with new content
		// m2 and function 34: m2 + ",12," + "," + 34 = "m2,12,,34". The old MD5 is always
		// replaced.
		if (null == mdstr) {
			newPz = md5 + "," + funId + ",";
		} else {
			if (mdstr.contains(String.valueOf(funId))) {
				newPz = md5 + mdstr.substring(mdstr.indexOf(","));
			} else {
				newPz = md5 + mdstr.substring(mdstr.indexOf(",")) + ","
						+ funId;
			}
		}
		modifyMap.put(path, newPz);
	}

	/**
	 * 把父子功能关系插入到QI78中
	 */
	private void insertIntoQi78(Long fatherId, Long sonId) {
		// Inserts the parent/child pair only when getInfoFromQi78 finds no existing row, so
		// repeated scans do not duplicate it.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("qic721", fatherId);
		map.put("qic781", sonId);
		Map<String, Object> map2 = (Map<String, Object>) DaoTools
				.queryForObject("getInfoFromQi78", map);
		if (null == map2 || 0 == map2.size()) {
			DaoTools.insert("insertQi78", map);
		}
	}

	/**
	 * 根据功能路径查找QI72中的功能项，不存在则新增，返回功能id
	 * 
	 * @param path
	 */
	private Long insertIntoFun(String path) {
		// 首先，判断是否已经存在此功能项
		Map<String, Object> param = new HashMap<String, Object>();
		// The lookup uses the full path with its leading slash; the menu lookup below uses the
		// path with its first character removed, e.g. /user/list becomes user/list.
		param.put("path", path);
		Map<String, Object> qiMap72 = (Map<String, Object>) IbatisUtil
				.queryForObject("getFromQi72ByQic723", param);
		// 如果这里已经存在，略过
		if (null != qiMap72 && 0 != qiMap72.size()) {
			return Long.valueOf(String.valueOf((qiMap72.get("qic721"))));
		} 
		
		Map<String, Object> pageparams = new HashMap<String, Object>();
		pageparams.put("path", path.substring(1));
		List<Map<String, Object>> rsList = DaoTools.queryForList(
				"getFromAd52ByYae103", pageparams);

		Map<String, Object> rsMap = null != rsList && 0 != rsList.size() ? (Map<String, Object>) rsList
				.get(0) : null;

		Long seq = DaoTools.getSequence("qic721");

		String menuName = null, isDel = "0";
		Long defSourceType = EnumSourceType.analysis_type.getIndex();

		// When a row has both columns, yae051 overrides menuname because it is read second.
		if (null != rsMap && null != rsMap.get("menuname")) {
			menuName = rsMap.get("menuname").toString();
		}
		if (null != rsMap && null != rsMap.get("yae051")) {
			menuName = rsMap.get("yae051").toString();
		}
		// A name found in the menu data marks the function as coming from both analysis and the
		// database, with qic715 set to "1".
		if (null != menuName) {
			defSourceType = EnumSourceType.addType(
					EnumSourceType.analysis_type, EnumSourceType.db_type);
			isDel = "1";
		}
		Map<String, Object> insertParas = new HashMap<String, Object>();
		insertParas.put("qic721", seq);
		insertParas.put("qic722", menuName);
		insertParas.put("qic723", path);
		insertParas.put("qic724", defSourceType);
		insertParas.put("qic715", isDel);
		insertParas.put("qic726",
				FieldEnumType.jsEscape.getIndex() | FieldEnumType.sqlInject.getIndex());
		DaoTools.insert("insertQi72", insertParas);
		return seq;
	}

	/**
	 * 解析struts配置文件中的package标签
	 */
	private void analysisStrutsFile(String path) {

		// Each <package>...</package> block is handled separately, so the namespace of one package
		// never applies to the actions of another.
		String content = getContentStr(path, IConst.charset);

		Pattern packagePatten = Pattern.compile(
				"<\\s*package\\s*.*?<\\s*?\\/package\\s*?>", Pattern.DOTALL | Pattern.MULTILINE);
		Matcher xmlMatcher = packagePatten.matcher(content);

		while (xmlMatcher.find()) {
			doPackage(xmlMatcher.group());
		}
	}

	/**
	 * 处理package标签
	 */
	private void doPackage(String string) {
		// A package without a namespace attribute uses an empty prefix.
		String packagePre = null;
		Pattern namespacePattern = Pattern.compile(
				"namespace\\s*=\\s*\"([^\"]*)\"", Pattern.DOTALL | Pattern.MULTILINE);
		Matcher namespaceMatcher = namespacePattern.matcher(string);
		if (namespaceMatcher.find()) {
			packagePre = namespaceMatcher.group(1);
		} else {
			packagePre = "";
		}

		Pattern xmlPatten = Pattern
				.compile("<\\s*?action\\s+?.*?<\\s*?\\/action\\s*?>", Pattern.DOTALL | Pattern.MULTILINE);
		Matcher xmlMatcher = xmlPatten.matcher(string);

		// 找到指定的xml信息
		while (xmlMatcher.find()) {
			getMenuInfo(xmlMatcher.group(),packagePre);
		}
	}


	/**
	 * 获取菜单信息
	 * 
	 * @param actionXml
	 * @param packagePre
	 */
	private void getMenuInfo(String actionXml, String packagePre) {

		// With namespace /user and action name list, the function path becomes /user/list; with no
		// namespace it is just list, and insertQi72 adds the leading slash.
		String isNamespace = null;
		if (null == packagePre || "".equals(packagePre)) {
			isNamespace = "";
		} else {
			isNamespace = packagePre + "/";
		}
		Pattern namePattern = Pattern.compile("name\\s?=\\s?\"(.*?)\"",
				Pattern.DOTALL | Pattern.MULTILINE);
		Matcher nameMatcher = namePattern.matcher(actionXml);

		Long qc721 = null;
		String fatherStr1 = null;
		if (nameMatcher.find()) {// 新增主功能菜单
			fatherStr1 = isNamespace + nameMatcher.group(1);
			
			qc721 = insertQi72("",fatherStr1,null);
		}
		// Only <result> tags whose name attribute comes directly after "result" are matched; group
		// 2 is the text between the tags.
		Pattern resultPattern = Pattern.compile(
				"<result\\s*name\\s*=\\s*\"([^\"]+)\"\\s*>(.*?)<\\/result>",
				Pattern.DOTALL | Pattern.MULTILINE);
		Matcher resultMatcher = resultPattern.matcher(actionXml);
		while (resultMatcher.find()) {
			if (null == qc721) {
				return;
			}
			String path = resultMatcher.group(2);
			if (path.endsWith(".jsp")) {
				insertQi70("", path, qc721);
			} else {
				// A result that points back to the action itself, once its extension is removed,
				// is not recorded as a child function.
				if (fatherStr1.equals(path.substring(0,
						-1 == path.indexOf(".") ? path.length() : path.indexOf(".")))) {
					continue;
				}
				
				insertQi72("",path,qc721);
			}
		}
	}

	/**
	 * 新增jsp信息，遍历并检查内部依赖
	 * 
	 * @param isNamespace
	 * @param jspPath
	 * @param qc721
	 */
	private void insertQi70(String isNamespace, String jspPath, Long qc721) {

		// For results, isNamespace is empty, so /pages/list.jsp resolves to D:/app/pages/list.jsp.
		String path = rootPath + isNamespace + jspPath;// jsp需要加上前缀
		File file = new File(path);
		if (null == file || !file.exists() || !file.isFile()) {
			return;
		}
		// 寻找jsp文件内容
		String charset = CharsetDetector.getCharsetDetectorInstance()
				.getFileCharset(path);
		String content = getContentStr(path, charset);
		String md5 = MD5Util.MD5(content);
		String mdstr = (String) modifyMap.get(path);
		if (null != modifyMap && null != mdstr && (mdstr).contains(md5)
				&& mdstr.contains(String.valueOf(qc721))) {// 已经做过关系处理
			return;
		}

		// Path relative to the root, e.g. /pages/list.jsp, used as the page key in the database
		// without its extension.
		String path1 = path.replace(rootPath, "");

		String isDel = "0";
		// 首先检查QI70表中是否已经存在此jsp的页面功能关联关系
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("qic721", qc721);
		params.put("qic702", path1.replace(".jsp", ""));
		Map<String, Object> qi70Map = null;
		qi70Map = (Map<String, Object>) DaoTools.queryForObject(
				"getQi70exist", params);

		Long seq = null;
		if (null == qi70Map || 0 == qi70Map.size()) {
			// 获取序列
			params.clear();
			seq = DaoTools.getSequence("seq_qic701");
			params.put("qic721", qc721);
			params.put("qic702", path1.substring(0, path1.lastIndexOf(".")));
			params.put("qic715", isDel);
			params.put("qic701", seq);
			params.put("qic726",
					FieldEnumType.jsEscape.getIndex() | FieldEnumType.sqlInject.getIndex());
			DaoTools.insert("insertQi70", params);
		} else {
			seq = Long.valueOf(qi70Map.get("qic701").toString());
		}

		AnalysisJspContent multiplayJsp = new AnalysisJspContent();
		// Registers the page's includes under its row id, as insertIntoJsp does, then records the
		// new MD5 and function id in modifyMap in the same format.
		analyCircle(path, seq, multiplayJsp, content, false);

		String newPz = null;
		if (null == mdstr) {
			newPz = md5 + "," + qc721 + ",";
		} else {
			if (mdstr.contains(String.valueOf(qc721))) {
				newPz = md5 + mdstr.substring(mdstr.indexOf(","));
			} else {
				newPz = md5 + mdstr.substring(mdstr.indexOf(",")) + ","
						+ qc721;
			}
		}
		modifyMap.put(path, newPz);

	}

	/**
	 * 
	 * @param path
	 * @param seq
	 * @param ajc
	 * @param content
	 * @param fromMyself
	 */
	private void analyCircle(String path, Long seq, AnalysisJspContent ajc,
			String content, Boolean fromMyself) {

		// Every call shares the same rootPath and includeJspMap, so all results from analyJsp land
		// in the one map that writeObject saves.
		ajc.analyJsp(rootPath, path, seq, includeJspMap, content,
				fromMyself);
	}

	/**
	 * Returns the function id for a path, creating the row when it is missing. A path containing
	 * ".do?" is cut at its first dot, e.g. /user/edit.do?id=1 becomes /user/edit. It is then
	 * treated as a child of qc721, and the method returns null when there is no parent.
	 */
	private Long insertQi72(String isNamespace,String fatherStr1,Long qc721) {
		Long seq = null;
		int type = 1;
		if (fatherStr1.contains(".do?")) {//处理带?的路径
			fatherStr1 = fatherStr1.substring(0,fatherStr1.indexOf("."));//不包括"."
			type = 2;
			if (null == qc721) {
				return null;
			}
		}
		// The namespace prefix is added before the leading slash check, so "" + "user/list" also
		// ends up as /user/list.
		fatherStr1  = isNamespace + fatherStr1;
		
		// 首先，判断是否已经存在此功能项
		if (null != fatherStr1 && !fatherStr1.startsWith("/")) {
			fatherStr1 = "/" + fatherStr1;
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("path", fatherStr1);
		Map<String, Object> qiMap72 = (Map<String, Object>) DaoTools.queryForObject("getFromQi72ByQic723", param);
		if (null != qiMap72 && 0 != qiMap72.size()) {
			seq = Long.parseLong(qiMap72.get("qic721").toString());
		} else {//不存在  --开始映射与插入。
			Map<String, Object> pageparams = new HashMap<String, Object>();
			pageparams.put("path", fatherStr1.substring(1));
			List<Map<String, Object>> rsList = DaoTools.queryForList("getFromAd52ByYae103", pageparams);

			Map<String, Object> rsMap = null != rsList && 0 != rsList.size() ? (Map<String, Object>) rsList
					.get(0) : null;

			// Unlike insertIntoFun, only yae051 is used as the menu name here.
			seq = DaoTools.getSequence("seq_qic721");

			String menuName = null, isDel = "0";
			if (null != rsMap && null != rsMap.get("yae051")) {
				menuName = rsMap.get("yae051").toString();
			}
			Long defSourceType = EnumSourceType.analysis_type.getIndex();
			if (null != menuName) {
				defSourceType = EnumSourceType.addType(
						EnumSourceType.analysis_type, EnumSourceType.db_type);
				isDel = "1";
			}
			Map<String, Object> insertParas = new HashMap<String, Object>();
			insertParas.put("qic721", seq);
			insertParas.put("qic722", menuName);
			insertParas.put("qic723", fatherStr1);
			insertParas.put("qic724", defSourceType);
			insertParas.put("qic715", isDel);
			insertParas.put("qic726",
					FieldEnumType.jsEscape.getIndex() | FieldEnumType.sqlInject.getIndex());
			DaoTools.insert("insertQi72", insertParas);
			IConst.log("");
		}
		//功能路径存入完毕。  查看是否需要保存父子路径关系
		if (2 == type) {
			// 检查路由关系
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("qic721", qc721);
			map.put("qic781", seq);
			List<Map<String, Object>> mapList = DaoTools.queryForList(
					"getQi78InfoExist", map);
			if (null == mapList || 0 == mapList.size()) {
				DaoTools.insert("insertQi78", map);
			}
		}

		return seq;
	}

	/**
	 * Builds a map of login id, organisation id, session id, menu or business id and user id for
	 * the current user. It is cached as a request attribute, so later calls within the same
	 * request return the same map. It returns null when the user session or user object is
	 * missing.
	 */
	@Override
	public Map<String, String> getUserInfo(HttpServletRequest request) {
		if (null == request) {
			return null;
		}
		Map<String, String> resultInfo = (Map<String, String>) request
				.getAttribute("_getUserInfo_");
		if (null != resultInfo) {
			return resultInfo;
		}
		// toString joins all values with newlines, reusing one builder that is cleared at each
		// call.
		Map<String, String> userInfoMap = new HashMap<String, String>() {

			private static final long serialVersionUID = -3853515548639615077L;
			StringBuilder ss = new StringBuilder();

			@Override
			public String toString() {
				ss.delete(0, ss.length());
				for (String s : this.values()) {
					ss.append(s).append("\n");
				}
				return ss.toString();
			}
		};

		final String userSessionPath = "com.yinhai.webframework.session.UserSession";
		Object userSession = MTXLoadJar.doCallStaticMethod(userSessionPath,
				"getUserSession", request);// 获取UserSession安全校验类
		if (null == userSession) {
			return null;
		}
		Object user = MTXLoadJar
				.doCallInstanceMethod(userSession, "getUser");// 获取用户对象

		// getSession() creates a session when none exists.
		HttpSession session = request.getSession();

		String loginid = null, orgid = null, sessionId = null, menuid = null, userId = null, operator = null;

		if (null == user || null == session) {
			return null;
		}
		// 用户名
		loginid = String.valueOf(MTXLoadJar.doCallInstanceMethod(user,
				"getLoginId"));
		// 机构id
		orgid = String.valueOf(MTXLoadJar.doCallInstanceMethod(user,
				"getOrgId"));
		// sessionid
		sessionId = session.getId();

		operator = request.getParameter("businessId");

		// The operator id is taken from the first source that gives one: the businessId parameter,
		// then the current menu's id, then the current business id, then the menuid parameter.
		if (operator == null) {
			// 获取menuid
			final String webUtilPath = "com.yinhai.sysframework.util.WebUtil";
			Object aMenuObject = MTXLoadJar.doCallStaticMethod(webUtilPath,
					"getCurrentMenu", request);

			if (null == aMenuObject) {
				operator = request.getRequestURI();
				String querys = request.getQueryString();
				if (null != querys && querys.length() > 0) {
					operator = operator.substring(IConst.contextPath.length())
							+ "?" + querys;
				}
				operator = request.getParameter("___businessId");

			} else {// 由当前菜单对象获取业务id
				// String.valueOf turns a null result into the text "null", not into a null
				// reference.
				operator = String.valueOf(MTXLoadJar.doCallInstanceMethod(
						aMenuObject, "getMenuid"));
			}
		}

		if (operator == null) { // 从当前业务对象获取业务id
			Object business = MTXLoadJar.doCallInstanceMethod(userSession,
					"getCurrentBusiness");
			try {
				operator = String.valueOf(MTXLoadJar.doCallInstanceMethod(
						business, "getId"));
			} catch (Exception e) {
				// When reading the current business id throws, the operator becomes an empty
				// string.
				operator = "";
			}
		}

		if (operator == null) { // 从请求参数获取菜单ID
			operator = request.getParameter("menuid");
		}

		if (operator == null) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		menuid = operator;
		// 操作人员id
		userId = String.valueOf(MTXLoadJar.doCallInstanceMethod(user,
				"getUserId"));

		// 填充数据实体
		userInfoMap.put(IConst.loginId, loginid);
		userInfoMap.put(IConst.orgID, orgid);
		userInfoMap.put(IConst.sessionId, sessionId);
		userInfoMap.put(IConst.menuId, menuid);
		userInfoMap.put(IConst.userId, userId);

		request.setAttribute("_getUserInfo_", userInfoMap);

		return userInfoMap;
	}

	/**
	 * Builds "select * from T where 1=1" and appends each parameter as " and <condition>". The
	 * "1=1" lets every condition use the same " and " prefix, e.g. "qic715='1'" gives "... where
	 * 1=1  and qic715='1'". The text is passed as raw SQL.
	 */
	@Override
	public Map<String, Object> getDataFromDB(String tableName, String... params) {
		StringBuilder sb = new StringBuilder();
		sb.append("select * from ").append(tableName).append(" where 1=1 ");
		for (String ps : params) {
			sb.append(" and ").append(ps);
		}

		// Final so the anonymous handler can add to it; rows are collected as queryForListByRow
		// delivers them.
		final List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		IMyResultHandler rHandler = new IMyResultHandler() {

			Map<String, Object> mapInfo = null;

			@Override
			public void doResult(Map msMap) {
				// Rows without a function name are left out of the result.
				Object funName = msMap.get("qic722");
				if (null == funName) {// 没有功能名称则跳过
					return;
				}
				mapInfo = new HashMap<String, Object>();
				mapInfo.put("funId", msMap.get("qic721"));
				mapInfo.put("funName", funName);
				mapInfo.put("funUrl", msMap.get("qic723"));
				// qic724 is parsed as a long; a null or non-numeric value throws out of the
				// handler.
				mapInfo.put(
						"funSource",
						EnumSourceType.getSourceType(Long.parseLong(msMap.get(
								"qic724").toString())));
				mapInfo.put("funProtected", msMap.get("qic715"));
				mapList.add(mapInfo);
			}
		};
		DaoTools.queryForListByRow(sb.toString(), rHandler);
		Map<String, Object> funRs = new HashMap<String, Object>();
		// The caller reads the list under the key "funList"; it is empty when no row has a name.
		funRs.put("funList", mapList);
		return funRs;
	}
}
