// Stand-in for the application server type weblogic.management.console.info.AdapterImpl: base of the console's
// adapters. An adapter has a name and serves the objects of one class (mObjectClassName) and its subtypes.

package weblogic.management.console.info;

public class AdapterImpl implements Adapter {
  private final String mName;
  protected String mObjectClassName;

  public AdapterImpl(String name, String objectClassName) {
    mName = name;
    mObjectClassName = objectClassName;
  }

  public String getName() {
    return mName;
  }

  public void registerClasses(AdapterRegistry registry) {
    registry.registerForClass(this, mObjectClassName);
  }

  public Adapter getAdapterFor(Object obj) {
    try {
      Class c = Class.forName(mObjectClassName, false, obj.getClass().getClassLoader());
      return c.isInstance(obj) ? this : null;
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  public Adapter getAdapterForClass(String cls) {
    return mObjectClassName.equals(cls) ? this : null;
  }
}
