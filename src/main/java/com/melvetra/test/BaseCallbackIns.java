/*
 * Provides a callback handler that logs the name of each intercepted method while bLog is set and
 * returns the source object unchanged; getObjT builds one and passes it, with the target, to
 * CallBackInstance.getInstance.
 */
package com.melvetra.test;

import com.melvetra.core.common.CallBackInstance;
import com.melvetra.core.common.IConst;
import com.melvetra.face.ICallbackIns;

import java.lang.reflect.Method;

public class BaseCallbackIns implements ICallbackIns
{
	private static final long serialVersionUID = 8028279973960687184L;
	public boolean bLog=true;

	@Override
	public Object doCallback(Object in_oSource, Method in_mtd, Object in_oParams[], CallBackInstance in_instNow, Object in_oCollectBean)
	{
		if(bLog)
			IConst.debug("Log:::: ", in_mtd.getName());
		return in_oSource;
	}
	
	/**
	 * 使用默认的回调逻辑
	 * @param obj 需要被代理的实例
	 * @return 将返回的对象，当作指定对象即可
	 */
	public static <T> T getObjT(T obj)
	{
		BaseCallbackIns ins=new BaseCallbackIns();
		// The log flag is copied once at creation, so later changes to IConst.bMyDebug do not
		// reach this handler.
		ins.bLog=IConst.bMyDebug;
		return CallBackInstance.getInstance(obj, ins);
	}
}
