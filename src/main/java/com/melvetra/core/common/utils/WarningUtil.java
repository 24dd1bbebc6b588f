/*
 * Runs a background polling loop that reads alarm configurations on each pass while
 * IConst.warningPower is set. For each configuration whose collection period has elapsed, it
 * counts the matching log records and, when that count falls between the configured bounds, stores
 * an alarm row and moves the configuration's last collection time forward. start() sets power and
 * launches a worker thread unless running shows one is already active, and stop() clears power so
 * the loop ends at its next check. The flags are static and shared by every caller of the
 * singleton.
 */
package com.melvetra.core.common.utils;

import com.melvetra.core.common.IConst;
import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.core.tools.dbtools.SysDbUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarningUtil {

	private static WarningUtil instance;

	/**
	 * running is set and cleared by the worker thread itself, and power is the loop condition it
	 * rechecks after each pass.
	 */
	private static boolean running = false;
	private static boolean power = false;

	/**
	 * 300000 ms, which is five minutes between passes.
	 */
	private Long sleepTimes = 300000L;

	public static WarningUtil getInstance() {
		if (null == instance) {
			instance = new WarningUtil();
		}
		return instance;
	}

	public void start() {
		if (!power) {
			power = true;
		}
		if (running) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				running = true;
				while (power) {
					if (IConst.warningPower) {
						doGjinfo();
						try {
							Thread.sleep(sleepTimes);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else {
						// When warnings are switched off, the worker clears power itself, and the
						// loop exits on the next check without sleeping.
						WarningUtil.this.stop();
					}
				}
				running = false;
			}
		}.start();
	}

	public void stop() {
		if (power) {
			power = false;
		}
	}

	/**
	 * 告警信息
	 * */
	private void doGjinfo() {
		Date thisDate = SysDbUtils.getInstance().getDatetime();
		List gjpzs = IbatisUtil.queryForList("getGJPZinfo");
		if (null == gjpzs || 0 == gjpzs.size())
			return;
		Map gjpz = null;
		int ljcs = 0;
		Map c_map = null;
		HashMap gjlx_map = new HashMap();
		for (Object obj : gjpzs) {
			if (null == obj)
				continue;
			ljcs = 0;
			gjpz = (Map) obj;
			java.sql.Date mccjsj = (java.sql.Date) gjpz.get("mccjsj");
			// A configuration with no last collection time is processed at once.
			boolean doit = null == mccjsj;
			if (!doit) {
				int __cjzq = Integer.valueOf(String.valueOf(gjpz.get("cjzq")));
				// The period has elapsed once whole days since the last collection reach cjzq;
				// with cjzq 7, 6.9 days truncates to 6 and the configuration is skipped.
				doit = DateUtils.daysBetween(mccjsj, thisDate) >= __cjzq;
			} else {
				// On the first run, the window start is set to cjzq days before the current
				// database time, and it is stored back so that kssj uses it later.
				mccjsj = DateUtils.utilDate2SqlDate(DateUtils.addDay(thisDate,
						Integer.valueOf(String.valueOf(gjpz.get("cjzq")))));// 取上一个周期的采集时间
				gjpz.put("mccjsj", mccjsj);
			}
			if (doit) {
				gjpz.put("thisDate", thisDate);
				ljcs = getCjcs(gjpz, gjlx_map);
				int __gjxx = Integer.valueOf(String.valueOf(gjpz.get("gjxx")));
				int __gjsx = Integer.valueOf(String.valueOf(gjpz.get("gjsx")));
				// The lower bound is strict and the upper bound inclusive: with gjxx 5 and gjsx
				// 10, counts from 6 to 10 raise an alarm.
				if (ljcs > __gjxx && __gjsx >= ljcs) {
					gjpz.put("ljcs", ljcs);
					gjpz.put("kssj", DateUtils.utilDate2SqlDate(mccjsj));
					gjpz.put("jssj", DateUtils.utilDate2SqlDate(thisDate));
					gjpz.put("ydbz", "0");
					//入库
					IbatisUtil.insert("insertgjinfo", gjpz);
					Map p = new HashMap();
					p.put("gjbh", gjpz.get("gjbh"));
					p.put("mccjsj", gjpz.get("jssj"));
					//更新告警履历
					IbatisUtil.update("updateGJPZ", p);
				}
			}
		}

	}

	/**
	 * 查询时间区间 paraMap["mccjsj"] ~ paraMap["thisDate"] 内，getLogs 中 paraMap["gjlx"] 类型的数量
	 * 
	 * @param paraMap
	 * @return
	 */
	private Integer getCjcs(Map<String, Object> paraMap, Map<String, Integer> gjlx_MAP) {
		if (null == paraMap || null == gjlx_MAP)
			return 0;
		String gjlx = (String) paraMap.get("gjlx");
		Integer kk = gjlx_MAP.get(gjlx);
		if (null != kk) {
			return kk;
		}
		String lxinfo = null;
		// Codes "1" to "5" select a fixed description passed to the query as gjlxCh; any other
		// code leaves it null.
		if ("1".equals(gjlx)) {
			lxinfo = "不允许的目录";
		}
		if ("2".equals(gjlx)) {
			lxinfo = "长度超过";
		}
		if ("3".equals(gjlx)) {
			lxinfo = "sql注入";
		}
		if ("4".equals(gjlx)) {
			lxinfo = "javascript";
		}
		if ("5".equals(gjlx)) {
			lxinfo = "struts";
		}
		Map _map = new HashMap();
		_map.put("gjlxCh", lxinfo);
		// Copied after gjlxCh is set, so a gjlxCh key already in paraMap would overwrite the
		// description.
		_map.putAll(paraMap);
		kk = (Integer) IbatisUtil.queryForObject("getLogsCountByGjlx", _map);
		gjlx_MAP.put("gjlx", kk);
		return kk;
	}

}
