/*
 * Keeps one shared map of allowed URLs. It is built on the first getUrl call from the menu URLs
 * returned by an IParameters implementation plus the URLs stored by getQi73Info, and later calls
 * return that same map.
 */
package com.melvetra.plugin.saferequestpath;

import com.melvetra.core.common.GenericsInstanceFactory;
import com.melvetra.core.tools.dbtools.IbatisUtil;
import com.melvetra.face.IParameters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletRequest;

/**
 * 安全地址管理
 */
public class UrlManager{
    private static UrlManager instance = null;

    public static UrlManager getInstance() {
        
        if (null == instance) {
            instance = new UrlManager();
        }
        return instance;
    }
    private Map<String, Object> url = null;
    /**
     * 首次调用时加载菜单地址和已学习的地址，之后返回缓存结果
     * @param request HttpServletRequest
     * @return Map
     */
    public Map<String, Object> getUrl(HttpServletRequest request, FilterConfig fc) {
        if(null == this.url) {
            this.url = GenericsInstanceFactory.getInstance3_1(false, IParameters.class).getMenuUrl(request, fc);
            // A null menu map is replaced by an empty one so the stored URLs can still be added.
            if(null == this.url) this.url = new HashMap<String, Object>();
            List<Object> list = IbatisUtil.queryForList("getQi73Info");
            // Each row is cast to String, and null or empty entries are skipped. Every value is
            // Boolean.TRUE, since callers test only the keys.
            for(int i = list.size(); --i>=0;) {
                Object obj = list.get(i);
                if(null == obj) 
                    continue;
                String uri = (String)obj;
                if(uri.length()>0) {
                    this.url.put( uri, Boolean.TRUE );
                }
            }
        }
        return this.url;
    }
}
