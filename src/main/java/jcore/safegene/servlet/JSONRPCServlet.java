/*
 * Serves JSON-RPC calls over POST. doPost reads the body in the request's charset, splits the
 * method at its last dot into object and method names, takes the object from the session or
 * creates it by class name, matches a public method by name and argument count while converting
 * the JSON parameters, and invokes it under the object's lock. Every outcome, failures included,
 * is written as one JSON object with id and result, plus an error with code and message when the
 * call did not succeed.
 */
package jcore.safegene.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.Clob;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jcore.safegene.common.JsonRpcObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;

/**
 * JSON-RPC服务：POST的请求体为{"id":1,"method":"对象名.方法名","params":[...]}，
 * 响应为{"id":1,"result":...}或{"id":1,"result":null,"error":{"code":..,"message":..}}。
 * <li>对象名是会话中注册的JsonRpcObject属性名；会话中没有时，对象名须为JsonRpcObject子类的类名，
 * 创建实例后以该名字注册到会话</li>
 * <li>只能调用JsonRpcObject子类声明的public方法，按方法名和参数个数匹配，调用前setRequest</li>
 * <li>参数：JSON字符串、数字、布尔值转为String，对象转为Map（其中的数组转为List，数字、布尔值转为String）</li>
 * <li>结果：Map为对象，Collection和数组为数组，Date为"yyyy-MM-dd HH:mm:ss"，其它对象为toString()</li>
 */
public class JSONRPCServlet extends HttpServlet {
	private static final long serialVersionUID = 2630452108126932771L;

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Without a declared request encoding UTF-8 is used, and the same charset labels the
		// response.
		String charset = null != request.getCharacterEncoding() ? request.getCharacterEncoding() : "UTF-8";
		JsonElement id = null;
		Object result = null;
		int code = 0;
		String message = null;
		try {
			JsonObject call = JsonParser.parseString(readBody(request.getInputStream(), charset)).getAsJsonObject();
			id = call.get("id");
			String method = call.get("method").getAsString();
			// A missing or non-array params is treated as no arguments, so only zero-argument
			// methods match.
			JsonArray params = null != call.get("params") && call.get("params").isJsonArray() ? call.getAsJsonArray("params") : new JsonArray();
			int i = method.lastIndexOf('.');
			// The split is at the last dot, so package dots stay in the object name; e.g.
			// a.b.Svc.list gives object a.b.Svc and method list, while a name with no dot, or
			// starting with one, gets no object.
			JsonRpcObject obj = 0 < i ? getObject(request, method.substring(0, i)) : null;
			if (null == obj) {
				code = -32601;
				message = "没有注册的对象：" + method;
			} else {
				Object[] args = new Object[params.size()];
				Method m = findMethod(obj.getClass(), method.substring(i + 1), params, args);
				if (null == m) {
					code = -32601;
					message = "没有匹配的方法：" + method;
				} else {
					// Locking the object keeps setRequest and the call together, so a concurrent
					// call on the same session object cannot swap the request mid-call.
					synchronized (obj) {
						obj.setRequest(request);
						result = m.invoke(obj, args);
					}
				}
			}
		} catch (InvocationTargetException e) {
			// The called method's own exception is reported rather than the reflective wrapper.
			Throwable t = null != e.getCause() ? e.getCause() : e;
			code = -32000;
			message = String.valueOf(t);
		} catch (IllegalAccessException e) {
			code = -32601;
			message = String.valueOf(e);
		} catch (RuntimeException e) {
			// Any other runtime failure, from a missing method field to malformed JSON, is
			// reported as a format error; id may still be null then and is written as null.
			code = -32700;
			message = "JSON-RPC请求格式错误：" + e.getMessage();
		}
		StringWriter sw = new StringWriter();
		JsonWriter w = new JsonWriter(sw);
		w.setLenient(true);
		w.beginObject();
		w.name("id");
		writeValue(w, id);
		w.name("result");
		// result is null whenever a code is set, so an error response always carries result null.
		writeValue(w, 0 == code ? result : null);
		if (0 != code) {
			w.name("error").beginObject().name("code").value(code).name("message").value(message).endObject();
		}
		w.endObject();
		w.close();
		response.setContentType("application/json;charset=" + charset);
		response.setCharacterEncoding(charset);
		Writer out = response.getWriter();
		out.write(sw.toString());
		out.flush();
	}

	/** 会话中注册的对象，或按类名创建并注册到会话 */
	protected JsonRpcObject getObject(HttpServletRequest request, String name) {
		// No session is created for the lookup; without one the object is built anew for each call
		// and not kept.
		HttpSession session = request.getSession(false);
		Object obj = null != session ? session.getAttribute(name) : null;
		// Only an attribute of JsonRpcObject type counts; any other attribute under that name
		// falls through to loading a class of that name.
		if (obj instanceof JsonRpcObject) {
			return (JsonRpcObject) obj;
		}
		try {
			// Passing false loads the class without running its static initializers; they run only
			// if it is instantiated below.
			Class<?> c = Class.forName(name, false, JSONRPCServlet.class.getClassLoader());
			// Only concrete JsonRpcObject subclasses qualify; newInstance also needs an accessible
			// no-argument constructor, else the catch returns null.
			if (!JsonRpcObject.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) {
				return null;
			}
			JsonRpcObject rpc = (JsonRpcObject) c.newInstance();
			if (null != session) {
				// Stored under the requested name, so later calls in the session reuse the object
				// and its state.
				session.setAttribute(name, rpc);
			}
			return rpc;
		} catch (Exception e) {
			return null;
		}
	}

	/** 按名字、参数个数找方法，参数能转换时把转换结果放进args */
	protected Method findMethod(Class<?> c, String name, JsonArray params, Object[] args) {
		// getMethods includes inherited public methods; the filter keeps only those declared in a
		// JsonRpcObject subclass, so getRequest, setRequest and Object's methods are never
		// callable.
		for (Method m : c.getMethods()) {
			Class<?> dc = m.getDeclaringClass();
			if (!m.getName().equals(name) || m.getParameterTypes().length != params.size() || JsonRpcObject.class == dc
					|| !JsonRpcObject.class.isAssignableFrom(dc)) {
				continue;
			}
			// Arguments go into args as they convert, so a failed candidate may leave slots
			// filled, but the next candidate has the same count and overwrites every slot.
			try {
				Type[] types = m.getGenericParameterTypes();
				for (int i = 0; i < types.length; i++) {
					args[i] = toJava(params.get(i), types[i]);
				}
				return m;
			} catch (RuntimeException e) {
				// 参数类型不符，继续找同名方法
			}
		}
		return null;
	}

	protected Object toJava(JsonElement e, Type type) {
		// Only the raw class is judged; e.g. Map<String, Object> counts as Map.
		Class<?> raw = type instanceof Class ? (Class<?>) type : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
		if (null == e || e.isJsonNull()) {
			return null;
		}
		// A String parameter takes a primitive's text, e.g. 12 gives "12" and true gives "true",
		// and an object or array as its JSON text.
		if (String.class == raw) {
			return e.isJsonPrimitive() ? e.getAsString() : e.toString();
		} else if (raw.isAssignableFrom(LinkedHashMap.class) && e.isJsonObject()) {
			return toJava(e);
		}
		// Any other pairing throws, which findMethod treats as a mismatch before trying the next
		// method.
		throw new IllegalArgumentException(type + " <- " + e);
	}

	/** 对象转为Map，数组转为List，其它值转为字符串 */
	protected Object toJava(JsonElement e) {
		if (null == e || e.isJsonNull()) {
			return null;
		} else if (e.isJsonObject()) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
				m.put(en.getKey(), toJava(en.getValue()));
			}
			return m;
		} else if (e.isJsonArray()) {
			List<Object> l = new ArrayList<Object>();
			for (JsonElement el : e.getAsJsonArray()) {
				l.add(toJava(el));
			}
			return l;
		}
		// Numbers and booleans become their text, e.g. 7 gives "7" and false gives "false".
		return e.getAsString();
	}

	protected void writeValue(JsonWriter w, Object v) throws IOException {
		// A JSON null is written like a Java null, so a missing or null id comes back as null.
		if (null == v || (v instanceof JsonElement && ((JsonElement) v).isJsonNull())) {
			w.nullValue();
		} else if (v instanceof JsonElement) {
			// Other JSON elements, such as the request id, are copied as raw JSON, so a numeric id
			// stays numeric.
			w.jsonValue(v.toString());
		} else if (v instanceof Boolean) {
			w.value((Boolean) v);
		} else if (v instanceof Number) {
			w.value((Number) v);
		} else if (v instanceof Date) {
			// A formatter is made per value because SimpleDateFormat instances are not meant to be
			// shared across threads; it uses the server's default time zone.
			w.value(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) v));
		} else if (v instanceof Map) {
			w.beginObject();
			for (Map.Entry<?, ?> en : ((Map<?, ?>) v).entrySet()) {
				// Keys go through String.valueOf, so a null key is written as "null".
				w.name(String.valueOf(en.getKey()));
				writeValue(w, en.getValue());
			}
			w.endObject();
		} else if (v instanceof Collection) {
			w.beginArray();
			for (Object o : (Collection<?>) v) {
				writeValue(w, o);
			}
			w.endArray();
		} else if (v.getClass().isArray()) {
			w.beginArray();
			for (int i = 0, n = Array.getLength(v); i < n; i++) {
				writeValue(w, Array.get(v, i));
			}
			w.endArray();
		} else if (v instanceof Clob) {
			try {
				Clob c = (Clob) v;
				// Clob positions start at 1, so this reads the whole value, its length cast to
				// int; a read failure writes null.
				w.value(c.getSubString(1, (int) c.length()));
			} catch (java.sql.SQLException e) {
				w.nullValue();
			}
		} else {
			// Anything else, beans included, is written as its toString text.
			w.value(v.toString());
		}
	}

	private static String readBody(InputStream in, String charset) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		// The whole body is collected before decoding, so a multi-byte character split across two
		// reads still decodes correctly.
		while (-1 < (n = in.read(buf))) {
			baos.write(buf, 0, n);
		}
		return new String(baos.toByteArray(), charset);
	}
}
