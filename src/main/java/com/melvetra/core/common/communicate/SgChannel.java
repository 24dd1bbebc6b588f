/*
 * One lazily created instance binds a UDP socket on the loopback port and runs a daemon thread
 * that decodes each datagram as UTF-8 and hands it to onMessage. send applies a message locally
 * first and then sends it as a datagram to the same port, so another process bound there also gets
 * it. If binding fails, the instance can still send. destory closes the socket, which ends the
 * receive loop, and clears the singleton.
 */
package com.melvetra.core.common.communicate;

import com.melvetra.core.common.IConst;
import com.melvetra.core.pluginengine.FilterPlugManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * 节点之间的消息通道，只在本机回环地址（127.0.0.1:IConst.PORT，UDP）上收发。
 * 收到（或本节点发出）serverRefresh时，置FilterPlugManager.bRefresh，下一个请求从数据库重新读取配置
 */
public class SgChannel {

	private static SgChannel instance = null;

	private DatagramSocket socket = null;

	private Thread receiver = null;

	private SgChannel() {
		try {
			socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), IConst.PORT));
			receiver = new Thread(new Runnable() {
				@Override
				public void run() {
					// Datagrams longer than 1024 bytes are cut to this buffer.
					byte[] buf = new byte[1024];
					while (null != socket && !socket.isClosed()) {
						try {
							DatagramPacket p = new DatagramPacket(buf, buf.length);
							socket.receive(p);
							onMessage(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
						} catch (Throwable e) {
							// Receive errors while the socket is still open are ignored and the
							// loop goes on; closing the socket makes receive throw, and the loop
							// exits here.
							if (null == socket || socket.isClosed()) {
								break;
							}
						}
					}
				}
			}, "SgChannel");
			receiver.setDaemon(true);
			receiver.start();
		} catch (Throwable e) {
			// 端口已被本机其他节点占用：只发送
			IConst.debug(e);
			// A null socket marks send-only mode.
			socket = null;
		}
	}

	/**
	 * synchronized stops two concurrent first calls from each trying to bind the port.
	 */
	public static synchronized SgChannel getInstance() {
		if (null == instance) {
			instance = new SgChannel();
		}
		return instance;
	}

	private static void onMessage(String msg) {
		if (IConst.serverRefresh.equals(msg)) {
			FilterPlugManager.bRefresh = true;
		}
	}

	public void send(String msg) {
		if (null == msg) {
			return;
		}
		// The message is handled locally before sending, so this node refreshes even when it holds
		// no socket or the datagram is lost; when this node is bound, its receiver sets the same
		// flag again.
		onMessage(msg);
		DatagramSocket s = null;
		try {
			byte[] b = msg.getBytes(StandardCharsets.UTF_8);
			// Each send uses a fresh unbound socket, kept apart from the receiving socket and its
			// port.
			s = new DatagramSocket();
			s.send(new DatagramPacket(b, b.length, InetAddress.getByName("127.0.0.1"), IConst.PORT));
		} catch (Throwable e) {
			IConst.debug(e);
		} finally {
			if (null != s) {
				s.close();
			}
		}
	}

	public void destory() {
		// Locks the class, the same monitor getInstance uses, so destroying cannot interleave with
		// creating the singleton.
		synchronized (SgChannel.class) {
			if (null != socket) {
				socket.close();
			}
			socket = null;
			receiver = null;
			if (this == instance) {
				instance = null;
			}
		}
	}
}
