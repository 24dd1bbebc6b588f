/*
 * Calls the shipped SQL map statements through their real callers against the host's H2 database,
 * covering sequences, settings rows, logs, function, page and field rows, JSP tag analysis and
 * alarm rules. Each test inserts its own rows with ids in the 9000s and then reads them back
 * through the code path that uses them, checking the type of each result.
 */
package com.melvetra.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvetra.core.common.IConst;
import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.core.tools.dbtools.MsgDbTools;
import com.melvetra.core.tools.dbtools.RefererDbTools;
import com.melvetra.core.tools.dbtools.RequestTools;
import com.melvetra.plugin.jsrpc.BaseRpcObj;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The shipped SQL map and schema under their callers, where the callers hand the same statement
 * differently shaped parameters or read the results in a given type.
 */
public class MelwebSqlMapTest {
	@BeforeClass
	public static void start() throws Exception {
		MelwebHost.start();
	}

	/**
	 * Builds a map from alternating key and value arguments; every key must be a String.
	 */
	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	@Test
	public void sequencesAndCountsByTable() {
		// The same sequence is reached with or without the "seq_" prefix, so the second value is
		// one more than the first.
		long a = IbatisUtil.getSequence("qic711"), b = IbatisUtil.getSequence("seq_qic711");
		assertEquals(a + 1, b);
		assertEquals(0, RefererDbTools.getTabDataCount("qi73", "qic800", "none").intValue());
		RefererDbTools.insertBrowser(map("qic751", "md5-1", "qic752", "Firefox", "qic756", "ua"));
		// A second insert with the same qic751 returns null and adds no row, so the count stays at
		// 1.
		assertNull(RefererDbTools.insertBrowser(map("qic751", "md5-1", "qic752", "Firefox", "qic756", "ua")));
		assertEquals(1, RefererDbTools.getTabDataCount("qi75", "qic751", "md5-1").intValue());
	}

	@Test
	public void settingRowIsInsertedThenUpdated() throws Exception {
		// The first call inserts and returns null; the second updates the existing row and returns
		// 1.
		assertNull(IConst.insertOrUpdataQi76(map("qic761", "PassFilter.enable", "qic764", "false")));
		assertEquals(1, IConst.insertOrUpdataQi76(map("qic761", "PassFilter.enable", "qic764", "true")));
		assertEquals("true", MelwebHost.dbValue("select qic764 from qi76 where qic761 = 'PassFilter.enable'"));
	}

	@Test
	public void logCountsPerPlugin() {
		Timestamp now = new Timestamp(System.currentTimeMillis());
		// Four rows are written: two "e", one "w" and one "n"; only "e" and "w" are counted, as
		// .err and .warn.
		for (String lv : new String[] { "e", "e", "w", "n" }) {
			IbatisUtil.insert("insertExLogs", map("qic743", "msg", "qic774", lv, "qic777", "SqlMapProbe", "aae011", "u", "yab003", "o", "aae036", now));
		}
		Map<String, Long> c = MsgDbTools.getLogsCount();
		assertEquals(Long.valueOf(2), c.get("SqlMapProbe.err"));
		assertEquals(Long.valueOf(1), c.get("SqlMapProbe.warn"));
		// With "2" and "1" the call returns two of the four rows, while allCount, a Float, still
		// counts all four.
		Map<?, ?> page = (Map<?, ?>) new BaseRpcObj().getFilterLogs("SqlMapProbe", "2", "1");
		assertEquals(2, ((List<?>) page.get("logs")).size());
		assertEquals(4.0f, ((Float) page.get("allCount")).floatValue(), 0f);
	}

	@Test
	public void pagesFieldsAndRulesOfAFunction() throws Exception {
		IbatisUtil.insert("insertQi72", map("qic721", 9001L, "qic723", "/probe.do", "qic724", 1L, "qic715", "0", "qic726", 3L));
		IbatisUtil.insert("insertQi72", map("qic721", 9002L, "qic723", "/probe_sub.do", "qic724", 1L, "qic715", "0", "qic726", 3L));
		// qi78 links function 9001 to function 9002, so page 9101, which belongs to 9002, is
		// listed under 9001 below.
		IbatisUtil.insert("insertQi78", map("qic721", 9001L, "qic781", 9002L));
		IbatisUtil.insert("insertQi70", map("qic701", 9101L, "qic702", "/probe/edit", "qic715", "0", "qic721", 9002L, "qic726", 7L));
		IbatisUtil.insert("insertQi71", map("qic711", 9201L, "qic701", 9101L, "qic712", "amount", "qic715", "1", "qic790", 39L));
		IbatisUtil.insert("insertQi71", map("qic711", 9202L, "qic701", 9101L, "qic712", "note", "qic715", "0", "qic790", 1L));
		// getQi70 with a map (DBToolsImpl) and with a list of function ids (BaseRpcObj)
		assertEquals(1, IbatisUtil.queryForList("getQi70", map("qic721", 9002L, "qic702", "/probe/edit")).size());
		List<?> jsps = (List<?>) new BaseRpcObj().getConfigMap("70", "9001").get("jspList");
		assertEquals(1, jsps.size());
		// One of the page's two fields is protected: amount has qic715 "1" and note has "0".
		assertEquals("1/2", ((Map<?, ?>) jsps.get(0)).get("jsp_total_protect"));
		// protected fields of the function and page, as the tamper check reads them
		Map<String, Map<String, Object>> sf = RequestTools.getSfField("/probe_sub.do|/probe/edit", "selectSafeFieldInJsp");
		assertEquals(1, sf.size());
		assertNotNull(sf.get("amount"));
		// The action path is given without ".do".
		assertEquals(Integer.valueOf(1), IbatisUtil.queryForObject("selectSafeFieldCountInJsp", map("actionPath", "/probe_sub")));
		// the console's field page renders the rows with their rule check boxes
		String html = new BaseRpcObj().getConfigHtmlStr("71", "9101");
		assertTrue(html, html.contains("<td>amount</td>") && html.contains("checked"));
		IConst.putDateToSqlXssMap("/probe/edit");
		// The field's qic790 of 39 is stored under its name, and the page's qic726 of 7 is stored
		// under QIC726J.
		assertEquals(Integer.valueOf(39), IConst.sqlXssMapInfo.get("/probe/edit").get("amount"));
		assertEquals(Integer.valueOf(7), IConst.sqlXssMapInfo.get("/probe/edit").get(IConst.QIC726J));
	}

	@Test
	public void protectedTagMarksEachPageOfItsFunctions() throws Exception {
		IbatisUtil.insert("insertQi70", map("qic701", 9111L, "qic702", "/probe/a", "qic715", "0", "qic721", 9011L, "qic726", 3L));
		IbatisUtil.insert("insertQi70", map("qic701", 9112L, "qic702", "/probe/b", "qic715", "0", "qic721", 9012L, "qic726", 3L));
		IbatisUtil.insert("insertQi71", map("qic711", 9211L, "qic701", 9111L, "qic712", "guard", "qic715", "1", "qic790", 1L));
		java.io.File jsp = java.io.File.createTempFile("probe", ".jsp");
		jsp.deleteOnExit();
		// the page is cached for id 9111, whose row of the tag exists already; 9112 is analysed too
		Map<String, Map<String, String>> cache = new HashMap<String, Map<String, String>>();
		Map<String, String> ids = new HashMap<String, String>();
		ids.put("9111", null);
		ids.put("time", "old");
		cache.put(jsp.getPath(), ids);
		// Analysing the tag with id "guard" marks page 9112 as protected and gives it its own
		// guard field row.
		new com.melvetra.face.impl.AnalysisJspContent().analyJsp("", jsp.getPath(), 9112L, cache, "<ta:selectInput id=\"guard\"/>", true);
		assertEquals("1", MelwebHost.dbValue("select qic715 from qi70 where qic701 = 9112"));
		assertNotNull(MelwebHost.dbValue("select qic711 from qi71 where qic701 = 9112 and qic712 = 'guard'"));
	}

	@Test
	public void alarmRuleRaisesAnAlarmFromTheLogs() throws Exception {
		BaseRpcObj rpc = new BaseRpcObj();
		assertEquals("保存成功！", rpc.saveGJSetting("gjmc=sql&gjlx=3&gjxx=0&gjsx=100&cjzq=1"));
		assertEquals(1, ((List<?>) ((Map<?, ?>) rpc.queryGJPZ()).get("lst")).size());
		assertEquals(Integer.valueOf(0), rpc.getGjInfoCount());
		// A log row from one minute ago matches the rule just saved.
		IbatisUtil.insert("insertExLogs", map("qic743", "检测到sql注入攻击", "qic774", "e", "qic777", "RequestHttpGetFilter",
				"aae011", "u", "yab003", "o", "aae036", new Timestamp(System.currentTimeMillis() - 60000)));
		// the first request through the filter starts the alarm thread (WarningUtil), which checks the rules at once
		new MelwebHost.Browser().get("/safe/page.do");
		Object n = 0;
		// Polls for up to about 5 s until the alarm thread has written its first alarm.
		for (int i = 0; i < 50 && Integer.valueOf(0).equals(n); i++, Thread.sleep(100)) n = rpc.getGjInfoCount();
		assertEquals(Integer.valueOf(1), n);
		// a second pass (as the thread makes every 5 minutes) reads the rule's stored mccjsj; two days on, it raises again
		MelwebHost.dbValue("update gjpz set mccjsj = dateadd(day, -2, mccjsj)");
		java.lang.reflect.Method pass = com.melvetra.core.common.utils.WarningUtil.class.getDeclaredMethod("doGjinfo");
		pass.setAccessible(true);
		pass.invoke(com.melvetra.core.common.utils.WarningUtil.getInstance());
		assertEquals(Integer.valueOf(2), rpc.getGjInfoCount());
		Map<?, ?> month = (Map<?, ?>) rpc.fnGetMonthPrint(new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()));
		// The month summary counts one SQL entry, even though two alarms have been raised.
		assertEquals("1", String.valueOf(month.get("sqlcount")));
	}
}
