// Stand-in for the host web framework's (TA2) action form, which carries the request's InputDTO.
package com.yinhai.webframework;

import com.yinhai.sysframework.app.dto.InputDTO;

import org.apache.struts.action.ActionForm;

public class CommonActionForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private InputDTO inputDTO = new InputDTO();

	public InputDTO getInputDTO() {
		return inputDTO;
	}
}
