// Stand-in for the application server type weblogic.servlet.jsp.JspBase: base class of compiled JSP pages. It
// serves requests through _jspService and, when no JSP factory is installed, installs the one of PageContextImpl.

package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

public abstract class JspBase extends HttpServlet implements HttpJspPage {
  static {
    if (JspFactory.getDefaultFactory() == null) JspFactory.setDefaultFactory(new PageContextImpl.Factory());
  }

  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    jspInit();
  }

  public void destroy() {
    jspDestroy();
  }

  public void jspInit() {
  }

  public void jspDestroy() {
  }

  protected void service(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    try {
      _jspService(request, response);
    } finally {
      // the page's context is released (its writer flushed) after the page, as the host's page runtime does
      Object pc = request.getAttribute(PageContextImpl.REQUEST_ATTRIBUTE);
      if (pc instanceof PageContext) {
        request.removeAttribute(PageContextImpl.REQUEST_ATTRIBUTE);
        JspFactory.getDefaultFactory().releasePageContext((PageContext) pc);
      }
    }
  }

  public abstract void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException;
}
