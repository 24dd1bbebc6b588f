package com.melvetra.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.melvetra.core.__.EncryptManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The programs with a main.
 */
public class MelcoreMainsTest {

	private static String captureOut(Runnable r) {
		PrintStream old = System.out;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bos, true));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return new String(bos.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void encryptManagerBenchmarkRoundTrips() {
		// one of the 200 threads that main starts
		TestEncryptManager.main1(new String[0]);
		String key = new String(new byte[20]);
		String data = "35 字节加密" + new String(new char[200]).replace('\0', 'x');
		String enc = EncryptManager.encStr(key, key, data);
		// The encrypted text contains line breaks, which are stripped before decStr gets it back.
		assertTrue(enc.contains("\n"));
		assertNotEquals(data, enc);
		assertEquals(data, EncryptManager.decStr(key, key, enc.replaceAll("[\r\n]", "")));
	}

	@Test
	public void traceMethodSendsHeadToThisMachine() throws Exception {
		// the program's fixed port: fails while something else (e.g. mvn jetty:run) holds it
		final ServerSocket ss = new ServerSocket(8080, 1, InetAddress.getByName("127.0.0.1"));
		// An array lets the anonymous thread hand its result back; join makes that write visible
		// here.
		final String[] line = new String[1];
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Socket s = ss.accept();
					line[0] = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
					OutputStream os = s.getOutputStream();
					// A complete, empty 405 reply lets the program read a response and finish.
					os.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes());
					s.close();
				} catch (Exception e) {
					line[0] = e.toString();
				}
			}
		});
		t.start();
		try {
			TestHttpTraceMethod.main(new String[0]);
			// Waits at most 10 s; if no connection came, line[0] stays null and the assert fails.
			t.join(10000);
		} finally {
			// Closing the socket also ends an accept still waiting in the thread.
			ss.close();
		}
		assertEquals("HEAD /ta2sp9/l.jsp HTTP/1.1", line[0]);
	}

	@Test
	public void yhcpSendsItsRecordThroughTheClient() {
		String out = captureOut(new Runnable() {
			@Override
			public void run() {
				com.melvetra.tianxia.hacker.TestYhcp.main(new String[0]);
			}
		});
		assertTrue(out, out.startsWith("Client.sendData"));
	}

	@Test
	public void resourceListerPrintsItsPackage() {
		String out = captureOut(new Runnable() {
			@Override
			public void run() {
				com.melvetra.plugin.jsrpc.res.mainTest.main(new String[0]);
			}
		});
		assertTrue(out, out.startsWith("public static String[][] resPathArray = {"));
		assertTrue(out, out.contains("\"/com/melvetra/plugin/jsrpc/res/mainTest.class\""));
	}
}
