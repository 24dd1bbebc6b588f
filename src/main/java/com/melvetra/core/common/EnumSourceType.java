/*
 * Bit-flag enum for where a function or field record came from; addType ORs any IEnum flags into
 * one long, and getSourceType turns such a long back into the comma-joined descriptions of every
 * bit that is set.
 */
package com.melvetra.core.common;

import com.melvetra.face.IEnum;

/**
 * 功能、字段信息的来源（按位组合，保存在qic724中）
 */
public enum EnumSourceType implements IEnum {
	analysis_type(1L, "分析"),
	db_type(2L, "数据库"),
	config_type(4L, "配置");

	private final Long index;
	private final String desc;

	private EnumSourceType(Long index, String desc) {
		this.index = index;
		this.desc = desc;
	}

	@Override
	public Long getIndex() {
		return index;
	}

	/**
	 * A null array and null elements are skipped, and repeated flags do not change the result
	 * because OR is idempotent; empty input gives 0.
	 */
	public static Long addType(IEnum... enums) {
		long l = 0L;
		if (null != enums) {
			for (IEnum e : enums) {
				if (null != e) {
					l |= e.getIndex();
				}
			}
		}
		return l;
	}

	/**
	 * 来源的名称，多个来源以","分隔
	 */
	public static String getSourceType(long value) {
		StringBuilder sb = new StringBuilder();
		for (EnumSourceType t : values()) {
			// Example: value 5 matches analysis_type (1) and config_type (4), giving their two
			// descriptions joined by a comma, in declaration order.
			if ((value & t.index) == t.index) {
				if (0 < sb.length()) {
					sb.append(",");
				}
				sb.append(t.desc);
			}
		}
		return sb.toString();
	}
}
