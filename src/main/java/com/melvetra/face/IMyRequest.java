/*
 * Extra methods of the wrapped request: a second request URI, a referer that can be set, two hash
 * maps, and attaching a DiskFile under a file key.
 */
package com.melvetra.face;

import java.util.Map;

import com.melvetra.plugin.requestinputstream.requeststream.DiskFile;

/**
 * 包装后的请求
 */
public interface IMyRequest {
	String getRequestURI2();

	void setReferer(String referer);

	Map<Integer, Integer> getHashMap();

	Map<String, Integer> getHashKey();

	void setParameterDiskFile(String fileKey, DiskFile diskFile);
}
