package weblogic.management.console.info;

import java.lang.reflect.Method;

import weblogic.management.console.utils.ReflectUtils;
import weblogic.utils.NestedRuntimeException;

////////////////////////////////////////////////////////////////////////////// 
//
//   An attribute that relies on a getter and an optional setter, found
//   through reflection on the attribute's bean class.
//
////////////////////////////////////////////////////////////////////////////// 

public class ReflectingAttribute extends BaseAttribute
{
   private final static boolean DEBUG = false;

   /**
    * Transient, so neither method is restored by serialization.
    */
   private transient Method 
      mGetter = null,
      mSetter = null;

   /**
    * Simple constructor for the case where the data member
    * name and the attribute name are the same.
    */
   public ReflectingAttribute(String beanCls, String attr)
   {
      this(beanCls, attr, attr);
   }

   /**
    * Constructor for support of the attribute concept and to separate
    * the idea of the attribute from that of the data member of the bean.
    */
   public ReflectingAttribute(String beanCls, String propertyName, String attrname)
   {
      // A missing getter throws and the attribute cannot be built. A missing setter only makes it
      // read-only.
      this(beanCls, propertyName, attrname, getGetter(beanCls, propertyName));
   }

   /**
    * Creates the attribute from the given getter and looks up
    * the setter of the property through reflection.
    */
   private ReflectingAttribute(String beanCls, String propertyName, String attrname, Method getter)
   {
      // The attribute's type is the getter's return type.
      super(beanCls, attrname, getter.getReturnType());
      mGetter = getter;
      try
      {
         // The setter is found by the property name, which may differ from the attribute name.
         mSetter = ReflectUtils.getSetter(getBeanClass(), propertyName);
      }
      catch (Exception _ignore)
      {
         // nope, leave the setter null!
      }
   }

   /**
    * Gets the getter of the bean property through reflection,
    * wrapping any exception in a NestedRuntimeException.
    */
   private static Method getGetter(String beanCls, String propertyName)
   {
      Method getter = null;
      try
      {
         getter = ReflectUtils.getGetter(beanCls, propertyName);
      }
      catch (Exception e)
      {
         throw new NestedRuntimeException(e);
      }
      return getter;
   }

   /**
    * Tests if a setter exists for this attribute.
    */
   public boolean isSettable()
   {
      return mSetter != null;
   }

   /**
    * Sets the bean attribute by invoking the setter with the value
    * as its single argument.  Throws an exception if there is no setter.
    */
   public void doSet(Object bean, Object value) throws Exception
   {
      if (mSetter == null)
      {
         throw new Exception("No setter available.");
      }
      Object[] args = new Object[] { value };
      // Exceptions thrown by the setter arrive wrapped in InvocationTargetException.
      mSetter.invoke(bean, args);
   }

   /**
    * Does a reflective get and returns the result.
    */
   public Object doGet(Object bean) throws Exception
   {
      // A null argument array means the getter is called with no arguments.
      return mGetter.invoke(bean, null);
   }

   /**
    * Returns the getter of this attribute.
    */
   protected Method getGetter()
   {
      return mGetter;
   }

   /**
    * Returns the setter of this attribute, or null if there is none.
    */
   protected Method getSetter()
   {
      return mSetter;
   }


}
