/*
 * Common type of the bit-flag enums, which lets EnumSourceType.addType combine flags from any enum
 * that implements it.
 */
package com.melvetra.face;

/**
 * 位标记枚举
 */
public interface IEnum {
	Long getIndex();
}
