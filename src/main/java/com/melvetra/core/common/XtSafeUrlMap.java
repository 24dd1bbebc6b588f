/*
 * A plain HashMap subtype with no added behaviour, only a fixed serialVersionUID for
 * serialization.
 */
package com.melvetra.core.common;

import java.util.HashMap;

/**
 * 按URL保存的映射
 */
public class XtSafeUrlMap<K, V> extends HashMap<K, V> {

	private static final long serialVersionUID = 6604118423652360611L;
}
