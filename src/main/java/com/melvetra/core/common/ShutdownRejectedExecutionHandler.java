/*
 * Wrapping ThreadPoolExecutor.AbortPolicy, for example, gives a pool that still throws when
 * saturated but ignores submissions that arrive after shutdown.
 */
package com.melvetra.core.common;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**线程池已经shutdown时忽略被拒绝的任务，否则交给原有的拒绝处理器
 */
public class ShutdownRejectedExecutionHandler implements
		RejectedExecutionHandler {
	RejectedExecutionHandler handler;

	/**
	 * @param r
	 */
	public ShutdownRejectedExecutionHandler(RejectedExecutionHandler r) {
		// Null is refused here because rejectedExecution calls handler without a check.
		if (r == null)
			throw new NullPointerException(
					"RejectedExecutionHandler cannot be null");
		handler = r;
	}

	/*
	 * @see java.util.concurrent.RejectedExecutionHandler#rejectedExecution(java.lang.Runnable, java.util.concurrent.ThreadPoolExecutor)
	 */
	@Override
	public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
		if (!executor.isShutdown())
			handler.rejectedExecution(r, executor);
	}

}
