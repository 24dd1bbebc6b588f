package com.melvetra.plugin.safePassVerify.res;

/**
 * 类功能说明 优化预留提示
 */
public class Res {
}
