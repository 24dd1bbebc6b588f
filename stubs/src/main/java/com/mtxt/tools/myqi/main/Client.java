// Stand-in for the outside client (com.mtxt) that sends records to its collector. There is no
// collector here: the record is written to standard output instead.
package com.mtxt.tools.myqi.main;

import com.mtxt.tools.findbug.group.core.IData;

public class Client {

	public static void sendData(IData data) {
		System.out.println("Client.sendData (no collector, stand-in): " + data);
	}
}
