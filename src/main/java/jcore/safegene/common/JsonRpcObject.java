/*
 * Base for objects the JSON-RPC servlet calls: it only carries the current request, which the
 * servlet sets before each call, and marks it transient so a serialized object drops it.
 */
package jcore.safegene.common;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

/**
 * JSON-RPC服务对象的基类：JSONRPCServlet按"对象名.方法名"调用子类的public方法，
 * 调用前通过setRequest传入当前请求
 */
public class JsonRpcObject implements Serializable {
	private static final long serialVersionUID = -5287402136655069014L;

	private transient HttpServletRequest request;

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}
}
