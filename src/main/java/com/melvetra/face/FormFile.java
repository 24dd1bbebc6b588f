/*
 * View of an uploaded file's stored path, content type, name and size, with a text encoding that
 * can be set.
 */
package com.melvetra.face;

/**
 * 上传文件
 */
public interface FormFile {
	String getFilePath();

	String getContentType();

	String getFileName();

	int getFileSize();

	String getEncoding();

	void setEncoding(String encoding);
}
