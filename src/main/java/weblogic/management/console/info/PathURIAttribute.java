/*
 * Presents a ComponentMBean's application Path joined with its URI as one File value under the
 * attribute name PathURI, and on set splits a File back into those two settings. Reads return null
 * whenever the application, its path or the URI is missing, and the label and help path reuse the
 * Path and URI entries.
 */
package weblogic.management.console.info;

import java.io.File;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.Helpable;

/***
 ***  Combines the Path of a Component's Application and the Component's URI
 ***  into a single File valued Attribute.
 ***/

public final class PathURIAttribute extends BaseAttribute implements Helpable
{  
   private final static boolean DEBUG = false;

   private Attribute mRealAttribute;

   public PathURIAttribute()
   {
      super("weblogic.management.configuration.ComponentMBean",
            "PathURI", 
            (fileClass != null ? fileClass : (fileClass = classForName("java.io.File"))));
   }

   public boolean isSettable()
   {
      return true;
   }

   public boolean isChangeable()
   {
      return false;
   }

   public Object doGet(Object bean) throws Exception
   {
      if (bean == null)
      {
         throw new IllegalArgumentException("bean cannot be null");
      }
      ComponentMBean component = (ComponentMBean)bean;
      ApplicationMBean app = component.getApplication();
      if (app == null)
      {  // an orphaned component
         return null;
      }
      String path = app.getPath();
      if (path == null)
      {
         return null;
      }
      String uri = component.getURI();
      if (uri == null)
      {
         return null;
      }
      // Example: path /apps/shop and URI web.war give the File /apps/shop/web.war.
      return new File(path, uri);
   }

   public void doSet(Object bean, Object value) throws Exception
   {
      if (bean == null)
      {
         throw new IllegalArgumentException("bean cannot be null");
      }
      ComponentMBean component = (ComponentMBean)bean;
      ApplicationMBean app = component.getApplication();
      if (app == null)
      {  // an orphaned component
         // Unlike doGet, a component without an application is an error here, since there is no
         // Path to write.
         throw new RuntimeException("component's application is null.");
      }
      // value must be a File; a null value fails with NullPointerException at getParentFile.
      File file = (File)value;
      File parent = file.getParentFile();
      // A name without a directory part, such as web.war, has no parent, so only the URI changes
      // and the application's Path is kept; /apps/shop/web.war sets Path to /apps/shop and URI to
      // web.war.
      if (parent != null)
      {
         app.setPath(parent.getPath());
      }
      component.setURI(file.getName());
   }

   public String getHelpPath()
   {
      StringBuffer bufs = new StringBuffer("popup/");
      String bean = getBeanClass();
      if (bean.startsWith("weblogic.management."))
      {
         bufs.append(bean.substring(20).replace('.', '_'));
      }
      else
      {
         bufs.append(bean.replace('.', '_'));
      }
      // Help is shared with the URI attribute: for this bean class the path is
      // popup/configuration_ComponentMBean_URI.html.
      bufs.append("_").append("URI").append(".html");
      return bufs.toString();
   }

   static Class fileClass;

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
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }

   ////////////////////////////////////////////////////////////////////////////
   // Our label is the label of Path.
   ////////////////////////////////////////////////////////////////////////////

   public String getLabelId()
   {
      return ConsoleUtils.getTextKeyFor(getBeanClass()) +
             ".label.Path";
   }

}
