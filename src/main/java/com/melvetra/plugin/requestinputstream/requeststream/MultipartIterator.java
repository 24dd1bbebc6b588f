/*
 * Reads a multipart/form-data request body one part at a time as a stream. The constructor checks
 * the declared length, builds a prefix table for the delimiter and skips everything before the
 * first one. Each getNextElement call then reads one header block, sends the body up to the next
 * delimiter into memory or a temporary file, and checks the running total. Every byte goes through
 * read, which counts totalLength and reports end of data once maxSize is passed. Any step that
 * meets the closing marker or the end of input sets finished, after which getNextElement returns
 * null.
 */
package com.melvetra.plugin.requestinputstream.requeststream;

import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;
import com.melvetra.face.ICheckPostFile;
import com.melvetra.plugin.requestinputstream.RequestInputStreamFilter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * 流式解析multipart/form-data：逐段返回MultipartElement，文本字段在内存中（超长时缓存到硬盘），
 * 文件写入临时文件；行长度受IConst.DEFAULT_LINE_SIZE限制，总长度受maxSize限制，
 * 其余长度、文件名限制由ICheckPostFile（IConst.defaultCheckPostFile）判断，违反时IConst.closeResponse终止请求
 */
public class MultipartIterator implements Serializable {
	private static final long serialVersionUID = -3518838462519720441L;
	/**
	 * Matches key=value pairs in a header: group 2 is a quoted value with its backslash escapes
	 * left as written, and group 3 is an unquoted value that ends at ; or whitespace.
	 */
	private static final Pattern pParam = Pattern.compile("([a-zA-Z\\-_]+)\\s*=\\s*(?:\"((?:[^\"\\\\]|\\\\.)*+)\"|([^;\\s]*))");
	/**
	 * Takes the charset from a part's Content-Type, in any case, with or without quotes.
	 */
	private static final Pattern pCharset = Pattern.compile("charset\\s*=\\s*\"?([^\";\\s]+)", Pattern.CASE_INSENSITIVE);

	/** 超过maxSize或被外部要求停止解析 */
	public boolean maxLengthExceeded = false;
	/** 当前数据段头中声明的字符集，没有声明时为null */
	public String curCharset = null;

	protected transient HttpServletRequest request;
	protected transient ServletResponse response;
	protected transient InputStream input;
	protected transient ICheckPostFile checkPostFile;
	protected long maxSize;
	/**
	 * Bytes read through read across all parts so far; it is compared with maxSize on every byte
	 * and passed to checkPostData after each part.
	 */
	protected long totalLength = 0;
	protected String requestCharset;
	/** 数据段分隔符"\r\n--boundary" */
	protected byte[] delimiter;
	/**
	 * Prefix table for delimiter: failure[i] is the length of the longest proper prefix of
	 * delimiter[0..i] that is also its suffix, so a failed partial match never rereads input.
	 */
	protected int[] failure;
	protected boolean finished = false;

	public MultipartIterator(HttpServletRequest request, int bufferSize, long maxSize, ServletResponse response) throws IOException {
		this.request = request;
		this.response = response;
		this.maxSize = maxSize;
		// Falls back to a MyCheckPostFile of its own when no shared checker is set in IConst.
		this.checkPostFile = null != IConst.defaultCheckPostFile ? IConst.defaultCheckPostFile : new MyCheckPostFile();
		// This encoding decodes every header line and is the default for parts that name no
		// charset.
		this.requestCharset = null != request.getCharacterEncoding() ? request.getCharacterEncoding() : GeneConst.charset;
		String boundary = getBoundary(request.getContentType());
		// Without a boundary no part can be found, so the request stream is never opened.
		if (null == boundary) {
			GeneConst.log("multipart/form-data请求没有boundary：" + request.getContentType());
			finished = true;
			return;
		}
		// getContentLength gives -1 when no length is declared, so this early check runs only for
		// a declared length; the running total is checked after each part anyway.
		int contentLength = request.getContentLength();
		if (0 < contentLength) {
			checkPostData(contentLength);
		}
		// ISO-8859-1 turns each character into one byte, so the delimiter bytes line up one for
		// one with the raw body bytes.
		delimiter = ("\r\n--" + boundary).getBytes("ISO-8859-1");
		failure = new int[delimiter.length];
		// Builds the prefix table. Example, boundary "a\r\n-b": the delimiter is \r \n - - a \r \n
		// - b, which gives failure = [0,0,0,0,0,1,2,3,0]. At 'b', k falls back from 3 to
		// failure[2] = 0, and 'b' differs from '\r', so the entry is 0.
		for (int i = 1, k = 0; i < delimiter.length; i++) {
			while (0 < k && delimiter[i] != delimiter[k]) {
				k = failure[k - 1];
			}
			if (delimiter[i] == delimiter[k]) {
				k++;
			}
			failure[i] = k;
		}
		// A bufferSize of 0 or below means 4096.
		input = new BufferedInputStream(request.getInputStream(), 0 < bufferSize ? bufferSize : 4096);
		// 第一个分隔符前没有"\r\n"，按已匹配这两个字节处理，前导内容丢弃
		if (!readTo(null, 2)) {
			// No delimiter anywhere means the body holds no part at all.
			finished = true;
			return;
		}
		// Consumes the rest of the first delimiter line, or sets finished when the body is only
		// the closing delimiter.
		afterDelimiter();
	}

	public boolean isMaxLengthExceeded() {
		return maxLengthExceeded;
	}

	/** 下一个数据段，没有更多数据或已停止时返回null */
	public MultipartElement getNextElement() throws IOException {
		if (finished || maxLengthExceeded) {
			return null;
		}
		String disposition = null, contentType = null, line;
		// Reads header lines up to the empty line that ends the block. Only Content-Disposition
		// and Content-Type are kept, and a later duplicate replaces an earlier one.
		while (null != (line = readLine())) {
			if (0 == line.length()) {
				break;
			}
			int i = line.indexOf(':');
			if (0 < i) {
				String hName = line.substring(0, i).trim();
				if ("Content-Disposition".equalsIgnoreCase(hName)) {
					disposition = line;
				} else if ("Content-Type".equalsIgnoreCase(hName)) {
					contentType = line.substring(i + 1).trim();
				}
			}
		}
		// End of input inside the header block ends the iteration without returning a part.
		if (null == line) {
			finished = true;
			return null;
		}
		// A missing disposition gives null for both values, so the part goes to readField with a
		// null name. Because filename="" still yields a non-null "", such a part is read as a
		// file.
		String name = getParam(disposition, "name");
		String fileName = getParam(disposition, "filename");
		curCharset = null;
		if (null != contentType) {
			Matcher m = pCharset.matcher(contentType);
			if (m.find()) {
				curCharset = m.group(1);
			}
		}
		// A charset named in the part's Content-Type overrides the request encoding for this part
		// only.
		String encoding = null != curCharset ? curCharset : requestCharset;
		MultipartElement element = null;
		if (null != fileName) {
			element = readFile(disposition, name, fileName, contentType, encoding);
		} else {
			element = readField(name, encoding);
		}
		// A null element means readTo reached end of data without a delimiter; finished is already
		// set and there is no delimiter line to consume.
		if (null != element) {
			afterDelimiter();
			checkPostData(totalLength);
		}
		return element;
	}

	protected MultipartElement readFile(String disposition, String name, final String fileName, String contentType, String encoding) throws IOException {
		if (!checkPostFile.doCheckPostFile(disposition, request, fileName)) {
			reject("检测到上传文件名攻击，文件名[" + fileName + "]不符合要求，长度限制maxPostFileNameSize（" + IConst.maxPostFileNameSize + "）");
		}
		// The temporary file is made before any body bytes are read, so an empty upload still gets
		// a file.
		final File file = GeneConst.getTempFile();
		if (null == file) {
			throw new IOException("无法创建临时文件");
		}
		final OutputStream fos = new BufferedOutputStream(new FileOutputStream(file), IConst.diskBufferSize);
		// A diskBufferSize of 0 or below makes the chunks 20480 bytes.
		final int chunkSize = 0 < IConst.diskBufferSize ? IConst.diskBufferSize : 20480;
		boolean ok = false;
		try {
			// 分块检查上传文件长度后写入临时文件
			OutputStream out = new OutputStream() {
				// Collects bytes into chunks, so the per-file check sees the cumulative length len
				// and each chunk before it goes to disk.
				private byte[] chunk = new byte[chunkSize];
				private int n = 0;
				private long len = 0;

				@Override
				public void write(int b) throws IOException {
					chunk[n++] = (byte) b;
					if (n == chunk.length) {
						flush();
					}
				}

				@Override
				public void flush() throws IOException {
					if (0 == n) {
						return;
					}
					len += n;
					// A full chunk is passed as it is; a partial last chunk is copied to exactly n
					// bytes, so the check never sees leftover bytes past n.
					byte[] data = n == chunk.length ? chunk : Arrays.copyOf(chunk, n);
					if (!checkPostFile.doCheckPostFile(len, request, data, totalLength)) {
						reject("检测到上传文件超长攻击，文件[" + fileName + "]超过maxPostFileDataSize（" + IConst.maxPostFileDataSize + "）设置");
					}
					fos.write(chunk, 0, n);
					n = 0;
				}
			};
			boolean found = readTo(out, 0);
			// Sends the last partial chunk through the check; it must run before fos.close, or
			// those bytes never reach the file.
			out.flush();
			fos.close();
			ok = found;
		} finally {
			// When no closing delimiter was found or an exception left the try, the partial file
			// is closed and deleted, and the method returns null.
			if (!ok) {
				fos.close();
				file.delete();
			}
		}
		return ok ? new MultipartElement(name, fileName, contentType, file, encoding) : null;
	}

	protected MultipartElement readField(String name, String encoding) throws IOException {
		// A null limit from the checker means the global maxPostFieldDataSize applies.
		Long limit = checkPostFile.doCheckPostField(name, request);
		final long maxLen = null == limit ? IConst.maxPostFieldDataSize : limit;
		final String fieldName = name;
		// Checks the size before storing each byte: with maxLen 3, the fourth byte sees count 3
		// and calls reject.
		ByteArrayOutputStream baos = new ByteArrayOutputStream() {
			@Override
			public synchronized void write(int b) {
				if (count >= maxLen) {
					reject("检测到form表单超长字段数据攻击，字段[" + fieldName + "]数据长度超过maxPostFieldDataSize（" + maxLen + "）设置");
				}
				super.write(b);
			}
		};
		if (!readTo(baos, 0)) {
			return null;
		}
		byte[] data = baos.toByteArray();
		// 可用内存不足时超长文本缓存到硬盘，作为没有文件名的文件段返回
		if (data.length > IConst.maxCacheFieldDataSize && GeneConst.getFreeMemory() < IConst.cacheFieldMemFreeSize) {
			// Reached only when the field is longer than maxCacheFieldDataSize and free memory is
			// below cacheFieldMemFreeSize. If no temporary file can be made, the data stays in
			// memory.
			File file = GeneConst.getTempFile();
			if (null != file) {
				FileOutputStream fos = new FileOutputStream(file);
				try {
					fos.write(data);
				} finally {
					fos.close();
				}
				return new MultipartElement(name, null, null, file, encoding);
			}
		}
		return new MultipartElement(name, data, encoding);
	}

	/**
	 * 读到下一个分隔符为止，分隔符前的数据写入out（out为null时丢弃）；state为已匹配的分隔符字节数
	 * 
	 * @return 找到分隔符返回true，数据结束或超过maxSize返回false
	 */
	protected boolean readTo(OutputStream out, int state) throws IOException {
		// j counts the delimiter bytes matched so far. On a mismatch, the j - k leading bytes that
		// can no longer start a delimiter are written out as data, and matching goes on from k =
		// failure[j - 1]. Example: after "\r\n-" (j = 3) a byte x arrives; k is 0, so \r, \n and -
		// go to out, and x is compared with delimiter[0]. Those bytes come from delimiter, which
		// is the same as the input because they matched.
		int j = state, b;
		while (-1 < (b = read())) {
			while (0 < j && b != (delimiter[j] & 0xff)) {
				int k = failure[j - 1];
				if (null != out) {
					for (int i = 0; i < j - k; i++) {
						out.write(delimiter[i]);
					}
				}
				j = k;
			}
			// & 0xff makes the signed byte comparable with read's 0 to 255 result.
			if (b == (delimiter[j] & 0xff)) {
				if (++j == delimiter.length) {
					return true;
				}
			} else if (null != out) {
				out.write(b);
			}
		}
		// Reached only when read returns -1, either at the real end of input or after maxSize was
		// passed.
		finished = true;
		return false;
	}

	/** 分隔符后为"--"表示结束，否则跳过本行剩余内容 */
	protected void afterDelimiter() throws IOException {
		// Two dashes right after the delimiter mark the closing boundary. A single dash not
		// followed by another is skipped with the rest of the line below.
		int b1 = read();
		if ('-' == b1) {
			if ('-' == read()) {
				finished = true;
				return;
			}
		}
		// After a CR, the next byte is consumed without checking that it is an LF.
		if ('\r' == b1 || '\n' == b1) {
			if ('\r' == b1) {
				read();
			}
			return;
		}
		// Any other bytes up to the end of the line, for example trailing spaces, are dropped.
		if (null == readLine()) {
			finished = true;
		}
	}

	/** 读取一行（不含行尾），长度超过IConst.DEFAULT_LINE_SIZE时终止请求，数据结束返回null */
	protected String readLine() throws IOException {
		// The size check comes before the write, so a line holds at most DEFAULT_LINE_SIZE bytes
		// before its LF. A bare LF also ends a line, and a trailing CR is dropped.
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while (-1 < (b = read())) {
			if ('\n' == b) {
				byte[] by = line.toByteArray();
				int n = 0 < by.length && '\r' == by[by.length - 1] ? by.length - 1 : by.length;
				try {
					return new String(by, 0, n, requestCharset);
				} catch (UnsupportedEncodingException e) {
					// If requestCharset is not supported, the platform default charset is used.
					return new String(by, 0, n);
				}
			}
			if (IConst.DEFAULT_LINE_SIZE <= line.size()) {
				reject("检测到multipart数据超长行攻击，行长度超过DEFAULT_LINE_SIZE（" + IConst.DEFAULT_LINE_SIZE + "）设置");
			}
			line.write(b);
		}
		// Bytes after the last LF are discarded when input ends.
		return null;
	}

	/**
	 * Once the limit is hit, later calls return -1 without touching input. Example: with maxSize
	 * 10, the eleventh byte makes totalLength 11, is dropped, and reads as end of data.
	 */
	protected int read() throws IOException {
		if (maxLengthExceeded) {
			return -1;
		}
		int b = input.read();
		if (-1 < b && ++totalLength > maxSize) {
			maxLengthExceeded = true;
			return -1;
		}
		return b;
	}

	protected void checkPostData(long len) {
		if (!checkPostFile.doCheckPostData(request, len)) {
			reject("检测到post数据超长攻击，数据长度超过maxPostDataSize（" + IConst.maxPostDataSize + "）设置");
		}
	}

	/**
	 * Every limit violation passes through here, handing the filter class to IConst.closeResponse.
	 */
	protected void reject(String msg) {
		IConst.closeResponse(request, response, msg, RequestInputStreamFilter.class);
	}

	/**
	 * An empty boundary value counts as missing.
	 */
	protected static String getBoundary(String contentType) {
		String boundary = getParam(contentType, "boundary");
		return null == boundary || 0 == boundary.length() ? null : boundary;
	}

	/** 取头信息中的参数，如name="a"、filename="b.txt"、boundary=xxx */
	protected static String getParam(String header, String key) {
		if (null == header) {
			return null;
		}
		// Pairs are scanned left to right, and the first key that matches in any case wins.
		// Because find takes the leftmost match, filename is read as one key and never as name. An
		// empty quoted value gives "", not null.
		Matcher m = pParam.matcher(header);
		while (m.find()) {
			if (key.equalsIgnoreCase(m.group(1))) {
				return null != m.group(2) ? m.group(2) : m.group(3);
			}
		}
		return null;
	}
}
