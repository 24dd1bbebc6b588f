/*
 * Posts multipart and form bodies to the shared in-memory host with IConst's size limits lowered,
 * and checks where 200 turns into 410. part and post write the multipart body by hand with the
 * boundary XX. tempFileWith looks for an upload temp file that still holds given data. The limits
 * are statics shared with other tests, so they are put back in a finally block.
 */
package com.melvetra.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvetra.core.common.IConst;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The size limits (file, field, whole request, line) that refuse a multipart/form-data POST in
 * RequestInputStreamFilter (MultipartRequestWrapper, InputParameterManager, MultipartIterator); the
 * parse itself and the file name limit run in MelwebJobsTest.
 */
public class MelplugMultipartTest {
	private static final String CT = "Content-Type: multipart/form-data; boundary=XX\r\n";

	/**
	 * A file part carries a filename and its own Content-Type, and a plain field has neither; the
	 * CRLF after the data belongs to the next delimiter.
	 */
	private static String part(String name, String fileName, String data) {
		return "--XX\r\nContent-Disposition: form-data; name=\"" + name + "\"" + (null == fileName ? "" : "; filename=\"" + fileName + "\"\r\nContent-Type: text/plain")
				+ "\r\n\r\n" + data + "\r\n";
	}

	private static String post(String... parts) throws Exception {
		StringBuilder b = new StringBuilder("preamble\r\n");
		for (String p : parts) {
			b.append(p);
		}
		return MelplugHost.send("POST", "/app/upload.do", CT, b.append("--XX--\r\n").toString());
	}

	/** Whether an upload temp file holds exactly DATA. */
	private static boolean tempFileWith(String data) throws Exception {
		// Only names starting with FILE_PREFIX count; a missing directory makes listFiles return
		// null, which the loop treats as no files.
		File[] l = new File(IConst.tempDir).listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.startsWith(IConst.FILE_PREFIX);
			}
		});
		for (File f : null == l ? new File[0] : l) {
			if (f.length() == data.length() && data.equals(new String(Files.readAllBytes(f.toPath()), "UTF-8"))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void limitsOfTheCheckPostFileRefuseTheRequest() throws Exception {
		Long file = IConst.maxPostFileDataSize, field = IConst.maxPostFieldDataSize, total = IConst.maxPostDataSize;
		try {
			IConst.maxPostFileDataSize = 8L;
			// A file is refused once it reaches the limit: with a limit of 8, seven bytes give 200
			// and eight give 410.
			assertEquals(200, MelplugHost.status(post(part("up", "a.txt", "1234567"))));
			assertEquals(410, MelplugHost.status(post(part("up", "a.txt", "12345678"))));
			assertFalse("the refused upload's temp file is gone", tempFileWith("12345678"));
			assertTrue(MelplugHost.logged("RequestInputStreamFilter: 检测到上传文件超长攻击"));
			IConst.maxPostFieldDataSize = 4L;
			// A field may reach the limit: with a limit of 4, four bytes give 200 and five give
			// 410.
			assertEquals(200, MelplugHost.status(post(part("p", null, "1234"))));
			assertEquals(410, MelplugHost.status(post(part("p", null, "12345"))));
			// line breaks that begin the delimiter count towards the field too
			assertEquals(410, MelplugHost.status(post(part("p", null, "\r\n\r\n\r\n"))));
			// a form's later field is held to the limit as well
			String form = "Content-Type: application/x-www-form-urlencoded\r\n";
			assertEquals(200, MelplugHost.status(MelplugHost.send("POST", "/app/x.do", form, "p=1&q=1234")));
			assertEquals(410, MelplugHost.status(MelplugHost.send("POST", "/app/x.do", form, "p=1&q=12345")));
			IConst.maxPostDataSize = 100L;
			// With its headers and delimiter each part is 53 bytes, so the body is 177 bytes while
			// the data is only 3; the whole-request limit counts all of it.
			assertEquals(410, MelplugHost.status(post(part("p", null, "1"), part("q", null, "1"), part("r", null, "1"))));
		} finally {
			IConst.maxPostFileDataSize = file;
			IConst.maxPostFieldDataSize = field;
			IConst.maxPostDataSize = total;
		}
		// Runs with the default limits back in place; the name grows five characters at a time
		// until it exceeds DEFAULT_LINE_SIZE, which makes its header line too long.
		StringBuilder longName = new StringBuilder();
		while (longName.length() <= IConst.DEFAULT_LINE_SIZE) {
			longName.append("field");
		}
		assertEquals(410, MelplugHost.status(post(part(longName.toString(), null, "1"))));
	}
}
