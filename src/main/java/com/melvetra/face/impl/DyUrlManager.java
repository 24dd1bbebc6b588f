/*
 * Lazily creates a singleton that loads the IDyUrl classes listed in one config entry. It runs
 * them in order as request filters and stops at the first one that returns true.
 */
package com.melvetra.face.impl;

import com.melvetra.core.common.IConst;
import com.melvetra.core.common.manager.ConfigManager;
import com.melvetra.face.IDyUrl;

import javax.servlet.FilterChain;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * 
 * 动态过滤url
 *
 */
public class DyUrlManager extends BaseDyUrl {

	private static final long serialVersionUID = 8012989684949860176L;
	private IDyUrl[] urls = null ;
	
	/**
	 * 销毁
	 */
	@Override
	public void destroy(){
		if(null != urls){
			for(IDyUrl url: urls) 
				if(null != url)url.destroy();
		}
		urls = null ;
	}
	private DyUrlManager(){
		init();
	}
	
	private static DyUrlManager _ins = null ;
	public static DyUrlManager getInstance(){
		if(_ins == null) _ins = new DyUrlManager();
		return _ins ;
	}
	
	public void init(){
		// Loading happens only while urls is null, so a later init after destroy loads the classes
		// again.
		if(null == urls){
			String confi = ConfigManager.getInstance().getConfig(IDyUrl.class.getName());
			if(null == confi)return ;
			// Entries are split by IConst.szSplitPattern. A class that fails to load leaves its
			// slot null, and both destroy and doFilter skip null slots.
			String[] pathes = confi.split(IConst.szSplitPattern);
			 urls = new IDyUrl[pathes.length];
			int i = 0 ;
			for(String pathName: pathes){
				try {
					urls[i ++]=(IDyUrl) Class.forName(pathName).newInstance();
				} catch (Exception e) {					
					IConst.debug(e) ;
				}
			}
		}
	}
	
	@Override		
	public boolean doFilter(ServletRequest req, ServletResponse rsp,FilterChain chain) {			  
		// When this switch is off, no filter runs and the result is false.
		if(IConst.runWebSiteSafeGene){
			if(null != urls) {								
				IDyUrl[] urls = this.urls;
				for(IDyUrl url : urls){
					// 加载失败的类留空
					if(null != url && url.doFilter(req, rsp, chain))
						return true ;
				}	
			}
		}
		return false ;
	}
	
}
