// Stand-in for the application server type weblogic.management.console.info.Accumulator: only the members its callers use.

package weblogic.management.console.info;

public interface Accumulator {
  void accumulate(Object a0);
  String getResultLabel();
  Object result();
}
