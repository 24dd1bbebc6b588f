// Stand-in for the application server type weblogic.management.console.info.LongAsDateAttribute: a read-only
// attribute whose long value (milliseconds) is shown as a date.

package weblogic.management.console.info;

import java.util.Date;

public class LongAsDateAttribute extends BaseAttribute {
  public LongAsDateAttribute(String beanClass, String name) {
    super(beanClass, name, Date.class);
  }

  public Object doGet(Object bean) throws Exception {
    Object v = super.doGet(bean);
    return v instanceof Number ? new Date(((Number) v).longValue()) : v;
  }

  public boolean isSettable() {
    return false;
  }

  public void doSet(Object bean, Object value) throws Exception {
    throw new Exception("read-only: " + getName());
  }
}
