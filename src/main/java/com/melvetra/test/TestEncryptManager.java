/*
 * Times EncryptManager across threads: main starts lnThread threads, and each runs main1, which
 * encrypts a fixed text nC times and then decrypts the last ciphertext nC times. Each thread folds
 * its elapsed milliseconds into shared atomic maximum, minimum and total counters, and one thread
 * logs a summary whose averages divide the totals by the thread count.
 */
package com.melvetra.test;

import com.melvetra.core.__.EncryptManager;
import com.melvetra.core.common.IConst;

import java.util.concurrent.atomic.AtomicInteger;

public class TestEncryptManager
{
	private static AtomicInteger lnMax=new AtomicInteger(0);
	private volatile static AtomicInteger lnMin=new AtomicInteger(Integer.MAX_VALUE);
	private volatile static AtomicInteger lnMaxJ=new AtomicInteger(0);// J:解
	private volatile static AtomicInteger lnMinJ=new AtomicInteger(Integer.MAX_VALUE);
	
	private volatile static AtomicInteger lnJiaP=new AtomicInteger(0);// 平均
	private volatile static AtomicInteger lnJianP=new AtomicInteger(0);// 平均
	
	private volatile static AtomicInteger lnThreadCnt=new AtomicInteger(0);// 线程加、解密统计
	
	private volatile static AtomicInteger lnThread=new AtomicInteger(200);// 线程个数
	
	private static int nC=20000;
	
	public static void main(String args[])
	{
		// With the defaults, 200 threads each run 20000 encryptions and 20000 decryptions.
		for(int i=0;i<lnThread.intValue();i++)
			new Thread(new Runnable() {
			@Override
			public void run() {
				TestEncryptManager.main1(args);
			}
		}).start();
	}
	
	public static void main1(String args[])
	{
		final byte bKey[]={
				0,0,0,0,0,
				0,0,0,0,0,
				0,0,0,0,0,
				0,0,0,0,0
			};
		String sData="35 字节加密"+nC+"次耗时："+1370+"毫秒"
				+"35 字节解密"+nC+"次耗时："+463+"毫秒"
				+"不知道是否达到要求；另外，加密、破解、安全，安全是相对的，只是时间、成本的代价，无法做到绝对安全"
				+"哈加密思路：1、混淆class"
				+ "2、加密class，通过javaagent解密class，这样class的jar拿去是无法反编译的，不过需要保护好javaagent的jar"
				+ "3、加密算法：3DES，加密向量用医院编码，加密密码，采用特殊的字符，例如删除键、退格键等常人想不到的不可见符号";
		
		StringBuffer sb=new StringBuffer("加、解密"+sData.length() + "字节， " + lnThread + "个线程，每个线程执行"
				+nC+"次测试: \n");
		long jJiaStart=System.currentTimeMillis();
		String jiaMiStr=null;
		// The byte array is turned into a string with the platform charset and passed as both of
		// the first two arguments to encStr and decStr.
		String wjz=new String(bKey);
		for(int i=0;i<nC;i++)
		{
			jiaMiStr=EncryptManager.encStr(wjz, wjz, sData);
		}
		long jJiaEnd=System.currentTimeMillis()-jJiaStart;
		
		if(jJiaEnd>lnMax.longValue()) {
			// accumulateAndGet with Math::max compares and sets in one atomic step, so a larger
			// value stored at the same moment by another thread is kept.
			lnMax.accumulateAndGet((int) jJiaEnd, Math::max);
		}
		else if(jJiaEnd<lnMin.longValue()) {
			lnMin.accumulateAndGet((int) jJiaEnd, Math::min);
		}
		lnJiaP.addAndGet((int) jJiaEnd);
		
		
		jiaMiStr=jiaMiStr.replaceAll("[\r\n]", ""); jJiaStart=System.currentTimeMillis();
		String jieMiStr=null;
		for(int i=0;i<nC;i++)
		{
			jieMiStr=EncryptManager.decStr(wjz, wjz, jiaMiStr);
		}
		jJiaEnd=System.currentTimeMillis()-jJiaStart;
		if(jJiaEnd>lnMaxJ.longValue()) {
			lnMaxJ.accumulateAndGet((int) jJiaEnd, Math::max);
		}
		else if(jJiaEnd<lnMinJ.longValue()) {
			lnMinJ.accumulateAndGet((int) jJiaEnd, Math::min);
		}
		lnJianP.addAndGet((int) jJiaEnd);
		
		lnThreadCnt.addAndGet(1);
		// The count is read after this thread's increment, and the summary is written when it
		// reaches lnThread minus one, which is 199 of 200.
		if((lnThreadCnt.intValue()+1)==lnThread.intValue())
		{
			sb.append("加密最大耗时：").append(lnMax).append("\n");
			sb.append("加密最小耗时：").append(lnMin).append("\n");
			// For example, a total of 400000 ms over 200 threads gives an average of 2000.0.
			sb.append("平均耗时：").append((lnJiaP.intValue()*1.0f)/(1.0f*lnThread.intValue())).append("\n\n");
			
			sb.append("解密最大耗时：").append(lnMaxJ).append("\n");
			sb.append("解密最小耗时：").append(lnMinJ).append("\n");
			sb.append("平均耗时：").append((lnJianP.intValue()*1.0f)/(1.0f*lnThread.intValue())).append("\n\n");
			IConst.log(sb.toString());
		}
	}
}
