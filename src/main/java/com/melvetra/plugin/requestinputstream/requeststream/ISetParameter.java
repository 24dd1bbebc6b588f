/*
 * Declares a callback that replaces a request parameter's value by name.
 */
package com.melvetra.plugin.requestinputstream.requeststream;

public interface ISetParameter {
	public void setParameterNewValue(String paramName, String newParamValue);

}
