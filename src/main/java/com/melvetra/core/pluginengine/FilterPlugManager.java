/*
 * Runs an ordered list of plugin filters as one servlet filter, held in a single shared manager
 * instance. The constructor registers the built-in plugins in processing order. `init` then
 * applies the configured enable flags, reloads database settings, initialises the plugins and
 * restores their error and warning counts. For each request, `doFilter` wraps the response and
 * passes the request through each enabled plugin using a chain that only sets a flag; any plugin
 * can stop the loop. It then calls the real chain once and runs every plugin's after-filter hook.
 * Per-plugin timings and counts go into an averaging map for monitoring, and the manager also lets
 * a console read and change plugin and global properties.
 */
package com.melvetra.core.pluginengine;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.ManagedOperation;
import com.melvetra.annotations.Property;
import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.BreakFilterAndCloseResponseException;
import com.melvetra.core.common.CharsetDetector;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.GenericsInstanceFactory;
import com.melvetra.core.common.IConst;
import com.melvetra.core.common.MyOutputStream;
import com.melvetra.core.common.communicate.SgChannel;
import com.melvetra.core.common.manager.BaseManager;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.core.common.manager.DbConfigManager;
import com.melvetra.core.common.manager.DestroyManager;
import com.melvetra.core.test.NoExec;
import com.melvetra.core.tools.MTXLoadJar;
import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.core.tools.dbtools.MsgDbTools;
import com.melvetra.core.tools.dbtools.RequestTools;
import com.melvetra.face.IInit;
import com.melvetra.face.IPlugIn;
import com.melvetra.face.ITestAjax;
import com.melvetra.face.impl.DyUrlManager;
import com.melvetra.face.impl.TestAjaxImpl;
import com.melvetra.plugin.coreconfig.ConfigCoreFilter;
import com.melvetra.plugin.jsrpc.BaseJsRpcFilter;
import com.melvetra.plugin.magicurl.MagicUrlFilter;
import com.melvetra.plugin.requestinputstream.RequestHttpGetFilter;
import com.melvetra.plugin.requestinputstream.RequestInputStreamFilter;
import com.melvetra.plugin.requestinputstream.requeststream.BaseResponseWrapper;
import com.melvetra.plugin.safePassVerify.PassFilter;
import com.melvetra.plugin.safePassVerify.YanzmFilter;
import com.melvetra.plugin.safehttpmethod.SafeHttpHeaderFilter;
import com.melvetra.plugin.safehttpmethod.SafeHttpMethodFilter;
import com.melvetra.plugin.safeparameter.RequestParameterFilter;
import com.melvetra.plugin.safeparameter.parameter.SafeFieldManager;
import com.melvetra.plugin.saferequestpath.PathAndRefererFilter;
import com.melvetra.plugin.saferequestpath.SecurityRefererFilter;
import com.melvetra.plugin.saferequestpath.TaRefererFilter;
import com.melvetra.test.TestForward;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 过滤链管理器 过滤器链条引擎
 * 
 */
public class FilterPlugManager extends BaseManager{

	private static final long serialVersionUID = 3045688559821333790L;
	/**
	 * Shared instance: created lazily by `getInstance`, replaced by the container-created instance
	 * in `init`, and cleared by `destroy`, so a later `getInstance` builds a fresh manager.
	 */
	private static transient FilterPlugManager _ins = null;
	/**
	 * Registered plugins in processing order; both the request loop and the after-filter loop walk
	 * it front to back.
	 */
	private transient FilterPlugsArrayList<IPlugIn> data = null;
	public static transient ServletContext servletContext;
	//================================== static data ==============================================//
	@Property(description="安全分析请求总数",writable=false)
	public Long allAcc=0l; //所有过滤器运行统计 
	
	/**
	 * Shared by all requests; used in `init` and whenever `bRefresh` asks for the global
	 * configuration to be reloaded from the database.
	 */
	public static transient DbConfigManager dbcm=new DbConfigManager();
	
	/**
	 * Every put averages the new value with the stored one unless the stored value is null or
	 * zero. Keys are a plugin name plus ".tm", ".err" or ".warn".
	 */
	@Property(description="监控数据:\n耗时：插件名.tm：毫秒\n异常：插件名.err：数字\n警告：插件名.warn：数字",writable=false)
	public transient Map<String,Long> allPlugInAcc=new HashMap<String,Long>(){

		private static final long serialVersionUID = -2027352554398944847L;

		//计算平均值
		@Override
		public synchronized Long get(Object key) {
			return super.get(key);
		}
		
		@Override
		public synchronized Long remove(Object key) {
			return super.remove(key);
		}
		
		@Override
		public synchronized Long put(String key, Long value) {
			// Example: stored 10 and new 20 gives (10+20)/2 = 15; a later 5 gives (15+5)/2 = 10.
			// The average uses integer division, so 3 and 4 give 3.
			Long tmpold=allPlugInAcc.get(key);
			Long tmpval=value;
			if(null==tmpold||0==tmpold)
				return super.put(key, tmpval);
			else{
				long t1=(tmpold+tmpval)/2;
				return super.put(key, t1);
			}
		}
	};
	/**
	 * Static flag checked at the start of each request. When set, the global configuration is
	 * reloaded from the database once and the flag is cleared.
	 */
	public static boolean bRefresh=false;
	
	@ManagedOperation(description="获取当前所有插件的监控数据")
	public Map<String,Long> getAllPlugInAcc(){
		// Each ".err"/".warn" entry is removed before the put so the averaging put stores the
		// plugin's current counter as is, rather than averaging it with the old one.
		for(IPlugIn ip:data){
			String tmpNm=ip.getClass().getSuperclass().getSimpleName();
			allPlugInAcc.remove(tmpNm+".err");
			allPlugInAcc.put(tmpNm+".err", ip.getErrCnt());
			allPlugInAcc.remove(tmpNm+".warn");
			allPlugInAcc.put(tmpNm+".warn", ip.getWarnCnt());
		}
		return allPlugInAcc;
	}
	/**
	 * 获取总请求数
	 * @return
	 */
	public Long getAllAcc(){
		return allAcc;
	}
	//=============================================================================================//
	
	private FilterPlugManager(){
		// Registration order below is processing order, and duplicates are ignored, so a plugin
		// listed twice keeps its first position.
		data=new FilterPlugsArrayList<IPlugIn>();
		//1 默认加入插件  从前往后顺序处理
		registerPlugIn(SafeHttpMethodFilter.class.getName());
		registerPlugIn(SafeHttpHeaderFilter.class.getName());
		registerPlugIn(PathAndRefererFilter.class.getName());
		registerPlugIn(RequestInputStreamFilter.class.getName());
		
		registerPlugIn(BaseJsRpcFilter.class.getName());
		registerPlugIn(RequestHttpGetFilter.class.getName());
		registerPlugIn(ConfigCoreFilter.class.getName());
		registerPlugIn(MagicUrlFilter.class.getName());
		registerPlugIn(SecurityRefererFilter.class.getName());
		registerPlugIn(RequestParameterFilter.class.getName());
		registerPlugIn(YanzmFilter.class.getName());
		
		registerPlugIn(PassFilter.class.getName());
		
		registerPlugIn(TaRefererFilter.class.getName());
		
		//默认增加关闭该程序之时的循环
		Runtime.getRuntime().addShutdownHook(new Thread(){
			@Override
			public void run(){
				FilterPlugManager tmpit=FilterPlugManager.this;
				tmpit.destroy();
			}
		});
	}
	
	/**
	 * 获取单例实例
	 * @return
	 */
	public static FilterPlugManager getInstance(){
		if(null==_ins)
			_ins=new FilterPlugManager();
		return _ins;
	}
	
	/**
	 * 注册插件
	 * @param className
	 */
	public void registerPlugIn(String className){
		
		if(null==className)
			return;
		
		// Lookup is by class-name prefix, so a class already matched by an existing plugin is not
		// added again.
		if(null==getFilterPlugIn(className)){
			try {
				Class<?> tmpc=Class.forName(className);
				BaseFilter tmpk=null;
				// The created object must be a `BaseFilter`; any failure, including a failed cast
				// or class load, is logged and the plugin is simply left out.
				data.add(tmpk=(BaseFilter) GenericsInstanceFactory.getInstance2(tmpc));
				DestroyManager.registerDestroy(tmpk);
			} catch (Throwable e) {
				IConst.log(e);
			}
		}
	}
	/**
	 * 通过插件名获取插件
	 * @param name
	 * @return
	 */
	public IPlugIn getPlugIn(String name){
		Filter tmpf = getFilterPlugIn(name);
		// Returns null both when nothing matches and when the match is a plain `Filter` that is
		// not an `IPlugIn`.
		if(tmpf instanceof IPlugIn)
			return (IPlugIn) tmpf;
		return null;
	}
	
	public Filter getFilterPlugIn(String name){
		return data.get(name);
	}
	
	/**
	 * 获取filter插件的hashcode
	 * @param name 
	 * @return
	 */
	public int getFilterPlugInCode(String name){
		// Throws `NullPointerException` when no registered plugin matches the name; the overloads
		// below behave the same.
		return getFilterPlugIn(name).hashCode();
	}
	
	public int getFilterPlugInCode(Class<? extends IPlugIn> name){
		return getFilterPlugIn(name.getName()).hashCode();
	}
	public int getFilterPlugInCode(IPlugIn name){
		return getFilterPlugIn(name.getClass().getName()).hashCode();
	}
	
	
	public IPlugIn getPlugIn(Class<IPlugIn> name){
		return getPlugIn(name.getName());
	}
	
	
	/**
	 * 初始化
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void init(FilterConfig filterConfig){
		
		// The servlet context is taken from the first `init` only, and the container-created
		// instance becomes the shared one.
		if(null==servletContext)
			servletContext=filterConfig.getServletContext();
		_ins=this;
		super.init(filterConfig);//初始化配置信息
		if(null==IConst.testAjax){
			IConst.testAjax=GenericsInstanceFactory.getInstance3_1(false, ITestAjax.class);
			if(null==IConst.testAjax)
				IConst.testAjax=new TestAjaxImpl();
		}
		
		SafeFieldManager.getInstance();
		
		Map pms=ConfigManager.getInstance().getParams();
		Map<String,Object> pms2=new HashMap<String,Object>();
		// Only keys ending in ".enable" are kept, with that suffix removed. For example
		// "PassFilter.enable"=false becomes "PassFilter"=false, which `setFilterEnabled` matches
		// against each plugin's name.
		for(String pk:(Set<String>)pms.keySet()){
			if(pk.endsWith(".enable"))
				pms2.put(pk.replace(".enable", ""),pms.get(pk));
		}
		if(pms2.size()>0)
			setFilterEnabled(pms2);
		
		//refresh
		
		dbcm.refreshGlobalConfigFromDB(null);
		
		// Plugins are initialised in list order. One plugin failing is logged and does not stop
		// the others.
		for(int i=0,end=data.size();i<end;i++){
			Filter it=data.get(i);
			if(it instanceof IInit){
				try {
					it.init(filterConfig);
				} catch (Throwable e) {
					IConst.log(e);
				}
			}
		}
			
		// Stored log counts are keyed by the plugin's superclass simple name plus ".err" or
		// ".warn"; a missing key resets that counter to 0.
		Map tmpc=MsgDbTools.getLogsCount();
		if(null!=tmpc){
			for(IPlugIn ip:data){
				String tmpNm=ip.getClass().getSuperclass().getSimpleName();
				ip.setErrCnt(null==tmpc.get(tmpNm+".err")?0L:((Long)tmpc.get(tmpNm+".err")).longValue());
				ip.setWarnCnt(null==tmpc.get(tmpNm+".warn")?0L:((Long)tmpc.get(tmpNm+".warn")).longValue());
			}
		}
		
		//数字签名过滤器:打开和客户端连接通道
		SgChannel.getInstance();
		
		if(IConst.runWebSiteSafeGene){
			//开启动态地址学习
			DyUrlManager.getInstance().init();
		}
		checkCompatibility();
		if(IConst.noRuntimeExec){
			NoExec.doNoExec();
		}
	}
	private void checkCompatibility(){
		try {
			if(null!=servletContext){
			}
		} catch (Throwable e) {
			IConst.debug(e);
		}
	}
	
	
	//    ================================== do filter ==============================================//
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		
		BreakFilterAndCloseResponseException bx = null;
		try{
			
			//begin to start the filter
			String tmpuri = "";
			
			HttpServletRequest hrequest = (HttpServletRequest) request;
					
			long tmpstmStart=0;
			int tmpresp=0;
			String judgeWebSite_Result=null;
			
			try {
			
				SgChannel sgcl=SgChannel.getInstance();

				//如果安全系统关闭则直接跳过

				if (IConst.closeSafeGene) {
					
					if(null!=sgcl)
						sgcl.destory();
					chain.doFilter(request, response);
					return;
				}
				
				// The response is wrapped only once, so a response that is already a
				// `BaseResponseWrapper` is reused.
				if(!(response instanceof BaseResponseWrapper)){
					//将响应封装
					response=new BaseResponseWrapper((HttpServletResponse) response,(HttpServletRequest) request);
					tmpresp = 1;
				}
				
				// Counts only requests that reach the plugin loop, not those passed through while
				// the system is off.
				allAcc++;
				
				//包装  拦截器
				MyFilterChain fch = BaseFilter.getMyFilterChain(chain);
				
				//刷新数据库配置
				if(bRefresh){
					dbcm.refreshGlobalConfigFromDB(null);
					bRefresh=false;
				}
				IConst.bUpdateIConst = true;
				for (int i=0,end=data.size();i<end;i++) {
					Filter it=data.get(i);
					if (null != it) { 
	
						//如果是有插件的则判断
						IPlugIn ip = null;
						if (it instanceof IPlugIn){
							ip=(IPlugIn) it;
							//如果插件未启用则直接进行下一步
							if(!ip.isEnable()||ip.isStaticRes(hrequest))
								continue;
						}
						long tmpstm=System.currentTimeMillis();
						MBean mb=it.getClass().getAnnotation(MBean.class);
						// The timing key is the `MBean` object name when present, otherwise the
						// superclass simple name.
						String tmpkey=null!=mb?mb.objectName():it.getClass().getSuperclass().getSimpleName();
	
						// Once a response is committed, no later plugin runs, so individual
						// plugins need not check this themselves.
						if (response.isCommitted()) {										//传递链必须被停止
							//这样就不必每个过滤器都进行判断是否响应器可写了是否反正还是可写应该结束所有不应该再进行其后的过滤器所以break
							break;
						}
						
						try {
							//开始循环处理
							if(null==ip||null!=ip&&!ip.doLearning(request, response)){
								//各种插件之间所采用的装饰模式装饰的必须重新取出来不然上下文丢失
								request=getPackegRequest(request);
								it.doFilter(request, response, fch);
							}
							//结束循环处理
						}catch (BreakFilterAndCloseResponseException effx) {
					     	// A break exception stops the loop and is kept so that the real chain
					     	// is skipped and the exception is rethrown after cleanup.
					     	bx=effx;
					     	break;
					    }catch (Throwable e) {
					    	// Any other plugin failure is logged and the loop moves on to the next
					    	// plugin.
					    	IConst.log(tmpkey," Error: ");
					    	e.printStackTrace();
					    	IConst.debug(e);
					    }
						finally{
							// Elapsed milliseconds for this plugin, averaged into the monitor map
							// by its put.
							allPlugInAcc.put(tmpkey+".tm", System.currentTimeMillis()-tmpstm);
						}
						
						
						//获取被装饰后的对象
						request=getPackegRequest(request);
						//每个filter必须执行。防止最后一个filter未执行。
						if(null!=request.getAttribute("__MyResponse__")){
							// A plugin can replace the response by storing it under this
							// attribute. The attribute is removed so the replacement is picked up
							// only once.
							response=(ServletResponse) request.getAttribute("__MyResponse__");
							//removeMyResponse
							request.removeAttribute("__MyResponse__");
						}
							
						//判断是否需要执行下一个filter内部控制
						
						//这边必须处理
						if(!fch.doNextChain())
							break;
					}
					
				}

			}catch (BreakFilterAndCloseResponseException effx) {
		    	// Rethrown past the real chain and the after-filters; it still reaches the outer
		    	// finally.
		    	throw effx;
			}catch (Throwable e) {// 出现异常，代表内部出错，但是不影响主机运行，放行
				IConst.debug(e);
			}
			
			//特殊情况处理 结束
			
			
			///获取了原始的传递链，没有被其他filter修改过。
			//仅当没有被停止或者响应体还是可写状态时候
			if(null==request.getAttribute(BaseFilter.stopKey )&&!response.isCommitted()){
				
				//测试.。。
				try {
					// When the test hook handles the request it returns early, and the
					// after-filter loop is skipped.
					if(doTest(request,response))
						return;
				} catch (Throwable e) {// 出现异常，代表内部出错，但是不影响主机运行，放行
					IConst.debug(e);
				}
				//必须执行下一个
				if(null==bx){
					chain.doFilter(request, response);
				}
			}
			
			if(!IConst.closeSafeGene){
				try{

					// After the real chain, every enabled, non-static plugin gets its
					// `doAfterFilter` call in list order. Failures are only debug-logged.
					for (int i=0,end=data.size();i<end;i++) {
						Filter it=data.get(i);
						//如果是有插件的则判断
						IPlugIn ip = null;
						if (it instanceof IPlugIn){
							ip=(IPlugIn) it;
							//如果插件未启用则直接进行下一步
							if(null==ip||!ip.isEnable()||ip.isStaticRes((HttpServletRequest) request))
								continue;
							 
							//begin done
							long tmpstm=System.currentTimeMillis();
							try {
								ip.doAfterFilter(request,response);
							} catch (Throwable e) {
								IConst.debug(e);
							}
							
							MBean mb=ip.getClass().getAnnotation(MBean.class);
							String tmpNm=null!=mb?mb.objectName():ip.getClass().getSuperclass().getSimpleName();
							if(null!=allPlugInAcc){
								Long lg=(allPlugInAcc.get(tmpNm+".tm"));
								if(null==lg)
									lg=0l;
							}
							//default do nothing
						}
					}
				}catch (Throwable e) {
					IConst.debug(e);
				}
			}
		}finally{
			try {
				// Runs on every path, including the early returns and the rethrown break
				// exception, so queued messages for the request are written.
				IbatisUtil.doAllInsertMsg(request);
			} catch (Throwable e) { 
				IConst.debug(e);
			}
		}
		// A break exception caught in the plugin loop is rethrown only after the real chain was
		// skipped and cleanup ran.
		if(null!=bx)
			throw bx;
	}

	
	public ServletRequest getPackegRequest(ServletRequest request){
		
		// Removing the attribute means a wrapper is returned once; later calls return the request
		// passed in.
		HttpServletRequest tmphq=(HttpServletRequest) request.getAttribute("__BaseRequestParameter__");
		if(null!=tmphq){
			request.removeAttribute("__BaseRequestParameter__");
			return tmphq;
		}
		return request;
	}
	
	
	public boolean doTest(ServletRequest request, ServletResponse response) {
		HttpServletRequest reqq = ((HttpServletRequest) request);
		String uri = reqq.getRequestURI();
		
		// The `&&` operator binds tighter than `||`, so this matches a URI ending in
		// "/TestForward", or "testRmm=true" together with a "/j_spring_security_check" URI. Both
		// cases also require the test switch and no "abc123" parameter.
		if (IConst.bTestForward && ((uri.endsWith("/TestForward")) ||
				("true".equalsIgnoreCase(reqq.getParameter("testRmm"))) && uri.endsWith("/j_spring_security_check")) && !request.getParameterMap().containsKey("abc123")) {
			TestForward tf = null;
			try {
				tf = new TestForward();
				tf.init(null);
				tf.service(request, response);
				tf.destroy();
				// Clearing `tf` after a normal destroy keeps the finally block from destroying it
				// a second time. If an exception skips that line, the finally does the destroy.
				tf = null;
			} catch (Throwable e) {
				IConst.debug(e);
			} finally {
				if (null!=tf) {
					tf.destroy();
				}
			}
			// Returns true even when the test servlet failed, so the caller never runs the real
			// chain for these requests.
			return true;
		}
		return false;
	}
	
	/**
	 * 销毁
	 */
	@Override
	public void destroy(){
		
		// Order matters: the running flag and registered destroy hooks go first, then each plugin
		// is destroyed in list order. Only after that are the list, streams, base manager and
		// shared helpers released.
		IConst.running=false;
		IbatisUtil.destroy();
		DestroyManager.destroyAll();
		_ins=null;
		
		//先前无法判断当前所有子filter的destroy所调用的类所采取的策略是按照数组的顺序进行的，否则会引起error
		//因为可能会先将公共的由于处理的早
		//还有就是服务器reload，可能会先reload本地资源，导致线程死亡是否发生类异常，故此进行所有的进行
		//销毁  然后再将list清空
		if(null!=data){
			for(Filter it : data){
				// Each plugin is destroyed separately so one failure does not prevent the rest
				// from being destroyed.
				try {
					it.destroy();
				} catch (Throwable e) {
					IConst.log(e);
				}
			}
			data.clear();
		}
		data=null;
		
		MyOutputStream.destroy();
		
		super.destroy();
		
		CharsetDetector.destroy();
		
		if(null!=allPlugInAcc){
			allPlugInAcc.clear();
		}
		allPlugInAcc=null;
		
		servletContext=null;
		
		// `SgChannel.getInstance` is called after the rest of cleanup to obtain the channel and
		// close it.
		SgChannel sgcl=SgChannel.getInstance();
		if(null!=sgcl)
			sgcl.destory();
		
		RequestTools.destroy();
	}
	

	
	public FilterPlugsArrayList<IPlugIn> getData() {
		return data;
	}
	
	//==================================  for chart  ==============================================//
	/**
	 * 获取所有过滤器信息
	 * @return
	 */
	public List<Map<String,Object>> getAllFilterPlugInfo(){
		List<Map<String,Object>> ret=new ArrayList<Map<String,Object>>();
		for(IPlugIn ip:data){
			// Only `BaseFilter` plugins contribute entries; other plugins are left out of the
			// chart data.
			if(ip instanceof BaseFilter)
				ret.add(((BaseFilter)ip).getTemplateData());
		}
		return ret;
	}
	/**
	 * 设置管理的插件是否启用标记
	 */
	public int setFilterEnabled(Map<String,Object> names){
		int ret=0;
		for(IPlugIn ip:data){
			for(String key:names.keySet()){
				// Keys equal to "ConfigCoreFilter", ignoring case, are skipped, so that plugin
				// cannot be switched off here.
				if("ConfigCoreFilter".equalsIgnoreCase(key))
					continue;
				if(null!=ip&&ip instanceof BaseFilter&&null!=key&&0<key.length()&&key.equals(((BaseFilter)ip).getPlugInName())){
					String va = IConst.setFieldValue(ip.getClass(),"enable", names.get(key).toString(), (BaseFilter) ip,true);
					// Counts updates whose result is not "0". For example, {"PassFilter":false}
					// matching one plugin, with a non-"0" result, returns 1.
					ret+="0".equals(va)?0:1;
				}
			}
		}
		return ret;
	} 
	/**
	 * 获取该过滤器下的详细信息
	 * @param openId
	 */
	
	
	public List<Map<String,String>> getFilterDetailInfo(String openId){
		// The common-config id returns the writable global fields instead of plugin properties.
		if(IConst.commonConfig.equals(openId))
			return getIConstField();
		List<Map<String,String>> ret=null;
		for(IPlugIn ip:data){
			if(ip instanceof BaseFilter&&openId!=null&&openId.equals(((BaseFilter)ip).getPlugInName())){
				//传入动态的字段映射放回的子对象
				ret=((BaseFilter) ip).getAllProperty();
				break;
			}
		}
		//特殊处理过滤字段
		Field[] fs=MTXLoadJar.getAllDeclaredFieldsWithAnnotations(IConst.class, Property.class);
		Object tmprow=null;
		// Iterating over an array copy lets entries be removed from `ret` during the loop. Any
		// property whose name matches a global `@Property` field is dropped.
		for(Object o:ret.toArray()){
			tmprow=o;
			String key=(String) ((Map<?, ?>)tmprow).get("name");
			for(Field f:fs){
				if(key!=null&&null!=f&&key.equals(f.getName())){
					ret.remove(tmprow);
					break;
				}
			}
		}
		
		return ret;
	}
	
	public String getMonitorDesc(String openId){
		for(IPlugIn ip:data){
			if(ip instanceof BaseFilter&&openId.equals(((BaseFilter)ip).getPlugInName())){
				//传入动态的字段映射放回的子对象
				return ((BaseFilter) ip).getDesc();
			}
		}
		
		// Falls back to the global description when no plugin has the given name.
		return IConst.class.getAnnotation(MBean.class).description();
		
	}
	
	public List<Map<String,String>> getIConstField(){
		List<Map<String,String>> retList=new ArrayList<Map<String,String>>();
		Map<String,String> dd=null; 
		Class<IConst> cl=IConst.class;
		Field[] tms;
		try {
			 tms = MTXLoadJar.getAllDeclaredFieldsWithAnnotations(cl, Property.class);
			 Property pro=null;
			for(Field f:tms){
				pro=f.getAnnotation(Property.class);
				// Only writable annotated fields are listed. `f.get(null)` reads them as static
				// fields.
				if(null!=pro&&pro.writable()){
					dd=new HashMap<String,String>();
					dd.put("name", f.getName());
					dd.put("value", String.valueOf(f.get(null)));
					dd.put("desc",null!=pro?pro.description():null);
					// The type's simple name is compared ignoring case, so both `boolean` and
					// `Boolean` fields are marked "yes".
					dd.put("isBoolean", "boolean".equalsIgnoreCase(f.getType().getSimpleName())?"yes":"no");
					retList.add(dd);
				}
			}
		} catch (IllegalAccessException e) {
			GeneConst.log(e);
		}
		
		return retList;
	}
	
	public String setMonitorProperty(String openId, Map<String,String> property) {
		//若是全局变量则进行处理
		if(null==openId||null==property||0==property.size())
			return "0";
		
		// For the common-config id, only the first key that names a static annotated global field
		// is applied, and its result is returned; "0" means nothing matched.
		if(IConst.commonConfig.equals(openId)){
			//特殊处理过滤字段
			Field[] fs=MTXLoadJar.getAllDeclaredFieldsWithAnnotations(IConst.class, Property.class);
			try {
				for(Object o:property.keySet()){
					String key=(String) o;
					for(Field f:fs){
						if(key!=null&&key.equals(f.getName())&&Modifier.isStatic(f.getModifiers()))
							return IConst.setFieldValue(IConst.class, key, property.get(key), null,true);
					}
				}
				return "0";
			} catch (IllegalArgumentException e) {
				GeneConst.log(e);
			}
			return "0";
		}
		BaseFilter tmpfil=null;
		for(IPlugIn ip:data){
			if(ip instanceof BaseFilter&&openId.equals(((BaseFilter)ip).getPlugInName())){
				tmpfil=((BaseFilter) ip);
				break;
			}
		}
		
		String ret=null;
		// Only the first entry of the map is applied to the matched plugin; any other entries are
		// ignored.
		for(String key:property.keySet()){
			ret=IConst.setFieldValue(tmpfil.getClass(),key, property.get(key), tmpfil,true);
			break;
		}
		
		return ret;
	}
	public static void addErrCnt(Class<IPlugIn> k){
		
		// Finds the plugin by class name on the shared instance and increments its error counter.
		// `addWarnCnt` does the same for warnings.
		FilterPlugManager.getInstance().getPlugIn(k).addErrCnt();
	}
	public static void addWarnCnt(Class<IPlugIn> k){
		FilterPlugManager.getInstance().getPlugIn(k).addWarnCnt();
	}
}
