// Stand-in for the host web framework's (TA2) uploaded file: a file on disk with its name, type
// and size.
package com.yinhai.xui.taglib.paramer;

import java.io.File;

public class DiskFile extends File {

	private static final long serialVersionUID = 1L;

	private String contentType;
	private String fileName;
	private int fileSize;

	public DiskFile(String path) {
		super(path);
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
}
