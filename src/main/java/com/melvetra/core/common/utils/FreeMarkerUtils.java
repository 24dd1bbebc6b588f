/*
 * Renders FreeMarker templates loaded from the classpath root into a Writer, logging every failure
 * instead of throwing. Each processTemplate variant calls the two-argument Writer form, which
 * renders through the shared Configuration that init() builds on first use and then caches. The
 * boolean variant can render into an in-memory buffer encoded with IConst.charset, then decode
 * that buffer and append the text to the caller's writer.
 */
package com.melvetra.core.common.utils;

import com.melvetra.core.common.GeneConst;
import com.melvetra.core.common.IConst;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.TemplateExceptionHandler;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

public class FreeMarkerUtils {

	/**
	 * Null until the first successful init(); a failed build leaves it null, so the next render
	 * tries again.
	 */
	public static Configuration _ins = null;

	public void processTemplate(String ftlname, Map<String, Object> root,
			Writer out) {
		try {
			// If init() returns null, the resulting NullPointerException is caught and logged like
			// any template error.
			init().getTemplate(ftlname).process(root, out);
		} catch (Exception e) {
			IConst.log(e);
		}
	}

	/**
	 * 
	 * @param ftlname
	 * @param root
	 * @param out
	 * @param isUTFCharset
	 */
	public void processTemplate(String ftlname, Map<String, Object> root,
			Writer out, boolean isUTFCharset) {
		try {
			Writer newwt = out;
			ByteArrayOutputStream newout = null;
			// Without the flag, newwt stays the caller's writer and the template is rendered
			// directly into it.
			if (isUTFCharset) {
				newout = new ByteArrayOutputStream();
				newwt = new OutputStreamWriter(newout, IConst.charset);
			}
			processTemplate(ftlname, root, newwt);
			if (isUTFCharset && null != newout) {
				byte[] content = newout.toByteArray();
				if (null != content && 0 < content.length) {
					// Decodes with the same charset used for encoding, so the rendered text
					// reaches out unchanged; empty output skips both append and flush.
					out.append(new String(content, IConst.charset));
					out.flush();
				}
			}
		} catch (Exception e) {
			IConst.log(e);
		}
	}

	/**
	 * 
	 * @param ftlname
	 * @param root
	 * @param out
	 * @param charset
	 */
	public void processTemplate(String ftlname, Map<String, Object> root,
			Writer out, String charset) {
		try {
			Writer newwt = null;
			ByteArrayOutputStream newout = null;
			processTemplate(ftlname, root, out);
			newout = new ByteArrayOutputStream();
			newwt = new OutputStreamWriter(newout, IConst.charset);
			if (null != newout) {
				byte[] content = newout.toByteArray();
				if (null != content && 0 < content.length) {
					out.append(new String(content, charset));
					out.flush();
				}
			}
		} catch (Exception e) {
			IConst.log(e);
		}
	}

	/**
	 * 初始化
	 */
	private Configuration init() {
		if (null != _ins) {
			return _ins;
		} else {
			try {
				Configuration cfg = new Configuration();
				// Properties from the classpath file are applied first, so the setters below
				// override any of the same settings from that file.
				cfg.setSettings(GeneConst
						.getResourceAsStream("com/melvetra/plugin/coreconfig/freemarker.properties"));
				// Template names resolve against the classpath root of this class's loader.
				cfg.setClassForTemplateLoading(this.getClass(), "/");
				cfg.setObjectWrapper(new DefaultObjectWrapper());
				cfg.setDefaultEncoding(IConst.charset);
				// FreeMarker's HTML debug handler writes error details into the rendered output
				// and rethrows, which the render methods then catch and log.
				cfg.setTemplateExceptionHandler(TemplateExceptionHandler.HTML_DEBUG_HANDLER);
				cfg.setDateFormat("yyyy-MM-dd");
				// Classic compatibility renders undefined or null values as empty text instead of
				// failing the template.
				cfg.setClassicCompatible(true);
				_ins = cfg;
				return cfg;
			} catch (Exception e) {
				IConst.log(e);
				return null;
			}
		}
	}

}
