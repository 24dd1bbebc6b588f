// Stand-in for the host web framework's (TA2) value object: its bean properties as a map.
package com.yinhai.sysframework.app.domain;

import java.util.Map;

public interface VO {
	Map<String, Object> toMap();
}
