package weblogic.management.console.info;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;

import javax.management.InvalidAttributeValueException;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.MBeans;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;

/////////////////////////////////////////////////////////////////////////// 
 //
 // Attribute of an MBean Object.
 //
 ///////////////////////////////////////////////////////////////////////////

public class MBeanAttribute extends ReflectingAttribute implements Helpable
{
   /**
    * Cache of the WebLogicMBean class, shared by all instances and loaded on first use by
    * getValids or isValids.
    */
   static Class webLogicMBeanClass;

   /**
    * See Also: ReflectingAttribute constructor.
    */
   protected MBeanAttribute(String bean, String getter) throws NoSuchMethodException
   {
      super(bean, getter);
   }

   /**
    * Sets the attribute through its setter.  Before doing so, setting the
    * DefaultWebApp of a web server adds that server (or the server it is
    * the default for) to the web component's targets, and setting
    * Application.Deployed to true loads the application.
    */
   public void doSet(Object o, Object v) throws Exception
   {
      // These side effects run before the setter. A failure to add the target is swallowed and the
      // setter below still runs, while a failure to load is thrown and the setter is not invoked.
      if (o instanceof WebServerMBean &&
          getName().equals("DefaultWebApp") &&
          v instanceof WebAppComponentMBean)
      {
         WebAppComponentMBean war = (WebAppComponentMBean)v;
         WebServerMBean httpServer = (WebServerMBean)o;
         // A null result means the web server is the default for no server, so the web server
         // itself is added as the component's target.
         ServerMBean server = MBeans.getServerIsDefaultFor(httpServer);
         try
         {
            if (server != null)
            {
               war.addTarget(server);
            }
            else
            {
               war.addWebServer(httpServer);
            }
         }
         catch (Exception _ignore)
         {
         }
      }

      // Only a true value triggers a load. Setting Deployed to false unloads nothing here.
      if (o instanceof ApplicationMBean &&
          getName().equals("Deployed") &&
          (v instanceof Boolean) &&
          ((Boolean)v).booleanValue())
      {
         ApplicationMBean app = (ApplicationMBean)o;
         app.load(true);
      }

      // The setter runs last, so Deployed is written only after a successful load.
      Object[] args = new Object[] { v };
      getSetter().invoke(o, args);
   }

   /**
    * Returns the legal check of this attribute from the extended
    * MBean Information, or null if there is none.
    */
   public Object getLegalCheck()
   {
      try
      {
         ExtendedAttributeInfo attrInfo = getInfo();
         if (attrInfo == null)
         {
            return null;
         }
         String legalCheck = attrInfo.getLegalCheck();
         if (legalCheck != null)
         {
            // An empty legal check is reported as null, so callers need only test for null.
            legalCheck = legalCheck.equals("") ? null : legalCheck;
         }
         return legalCheck;
      }
      catch (Exception _ignore)
      {
         // Any lookup failure is printed and reported as no legal check.
         _ignore.printStackTrace();
      }
      return null;
   }

   /**
    * Find the default value for this Attribute, if any.
    */
   public Object getDefault()
   {
      try
      {
         ExtendedAttributeInfo attrInfo = getInfo();
         if (attrInfo == null)
         {
            return null;
         }
         return attrInfo.getDefaultValue();
      }
      catch (Exception _ignore)
      {
         _ignore.printStackTrace();
      }
      return null;
   }

   /**
    * Return any legal values for this Attribute and the given
    * MBean.*/
   public Valid[] getValids(Object bean) throws Exception
   {
      Class type = getType();
      // Array attributes are judged by their element type, so an MBean[] attribute gets the same
      // valids as a single MBean reference.
      if (type.isArray())
      {
         type = type.getComponentType();
      }
      // MBean-typed valids need the bean to find its domain. With a null bean this falls through
      // to the static legal values.
      if (bean != null &&
          (webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = classForName("weblogic.management.WebLogicMBean"))).isAssignableFrom(type))
      {
         // The bean must be a WebLogicMBean, or the cast throws out of this method.
         Collection values = MBeans.getMBeansScopedBy(MBeans.getDomainFor((WebLogicMBean)bean), type);
         return Valid.Factory.getMBeanValids(values);
      }
      else
      {
         ExtendedAttributeInfo attrInfo = getInfo();
         if (attrInfo != null)
         {
            Object[] values = attrInfo.getLegalValues();
            if (values != null)
            {
               // The text key is built as the bean's key, then ".legal.", then the attribute name.
               // For a bean key K and attribute Mode this gives "K.legal.Mode".
               return Valid.Factory.getValids(values,
                  ConsoleUtils.getTextKeyFor(getBeanClass()) +
                  ".legal." + getName());
            }
         }
      }
      return null;
   }

   /**
    * Return whether or not this Attribute has legal values.
    */
   public boolean isValids()
   {
      Class type = getType();
      if (type.isArray())
      {
         type = type.getComponentType();
      }
      // MBean-typed attributes always report valids, even though getValids returns them only when
      // given a non-null bean.
      if ((webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = classForName("weblogic.management.WebLogicMBean"))).isAssignableFrom(type))
      {
         return true;
      }
      else
      {
         try
         {
            ExtendedAttributeInfo attrInfo = getInfo();
            if (attrInfo == null)
            {
               return false;
            }
            return attrInfo.getLegalValues() != null;
         }
         catch (Exception _ignore)
         {
            _ignore.printStackTrace();
         }
      }
      return false;
   }

   /**
    * Tests if the list of valids is extensible.
    */
   public boolean isValidsExtensible()
   {
      try
      {
         ExtendedAttributeInfo attrInfo = getInfo();
         if (attrInfo == null)
         {
            return false;
         }
         return attrInfo.isLegalValuesExtensible();
      }
      catch (Exception _ignore)
      {
         _ignore.printStackTrace();
      }
      return false;
   }

   /**
    * Return a description of this Attribute.
    */
   public String getDescription()
   {
      try
      {
         // If no info is found, the resulting exception's stack trace is returned as the
         // description text.
         return getInfo().getDescription();
      }
      catch (Exception _ignore)
      {
         StringWriter sw = new StringWriter();
         PrintWriter pw = new PrintWriter(sw);
         _ignore.printStackTrace(pw);
         return sw.toString();
      }
   }

   /**
    * Tests if the value of this Attribute can be dynamically set.
    */
   public boolean isDynamic()
   {
      try
      {
         // Missing info or a lookup failure is printed and treated as not dynamic.
         return getInfo().isDynamic();
      }
      catch (Exception _ignore)
      {
         _ignore.printStackTrace();
      }
      return false;
   }

   /**
    * Tests if this Attribute must be assigned a value.
    */
   public boolean isRequired()
   {
      try
      {
         // An attribute with a list of legal values is always required. Otherwise it is required
         // unless null is a legal value.
         if (getInfo().getLegalValues() != null)
         {
            return true;
         }
         else
         {
            return !getInfo().getLegalNull();
         }
      }
      catch (Exception _ignore)
      {
         _ignore.printStackTrace();
      }
      return false;
   }

   /**
    * Tests if this is an internally managed attribute.
    */
   public boolean isInternal()
   {
      try
      {
         return getInfo().isExcluded();
      }
      catch (Exception _ignore)
      {
         _ignore.printStackTrace();
      }
      return false;
   }

   /**
    * Tests if this Attribute is an encrypted password.
    */
   public boolean isEncrypted()
   {
      try
      {
         return getInfo().isEncrypted();
      }
      catch (Exception _ignore)
      {
         _ignore.printStackTrace();
      }
      return false;
   }

   /**
    * Returns the units in which this numeric Attribute's
    * value is stated.
    */
   public String getUnits()
   {
      try
      {
         return getInfo().getUnits();
      }
      catch (Exception _ignore)
      {
         _ignore.printStackTrace();
      }
      return null;
   }

   /**
    * Returns true if this Attribute is the designated display name field.
    * i.e., this field can be considered the name of the Object.
    */
   public boolean isDisplayName()
   {
      String displayNameAttribute = MBeans.getDisplayNameAttributeFor(getBeanClass());
      return displayNameAttribute != null &&
             displayNameAttribute.equals(getName());
   }

   /**
    * Returns false if this Attribute is not Changeable: the Name attribute,
    * the Path of an ApplicationMBean and the URI attribute.
    */
   public boolean isChangeable()
   {
      String name = getName();
      if (name.equals("Name"))
      {
         return false;
      }
      else if (name.equals("Path") &&
               getBeanClass().equals("weblogic.management.configuration.ApplicationMBean"))
      {
         return false;
      }
      else if (name.equals("URI"))
      {
         return false;
      }

      return true;
   }

   /**
    * Validates the given value for this attribute of the given MBean
    * against the MBean's extended information.
    */ 
   public boolean validate(Object mbean, Object value)
   {
      try
      {
         // When the bean has no extended info there is nothing to check, and the value is
         // accepted.
         ExtendedInfo info = getMBeanInfo();
         if (info != null)
         {
            info.validateAttribute(mbean, 
                                   new javax.management.Attribute(getName(), value));
         }
         return true;
      }
      catch (IOException _ignore)
      {
      }
      catch (ConfigurationException _ignore)
      {
      }
      catch (InvalidAttributeValueException _ignore)
      {
      }
      // Only these three checked failures reject the value. Runtime exceptions propagate to the
      // caller.
      return false;
   }

   /**
    * Return where the help for this Attribute would normally
    * live if there is any such help associated with this Attribute
    * in the Extended MBean Information.
    */
   public String getHelpPath()
   {
      StringBuffer bufs = new StringBuffer("popup/");
      String bean = getBeanClass();
      if (bean.startsWith("weblogic.management."))
      {
         // "weblogic.management." is 20 characters. For example,
         // "weblogic.management.configuration.ServerMBean" with attribute ListenPort yields
         // "popup/configuration_ServerMBean_ListenPort.html".
         bufs.append(bean.substring(20).replace('.', '_'));
      }
      else
      {
         bufs.append(bean.replace('.', '_'));
      }
      bufs.append("_").append(getName()).append(".html");
      return bufs.toString();
   }

   /**
    * Obtain this Attribute's ExtendedAttributeInfo.
    */
   private ExtendedAttributeInfo getInfo() throws IOException, ConfigurationException
   {
      try
      {
         // An unloadable bean class yields null. IOException and ConfigurationException propagate
         // to the callers, which catch them.
         return MBeans.getAttributeInfo(Class.forName(getBeanClass()), 
                                        getName());
      }
      catch (ClassNotFoundException cnfe)
      {
      }
      return null;
   }

   /**
    * Obtains our MBean's extended information, used for validation.
    */
   private ExtendedInfo getMBeanInfo() throws IOException, ConfigurationException
   {
      try
      {
         return MBeans.getMBeanInfo(Class.forName(getBeanClass()));
      }
      catch (ClassNotFoundException cnfe)
      {
      }
      return null;
   }

   /**
    * Loads a class by name, turning a missing class into a NoClassDefFoundError.
    */
   static Class classForName(String name)
   {
      try
      {
         return Class.forName(name);
      }
      catch (ClassNotFoundException cnfe)
      {
         // The checked exception becomes an Error so the lazy class caches can be filled inside
         // expressions.
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }
}
