/*
 * Adds client script to .do and .jsp requests through the IParameters instance. It then takes a
 * referer passed as a URL parameter and stores it on the multipart request wrapper, so later code
 * can read a referer when the browser sent none. ipm is created in init and cleared in destroy, so
 * doFilter needs init to have run first.
 */
package com.melvetra.plugin.magicurl;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.IConst;
import com.melvetra.face.IMyRequest;
import com.melvetra.face.IParameters;
import com.melvetra.face.impl.ParametersImpl;
import com.melvetra.plugin.requestinputstream.requeststream.MultipartRequestWrapper;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

@MBean(description = "<h3>弹出窗口referer丢失修正处理</h3><li>当jsp中通过js open url时会导致后端无法获取到referer，本插件的主要功能就是对该问题进行智能修正，开发人员无须关心和做任何处理</li><li>本插件被SecurityRefererFilter插件依赖</li>", objectName = "MagicUrlFilter")
@MTSafePlugin(ver = "$$Revision$$", lastReleaseDate = "$$Date$$", author = "dev_b")
public class MagicUrlFilter extends BaseFilter {

    private static final long serialVersionUID = 8368539863974876858L;

    /**
     * 系统参数接口实例<br>
     * 提供javascript动态注入功能<br>
     */
    private IParameters ipm = null;

    /**
     * 对.do、.jsp请求注入客户端脚本，<br>
     * 并将url参数中的referer设置到请求包装对象中
     *
     */
    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest req = (HttpServletRequest) request;
        String safeGeneURI = IConst.getSafeGeneURI(req, response);
        // A null URI skips the script step, but the query string is still checked.
        if (null != safeGeneURI && (safeGeneURI.endsWith(".do") || safeGeneURI.endsWith(".jsp"))) {
            ipm.doClientJScript(request, null);
        }
        // 从参数解析中获得
        String inner = req.getQueryString();
        if (null != inner) {
            String qs = inner.trim();
            int qsl = qs.length();
            if (0 < qsl) {
                String referer = IConst.referer;
                if (-1 < qs.indexOf(referer + "=")) {
                    referer = qs.replaceAll("(.*?referer=)|([&=].*$)", "");
                    referer = IConst.urlDecode(referer, false);
                    // Any spaces left in the decoded value are turned back into '+'.
                    referer = referer.replaceAll(" ", "+");
                    HttpServletRequest httpsrvreq = createMultipartRequestWrapper(request, response);
                    // The referer is set only when the wrapper is a MultipartRequestWrapper; in
                    // any other case it is dropped.
                    if (httpsrvreq instanceof MultipartRequestWrapper) {
                        ((IMyRequest) httpsrvreq).setReferer(referer);
                    }
                }
            }
        }
        // The chain continues with the original request object, not with httpsrvreq.
        super.doFilter(request, response, chain);
    }

    /**
     * 释放资源，将成员对象置为null
     *
     */
    @Override
    public void destroy() {
        ipm = null;
        super.destroy();
    }

    /**
     * 初始化系统参数接口实例
     *
     */
    @Override
    public void init(FilterConfig config) {
        // doFilter calls ipm without a null check, so it must be set here before any request
        // arrives.
        ipm = new ParametersImpl();
        super.init(config);
    }

}
