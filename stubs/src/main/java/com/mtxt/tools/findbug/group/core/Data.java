// Stand-in for the outside client's record (com.mtxt): the fields set on it, plus an optional
// payload.
package com.mtxt.tools.findbug.group.core;

public class Data implements IData {

	private final byte[] data;
	private Long dataType;
	private String projectId;
	private String projectUrl;
	private String qic003;
	private String projectDesc;

	public Data(byte[] data) {
		this.data = data;
	}

	public void setDataType(Long dataType) {
		this.dataType = dataType;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setProjectUrl(String projectUrl) {
		this.projectUrl = projectUrl;
	}

	public void setQic003(String qic003) {
		this.qic003 = qic003;
	}

	public void setProjectDesc(String projectDesc) {
		this.projectDesc = projectDesc;
	}

	@Override
	public String toString() {
		return "dataType=" + dataType + ";projectId=" + projectId + ";projectUrl=" + projectUrl + ";qic003=" + qic003
				+ ";projectDesc=" + projectDesc + ";payload=" + (null == data ? 0 : data.length);
	}
}
