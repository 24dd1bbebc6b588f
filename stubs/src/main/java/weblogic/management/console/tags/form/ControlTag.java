// Stand-in for the application server type weblogic.management.console.tags.form.ControlTag: base of the form
// controls. A control edits one attribute of the form's bean: the bean of the enclosing ControlAttributeContext,
// else the page attribute "bean". Its info gives the attribute (found by Attribute.Factory for the bean's class),
// the tab index and whether an empty choice is offered (when the attribute is not required).

package weblogic.management.console.tags.form;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.TagSupport;

import weblogic.management.WebLogicMBean;
import weblogic.management.console.info.Attribute;

public class ControlTag extends BodyTagSupport {
  private String attributeName;
  private Attribute attributeInstance;
  private ControlInfo info;

  public void setAttribute(String name) {
    attributeName = name;
    info = null;
  }

  protected void setAttributeInstance0(Attribute attribute) {
    attributeInstance = attribute;
    info = null;
  }

  /** No page here names a label for the empty choice. */
  public String getNullLabelId() {
    return null;
  }

  public int doStartTag() throws JspException {
    info = null;
    return SKIP_BODY;
  }

  public Object getBean() {
    ControlAttributeContext form = (ControlAttributeContext) TagSupport.findAncestorWithClass(this, ControlAttributeContext.class);
    if (form != null && form.getFormBean() != null) return form.getFormBean();
    return pageContext.findAttribute("bean");
  }

  /** The bean, or when there is none (a bean being created), the page attribute "parentBean". */
  public Object getBeanOrParent() {
    Object b = getBean();
    return b != null ? b : pageContext.findAttribute("parentBean");
  }

  public ControlInfo getInfo() {
    if (info == null) {
      Attribute a = attributeInstance;
      if (a == null) a = Attribute.Factory.getInstance(beanClassOf(getBeanOrParent()), attributeName);
      info = new ControlInfo(a, 1, !a.isRequired());
    }
    return info;
  }

  /** The form field's name: wl_control_<attribute>. */
  public String getName() {
    return "wl_control_" + (attributeInstance != null ? attributeInstance.getName() : attributeName);
  }

  public Object getValue() {
    Object bean = getBean();
    if (bean == null) return null;
    try {
      return getInfo().getAttribute().doGet(bean);
    } catch (Exception e) {
      return null;
    }
  }

  /** A control is skipped when there is no bean and no parent to take its values from. */
  public boolean isSkipped() {
    return getBeanOrParent() == null;
  }

  public void release() {
    super.release();
    attributeName = null;
    attributeInstance = null;
    info = null;
  }

  /** A form's bean: the given one, else the page attribute "bean", else the MBean of the page's action. */
  static Object formBean(Object bean, javax.servlet.jsp.PageContext pageContext) {
    if (bean != null) return bean;
    Object b = pageContext.findAttribute("bean");
    if (b != null) return b;
    Object action = weblogic.management.console.helpers.Helpers.action(pageContext);
    try {
      return action == null ? null : action.getClass().getMethod("getMBean", new Class[0]).invoke(action, new Object[0]);
    } catch (Exception e) {
      return null;
    }
  }

  /** The class a bean's attributes are looked up in: an MBean's interface, else its class. */
  static String beanClassOf(Object bean) {
    if (bean == null) return Object.class.getName();
    if (Proxy.isProxyClass(bean.getClass())) return bean.getClass().getInterfaces()[0].getName();
    return bean.getClass().getName();
  }

  /** The form value of a value: an MBean's name, a list joined by commas, "" for null. */
  public static String convertToFormValue(Object value) {
    if (value == null) return "";
    if (value instanceof WebLogicMBean) return ((WebLogicMBean) value).getName();
    if (value.getClass().isArray()) {
      StringBuilder b = new StringBuilder();
      for (int i = 0; i < Array.getLength(value); i++) {
        if (i > 0) b.append(',');
        b.append(convertToFormValue(Array.get(value, i)));
      }
      return b.toString();
    }
    return String.valueOf(value);
  }

  /** A path (or any text) cut to at most max characters, keeping its end: "..." and the last characters. */
  public static String pathToFormValue(String path, int max) {
    if (path == null || path.length() <= max) return path;
    return "..." + path.substring(path.length() - (max - 3));
  }

  public static class ControlInfo {
    private final Attribute attribute;
    private final int tabIndex;
    private final boolean emitNullOption;

    public ControlInfo(Attribute attribute, int tabIndex, boolean emitNullOption) {
      this.attribute = attribute;
      this.tabIndex = tabIndex;
      this.emitNullOption = emitNullOption;
    }

    public Attribute getAttribute() { return attribute; }

    public int getTabIndex() { return tabIndex; }

    public boolean isEmitNullOption() { return emitNullOption; }
  }
}
