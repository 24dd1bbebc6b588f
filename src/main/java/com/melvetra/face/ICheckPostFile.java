/*
 * Checks on uploaded request data at several points: the total post length, a named file, a chunk
 * of file bytes against the running total, and a field check that returns a Long instead of a
 * boolean.
 */
package com.melvetra.face;

import javax.servlet.http.HttpServletRequest;

/**
 * 上传数据长度检测
 */
public interface ICheckPostFile {
	boolean doCheckPostData(HttpServletRequest req, Long totalLen);

	boolean doCheckPostFile(String followPhysicalText, HttpServletRequest req, String fileName);

	boolean doCheckPostFile(long len, HttpServletRequest req, byte[] filedata, long nowTotalLen);

	Long doCheckPostField(String followPhysicalText, HttpServletRequest req);
}
