/*
 * Serializable callback that receives a source object, the method and its parameters, the current
 * CallBackInstance and a collecting bean, and returns an Object.
 */
package com.melvetra.face;

import java.io.Serializable;
import java.lang.reflect.Method;

import com.melvetra.core.common.CallBackInstance;

/**
 * CallBackInstance的回调
 */
public interface ICallbackIns extends Serializable {
	Object doCallback(Object in_oSource, Method in_mtd, Object in_oParams[], CallBackInstance in_instNow, Object in_oCollectBean);
}
