/*
 * Wraps only POST requests whose content type begins with IConst.multipart_form_data, using
 * BaseFilter's createMultipartRequestWrapper, and passes the result down the chain. Every other
 * request, including GET and form-urlencoded POST, goes on untouched. Both tests must pass, so a
 * multipart PUT is not wrapped.
 */
package com.melvetra.plugin.requestinputstream;

import com.melvetra.annotations.MBean;
import com.melvetra.annotations.MTSafePlugin;
import com.melvetra.core.common.BaseFilter;
import com.melvetra.core.common.IConst;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

@MBean(description = "<h3>POST数据流安全处理插件</h3><li>本插件只处理POST时multipart/form-data类型的数据</li><li>插件读取request流stream后，struts等框架不会再二次读取流而浪费性能，直接通过getParameter、getParameterValues等进行获取输入数据，包含上传文件的情况</li><li>当前JVM可用内存小于50M(IConst.cacheFieldMemFreeSize)，且文本字段大于1M（IConst.maxCacheFieldDataSize）时普通文本输入数据自动缓存为文件，从而降低内存开销、防止内存泄露，而开发人员对数据的使用和常规方式一样</li><li>上传文件名、包含路径最大允许长度为2048字节，可通过IConst.maxPostFileNameSize配置，通常IConst.DEFAULT_LINE_SIZE等于当前配置的值加上500字节</li><li>允许动态调整整个post最大允许字节数(IConst.maxPostDataSize)，默认为8796093022207M</li><li>允许动态调整post最大允上传文件许字节数(IConst.maxPostFileDataSize)，默认为8796093022207M</li><li>默认情况下，表单文本最大允许录入5M数据，可通过IConst.maxPostFieldDataSize进行调整</li><li>允许开发人员扩展开发、结合当前上下文（模块）控制特定字段数据长度、上传文件数据允许长度;见接口ICheckPostFile<br></li><li>注意：当url和post字段中有同名字段时getParameter优先返回url中的数据，该特性和struts 1x,struts 2x一致</li><li>本插件被防篡改插件RequestParameterFilter依赖</li>", objectName = "RequestInputStreamFilter")
@MTSafePlugin(ver = "$$Revision$$", lastReleaseDate = "$$Date$$", author = "dev_b")
public class RequestInputStreamFilter extends BaseFilter {

	private static final long serialVersionUID = -6227314527221187454L;

	/**
	 * 
	 * @see com.melvetra.core.common.BaseFilter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// String.valueOf turns a missing content type into the text "null", so a bodiless request
		// fails the prefix test instead of throwing. Lowercasing makes the header's case
		// irrelevant.
		String ct = String.valueOf(request.getContentType()).toLowerCase();
		// startsWith lets a boundary parameter follow the type, as in "multipart/form-data;
		// boundary=x". The method name must be exactly "POST".
		if (ct.startsWith(IConst.multipart_form_data) && "POST".equals(((HttpServletRequest) request).getMethod())) {
			// The wrapper replaces the request so that every later filter and servlet reads the
			// body through it.
			request = createMultipartRequestWrapper(request, response);
		}
		super.doFilter(request, response, chain);
	}

}
