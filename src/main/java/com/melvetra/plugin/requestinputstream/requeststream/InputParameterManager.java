/*
 * Parses a POST body once, during construction, into parameter maps. Multipart bodies are walked
 * with MultipartIterator into text fields and DiskFile uploads, and urlencoded bodies are scanned
 * character by character into key/value pairs. Text values pass through IConst.checkInputParameter
 * and upload keys through IConst.doHashCheck; both share mHashCode and mHashKey, and a detected
 * attack stops parsing. Lookups go through postTextElements, whose get answers keys found in
 * fileElements from there, so a nameless multipart part reads as text. destroy drops the upload
 * map, after which getFiles returns null.
 */
package com.melvetra.plugin.requestinputstream.requeststream;

import com.melvetra.core.common.BreakFilterAndCloseResponseException;
import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;
import com.melvetra.face.IMyRequest;
import com.melvetra.face.impl.ParametersImpl;
import com.melvetra.plugin.requestinputstream.RequestInputStreamFilter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class InputParameterManager implements Serializable {
	private static final long serialVersionUID = -2626750697196002520L;
	private ServletConfig servlet;

	/**
	 * @param servlet the servlet to set
	 */
	public void setServlet(HttpServlet servlet) {
		this.servlet = servlet;
	}

	/**
	 * @return the servlet
	 */
	public ServletConfig getServlet() {
		return servlet;
	}

	/** 流数据对象 */
	protected Map<String, Object> fileElements = null;
	/**
	 * This map is filled by both parsers and is what getParameter, getParameters and
	 * getAllParameter read.
	 */
	protected Map<String, Object> postTextElements = null;
	private boolean isStream = false;
	/**
	 * These are per-request tallies passed to every IConst check; their contents are decided
	 * inside IConst.
	 */
	public Map<Integer, Integer> mHashCode = new HashMap<Integer, Integer>();
	public Map<String, Integer> mHashKey = new HashMap<String, Integer>();
	/**
	 * Once this is true, upload entries are no longer stored and the multipart loop breaks; the
	 * constructor's last line overwrites it.
	 */
	protected boolean bHashAttack = false;
	private HttpSession session;
	private HttpServletRequest request;
	private ServletResponse response;

	/** 创建文本字段 */
	protected void createTextElement(HttpServletRequest request, MultipartElement multipartElement) {
		Object value = null;
		Object key = null;
		// Each text field is wrapped in a one-element array; the map's own put merges repeated
		// names.
		value = new String[] { multipartElement.getValue() };
		postTextElements.put(multipartElement.getName(), value);
	}

	/** 解析逻辑 */
	public InputParameterManager(HttpServletRequest request, ServletResponse response) {
		this.response = response;
		this.request = request;
		this.session = request.getSession(false);
		String contentType = request.getContentType();
		String method = request.getMethod();
		// The map must exist before either parser runs, since both store into it.
		postTextElements = new HashMap<String, Object>() {
			private static final long serialVersionUID = -1482987639333077823L;

			@Override
			public Object get(Object key) {
				Object value = null;
				// A key present in fileElements is answered only from there: a DiskFile without a
				// file name becomes its decoded text, a DiskFile with one is returned itself, and
				// any other value gives null.
				if (null != fileElements && fileElements.containsKey(key)) {
					if (null != fileElements && fileElements.containsKey(key)) {
						value = fileElements.get(key);
						if (null != value && value instanceof DiskFile) {
							DiskFile fileDisk = (DiskFile) value;
							// 如果没有文件名则当普通参数处理
							if (null == fileDisk.getFileName()) {
								String field = fileDisk.getFieldAsString();
								if (null != field) {
									value = new String[] { field };
								}
							}
						} else {
							value = null;
						}
					}
				} else {
					value = super.get(key);
				}
				return value;
			}

			@Override
			public Object put(String key, Object value) {
				// The value is checked first; if the name already has a value, the two are merged
				// by IConst.arraycopy, so a second "a" joins the first instead of replacing it.
				value = IConst.checkInputParameter(key, value, request, response, mHashCode, mHashKey);
				// This calls the overridden get, so a key already held in fileElements counts as
				// present.
				if (null == get(key)) {
					return super.put(key, value);
				}
				return super.put(key, IConst.arraycopy(get(key), value));
			}
		};

		// Only a POST with a content type is parsed; other requests go straight to the final
		// parameter check.
		if (null != contentType && "POST".equalsIgnoreCase(method)) {
			// 以下是处理流数据
			if (contentType.startsWith(IConst.multipart_form_data)) {

				isStream = true;
				try {
					MultipartIterator multipartIterator = new MultipartIterator(request, 4096, IConst.maxPostDataSize.longValue(), response);
					Object value = null;
					fileElements = new HashMap<String, Object>() {
						private static final long serialVersionUID = 1L;

						@Override
						public Object put(String key, Object value) {

							// The hash check runs only while no attack has been found and the
							// response is not committed; the first failure sets bHashAttack and
							// flags the iterator so the loop stops.
							if (!bHashAttack && !response.isCommitted() && !(bHashAttack = IConst.doHashCheck(key, request, response, mHashCode, mHashKey))) {
								return super.put(key, IConst.arraycopy(get(key), value));
							} else {
								multipartIterator.maxLengthExceeded = true;
								return null;
							}
						}
					};
					MultipartElement multipartElement = null;
					while (null != (multipartElement = multipartIterator.getNextElement())) {// 下一个对象
						// The iterator's current charset overrides the element's own encoding.
						if (null != multipartIterator.curCharset) {
							multipartElement.setEncoding(multipartIterator.curCharset);
						}
						if (!multipartElement.isFile()) { // 获取文本域数据
							createTextElement(request, multipartElement);
							// Checking the text value may have closed the response, which commits
							// it, so parsing is cut short.
							if (bHashAttack || response.isCommitted()) {
								multipartIterator.maxLengthExceeded = true;
							}
						} else {
							createDiskFile(multipartElement);// 获取文件域及文件数据
						}
						if (bHashAttack || multipartIterator.isMaxLengthExceeded()) {
							break;
						}
					}
				} catch (BreakFilterAndCloseResponseException rcex) {
					// 停止后续流程
					throw rcex;
				} catch (Throwable e) {
					GeneConst.log(e);
				}
			} else {
				doMultipart_form_urlencoded(contentType, method);
			}
		}
		// This runs for every request and replaces any earlier bHashAttack value.
		bHashAttack = IConst.doCheckRequestParameter(request, response, mHashCode, mHashKey);
	}

	protected void doMultipart_form_urlencoded(String contentType, String method) {
		if (bHashAttack) {
			return;
		}
		// post请求(form表单提交)
		isStream = true;
		// For other content types isStream is set, but nothing is parsed.
		if (contentType.startsWith(IConst.multipart_form_urlencoded)) {
			try {
				String charsetName = request.getCharacterEncoding();
				if (null == charsetName || charsetName.length() == 0) {
					charsetName = IConst.charset;
				}
				BufferedReader br = new BufferedReader(new InputStreamReader(
						request.getInputStream(), charsetName));
				int charInt = -1;
				StringBuffer sBuffer = new StringBuffer();
				String key = null;
				String val = null;
				while (-1 < (charInt = br.read())) {
					// Limits are checked before each character is appended; while no key is set
					// the buffer holds a field name, so DEFAULT_LINE_SIZE characters with no '='
					// close the response.
					if (null == key && IConst.DEFAULT_LINE_SIZE <= sBuffer.length()) {
						sBuffer.delete(0, sBuffer.length());
						String msg = "检测到form表单超长字段名攻击，字段名长度超过DEFAULT_LINE_SIZE（" + IConst.DEFAULT_LINE_SIZE + "）设置";
						IConst.closeResponse(request, response, msg, RequestInputStreamFilter.class);
						return;
					}
					// val stays null until a '&' is reached, so this limit also covers a name
					// still being read.
					if (null == val && IConst.maxPostFieldDataSize <= sBuffer.length()) {
						sBuffer.delete(0, sBuffer.length());
						String msg = "检测到form表单超长字段数据攻击，数据长度超过maxPostFieldDataSize（" + IConst.maxPostFieldDataSize + "）设置";
						IConst.closeResponse(request, response, msg, RequestInputStreamFilter.class);
						return;
					}
					// A later '=' inside a value ends that text as a new key, replacing the one
					// before it.
					if ('=' == charInt) {// 键值分隔符
						key = IConst.urlDecode(sBuffer.toString(), false);
						sBuffer.delete(0, sBuffer.length());
						if (!IConst.checkFieldSafeName(request, (HttpServletResponse) response, key)) {
							return;
						}
						continue;
					} else if ('&' == charInt) {// 参数分隔符
						// An empty segment is skipped with key kept; e.g. in "a=&b=2" the '&'
						// finds an empty buffer, then "b" replaces "a" as key, so the empty value
						// is dropped.
						if (0 < sBuffer.length()) {
							val = IConst.urlDecode(sBuffer.toString(), false);
							sBuffer.delete(0, sBuffer.length());
							if (null != key && 0 < val.length()) {
								// Text with no '=' before the '&' is dropped because key is null.
								postTextElements.put(key, new String[] { val });
							}
							key = null;
							val = null;
						}
						continue;
					}
					sBuffer.append((char) charInt);
				}
				// The last pair has no trailing '&', so it is stored here; e.g. "a=1&b=2" stores b
				// at this point.
				if (null != key && 0 < sBuffer.length()) {
					if (0 < sBuffer.length()) {
						val = IConst.urlDecode(sBuffer.toString(), false);
						sBuffer.delete(0, sBuffer.length());
						if (null != key && 0 < val.length()) {
							postTextElements.put(key, new String[] { val });
							return;
						}
					}
				}
			} catch (IOException e) {
				IConst.log(e);
			}
			return;
		}
	}

	/** 实际是创建上传内容 */
	protected void createDiskFile(MultipartElement multipartElement) {
		File file = multipartElement.getFile();
		// Only parts whose temp file exists are recorded.
		if (file.exists()) {
			// 将DiskFile对象放到fileElements统一管理
			DiskFile diskFile = new DiskFile(file.getAbsolutePath());
			diskFile.setEncoding(multipartElement.getEncoding());// 设置字符集
			diskFile.setContentType(multipartElement.getContentType());
			diskFile.setFileName(multipartElement.getFileName());
			diskFile.setFileSize((int) file.length());
			fileElements.put(multipartElement.getName(), diskFile);
			// 将上传文件所对应的文件名放到postTextElements
			if (null != multipartElement.getFileName()) {
				// The client file name is stored under the field name plus "FileName"; e.g. field
				// "doc" gives "docFileName", going through the checked put.
				postTextElements.put(multipartElement.getName() + "FileName", multipartElement.getFileName());
			}
			// 有内容类型时放进会话和请求属性
			if (null != multipartElement.getContentType()) {
				if (null != session) {
					// The session receives the ParametersImpl conversion, while the request
					// attribute receives the raw File.
					session.setAttribute(multipartElement.getName(), ParametersImpl.ipm.convertDiskFile(diskFile, request));
				}
				request.setAttribute(multipartElement.getName(), file);
				if (request instanceof MultipartRequestWrapper) {
					((IMyRequest) request).setParameterDiskFile(multipartElement.getName(), diskFile);
				}
			}
			// The upload is also stored under its field name in the text map, after its entry in
			// fileElements.
			postTextElements.put(multipartElement.getName(), diskFile);
		}
	}

	public void destroy() {
		if (null != fileElements && 0 < fileElements.size()) {
			// 清空流对象
			fileElements.clear();
		}
		fileElements = null;
	}

	public String getParameter(String paramValueName) {
		// This read goes through the overridden get; when there are several values, the first is
		// returned.
		Object result = postTextElements.get(paramValueName);
		if (null == result) {
			return null;
		}
		if (result instanceof String) {
			return (String) result;
		}
		if (result instanceof String[]) {
			return ((String[]) result)[0];
		}
		return null;
	}

	public String[] getParameters(String paramValueName) {
		Object result = postTextElements.get(paramValueName);
		if (result instanceof String) {
			return new String[] { (String) result };
		}
		if (result instanceof String[]) {
			return (String[]) result;
		}
		return null;
	}

	public DiskFile getFile(String paramValueName) {
		DiskFile[] files = getFiles(paramValueName);
		return null == files || 0 == files.length ? null : files[0];
	}

	public DiskFile[] getFiles(String paramValueName) {
		if (null == fileElements) {
			return null;
		}
		// fileElements keeps each field's files as an Object[] (IConst.arraycopy)
		Object result = fileElements.get(paramValueName);
		if (result instanceof Object[]) {
			Object[] files = (Object[]) result;
			// Arrays.copyOf throws ArrayStoreException if any element is not a DiskFile.
			return Arrays.copyOf(files, files.length, DiskFile[].class);
		}
		return null;
	}

	/** 放入上传文件对象数组 */
	public InputParameterManager setFiles(String paramName, DiskFile[] value) {
		// This needs the multipart map; the put still passes through the hash check and the
		// arraycopy merge.
		fileElements.put(paramName, value);
		return this;
	}

	/** 合并文本参数和文件参数 */
	public Map<String, Object> getAllParameter() {
		Map<String, Object> all = new HashMap<String, Object>();
		if (null != postTextElements) {
			all.putAll(postTextElements);
		}
		if (null != fileElements) {
			// File entries overwrite text entries that have the same key.
			all.putAll(fileElements);
		}
		return all;
	}

}
