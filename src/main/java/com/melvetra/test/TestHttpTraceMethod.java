/*
 * Sends one raw HEAD request for /ta2sp9/l.jsp to port 8080 on the local host over a plain socket.
 * It then logs the full reply, headers included, decoded in IConst.charset.
 */
package com.melvetra.test;

import com.melvetra.core.common.IConst;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/***
 * 测试http的trace，head方法
 *
 */
public class TestHttpTraceMethod {
	public static void main(String[] args) {
		String host = "127.0.0.1";
        try {
                  Socket socket = new Socket(host, 8080);
              	  socket.setKeepAlive(false);
                  InputStream is = socket.getInputStream();
                  OutputStream os = socket.getOutputStream();
                  StringBuffer sb = new StringBuffer();
                  sb.append("HEAD /ta2sp9/l.jsp"+" HTTP/1.1\r\n");
                  sb.append("HOST: "+host+":8080\r\n");
                  // The first blank line ends the header block; the second is sent as extra bytes
                  // after the request.
                  sb.append("\r\n");
                  sb.append("\r\n");
                  os.write(sb.toString().getBytes());
                  os.flush();
                  ByteArrayOutputStream bout = new ByteArrayOutputStream();
                  byte[] bs = new byte[2048];
                  int l;
                  // Reads until end of stream, so the loop ends only when the server closes the
                  // connection.
                  while (0<(l=is.read(bs, 0, bs.length))) {
                	  bout.write(bs, 0, l);
                  }
                  is.close();
                  bout.flush();
                  bs = bout.toByteArray();
                  os.close();
                  IConst.log(new String(bs,IConst.charset));
        }
        catch (Exception e) {
                  System.err.println(e);
        }
}
}
