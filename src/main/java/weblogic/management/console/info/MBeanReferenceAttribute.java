/*
 * Both doGet and doSet start from getPossibleReferences, which gathers the MBeans of the referent
 * class in the referer's domain and drops internal applications and their components. doGet
 * narrows those candidates to the ones whose referent attribute holds the referer, while doSet
 * walks every candidate and points it at the referer or away from it. All reads and writes go
 * through the stored referent Attribute, and array-valued referent attributes are rewritten by
 * copy-and-replace helpers.
 */
package weblogic.management.console.info;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.MBeans;

////////////////////////////////////////////////////////////////////////////////
//
// Encapsulates the relation between referenced WebLogicMBeans (the referent)
// and a referencing WebLogicMBean (the referer).  The value of this attribute
// is the array of referent MBeans, within the referer's domain, whose
// referent attribute points at the referer.
//    Setting this attribute updates the referent attribute of every possible
// referent: those in the given array are made to point at the referer, the
// others stop pointing at it.  If the referent attribute is an array, the
// referer is added to or removed from that array instead.
//
////////////////////////////////////////////////////////////////////////////////

public final class MBeanReferenceAttribute extends BaseAttribute implements Helpable
{
   private final static boolean VERBOSE = false;

   /**
    * The attribute on the referent class that holds the back-pointer; the constructor refuses it
    * if it is composite.
    */
   private Attribute mReferentAttribute;

   public MBeanReferenceAttribute(String beanClass, String attributeName, Class referentClass, String referentAttributeName) throws Exception
   {
      this(beanClass, attributeName, referentClass, referentAttributeName,
           Attribute.Factory.getInstance(referentClass.getName(), referentAttributeName));
   }

   private MBeanReferenceAttribute(String beanClass, String attributeName, Class referentClass, String referentAttributeName, Attribute referentAttribute) throws Exception
   {
      // The type is an array of the referent bean class: for
      // weblogic.management.configuration.ServerMBean the name becomes
      // [Lweblogic.management.configuration.ServerMBean; and Class.forName returns ServerMBean[].
      super(beanClass,
            attributeName, 
            Class.forName("[L" + referentAttribute.getBeanClass() + ";"));
      if (referentClass == null)
      {
         throw new IllegalArgumentException("refClass cannot be null.");
      }
      if (referentAttributeName == null)
      {
         throw new IllegalArgumentException("refAttributeName cannot be null.");
      }
      mReferentAttribute = Attribute.Factory.getInstance(referentClass.getName(), 
                                                         referentAttributeName); 
      // Composite referent attributes are refused with IllegalArgumentException, so every later
      // doGet and doSet goes to a plain attribute.
      if (mReferentAttribute instanceof CompositeAttribute)
      {
         throw new IllegalArgumentException("referent attribute cannot be composite.");
      }
   }

   /** The label is built from the text key of the referer's bean class
    *  and the text key of the referent's bean class.
    */
   public String getLabelId()
   {
      return ConsoleUtils.getTextKeyFor(getBeanClass()) +
             ".label." +
             ConsoleUtils.getTextKeyFor(mReferentAttribute.getBeanClass());
   }

   public boolean isSettable()
   {
      // Writing this attribute means writing the referent attribute of each candidate, so
      // settability follows the referent's.
      return mReferentAttribute.isSettable();
   }

   public boolean isValids()
   {
      // Always true, because getValids lists every candidate referent in the referer's domain.
      return true;
   }

   public Valid[] getValids(Object o) throws Exception
   {
      return Valid.Factory.getMBeanValids(getPossibleReferences(o));
   }

   public void doSet(Object o, Object v) throws Exception
   {
      // v must be an Object[]; membership is tested with equals through the list view.
      Collection referents = Arrays.asList((Object[])v);
      Iterator referentIterator = getPossibleReferences(o).iterator();
      boolean referentIsArray = mReferentAttribute.getType().isArray();
      // Example: candidates A, B and C, v holding A and C, scalar referent attribute. A and C are
      // set to the referer, while B is cleared only if it currently holds the referer.
      while (referentIterator.hasNext()) 
      {
         Object currentReferent = referentIterator.next();
         if (referents.contains(currentReferent))
         {
            if (referentIsArray)
            {
               addToArrayAttribute(currentReferent, o);
            }
            else
            {
               mReferentAttribute.doSet(currentReferent, o);
            }
         }
         else
         {
            if (referentIsArray)
            {
               removeFromArrayAttribute(currentReferent, o);
            }
            else
            {
               Object value = mReferentAttribute.doGet(currentReferent);
               if (value == null || !(value.equals(o))) 
               {  // this referent does not point at us, leave it alone
                  // Clearing only referents that hold the referer keeps their references to other
                  // MBeans intact.
                  continue;
               }
               mReferentAttribute.doSet(currentReferent, null); 
            }
         }
      }
   }
   
   public Object doGet(Object o) throws Exception
   {
      // The candidate collection is filtered in place through its iterator, so what remains is the
      // set of referents pointing back at o.
      Collection possibleReferents = getPossibleReferences(o);
      Iterator referentIterator = possibleReferents.iterator();
      boolean referentIsArray = mReferentAttribute.getType().isArray();
      while (referentIterator.hasNext()) 
      {
         if (referentIsArray)
         {  
            // For array referents, a null array or one lacking o drops the candidate.
            Object[] referents = (Object[])mReferentAttribute.doGet(referentIterator.next());
            if (referents == null || !arrayContains(referents, o))
            {  // this referent does not contain the referer
               referentIterator.remove();
            }
         }
         else
         {
            Object referent = mReferentAttribute.doGet(referentIterator.next());
            if (referent == null || !referent.equals(o))
            {
               referentIterator.remove();
            }
         }
      }
      // The result is typed as an array of the referent bean class, matching getType, not a plain
      // Object[].
      return possibleReferents.toArray((Object[])Array.newInstance(getType().getComponentType(), possibleReferents.size()));
   }

   public String getHelpPath()
   {
      StringBuffer bufs = new StringBuffer("popup/");
      String beanClass = mReferentAttribute.getBeanClass();
      // substring(20) strips the package prefix: for weblogic.management.configuration.ServerMBean
      // and referent attribute Cluster the path is popup/configuration_ServerMBean_Cluster.html.
      if (beanClass.startsWith("weblogic.management"))
      {
         bufs.append(beanClass.substring(20).replace('.', '_'));
      }
      else
      {
         bufs.append(beanClass.replace('.', '_'));
      }
      bufs.append("_").append(mReferentAttribute.getName()).append(".html");
      return bufs.toString();
   }

   /**
    * Returns null when either bean class cannot be loaded and throws IllegalArgumentException when
    * o is not an instance of the referer class; otherwise it returns the collection from
    * MBeans.getMBeansScopedBy after removals.
    */
   private Collection getPossibleReferences(Object o) throws Exception
   {
      ///////////////////////////////////////////////////////////////////////////
      // Only allow ComponentMBeans coming from non-internal applications.
      // Likewise, for ApplicationMBean referers only allow ApplicationMBeans
      // that are not internal applications.
      ///////////////////////////////////////////////////////////////////////////
      Object reference = null;
      Class referee = null;
      try
      {
         referee = Class.forName(getBeanClass());
      }
      catch (ClassNotFoundException e)
      {
         return null;
      }
      if (!referee.isInstance(o))
      {
         throw new IllegalArgumentException("bean is not a " + referee);
      }
      Class referent = null;
      try
      {
         referent = Class.forName(mReferentAttribute.getBeanClass());
      }
      catch (ClassNotFoundException e)
      {
         return null;
      }
      Collection possibleReferences = 
         MBeans.getMBeansScopedBy(MBeans.getDomainFor((WebLogicMBean)o),
                                  referent);
      // Every component whose application is internal is removed.
      if ((componentMBeanClass != null ? componentMBeanClass : (componentMBeanClass = classForName("weblogic.management.configuration.ComponentMBean"))).isAssignableFrom(referent))
      {
         for (Iterator i = possibleReferences.iterator(); i.hasNext(); )
         {
            if (((ComponentMBean)i.next()).getApplication().isInternalApp())
            {
               i.remove();
            }
         }
      }
      // The && order matters: the left operand caches applicationMBeanClass before the right
      // operand reads it. This filter applies only when both referer and referent are
      // ApplicationMBean types.
      if ((applicationMBeanClass != null ? applicationMBeanClass : (applicationMBeanClass = classForName("weblogic.management.configuration.ApplicationMBean"))).isAssignableFrom(referee)
          && applicationMBeanClass.isAssignableFrom(referent))
      {
         for (Iterator i = possibleReferences.iterator(); i.hasNext(); )
         {
            if (((ApplicationMBean)i.next()).isInternalApp())
            {
               i.remove();
            }
         }
      }
      return possibleReferences;
   }

   private boolean arrayContains(Object[] array, Object element)
   {
      for (int i = 0; i < array.length; i++)
      {
         // element is the referer and must be non-null, since its equals is called.
         if (element.equals(array[i])) 
         {
            return true;
         }
      }
      return false;
   }

   ////////////////////////////////////////////////////////////////////////////////
   // Adding to and removing from array valued referent attributes
   ////////////////////////////////////////////////////////////////////////////////

   private void addToArrayAttribute(Object mbean, Object referent) throws Exception
   {
     // Arrays.asList gives a fixed-size view, so the list is copied into an ArrayList before
     // adding, and a value already present leaves the attribute unwritten. Example: [A, B] plus C
     // is written back as [A, B, C].
     Object[] val = (Object[])mReferentAttribute.doGet(mbean);
     List valList = val == null ? new ArrayList() : Arrays.asList(val);
     if (valList.contains(referent))
     {
        return;
     }
     ArrayList newList = new ArrayList(valList);
     newList.add(referent);
     Object[] newValArray = (Object[])Array.newInstance(mReferentAttribute.getType().getComponentType(), newList.size());
     newList.toArray(newValArray);
     mReferentAttribute.doSet(mbean, newValArray);
   }
 
   private void removeFromArrayAttribute(Object mbean, Object referent) throws Exception
   {
     Object[] val = (Object[])mReferentAttribute.doGet(mbean);
     List valList = val == null ? new ArrayList() : Arrays.asList(val);
     if (!valList.contains(referent))
     {  // valList does not contain referent 
        return;
     }
     ArrayList newList = new ArrayList(valList);
     // ArrayList.remove(Object) drops only the first equal element, so [A, B, A] minus A is
     // written as [B, A].
     newList.remove(referent);
     Object[] newValArray = (Object[])Array.newInstance(mReferentAttribute.getType().getComponentType(), newList.size());
     newList.toArray(newValArray);
     mReferentAttribute.doSet(mbean, newValArray);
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
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }

   /**
    * Filled on first use by getPossibleReferences through classForName.
    */
   static Class componentMBeanClass;
   static Class applicationMBeanClass;
}
