/*
 * Applies fixed size limits taken from IConst fields to multipart POST uploads; the request and
 * the other extra arguments are never consulted.
 */
package com.melvetra.plugin.requestinputstream.requeststream;

import com.melvetra.core.common.IConst;
import com.melvetra.face.ICheckPostFile;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

public class MyCheckPostFile extends IConst implements ICheckPostFile,
		Serializable {

	public MyCheckPostFile() {

	}

	public boolean doCheckPostData(HttpServletRequest req, Long totalLen) {
		// Reaching the limit is already a failure: with a limit of 100, a total of 100 fails and
		// 99 passes.
		if (totalLen >= maxPostDataSize) {
			return false;
		}
		return true;
	}

	public boolean doCheckPostFile(String followPhysicalText,
			HttpServletRequest req, String fileName) {
		// A null name fails, but a name whose length equals the limit still passes.
		if (null == fileName
				|| fileName.length() > maxPostFileNameSize.intValue()) {
			return false;
		}
		return true;
	}

	public boolean doCheckPostFile(long len, HttpServletRequest req,
			byte[] filedata, long nowTotalLen) {
		if (len >= maxPostFileDataSize) {
			return false;
		}
		return true;
	}

	public Long doCheckPostField(String followPhysicalText,
			HttpServletRequest req) {

		return maxPostFieldDataSize;
	}

}
