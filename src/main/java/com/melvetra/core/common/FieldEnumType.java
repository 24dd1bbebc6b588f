/*
 * Bit flags for the safety handling applied to a page field. The flags are combined into one long,
 * tested with isContain and switched on or off with addType and minusType. getContainType turns
 * them into one console checkbox row per flag. The constants use 1, 2, 4, 16 and 32, leaving 8
 * unused.
 */
package com.melvetra.core.common;

import com.melvetra.face.IEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面字段的安全处理类型（按位组合，保存在qic726/qic790中）
 */
public enum FieldEnumType implements IEnum {
	sqlInject(1L, "SQL注入检测"),
	jsEscape(2L, "脚本转义"),
	htmlEscape(4L, "HTML转义"),
	showOrg(16L, "按机构过滤代码"),
	lockCollectionValue(32L, "锁定下拉列表的值");

	private final Long index;
	private final String desc;

	private FieldEnumType(Long index, String desc) {
		this.index = index;
		this.desc = desc;
	}

	@Override
	public Long getIndex() {
		return index;
	}

	/**
	 * 字段默认的处理类型
	 */
	public static long addMainType() {
		// Equals 1|2|4|32 = 39; showOrg is not part of the default.
		return sqlInject.index | jsEscape.index | htmlEscape.index | lockCollectionValue.index;
	}

	public static boolean isContain(FieldEnumType type, long value) {
		return (value & type.index) == type.index;
	}

	/**
	 * A null stored value counts as 0, so adding htmlEscape to null gives 4.
	 */
	public static Long addType(Long value, FieldEnumType type) {
		return (null == value ? 0L : value) | type.index;
	}

	public static Long minusType(Long value, FieldEnumType type) {
		// Clears only the given bit: 39 minus jsEscape gives 37.
		return (null == value ? 0L : value) & ~type.index;
	}

	/**
	 * 控制台复选框：每种类型一行，name、value、desc、checked
	 */
	public static List<Map<String, Object>> getContainType(Long value) {
		List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
		for (FieldEnumType t : values()) {
			Map<String, Object> m = new HashMap<String, Object>();
			m.put("name", t.name());
			m.put("value", t.index);
			m.put("desc", t.desc);
			// A null value leaves every row unchecked.
			m.put("checked", null != value && isContain(t, value));
			ret.add(m);
		}
		return ret;
	}
}
