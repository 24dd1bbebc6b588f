/*
 * Holds one process-wide thread pool, built when the class loads, that callers feed through
 * addRunnable. Init also queues a watcher task: it waits about 1.3 s, then shuts the pool down
 * once it is the only active task. Work must therefore be submitted early. After shutdown, execute
 * rejects new tasks, and isRun lets callers check for that first.
 */
package com.melvetra.tianxia.hacker;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * java线程池
 *
 */
public class MyThreadPoolExecutor {
	private static MyThreadPoolExecutor _ins = new MyThreadPoolExecutor();
	private MyThreadPoolExecutor() {
		init();
	}
	public static MyThreadPoolExecutor getInstance() {
		return _ins;
	}
	private ThreadPoolExecutor tpe = null;
	
	public void destroy(){
		if(null != tpe){
			tpe.shutdown();
		}
	}
	
	public boolean isRun() {
		return !tpe.isShutdown() && !tpe.isTerminating() && !tpe.isTerminated();
	}
	/**
	 * 新增任务
	 * @param arr
	 * @return
	 */
	public MyThreadPoolExecutor addRunnable(Runnable... arr) {
		for(Runnable r : arr){
			tpe.execute(r);
		}
		return this;
	}
	/**
	 * 初始化设置
	 */
	private void init() {
		int max = 24;
		int core = 12;
		int oneMinukg = 60000;
		LinkedBlockingQueue<Runnable> lbq = new LinkedBlockingQueue<Runnable>();
		// The queue is unbounded, so the pool never grows past the 12 core threads.
		tpe = new ThreadPoolExecutor(core, max, oneMinukg, TimeUnit.MILLISECONDS, lbq);
		addRunnable(new Runnable() {
			public void run() {
				try {
					Thread.sleep(1333);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 直到只剩本任务在执行
				while(1 != tpe.getActiveCount()) {
					try {
						Thread.sleep(333);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				tpe.shutdown();// 并关闭线程池
			}
		});
	}
}
