package com.lantelio.ocxhost;

import com.lantelio.jintegra.AuthInfo;
import com.lantelio.jintegra.AutomationException;
import com.lantelio.jintegra.Dispatch;
import com.lantelio.jintegra.InterfaceDesc;
import com.lantelio.jintegra.MemberDesc;
import com.lantelio.jintegra.Param;
import com.lantelio.jintegra.Variant;

import java.io.IOException;
import java.io.Serializable;
import java.net.UnknownHostException;

/**
 * Proxy class for interface IContainer (2ffdaaad-13f1-11d3-b478-204c4f4f5020).
 * <p>
 * This class wraps the <b>IContainer</b> interface and handles the details of converting between
 * the data types used by COM and Java.
 * <p>
 * An instance is normally obtained from <code>Container</code> through its
 * <code>getAsIContainer()</code> method.
 *
 */
public class IContainerProxy extends Dispatch implements IContainer,Serializable
 {
  static final int xxDummy = 0;
  /**
   * Class lookups are cached here on first use by the static initializer, so each name is resolved
   * once.
   */
  static java.lang.Class iContainerClass;
  static java.lang.Class iContainerProxyClass;
  static java.lang.Class stringClass;

  /**
   * Runs once when the class loads, registering the interface description before any instance can
   * call vtblInvoke.
   */
  static 
  {
    // Runs before the descriptions are built; it only sets a flag on the first call.
    JIntegraInit.init();
    // targetClass is final and assigned only here.
    targetClass =
       iContainerClass != null ? iContainerClass : (iContainerClass = classForName("com.lantelio.ocxhost.IContainer"));

    // Each Param list has one more entry than the Java parameter list; the extra last entry lines
    // up with the result array that the matching method appends to its vtblInvoke arguments. The
    // array order create, setVisible, move, newContainer matches the indices 7, 8, 9, 10 passed to
    // vtblInvoke, so reorder both together or neither.
    MemberDesc[] methDescArray = 
     new MemberDesc[] {
       new MemberDesc("create", new java.lang.Class[]{
         stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))
       }
        , 
         	new Param[] {
         	 new Param("progId", 8, 2, 8, null, null)
           , new Param("theControl", 9, 20, 8, null, null)
         }
        
       ),
       new MemberDesc("setVisible", new java.lang.Class[]{
         boolean.class
       }
        , 
         	new Param[] {
         	 new Param("v", 11, 2, 8, null, null)
           , new Param("", 24, 8, -842150451, null, null)
         }
        
       ),
       new MemberDesc("move", new java.lang.Class[]{
         int.class,
         int.class,
         int.class,
         int.class
       }, 
         	new Param[] {
         	 new Param("x", 3, 2, 8, null, null)
           , new Param("y", 3, 2, 8, null, null)
           , new Param("width", 3, 2, 8, null, null)
           , new Param("height", 3, 2, 8, null, null)
           , new Param("", 24, 8, -842150451, null, null)
         }
        
       ),
       new MemberDesc("newContainer", new java.lang.Class[]{
       }, 
         	new Param[] {
         	 new Param("rv", 29, 20, 4, "2ffdaaad-13f1-11d3-b478-204c4f4f5020", iContainerProxyClass != null ? iContainerProxyClass : (iContainerProxyClass = classForName("com.lantelio.ocxhost.IContainerProxy")))
         }
        
       )
     };

    // This IID must stay the same string used by the constructors and by the newContainer return
    // Param.
    InterfaceDesc.add(
         "2ffdaaad-13f1-11d3-b478-204c4f4f5020"
      , iContainerProxyClass != null ? iContainerProxyClass : (iContainerProxyClass = classForName("com.lantelio.ocxhost.IContainerProxy"))
      , null
      , 7
      , methDescArray
     );
  }

  public IContainerProxy()
  {
  }

  /**
   * Creates the object on the given machine and binds to its IContainer interface.
   */
  public IContainerProxy(String progIdOrCLSID, String machine, AuthInfo ntAuth) throws UnknownHostException, IOException
  {
    super(progIdOrCLSID, "2ffdaaad-13f1-11d3-b478-204c4f4f5020",machine, ntAuth);
  }

  /**
   * Creates the object on the given machine with the default authentication.
   */
  public IContainerProxy(String progIdOrCLSID, String machine, boolean dummy) throws UnknownHostException, IOException
  {
    // The dummy flag is ignored; this is the same as passing a null AuthInfo.
    super(progIdOrCLSID, "2ffdaaad-13f1-11d3-b478-204c4f4f5020",machine, null);
  }

  /**
   * Protected, so a subclass can bind a different IID.
   */
  protected IContainerProxy(String progId, String iid, String machineName, AuthInfo authInfo) throws IOException
  {
    super(progId, iid, machineName, authInfo);
  }

  /**
   * Wraps an existing object as an IContainer.
   */
  public IContainerProxy(java.lang.Object toWrap) throws IOException
  {
    super(toWrap, "2ffdaaad-13f1-11d3-b478-204c4f4f5020");
  }

  protected IContainerProxy(java.lang.Object toWrap, String iid) throws IOException
  {
    super(toWrap, iid);
  }
  
  public void addListener(String eventIid, Object listener, Object handback) throws IOException
  {
    super.addListener(eventIid, listener, handback);
  }

  public void removeListener(String eventIid, Object listener) throws IOException
  {
    super.removeListener(eventIid, listener);
  }

  /**
   * Wraps ClassNotFoundException in an Error so it can escape the static initializer unchanged;
   * the class then fails to initialize.
   */
  static java.lang.Class classForName(String name)
  {
    try { return Class.forName(name); } catch (java.lang.ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
  }
  
  // Fields
  public static final java.lang.Class targetClass;
  
  /**
   * create
   * <p>
   * Java method for method create in interface IContainer.
   * @param  progId 
   * @return Object
   * @throws IOException The connection to the remote object was broken.
   * @throws AutomationException An error was returned from the remote object. The
   *                             exception's getDescription() method will give additional
   *                             information.
   */
  public Object create(String progId) throws IOException, AutomationException
  {
    Object[] result = new Object[1];
    // The one-element array is the out slot, read back after the call.
    vtblInvoke("create", 7, new Object[] { progId, result });
    return result[0];
  }

  protected String getJintegraVersion()
  {
    return "1.5";
  }

  /**
   * Access a property value using a property (or parameter) name.
   * <p>
   * 
   * @param name The name of the COM property or parameter.
   * @return  The value of the property.
   * @throws IOException The connection to the remote object was broken.
   * @throws AutomationException An error was returned from the remote object. The
   *                             exception's getDescription() method will give additional
   *                             information.
   * @throws NoSuchFieldException There is no property or parameter by the given name.
   */
  public Object getPropertyByName(String name) throws java.lang.NoSuchFieldException, IOException, AutomationException
  {
    Variant[] variantParams = new Variant[0];
    // The name is resolved to a dispatch id on every call. The only difference from
    // invokeMethodByName is the 2L kind flag, where that method passes 1L.
    return super.invoke(name, super.getDispatchIdOfName(name), 2L, variantParams).getVARIANT();
  }

  /**
   * Access a property value using a property (or parameter) name.
   * <p>
   * 
   * @param name The name of the COM property or parameter.
   * @param  index The property's index or the parameter's value.
   * @return  The value of the property.
   * @throws IOException The connection to the remote object was broken.
   * @throws AutomationException An error was returned from the remote object. The
   *                             exception's getDescription() method will give additional
   *                             information.
   * @throws NoSuchFieldException There is no property or parameter by the given name.
   */
  public Object getPropertyByName(String name, Object index) throws java.lang.NoSuchFieldException, IOException, AutomationException
  {
    Variant[] variantParams = new Variant[1];
    // A null index is sent as an error variant marking a left-out parameter
    variantParams[0] = index == null ? new Variant("rhs", 10, 2147614724L) : new Variant("rhs", 12, index);
    return super.invoke(name, super.getDispatchIdOfName(name), 2L, variantParams).getVARIANT();
  }

  /**
   * Invoke a method using a method (or parameter) name.
   * <p>
   * 
   * @param name The name of the COM property or parameter.
   * @param  javaParams The parameters to the method
   * @return  The value returned from the COM function.
   * @throws IOException The connection to the remote object was broken.
   * @throws AutomationException An error was returned from the remote object. The
   *                             exception's getDescription() method will give additional
   *                             information.
   * @throws NoSuchMethodException There is no method by the given name.
   */
  public Object invokeMethodByName(String name, Object[] javaParams) throws java.lang.NoSuchMethodException, IOException, AutomationException
  {
    // A null array throws NullPointerException here; an empty array sends no arguments. Variants
    // are named by position, for example three parameters become p0, p1, p2.
    Variant[] variantParams = new Variant[javaParams.length];
    for (int i=0;i < javaParams.length;i++)
    {
      // Null parameters are sent as error variants marking a left-out parameter
      variantParams[i] = javaParams[i] == null ? new Variant("p" + i, 10, 2147614724L) : new Variant("p" + i, 12, javaParams[i]); 
    }
    try
    {
      return super.invoke(name, super.getDispatchIdOfName(name), 1L, variantParams).getVARIANT();
    }
    catch (NoSuchFieldException e)
    {
    	// The original exception is not attached, so only the name survives, as in "There is no
    	// method called foo".
    	throw new NoSuchMethodException("There is no method called " + name);
    }
  }

  /**
   * move
   * <p>
   * Java method for method move in interface IContainer.
   * @param  x 
   * @param  y 
   * @param  width 
   * @param  height 
   * @throws IOException The connection to the remote object was broken.
   * @throws AutomationException An error was returned from the remote object. The
   *                             exception's getDescription() method will give additional
   *                             information.
   */
  public void move(int x, int y, int width, int height) throws IOException, AutomationException
  {
    Object[] result = new Object[1];
    // A result slot is appended even though move returns nothing, to match the five-entry
    // descriptor.
    vtblInvoke("move", 9, new Object[] { new Integer(x), new Integer(y), new Integer(width), new Integer(height), result });
  }

  /**
   * newContainer
   * <p>
   * Java method for method newContainer in interface IContainer.
   * @return IContainer
   * @throws IOException The connection to the remote object was broken.
   * @throws AutomationException An error was returned from the remote object. The
   *                             exception's getDescription() method will give additional
   *                             information.
   */
  public IContainer newContainer() throws IOException, AutomationException
  {
    IContainer[] result = new IContainer[1];
    // No input arguments are passed; the array holds only the returned interface.
    vtblInvoke("newContainer", 10, new Object[] { result });
    return result[0];
  }

  /**
   * setVisible
   * <p>
   * Java method for method setVisible in interface IContainer.
   * @param  v 
   * @throws IOException The connection to the remote object was broken.
   * @throws AutomationException An error was returned from the remote object. The
   *                             exception's getDescription() method will give additional
   *                             information.
   */
  public void setVisible(boolean v) throws IOException, AutomationException
  {
    Object[] result = new Object[1];
    // The result slot matches the trailing Param in the setVisible descriptor.
    vtblInvoke("setVisible", 8, new Object[] { new Boolean(v), result });
  }

}
