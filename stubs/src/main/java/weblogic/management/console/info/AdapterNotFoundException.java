// Stand-in for the application server type weblogic.management.console.info.AdapterNotFoundException: only the members its callers use.

package weblogic.management.console.info;

public class AdapterNotFoundException extends Exception {
  public AdapterNotFoundException() {}
  public AdapterNotFoundException(Object a0) {super(String.valueOf(a0));}
}
