/*
 * Scans webapp/WEB-INF, relative to the working directory, for struts-*.xml files and records
 * their actions and forwards as function, page and link rows through IbatisUtil. The scan runs
 * initMenuJspFiledInfo, then searchFile (which fills filePathList), then analysisStrutsFile per
 * file, getMenuInfo per action block, and insertQi72 or insertQi70 per path. Inserts first look
 * for an existing row, so rescans add no duplicates. The class also reads the logged-in user from
 * the session and loads function rows through SysDbUtils.
 */
package com.melvetra.web;

import com.melvetra.core.common.EnumSourceType;
import com.melvetra.core.common.FieldEnumType;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;
import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.core.tools.dbtools.SysDbUtils;
import com.melvetra.face.IDBTools;
import com.melvetra.face.IMyResultHandler;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 表数据
 *
 */
public class DBToolsImpl extends BaseParse implements IDBTools {
	
	/**
	 * Never cleared, so a second initMenuJspFiledInfo call on the same object visits each file
	 * again.
	 */
	private List<String> filePathList = new ArrayList<String>();
    
    /**
     * 获取系统菜单结构
     */
    public void initMenuJspFiledInfo() {
        List<String> menuFiles = new ArrayList<String>();
        searchFile("webapp/WEB-INF");
        if (filePathList.size() > 0) {
            // struts-bizcard-select.xml
            // struts-branch.xml
            for (String s : filePathList) {
                analysisStrutsFile(s);
            }
        }
    }
    private void searchFile(String path) {
        File f = new File(path);
        if (!f.exists()) {
            return;
        }
        if (f.isDirectory()) {
            // Directories named classes are skipped at every depth.
            for (File ff : f.listFiles(new FileFilter() {
                public boolean accept(File pathname) {
                    return !"classes".equals(pathname.getName());
                }
            })) {
                searchFile(path + "/" + ff.getName());
            }
        }
        if (f.isFile() && f.getName().matches("struts-.*?\\.xml")) {
            filePathList.add(f.getPath());
        }
    }
    private void analysisStrutsFile(String path) {
        String content = getContentStr(path, GeneConst.charset);
        // Each match is one whole <action ...>...</action> element; the lazy pattern stops at the
        // first closing tag, keeping consecutive actions apart.
        Matcher m = Pattern.compile("<\\s*?action\\s+?.*?<\\s*?\\/action\\s*?>", 32 | 8).matcher(content);
        // Keeps the name after the last backslash, or else the last slash; with neither, pos is 0
        // and the path stays whole. getPathPre looks for this name in web.xml.
        int pos = (-1 != path.lastIndexOf("\\") ? path.lastIndexOf("\\") : path.lastIndexOf("/")) + 1;
        path = path.substring(pos);
        String pre = getPathPre("webapp/WEB-INF/web.xml", path);
        while (m.find()) {
            getMenuInfo(m.group(), pre);
        }
    }
    private void getMenuInfo(String s, String pre) {
        // path="dtoTrade_toSearch">
        Matcher m = Pattern.compile("path\\s?=\\s?\"(.*?)\"", 32 | 8).matcher(s);
        Long topId = null;
        String topPath = null, curPath = null;
        // The first path attribute is the action's own path; it is stored without a parent and
        // becomes the parent of the rest.
        if (m.find()) {
            // insert menu info to table .
            String mm = m.group(1);
            Long curId = insertQi72(pre, mm, null);
            topId = curId; topPath = mm;
        }
        while (m.find()) {
            // If the action's own path contained .do?, insertQi72 returned null, so none of its
            // forwards are recorded.
            if (null == topId) return;
            String mm = m.group(1);
            Long curId = null;
            if (mm.endsWith(".jsp")) {
                insertQi70(pre, mm, topId);
                continue;
            }
            // Forwards back to the action are skipped by comparing the part before the first dot.
            // With top path dtoTrade_toSearch, the forward dtoTrade_toSearch.do?a=1 is ignored.
            if (topPath.equals(mm.substring(0, (-1 == mm.indexOf(".") ? mm.length() : mm.indexOf("."))))) {
                continue;
            }
            else {
                curId = insertQi72(pre, mm, topId);// TODO: need get java func description
                curPath = mm;
            }
        }
    }
    private void insertQi70(String pre, String path, Long parentId) {
        Long qic701 = IbatisUtil.getSequence("seq_qic701");
        String qic702 = (pre + path), qic715 = "0";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("qic701", qic701);
        params.put("qic721", parentId);
        params.put("qic702", qic702);
        params.put("qic715", qic715);
        // The bitwise OR stores both the jsEscape and sqlInject flags in one number.
        params.put("qic726", FieldEnumType.jsEscape.getIndex()|FieldEnumType.sqlInject.getIndex());
        // check exist
        Map<String, Object> params4check = new HashMap<String, Object>();
        params4check.put("qic721", parentId);
        params4check.put("qic702", qic702);
        List<Map<String, Object>> lists = (List<Map<String, Object>>) IbatisUtil.queryForList("getQi70", params4check);
        // A page already stored under the same parent and path is left as it is.
        if (null != lists && 0 != lists.size()) {
            Long exist = Long.valueOf(lists.get(0).get("qic701").toString());
        }
        else {
            IbatisUtil.insert("insertQi70", params);
        }
    }
    private Long insertQi72(String pre, String path, Long parentId) {
        Long curId = null;
        int type = 1;
        String yhc233 = null;
        // A path with a query keeps only the part before ?. Under /branch, dtoTrade_list.do?x=1
        // gives /branch/dtoTrade_list.do as type 2. A plain name gets .do appended as type 1, e.g.
        // /branch/dtoTrade_toSearch.do.
        if (path.contains(".do?")) {
            int i = path.indexOf("?");
            type = 2;
            yhc233 = pre + path.substring(0, i);
            // Type 2 needs a parent, so a top-level action whose path has a query returns null.
            if (null == parentId) return null;
        }
        else {
            type = 1;
            yhc233 = pre + path + ".do";
        }
        // check exist and get exist id.
        Map<String, Object> params4check = new HashMap<String, Object>();
        params4check.put("path", yhc233);
        Map<String, Object> recordMap = (Map<String, Object>) IbatisUtil.queryForObject("getFromQi72ByQic723", params4check);
        if (null != recordMap && 0 != recordMap.size()) {
            curId = Long.parseLong(recordMap.get("qic721").toString());
        }
        else {
            // get desc
            Map<String, Object> params4check2 = new HashMap<String, Object>();
            // The description lookup drops the URL's first character, e.g.
            // branch/dtoTrade_toSearch.do.
            params4check2.put("path", yhc233.substring(1));
            List<Map<String, Object>> ret4qi99 = (List<Map<String, Object>>) IbatisUtil.queryForList("getFromAd52ByYae103", params4check2);
            Map<String, Object> record4qi99 = null;
            if (null != ret4qi99 && 0 !=ret4qi99.size()) {
                record4qi99 = ret4qi99.get(0);
            }
            curId = IbatisUtil.getSequence("seq_qic721");// re-get id use again
            String qic722 = (null!=record4qi99 && null != record4qi99.get("yae051"))?(record4qi99.get("yae051").toString()):null;
            String qic715 = "0"; 
            Long qic724 = EnumSourceType.analysis_type.getIndex();
            // A found description adds db_type to the source type and sets qic715 to 1; otherwise
            // the row stays analysis_type with qic715 0.
            if (null!=qic722){
                qic724 = EnumSourceType.addType(EnumSourceType.analysis_type, EnumSourceType.db_type);
                qic715 = "1";
            }
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("qic721", curId);
            params.put("qic722", qic722);
            params.put("qic723", yhc233);
            params.put("qic724", qic724);
            params.put("qic715", qic715);
            params.put("qic726", FieldEnumType.sqlInject.getIndex()|FieldEnumType.jsEscape.getIndex());
            IbatisUtil.insert("insertQi72", params);
        }
        Map<String, Object> params4check2 = new HashMap<String, Object>();
        params4check2.put("qic721", parentId);
        params4check2.put("qic781", curId);
        Map<String, Object> qi78Map = (Map<String, Object>) IbatisUtil.queryForObject("getInfoFromQi78", params4check2);
        if (null != qi78Map) {
            return curId;
        }
        // Only type 2 paths get a qi78 link row; type 1 rows, including top-level actions, get
        // none.
        if (type == 2) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("qic721", parentId);
            params.put("qic781", curId);
            List<Map<String, Object>> qi78List = (List<Map<String, Object>>) IbatisUtil.queryForList("getQi78InfoExist", params);
            if (null != qi78List && 0 != qi78List.size()) {
                return curId;
            }
            IbatisUtil.insert("insertQi78", params);
        }
        return curId;
    }

	/**
	 * 获取用户登录信息
	 * @return 用户session Id；登录工号；登录点击时间
	 */
	public Map<String, String> getUserInfo(HttpServletRequest request) {
		// init map
		Map<String, String> map = new HashMap<String, String>() {
			// This builder lives as long as the map, so each toString call appends every value,
			// newline-separated, after earlier output.
			StringBuilder ss = new StringBuilder();
			@Override
			public String toString() {
				for(String s  : values()){
					ss.append(s).append("\n");
				}
				return ss.toString();
			}
		};
		if (null == request) return null;
		
		// Parse User info.
		HttpSession session = request.getSession(false);
		// getSession(false) creates no session, so requests without one yield only the time entry.
		if (null != session) {
			try {
				map.put(IConst.sessionId, session.getId());
				Object obj = null, obj2 = null;
				if (null != session.getAttribute("logonUser")) {
					obj = session.getAttribute("logonUser");
					// Reads logonUser.getUser().logonname, looking only at members declared on the
					// runtime classes. A missing method or field just leaves the login id out.
					for (Method m : obj.getClass().getDeclaredMethods()) {
						if ("getUser".equals(m.getName())) {
							obj2 = m.invoke(obj, null);
							for (Field f2 : obj2.getClass()
									.getDeclaredFields()) {
								if ("logonname".equals(f2.getName())) {
									f2.setAccessible(true);
									map.put(IConst.loginId, (String) f2
											.get(obj2));
								}
							}
						}
					}
				}
			} catch (Exception e) {
                // Failures are only logged at debug level; entries already put stay in the map.
                IConst.debug(e);
			}
		}

		map.put(IConst.curTm, IConst.getSFMStr());// 登录点击时间

		return map;
	}
	
	/**
	 * 获取需要校验的业务数据，需要放到全局对象，其他函数都能够使用。
	 * @param table 需要查询的表
	 * @param fields 查询的字段和对应值
	 * @return 业务数据
	 */
	public Map<String, Object> getDataFromDB(String table, String... fields) {
		StringBuilder sb = new StringBuilder();
		// where 1=1 lets each condition start with and. Each fields entry goes into the SQL
		// verbatim, e.g. ("qi72", "qic721=5") runs select * from qi72 where 1=1  and qic721=5.
		sb.append("select * from ").append(table).append(" where 1=1 ");
		for(int j = 0, len = fields.length; j < len; j++){
			sb.append(" and ").append(fields[j]);//and qic721=:qic721
		}
		final List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		SysDbUtils sdu = SysDbUtils.getInstance();
		IMyResultHandler imrh = new IMyResultHandler() {
			Map<String, Object> mapInfo = null;

			public void doResult(Map<String, Object> rs) {
				Object qic722 = rs.get("qic722");
				if (null == qic722) return;
				mapInfo = new HashMap<String, Object>();
				mapInfo.put("funId", rs.get("qic721"));
				mapInfo.put("funName", qic722);
				mapInfo.put("funUrl", rs.get("qic723"));
				// Rows without qic722 were dropped above; qic724 must hold a number, which is
				// mapped back to a source type.
				mapInfo.put("funSource", EnumSourceType.getSourceType(Long.parseLong(rs.get("qic724").toString())));
				mapInfo.put("funProtected", rs.get("qic715"));
				mapList.add(mapInfo);
			}
		};
		sdu.queryForList(sb.toString(), imrh);
		Map<String, Object> paraMapRet = new HashMap<String, Object>();
		// The rows come back as one list under the single key funList; no match gives an empty
		// list.
		paraMapRet.put("funList", mapList);
		return paraMapRet;
	}
	
}
