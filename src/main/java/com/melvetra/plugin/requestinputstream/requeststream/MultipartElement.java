/*
 * Holds one part of a multipart/form-data body. The isFile flag, set by the constructor used,
 * tells which storage is filled. Text parts keep their bytes in data and decode them on demand in
 * getValue. File parts, and text parts cached to disk, keep a File and leave data null. Changing
 * the encoding later changes what getValue returns.
 */
package com.melvetra.plugin.requestinputstream.requeststream;

import com.melvetra.core.common.GeneConst;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * multipart/form-data中的一个数据段：文本字段（数据在内存中）或文件（数据在临时文件中）
 */
public class MultipartElement implements Serializable {
	private static final long serialVersionUID = 6418841376407729541L;
	/** 字段名 */
	protected String name;
	/** 上传文件名，文本字段为null */
	protected String fileName;
	protected String contentType;
	protected String encoding;
	/** 文本字段的原始字节 */
	protected byte[] data;
	/** 文件数据（或缓存到硬盘的超长文本字段）所在的临时文件 */
	protected File file;
	protected boolean isFile;

	/** 文本字段 */
	public MultipartElement(String name, byte[] data, String encoding) {
		this.name = name;
		this.data = data;
		this.encoding = encoding;
		this.isFile = false;
	}

	/** 文件字段，fileName为null时是缓存到硬盘的文本字段 */
	public MultipartElement(String name, String fileName, String contentType, File file, String encoding) {
		this.name = name;
		this.fileName = fileName;
		this.contentType = contentType;
		this.file = file;
		this.encoding = encoding;
		this.isFile = true;
	}

	public String getName() {
		return name;
	}

	/** 按当前字符集解码文本字段 */
	public String getValue() {
		// File parts never set data, so getValue returns null for them; use getFile instead.
		if (null == data) {
			return null;
		}
		try {
			// A null encoding falls back to the shared charset from GeneConst.
			return new String(data, null == encoding ? GeneConst.charset : encoding);
		} catch (UnsupportedEncodingException e) {
			GeneConst.log(e);
			// An unknown charset name is logged, and the bytes are decoded with the platform
			// default instead.
			return new String(data);
		}
	}

	public boolean isFile() {
		return isFile;
	}

	public File getFile() {
		return file;
	}

	public String getFileName() {
		return fileName;
	}

	public String getContentType() {
		return contentType;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
}
