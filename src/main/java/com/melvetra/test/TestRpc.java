/*
 * Exposes getTest through JsonRpcObject, echoing its input in a fixed reply; construction logs one
 * line.
 */
package com.melvetra.test;

import com.melvetra.core.common.IConst;

import jcore.safegene.common.JsonRpcObject;

public class TestRpc extends JsonRpcObject {
	private static final long serialVersionUID = 964038389264339545L;

	public TestRpc() {
		IConst.log("good");
	}
	
	public String getTest(String input){
		return "我来自测试的RPC程序，这是入参："+input;
	}

}
