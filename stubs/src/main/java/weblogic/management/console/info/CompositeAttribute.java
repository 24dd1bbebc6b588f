// Stand-in for the application server type weblogic.management.console.info.CompositeAttribute: only the members its callers use.

package weblogic.management.console.info;

public interface CompositeAttribute extends weblogic.management.console.info.Attribute {
}
