/*
 * Static helpers shift yyyyMMdd or yyyyMM strings by days or months, count whole days between two
 * dates, convert between java.util.Date and java.sql.Date, and move a Date back by a number of
 * days. The two string-shifting methods share one Calendar and the public SimpleDateFormat fields,
 * and are synchronized on the class so that their parse, set, add and format steps do not
 * interleave.
 */
package com.melvetra.core.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * Shared mutable calendar, reset by setTime on each use in the synchronized string-shifting
	 * methods.
	 */
	private static Calendar c;

	static {
		c = Calendar.getInstance();
	}

	public static SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd");
	public static SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyyMM");
	public static SimpleDateFormat sdfTime = new SimpleDateFormat("yyyyMMddHHmmss");

	/**
	 * yyyyMMdd 日期加减
	 * 
	 * @param _date
	 * @param length
	 * @return
	 */
	public static synchronized String addDay(String _date, int length) {
		try {
			// An unparsable string returns null instead of throwing; a negative length moves
			// backward, so -1 on the first of a month gives the last day of the previous month.
			Date mDdate = sdfDate.parse(_date);
			c.setTime(mDdate);
			c.add(Calendar.DAY_OF_MONTH, length);
			return sdfDate.format(c.getTime());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * yyyyMM 月份加减
	 * 
	 * @param _date
	 * @param length
	 * @return
	 */
	public static synchronized String addMonth(String _date, int length) {
		try {
			Date mDdate = sdfMonth.parse(_date);
			// A yyyyMM string parses to day 1 of its month, so adding months never clamps a day;
			// Calendar carries across year boundaries in either direction.
			c.setTime(mDdate);
			c.add(Calendar.MONTH, length);
			return sdfMonth.format(c.getTime());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 两个日期间的时间；
	 * 
	 * @param bdate
	 * @param edate
	 * @return
	 */
	public static int daysBetween(Date bdate, Date edate) {
		if (null == bdate || null == edate) {
			// Sentinel for a null argument, distinct from any real day count a caller would
			// expect.
			return -1024;
		} else {
			Calendar brCalendar = Calendar.getInstance();
			brCalendar.setTime(bdate);
			long time1 = brCalendar.getTimeInMillis();
			brCalendar.setTime(edate);
			long time2 = brCalendar.getTimeInMillis();
			// Integer division truncates toward zero, so 36 hours gives 1 and -36 hours gives -1;
			// a quotient beyond the int range makes parseInt throw NumberFormatException.
			int between_days = Integer
					.parseInt(String.valueOf((time2 - time1) / (1000 * 3600 * 24)));
			return between_days;
		}
	}

	/**
	 * sql.Date --> util.Date
	 * 
	 * @param date
	 * @return
	 */
	public static Date sqlDate2UtilDate(java.sql.Date date) {
		return new Date(date.getTime());
	}

	/**
	 * util.Date --> sql.Date
	 * 
	 * @param date
	 * @return
	 */
	public static java.sql.Date utilDate2SqlDate(Date date) {
		return new java.sql.Date(date.getTime());
	}
	
	/**
	 * 返回 date 往前 d 天的时间
	 */
	public static Date addDay(Date date, Integer d){
		// Subtracts rather than adds: d = 3 moves back 72 hours. The 24L keeps the product in long
		// arithmetic, and a null d throws on unboxing.
		return new Date(date.getTime() - d * 24L * 60 * 60 * 1000);
	}

}
