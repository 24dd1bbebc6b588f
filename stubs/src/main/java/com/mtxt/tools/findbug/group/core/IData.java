// Stand-in for the outside client's record (com.mtxt): one finding sent to a collector.
package com.mtxt.tools.findbug.group.core;

public interface IData {
	void setDataType(Long dataType);

	void setProjectId(String projectId);

	void setProjectUrl(String projectUrl);

	void setQic003(String qic003);

	void setProjectDesc(String projectDesc);
}
