package com.lantelio.ocxhost;

import com.lantelio.jintegra.AuthInfo;
import com.lantelio.jintegra.AutomationException;
import com.lantelio.jintegra.Cleaner;
import com.lantelio.jintegra.Dispatch;
import com.lantelio.jintegra.RemoteObjRef;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Wrapper class for coclass Container.
 * <p>
 * This class wraps the <b>IContainer</b> interface.
 *
 */
public class Container implements RemoteObjRef, IContainer {
	  /**
	   * The same CLSID is used both to create a new instance and to look up a running one, so
	   * changing it affects both paths.
	   */
	  private static final String CLSID = "2ffdaaae-13f1-11d3-b478-204c4f4f5020";

	  /**
	   * Every public constructor assigns this, and the delegating methods use it without a null
	   * check.
	   */
	  private IContainerProxy d_IContainerProxy = null;

	  /**
	   * Creates a new Container object on the local machine.
	   * <p>
	   * The default authentication and impersonation levels will be used.
	   * @throws IOException 
	   * @throws UnknownHostException 
	   */
	  public Container() throws IOException, UnknownHostException
	  {
	    // A null AuthInfo selects the default authentication and impersonation levels.
	    this("localhost", null);
	  }

	  /**
	   * Creates a new Container object on the local machine.
	   * <p>
	   * This constructor allows you to specify the authentication to use when communicating with the
	   * server.
	   * @param  authInfo - The authentication, authorization and impersonation settings 
	   *                    for the server. This will be null if the default authentication,
	   *                    authorization and impersonation levels are required.
	 * @throws IOException 
	 * @throws UnknownHostException 
	   */
	  public Container(AuthInfo authInfo) throws IOException, UnknownHostException
	  {
	    this("localhost", authInfo);
	  }

	  /**
	   * Wraps an existing Container remote object.
	   * <p>
	   * This constructor is used to wrap an existing Container object.
	   * @param  obj - An object in JIntegra's internal format for representing the Container,
	   *                such as the one returned by Dispatch.getActiveObject() or
	   *                Dispatch.bindUsingMoniker().
	   * @throws IOException 
	   */
	  public Container(Object obj) throws IOException
	  {
	    // No CLSID is used here: the given object is wrapped as it is rather than created, so it
	    // need not be local.
	    d_IContainerProxy = new IContainerProxy(obj);
	  }

	  /**
	   * Creates a new Container object in the specified host.
	   * <p>
	   * This constructor allows you to specify the remote host onto which you
	   * wish to create the Container object. The default authentication and impersonation
	   * levels will be used.
	   * @param  host - The machine on which the Container object is to be created.
	   * @throws IOException 
	   * @throws UnknownHostException 
	   */
	  public Container(String host) throws IOException, UnknownHostException
	  {
	    this(host, null);
	  }
	  
	  /**
	   * Creates a new Container object in the specified host.
	   * <p>
	   * This constructor allows you to specify the remote host onto which you
	   * wish to create the Container object.
	   * @param  host - The machine on which the Container object is to be created.
	   * @param  authInfo - The authentication, authorization and impersonation settings 
	   *                      for the remote server. This will be null if the default authentication,
	   *                      authorization and impersonation levels are required.
	   * @throws IOException 
	   * @throws UnknownHostException 
	   */
	  public Container(String host, com.lantelio.jintegra.AuthInfo authInfo) throws IOException, UnknownHostException
	  {
	    // Creates a new instance of the coclass on the host and binds it through the IContainer
	    // proxy.
	    d_IContainerProxy = new IContainerProxy(CLSID,host,authInfo);
	  }
	  
	  /**
	   * Creates a new Container object specified by the given moniker.
	   * <p>
	   * This method creates the object specified by the moniker.
	   * @param  moniker  - The display name of the moniker at which the object is located.
	   * @throws AutomationException An error was returned from the remote object. The
	   *                             exception's getDescription() method will give additional
	   *                             information.
	   * @throws IOException The connection to the remote object was broken.
	   */
	  public static Container bindUsingMoniker(String moniker) throws AutomationException, IOException
	  {
	    // The bound object goes through the wrapping constructor, so no new instance is created.
	    return new Container(Dispatch.bindUsingMoniker(moniker));
	  }

	  /**
	   * Creates a new control
	   * <p>
	   * Creates the specified control and returns an object for it.
	   * @param  progId  progId of the control to be created.
	   * @throws IOException The connection to the remote object was broken.
	   * @throws AutomationException An error was returned from the remote object. The
	   *                             exception's getDescription() method will give additional
	   *                             information.
	   */
	  public Object create(String progId) throws IOException, AutomationException
	  {
	    // The catch below calls fillInStackTrace before rethrowing, so the trace starts in this
	    // wrapper method rather than where the proxy built the exception; the same pattern recurs
	    // in the other delegating methods.
	    try 
	    {
	      return d_IContainerProxy.create( progId);
	    }
	    catch (AutomationException e) {e.fillInStackTrace(); throw e;}
	  }

	  /**
	   * The argument is passed to the proxy as it is; a Container argument is not unwrapped to its
	   * own proxy first.
	   */
	  public boolean equals(Object to)
	  {
	    // Returns false when no proxy is held, rather than comparing.
	    if (d_IContainerProxy==null) return false;
	    return d_IContainerProxy.equals(to);
	  }

	  /**
	   * Returns a wrapper object for an already existing object.
	   * <p>
	   * This method will return a wrapper object for the running Container object
	   * identified by its CLSID.
	   * @throws com.lantelio.jintegra.AutomationException An error was returned from the remote object. The
	   *                             exception's getDescription() method will give additional
	   *                             information.
	   */
	  public static Container getActiveObject() throws AutomationException, IOException
	  {
	    // Wraps whichever running object is registered under CLSID; nothing is created.
	    return new Container(Dispatch.getActiveObject(CLSID));
	  }

	  /**
	   * Returns the IContainer interface for this Container remote object.
	   * <p>
	   * This method simply returns an instance of the IContainer that
	     represents this remote object.
	   * @return  The default interface for the remote object.
	   */
	  public IContainer getAsIContainer()
	  {
	    // Returns the held proxy itself, so calls through it reach the same remote object as this
	    // wrapper.
	    return d_IContainerProxy;
	  }

	  /**
	   * Returns the JIntegra Dispatch object for this remote object.
	   * <p>
	   * This method simply returns a Dispatch object that represents this remote object.
	   * @return  A Dispatch object representing the remote object
	   */
	  public Dispatch getJintegraDispatch()
	  {
	    // Same instance as getAsIContainer, since the proxy extends Dispatch.
	    return d_IContainerProxy;
	  }

	  /**
	   * Matches the string returned by IContainerProxy.getJintegraVersion.
	   */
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
	   */
	  public Object getPropertyByName(String name) throws java.lang.NoSuchFieldException, IOException, AutomationException
	  {
	    // Both AutomationException and NoSuchFieldException are refilled here, so either trace
	    // starts in this method.
	    try 
	    {
	      return d_IContainerProxy.getPropertyByName(name);
	    }
	    catch (AutomationException e) {e.fillInStackTrace(); throw e;}
	    catch (NoSuchFieldException e) {e.fillInStackTrace(); throw e;}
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
	   */
	  public Object getPropertyByName(String name, Object index) throws java.lang.NoSuchFieldException, IOException, AutomationException
	  {
	    try 
	    {
	      return d_IContainerProxy.getPropertyByName(name, index);
	    }
	    catch (AutomationException e) {e.fillInStackTrace(); throw e;}
	    catch (NoSuchFieldException e) {e.fillInStackTrace(); throw e;}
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
	   */
	  public Object invokeMethodByName(String name, Object[] javaParams) throws java.lang.NoSuchMethodException, IOException, AutomationException
	  {
	    // Exceptions from this call pass through untouched, keeping the trace from inside the
	    // proxy.
	    return d_IContainerProxy.invokeMethodByName(name, javaParams );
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
	    try 
	    {
	      d_IContainerProxy.move( x,  y,  width,  height);
	    }
	    catch (AutomationException e) {e.fillInStackTrace(); throw e;}
	  }

	  /**
	   * newContainer
	   * <p>
	   * Java method for method newContainer in interface IContainer.
	   * @return IContainer
	   * @throws AutomationException An error was returned from the remote object. The
	   *                             exception's getDescription() method will give additional
	   *                             information.
	   * @throws IOException The connection to the remote object was broken.
	   */
	  public IContainer newContainer() throws IOException, AutomationException
	  {
	    try 
	    {
	      return d_IContainerProxy.newContainer();
	    }
	    catch (AutomationException e) {e.fillInStackTrace(); throw e;}
	  }

	  /**
	   * Releases the resources held by the remote object right away through
	   * <code>com.lantelio.jintegra.Cleaner</code>.
	   */
	  public void release()
	  {
	    // The wrapper keeps its proxy reference after this call.
	    Cleaner.release(d_IContainerProxy);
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
	    try 
	    {
	      d_IContainerProxy.setVisible( v);
	    }
	    catch (AutomationException e) {e.fillInStackTrace(); throw e;}
	  }

}
