/*
 * Holds one multipart part that has been stored in a temporary file, together with its client file
 * name, content type, size and charset. filePath, not the File superclass path, is what
 * getAbsolutePath, the readers and delete use. delete clears filePath, after which getFileData
 * returns null and destroy does nothing. Every read sets delFlag, so destroy (also run by
 * finalize) removes the file afterwards. A part without a file name can be read back as text
 * through getFieldAsString, and writeBytes copies a byte array into a new temp file and repoints
 * filePath to it.
 */
package com.melvetra.plugin.requestinputstream.requeststream;

import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;
import com.melvetra.face.FormFile;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * 上传文件，保持了上传文件的文件名、内容类型以及大小属性，数据存放在临时文件里.
 */
public class DiskFile extends File implements FormFile, Serializable {
	private static final long serialVersionUID = 2541432115959122713L;
	/** 上传文件的文件名,由用户输入, */
	protected String fileName;
	/** 上传文件的内容类型, */
	protected String contentType;
	/** 上传文件的大小 */
	protected int fileSize;
	/**
	 * This becomes null after delete.
	 */
	protected String filePath;// 对应的临时存放位置
	protected String encoding;
	/**
	 * destroy deletes only while this is true; each read sets it back to true, so
	 * setDelFlag(false) keeps the file only until the next read or finalize.
	 */
	protected boolean delFlag = true;

	@Override
	public String getAbsolutePath() {
		// Returns the stored temp path rather than the one File would compute, and null once
		// delete has run.
		return filePath;
	}

	@Override
	public void deleteOnExit() {
		if (null != filePath) {
			new File(filePath).deleteOnExit();
		}
		super.deleteOnExit();
	}

	@Override
	public String getEncoding() {
		return encoding;
	}

	@Override
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	@Override
	public boolean delete() {
		if (null != filePath) {
			// The file at filePath is removed first, then super.delete removes the constructor
			// path; the two differ only after createLocalFile has repointed filePath.
			new File(filePath).delete();
			filePath = null;
		}
		return super.delete();
	}

	public DiskFile(String path) {
		super(path);
		this.filePath = path;
		// fileSize is still 0 at this point, so the size always comes from the file on disk: a
		// missing file gives 0, and the int cast cannot hold lengths above Integer.MAX_VALUE.
		if (0 == this.fileSize) {
			this.fileSize = (int) new File(path).length();
		}
	}

	public byte[] getFileData() throws FileNotFoundException, IOException {
		if (null == filePath) {
			return null;
		}
		// The buffer is sized from fileSize, which setFileSize may have changed from the on-disk
		// length.
		byte result[] = new byte[getFileSize()];
		FileInputStream fis = new FileInputStream(filePath);
		fis.read(result);
		fis.close();
		setDelFlag(true);
		return result;
	}

	public byte[] getFileData(int bufferSize) throws FileNotFoundException, IOException {
		setDelFlag(true);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		FileInputStream fis = new FileInputStream(filePath);
		// bufferSize must be at least 1, because a zero-length read returns 0 rather than -1 and
		// the loop would not end.
		byte[] by = new byte[bufferSize];
		int val = 0;
		// 按bufferSize大小分块读取，只写入实际读到的字节
		while ((val = fis.read(by, 0, bufferSize)) != -1) {
			byteArrayOutputStream.write(by, 0, val);
		}
		byte[] result = byteArrayOutputStream.toByteArray();
		fis.close();
		byteArrayOutputStream.close();
		return result;
	}

	public void destroy() {
		if (null == filePath) {
			return;
		}
		File ufile = new File(filePath);
		// Exit deletion is registered whatever delFlag says, so even a kept file is removed when
		// the JVM exits.
		ufile.deleteOnExit();
		if (delFlag && ufile.exists()) {// 文件可能已不存在所以需要判断
			this.delete();
		}
	}

	@Override
	protected void finalize() throws Throwable {
		// Forcing the flag means collection deletes the file even after setDelFlag(false).
		delFlag = true;
		destroy();
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	@Override
	public String getName() {
		// This switch decides whether callers see the client file name or the temp file's name.
		if (IConst.getNameForUploadFileName) {
			return getFileName();
		}
		return super.getName();
	}

	public String getFileName() {
		return fileName;
	}

	public String getContentType() {
		return contentType;
	}

	public int getFileSize() {
		return fileSize;
	}

	public InputStream getInputStream() throws FileNotFoundException, IOException {
		setDelFlag(true);
		return new FileInputStream(filePath);
	}

	/**
	 * 如果没有filename则当成普通字段处理
	 */
	public String getFieldAsString() {
		String result = null;
		// Parts that have a file name return null here; only nameless parts are decoded as text.
		if (null != getFileName()) {
			return result;
		}
		InputStream input = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			input = getInputStream();
			byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[2048];
			int len;
			while (-1 < (len = input.read(buffer, 0, buffer.length))) {
				byteArrayOutputStream.write(buffer, 0, len);
			}
			result = new String(byteArrayOutputStream.toByteArray(), null == encoding ? GeneConst.charset : encoding);
			byteArrayOutputStream.close();
			// Clearing the reference stops the finally block from closing the stream a second
			// time.
			byteArrayOutputStream = null;
		} catch (Exception e) {
			GeneConst.log(e);
		} finally {
			if (null != input) {
				try {
					input.close();
				} catch (Throwable e) {
					GeneConst.log(e);
				}
			}
			if (null != byteArrayOutputStream) {
				try {
					byteArrayOutputStream.close();
				} catch (Throwable e) {
					GeneConst.log(e);
				}
			}
		}
		return result;
	}

	public String toString() {
		return this.getFileName();
	}

	public DiskFile setDelFlag(boolean delFlag) {
		this.delFlag = delFlag;
		return this;
	}

	protected File createLocalFile(String charset, byte by[]) {
		try {
			int outMaxSize = 20480;
			// 1.创建临时文件
			File localfile = GeneConst.getTempFile();
			localfile.delete();
			File outfile = new File(localfile.getAbsolutePath());
			BufferedOutputStream output = null;
			output = new BufferedOutputStream(new FileOutputStream(outfile), outMaxSize);
			// 2.写入到本地
			this.fileSize = by.length;
			output.write(by, 0, fileSize);
			output.flush();
			output.close();
			// Only filePath is repointed; the File superclass path stays the one given to the
			// constructor.
			this.filePath = outfile.getAbsolutePath();
			return outfile;
		} catch (Exception e) {
			GeneConst.log(e);
		}
		// Any failure is logged and gives null.
		return null;
	}

	public void writeBytes(byte by[], String charset) {
		createLocalFile(charset, by);
	}
}
