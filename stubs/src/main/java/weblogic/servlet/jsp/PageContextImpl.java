// Stand-in for the application server type weblogic.servlet.jsp.PageContextImpl: the page context of a compiled
// page: the four attribute scopes, the page's writer (a ByteWriter over the response's writer), the stack of body
// buffers pushed by body tags, and the error page. Factory is the JspFactory that hands these out.

package weblogic.servlet.jsp;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.CharArrayReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.el.ELContext;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspApplicationContext;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;
import javax.servlet.jsp.tagext.BodyContent;

public class PageContextImpl extends PageContext {
  /** The request attribute under which the factory keeps the page context of the request's page. */
  public static final String REQUEST_ATTRIBUTE = "weblogic.servlet.jsp.PageContext";

  private Servlet servlet;
  private ServletRequest request;
  private ServletResponse response;
  private HttpSession session;
  private String errorPageURL;
  private final Map pageAttributes = new HashMap();
  private final List writers = new ArrayList();
  private JspWriter out;

  public void initialize(Servlet servlet, ServletRequest request, ServletResponse response, String errorPageURL,
                         boolean needsSession, int bufferSize, boolean autoFlush) throws IOException {
    this.servlet = servlet;
    this.request = request;
    this.response = response;
    this.errorPageURL = errorPageURL;
    if (needsSession && request instanceof HttpServletRequest) {
      session = ((HttpServletRequest) request).getSession(true);
    }
    out = new PageWriter(response, bufferSize, autoFlush);
    writers.clear();
    pageAttributes.clear();
  }

  public void release() {
    try {
      if (out != null) out.flush();
    } catch (IOException e) {
      // the response is gone; nothing more can be written
    }
    out = null;
    writers.clear();
  }

  public JspWriter getOut() {
    return out;
  }

  public BodyContent pushBody() {
    writers.add(out);
    BodyContent b = new Body(out);
    out = b;
    return b;
  }

  /**
   * The writer argument is ignored in this stub: output goes into a new body buffer on top of the
   * current writer, unlike the JSP API, where the JspWriter returned sends its output to the given
   * Writer.
   */
  public JspWriter pushBody(Writer writer) {
    writers.add(out);
    out = new Body(out);
    return out;
  }

  public JspWriter popBody() {
    out = (JspWriter) writers.remove(writers.size() - 1);
    return out;
  }

  public HttpSession getSession() {
    return session;
  }

  public Object getPage() {
    return servlet;
  }

  public ServletRequest getRequest() {
    return request;
  }

  public ServletResponse getResponse() {
    return response;
  }

  public Exception getException() {
    return (Exception) request.getAttribute(EXCEPTION);
  }

  public ServletConfig getServletConfig() {
    return servlet.getServletConfig();
  }

  public ServletContext getServletContext() {
    return getServletConfig().getServletContext();
  }

  public void setAttribute(String name, Object value) {
    setAttribute(name, value, PAGE_SCOPE);
  }

  public void setAttribute(String name, Object value, int scope) {
    if (value == null) {
      removeAttribute(name, scope);
      return;
    }
    switch (scope) {
      case PAGE_SCOPE: pageAttributes.put(name, value); break;
      case REQUEST_SCOPE: request.setAttribute(name, value); break;
      case SESSION_SCOPE: session.setAttribute(name, value); break;
      case APPLICATION_SCOPE: getServletContext().setAttribute(name, value); break;
      default: throw new IllegalArgumentException("scope " + scope);
    }
  }

  public Object getAttribute(String name) {
    return getAttribute(name, PAGE_SCOPE);
  }

  public Object getAttribute(String name, int scope) {
    switch (scope) {
      case PAGE_SCOPE: return pageAttributes.get(name);
      case REQUEST_SCOPE: return request.getAttribute(name);
      case SESSION_SCOPE: return session == null ? null : session.getAttribute(name);
      case APPLICATION_SCOPE: return getServletContext().getAttribute(name);
      default: throw new IllegalArgumentException("scope " + scope);
    }
  }

  public Object findAttribute(String name) {
    for (int scope = PAGE_SCOPE; scope <= APPLICATION_SCOPE; scope++) {
      if (scope == APPLICATION_SCOPE && servlet == null) break;
      Object o = getAttribute(name, scope);
      if (o != null) return o;
    }
    return null;
  }

  public void removeAttribute(String name) {
    for (int scope = PAGE_SCOPE; scope <= APPLICATION_SCOPE; scope++) {
      if (scope == APPLICATION_SCOPE && servlet == null) break;
      removeAttribute(name, scope);
    }
  }

  public void removeAttribute(String name, int scope) {
    switch (scope) {
      case PAGE_SCOPE: pageAttributes.remove(name); break;
      case REQUEST_SCOPE: request.removeAttribute(name); break;
      case SESSION_SCOPE: if (session != null) session.removeAttribute(name); break;
      case APPLICATION_SCOPE: getServletContext().removeAttribute(name); break;
      default: throw new IllegalArgumentException("scope " + scope);
    }
  }

  public int getAttributesScope(String name) {
    for (int scope = PAGE_SCOPE; scope <= APPLICATION_SCOPE; scope++) {
      if (scope == APPLICATION_SCOPE && servlet == null) break;
      if (getAttribute(name, scope) != null) return scope;
    }
    return 0;
  }

  public Enumeration getAttributeNamesInScope(int scope) {
    switch (scope) {
      case PAGE_SCOPE: return Collections.enumeration(pageAttributes.keySet());
      case REQUEST_SCOPE: return request.getAttributeNames();
      case SESSION_SCOPE: return session.getAttributeNames();
      case APPLICATION_SCOPE: return getServletContext().getAttributeNames();
      default: throw new IllegalArgumentException("scope " + scope);
    }
  }

  public void forward(String path) throws ServletException, IOException {
    out.clearBuffer();
    request.getRequestDispatcher(path).forward(request, response);
  }

  public void include(String path) throws ServletException, IOException {
    include(path, true);
  }

  public void include(String path, boolean flush) throws ServletException, IOException {
    if (flush) out.flush();
    request.getRequestDispatcher(path).include(request, response);
  }

  /** Sends the error to the page's error page, or when there is none (or it can't be reached), rethrows it. */
  public void handlePageException(Exception e) throws ServletException, IOException {
    handlePageException((Throwable) e);
  }

  public void handlePageException(Throwable t) throws ServletException, IOException {
    request.setAttribute(EXCEPTION, t);
    request.setAttribute("javax.servlet.error.exception", t);
    if (errorPageURL != null && request.getRequestDispatcher(errorPageURL) != null) {
      forward(errorPageURL);
      return;
    }
    if (t instanceof ServletException) throw (ServletException) t;
    if (t instanceof IOException) throw (IOException) t;
    if (t instanceof RuntimeException) throw (RuntimeException) t;
    if (t instanceof Error) throw (Error) t;
    throw new ServletException(t);
  }

  /**
   * This stub has no expression evaluator and gives null here, unlike the JSP API, where the page
   * context hands out one that evaluates EL expressions; getVariableResolver below gives null in
   * the same way.
   */
  public ExpressionEvaluator getExpressionEvaluator() {
    return null;
  }

  public VariableResolver getVariableResolver() {
    return null;
  }

  /**
   * This stub gives null, unlike the JSP API, where each page context has an ELContext for
   * evaluating expressions on the page.
   */
  public ELContext getELContext() {
    return null;
  }

  /** The page's writer: buffers text and sends it to the response's writer; bytes are decoded with the charset. */
  static final class PageWriter extends JspWriter implements ByteWriter {
    private final ServletResponse response;
    private final StringBuilder buffer = new StringBuilder();
    private boolean closed;

    PageWriter(ServletResponse response, int bufferSize, boolean autoFlush) {
      super(bufferSize, autoFlush);
      this.response = response;
    }

    public void write(byte[] bytes, String text) throws IOException {
      String cs = response.getCharacterEncoding();
      try {
        write(new String(bytes, cs == null ? "ISO-8859-1" : cs));
      } catch (UnsupportedEncodingException e) {
        write(text);
      }
    }

    public void write(char[] cbuf, int off, int len) throws IOException {
      if (closed) throw new IOException("writer closed");
      buffer.append(cbuf, off, len);
      if (bufferSize != NO_BUFFER && buffer.length() > bufferSize) {
        if (!autoFlush) throw new IOException("JSP buffer overflow");
        flushBuffer();
      }
    }

    private void flushBuffer() throws IOException {
      if (buffer.length() > 0) {
        response.getWriter().write(buffer.toString());
        buffer.setLength(0);
      }
    }

    public void flush() throws IOException {
      flushBuffer();
      response.getWriter().flush();
    }

    public void close() throws IOException {
      if (!closed) flush();
      closed = true;
    }

    /**
     * In this stub, clear empties the buffer even after earlier text has been flushed to the
     * response, unlike the JSP API, where clear throws an IOException once any output has been
     * flushed.
     */
    public void clear() throws IOException {
      buffer.setLength(0);
    }

    public void clearBuffer() throws IOException {
      buffer.setLength(0);
    }

    public int getRemaining() {
      return bufferSize == NO_BUFFER ? 0 : Math.max(0, bufferSize - buffer.length());
    }

    public void newLine() throws IOException { write(LINE_SEPARATOR); }
    public void print(boolean b) throws IOException { write(String.valueOf(b)); }
    public void print(char c) throws IOException { write(String.valueOf(c)); }
    public void print(int i) throws IOException { write(String.valueOf(i)); }
    public void print(long l) throws IOException { write(String.valueOf(l)); }
    public void print(float f) throws IOException { write(String.valueOf(f)); }
    public void print(double d) throws IOException { write(String.valueOf(d)); }
    public void print(char[] s) throws IOException { write(s); }
    public void print(String s) throws IOException { write(String.valueOf(s)); }
    public void print(Object o) throws IOException { write(String.valueOf(o)); }
    public void println() throws IOException { newLine(); }
    public void println(boolean x) throws IOException { print(x); newLine(); }
    public void println(char x) throws IOException { print(x); newLine(); }
    public void println(int x) throws IOException { print(x); newLine(); }
    public void println(long x) throws IOException { print(x); newLine(); }
    public void println(float x) throws IOException { print(x); newLine(); }
    public void println(double x) throws IOException { print(x); newLine(); }
    public void println(char[] x) throws IOException { print(x); newLine(); }
    public void println(String x) throws IOException { print(x); newLine(); }
    public void println(Object x) throws IOException { print(x); newLine(); }

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
  }

  /** The buffer of a body tag. */
  static final class Body extends BodyContent implements ByteWriter {
    private final CharArrayWriter buffer = new CharArrayWriter();

    Body(JspWriter enclosing) {
      super(enclosing);
    }

    public void write(byte[] bytes, String text) throws IOException {
      write(text);
    }

    public void write(char[] cbuf, int off, int len) { buffer.write(cbuf, off, len); }
    public Reader getReader() { return new CharArrayReader(buffer.toCharArray()); }
    public String getString() { return buffer.toString(); }
    public void writeOut(Writer w) throws IOException { buffer.writeTo(w); }
    public void clearBody() { buffer.reset(); }
    public void clear() { buffer.reset(); }
    public void clearBuffer() { buffer.reset(); }
    /**
     * Flushing a body buffer does nothing in this stub, unlike the JSP library's BodyContent,
     * whose flush throws an IOException because a body may not be flushed inside a custom tag.
     */
    public void flush() {}
    public void close() {}
    public int getRemaining() { return 0; }
    public void newLine() { write("\n"); }
    public void print(boolean b) { write(String.valueOf(b)); }
    public void print(char c) { write(String.valueOf(c)); }
    public void print(int i) { write(String.valueOf(i)); }
    public void print(long l) { write(String.valueOf(l)); }
    public void print(float f) { write(String.valueOf(f)); }
    public void print(double d) { write(String.valueOf(d)); }
    public void print(char[] s) { write(s, 0, s.length); }
    public void print(String s) { write(String.valueOf(s)); }
    public void print(Object o) { write(String.valueOf(o)); }
    public void println() { newLine(); }
    public void println(boolean x) { print(x); newLine(); }
    public void println(char x) { print(x); newLine(); }
    public void println(int x) { print(x); newLine(); }
    public void println(long x) { print(x); newLine(); }
    public void println(float x) { print(x); newLine(); }
    public void println(double x) { print(x); newLine(); }
    public void println(char[] x) { print(x); newLine(); }
    public void println(String x) { print(x); newLine(); }
    public void println(Object x) { print(x); newLine(); }

    public void write(String s) { buffer.write(s, 0, s.length()); }
  }

  /** Hands out PageContextImpl objects. */
  public static class Factory extends JspFactory {
    public PageContext getPageContext(Servlet servlet, ServletRequest request, ServletResponse response,
                                      String errorPageURL, boolean needsSession, int buffer, boolean autoflush) {
      PageContextImpl pc = new PageContextImpl();
      try {
        pc.initialize(servlet, request, response, errorPageURL, needsSession, buffer, autoflush);
        request.setAttribute(REQUEST_ATTRIBUTE, pc);
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
      return pc;
    }

    public void releasePageContext(PageContext pc) {
      pc.release();
    }

    public JspEngineInfo getEngineInfo() {
      return new JspEngineInfo() {
        public String getSpecificationVersion() { return "1.2"; }
      };
    }

    /**
     * This stub gives null, unlike the JSP API, where the factory returns the
     * JspApplicationContext of the given web application.
     */
    public JspApplicationContext getJspApplicationContext(ServletContext context) {
      return null;
    }
  }
}
