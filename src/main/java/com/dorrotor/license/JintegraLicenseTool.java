/*
 * Command-line tool that views, installs or removes an XML license entry stored inside one or two
 * jar files. main creates an instance, and doMain1 dispatches on the first argument. view checks
 * that each jar holds the entry and then prints the products loaded by a license manager. install
 * and clean each rebuild a jar into a sibling .tmp file, which lameCopy then copies back over the
 * original; an optional second argument names a single jar, otherwise both default jars are
 * processed in turn. Missing files usually print a message and end the JVM with status 0 rather
 * than throwing, and a second group of methods rewrites the license XML line by line through a
 * temporary file, merging or dropping product blocks.
 */
package com.dorrotor.license;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

/**
 *	This is a utility class designed to allow installation, viewing
 *  and removal of the licensing information within a jar file.
 *  The format of the commandline is:
 *	java -classpath jintegra.jar com.dorrotor.license.JintegraLicenseTool commands<br>
 *  where commands are:
 *   <pre>
 *   (note: [..] indicates optional argument)
 *     view    [<jar>] - views all licenses installed within
 *                 jar. If jar is not specified
 *                 both jintegra.jar and jintegra_reduced_logging.jar are checked
 *     install [<jar>] - installs the license file jintegra.xml. The
 *                 install operation fails if the jar file already contains
 *                 a license. If jar is not specified the license file is copied to both
 *                 jintegra.jar and jintegra_reduced_logging.jar
 *     clean   [<jar>] - removes the license from jar. If jar is not specified
 *                 the license is removed from both jintegra.jar and jintegra_reduced_logging.jar
 *     update, remove - deprecated, only print a notice
 *   </pre>
 */
public class JintegraLicenseTool implements EFF3D64F_C866_4cbb_8236_4436C13C68B7
{
  /**
   * Command words are compared with args[0] using exact, case-sensitive equals.
   */
  protected static final String CMD_VIEW = "view";
  protected static final String CMD_UPDATE = "update";
  protected static final String CMD_REMOVE = "remove";
  protected static final String CMD_INSTALL = "install";
  protected static final String CMD_CLEAN = "clean";
  /**
   * Snippet file holding the product blocks that update merges into the license file; cleanup also
   * deletes it.
   */
  protected static final String  SNIPPET_FILE = "snippet.xml";
  /**
   * License file name, searched for on disk by the helpers and also the name that
   * extractLicenseFileFromJar writes into the working directory.
   */
  protected static final String  LICENSE_FILE = "jintegra.xml";
  protected static final String  JINTEGRA_JAR = "jintegra.jar";
  /**
   * Path of the license inside a jar. Whether this exact entry is present is what view, install
   * and clean test, and both copy loops drop any existing entry with this name.
   */
  protected static final String  JAR_ENTRY = "com/dorrotor/license/jintegra.xml";
  protected static final String  JINTEGRA_REDUCED_JAR = "jintegra_reduced_logging.jar";
  protected static final String  USAGE =
 "Usage: java -classpath jintegra.jar com.dorrotor.license.JintegraLicenseTool <view|install|clean> [<jar file>]\n"+
 "Example: to view the installed license:\n"+
 "\tjava -classpath jintegra.jar com.dorrotor.license.JintegraLicenseTool view\n"+
 "Example: to install a license, note:jintegra.xml must be in the current directory:\n"+
 "\tjava -classpath jintegra.jar com.dorrotor.license.JintegraLicenseTool install\n"+
 "Example: to remove the license:\n"+
 "\tjava -classpath jintegra.jar com.dorrotor.license.JintegraLicenseTool clean";

  protected static final String HOW_TO_INSTALL =
 "\nTo install a license please follow these instructions:\n"+
 "\t1. change directory to jintegra\\lib\n"+
 "\t2. copy the license file jintegra.xml to this directory\n"+
 "\t3. execute java -classpath jintegra.jar java com.dorrotor.license.JintegraLicenseTool install\n"+
 "For the install command to succeed jintegra.jar, jintegra_reduced_logging.jar and jintegra.xml must be present"+
 "in the current directory.";

  protected static final String NO_LICENSE_IN_FILE = "There is no license in ";
  /**
   * Scratch file created next to the license file by removeProduct and update; the rewritten text
   * is written here and then renamed over the original.
   */
  protected static final String TEMP_FILE = "ICS_TEMP";
  /**
   * Product lines in the license file start with six spaces, while snippet lines start with four
   * (SNI_FILE_PROD_START). update prepends PROPER_INDENT to snippet lines so the two forms compare
   * equal: four spaces plus <product name="A" id=""> becomes the six-space form.
   */
  protected static final String PROD_START = "      <product name=";
  protected static final String PROD_END = " id=\"\">";
  /**
   * Closing line that ends a skipped block in removeProduct and update; it must match exactly,
   * including the six leading spaces.
   */
  protected static final String PROD_XML_END = "      </product>";
  protected static final String PROPER_INDENT = "  ";
  /**
   * Marker line before which update inserts snippet products when nothing was replaced.
   */
  protected static final String END_OF_PRODUCTS = "    </installed_products>";
  protected static final String LICENSE_START = "      <license>";
  protected static final String DATA1_START = "      <data1>";
  protected static final String DATA2_START = "      <data2>";
  protected static final String SNI_FILE_PROD_START = "    <product name=";
  protected static final String SNI_FILE_PROD_END = "    </product>";

  private static final String NO_LICENSE_MESSAGE =
 "No valid licensing information found.\n\nIn order to use the J-Integra runtime a proper license file must be installed.\n\n"+
 "If you have acquired a license, or if you are evaluating J-Integra or any\nJ-Integra related products, then you should have received a license file, together\n"+
 "with installation instructions by email when you downloaded the kit.\n\n"+
 "If you are having trouble installing the license, please goto http://www.examplesoft.example\n"+
 "or refer to your documetation in the section about Licensing.\n";

  /**
   * Directory the JVM was started from; extractLicenseFileFromJar writes the extracted license
   * there.
   */
  protected String _workingDir;
  /**
   * Constructor just sets the user.dir to the _workingDir
   */
  protected JintegraLicenseTool()
  {
    _workingDir = System.getProperty("user.dir");
  }

  /*
      deletes the license file and the snippet file
  */
  private void cleanup()
  {
    // A null path means the helper did not find the file, so there is nothing to delete.
    String tmpPath = JintegraHelpers.findFileInCompletePath(LICENSE_FILE);
    if( tmpPath != null){
      File tmp = new File(tmpPath);
      if ( tmp.exists() ){
        tmp.delete();
      }
    }

    tmpPath = JintegraHelpers.findFileInCompletePath(SNIPPET_FILE);
    if( tmpPath != null){
      File tmp = new File(tmpPath);
      if ( tmp.exists() ){
        tmp.delete();
      }
    }

  }

  /**
   * Called after the install command's install calls return, so the source license file does not
   * stay beside the jars.
   */
  private void cleanupLicFileOnly()
  {
    String tmpPath = JintegraHelpers.findFileInCompletePath(LICENSE_FILE);
    if( tmpPath != null){
      File tmp = new File(tmpPath);
      if ( tmp.exists() ){
        tmp.delete();
      }
    }
  }

  /*
      copies the jar and adds the license..
  */
  private void copyJarAndAddLicense(String jarName)
    throws Exception
  {
    try{
      System.gc();
      // A null result means the jar was not found, and the JVM exits with status 0 before any
      // temporary file is created.
      String  jar = JintegraHelpers.findFileInCompletePath(jarName);
      if( jar == null ){
        System.err.println("Jar file: "+jarName+" not Found!");
        System.err.println("Please ensure that the jar file "+jarName+" is in the same directory as the "+LICENSE_FILE+" file.");
        System.exit(0);
      }

      File jarFile = new File(jar);
      // The new jar is built beside the original with a .tmp suffix and is copied back by lameCopy
      // once complete.
      File newJar = new File(jar+".tmp");
      String   licFileName = JintegraHelpers.findFileInCompletePath(LICENSE_FILE);
      if( licFileName == null){
        System.err.println("License file not found.");
        System.err.println(NO_LICENSE_MESSAGE);
        System.exit(0);
      }
      File licenseFile = new File(licFileName);
      JarFile targetJar = new JarFile(jarFile);
      targetJar.getManifest();
      JarOutputStream  out = new JarOutputStream( new FileOutputStream(newJar) );
      int read;
      byte []buff = new byte [ 1024 ];
      FileInputStream  licenseIn = new FileInputStream(licenseFile);

      // The license is written as the first entry of the new jar, ahead of every copied entry.
      ZipEntry  licEntry = new JarEntry(JAR_ENTRY);
      out.putNextEntry( licEntry );
      while( ( read = licenseIn.read(buff) ) != -1 )
        out.write(buff,0,read);
      licenseIn.close();
      // done copying the license
      {
        Enumeration enume = targetJar.entries();
        while( enume.hasMoreElements()){
          ZipEntry ze = (JarEntry)enume.nextElement();
          // Skipping an existing license entry keeps the new jar from holding two entries with the
          // same name, which JarOutputStream rejects with an exception.
          if( !ze.getName().equals(JAR_ENTRY) ){
            InputStream inputStream = targetJar.getInputStream(ze);
            // The source entry object is reused, so the copied entry keeps its name and the
            // metadata read from the original jar.
            ZipEntry  newEntry = ze;
            out.putNextEntry( newEntry );
            while( ( read = inputStream.read(buff) ) != -1 )
              out.write(buff,0,read);
          }
        }
      }
      // done copying the jar files
      out.close();
      licenseIn=null;
      out=null;
      targetJar.close();
      targetJar=null;
      jarFile=null;
      newJar=null;
      // The original is overwritten only after the temporary jar is closed. An exception before
      // this point leaves the original unchanged but may leave the .tmp file behind.
      lameCopy(jarName);
    }
    catch(Exception e){
      throw e;
    }
  }


  /* copies the jar and removes the license.. */
  private void copyJarAndRemoveLicense(String jarName)
    throws Exception
  {
    try{
      System.gc();
      String  jar = JintegraHelpers.findFileInCompletePath(jarName);
      if( jar == null ){
        System.err.println("Jar file: "+jarName+" not found.");
        System.err.println("Please ensure that the jar file "+jarName+" is in the same directory as the "+LICENSE_FILE+" file.");
        System.exit(0);
      }
      File jarFile = new File(jar);
      JarFile targetJar = new JarFile(jarFile);
      File newJar = new File(jar+".tmp");
      targetJar.getManifest();
      JarOutputStream  out = new JarOutputStream( new FileOutputStream(newJar) );
      int read;
      byte []buff = new byte [ 1024 ];
      // Same copy loop as copyJarAndAddLicense, without writing a license first; a jar that has no
      // license entry is rewritten with the same entries.
      Enumeration enume = targetJar.entries();
      while( enume.hasMoreElements()){
        ZipEntry ze = (JarEntry)enume.nextElement();
        if( !ze.getName().equals(JAR_ENTRY) ){
          InputStream inputStream = targetJar.getInputStream(ze);
          ZipEntry  newEntry = ze;
          out.putNextEntry( newEntry );
          while( ( read = inputStream.read(buff) ) != -1 )
            out.write(buff,0,read);
        }
      }
      // done copying the jar files
      out.close();
      out=null;
      targetJar.close();
      targetJar=null;
      jarFile=null;
      newJar=null;
      // As with install, the original is replaced only after the new jar has been fully written
      // and closed.
      lameCopy(jarName);
    }
    catch(Exception e){
      throw e;
    }
  }

  /**
   * Method doMain - runs the license tool
   * @param args - command line arguments - see class javadoc
   */
  protected void doMain(String []args)
  {
    doMain1(args);
  }

  private void doMain1(String []args)
  {
    // True only with exactly two arguments. With three or more, install and clean fall back to
    // both default jars, and view uses its default branch as well.
    boolean update = args.length == 2;
    if( args.length == 0 ){ // no command...
      System.err.println(USAGE);
      return;
    }
    // view first confirms each jar holds the license entry, then prints product details; any jar
    // lacking the entry stops the command with instructions.
    if( args[0].equals(CMD_VIEW) ){
      printBanner();
      // The checks stop at the first jar without the entry, so the reduced-logging jar is checked
      // only when the first default jar has a license.
      if( args.length == 2 ){
        System.err.println("Checking jar file "+args[1]+"...");
        if( !isLicensePresentInJar(args[1]) ){
          System.err.println(NO_LICENSE_IN_FILE+args[1]+".");
          System.err.println(HOW_TO_INSTALL);
          return;
        }
      }
      else{
        System.err.println("Checking jar file "+JINTEGRA_JAR+"...");
        if( !isLicensePresentInJar(JINTEGRA_JAR) ){
          System.err.println(NO_LICENSE_IN_FILE+JINTEGRA_JAR+".");
          System.err.println(HOW_TO_INSTALL);
          return;
        }
        System.err.println("Checking jar file "+JINTEGRA_REDUCED_JAR+"...");
        if( !isLicensePresentInJar(JINTEGRA_REDUCED_JAR) ){
          System.err.println(NO_LICENSE_IN_FILE+JINTEGRA_REDUCED_JAR+".");
          System.err.println(HOW_TO_INSTALL);
          return;
        }
      }
      try{
        // Product data comes from the manager and Container, not from the jar checks above. Any
        // exception while loading or printing, such as a non-numeric issue date in
        // printLicenseInfo, ends the JVM after the install instructions.
        JintegraLicenseManager  man = new JintegraLicenseManager();
        man.init();

        // The value stored under a fixed key is cast to SecureVector. A different type, or a null
        // that makes size fail, lands in the catch below.
        SecureVector vec = (SecureVector)Container.getValue("{09D8A960-89E2-4816-938B-0592CD941153}");

        System.err.println();
        System.err.println("Installed products:");
        System.err.println("____________________________________________");
        // The vector's size and elementAt take this instance as an extra argument.
        for(int ascii =0; ascii < vec.size(this); ascii++)
        {
          JintegraProductSpecificLicenseImpl info = (JintegraProductSpecificLicenseImpl)vec.elementAt(this,ascii);
          printLicenseInfo(info);
          System.err.println("____________________________________________");
        }

      }
      catch(Exception e){
        System.err.println("Unable to locate a valid license.");
        System.err.println(JintegraLicenseTool.HOW_TO_INSTALL);
        System.exit(0);
      }
    }
	  else if( args[0].equals(CMD_UPDATE) ){
        // update and remove change nothing; they only print which command to use instead.
        System.err.println("Sorry, the update command has been deprecated.");
        System.err.println("Please use the clean and install commands instead.");
    }
	  else if( args[0].equals(CMD_REMOVE ) ){
        System.err.println("Sorry, the remove command has been deprecated.");
        System.err.println("Please use the clean command instead.");
    }
    else if( args[0].equals(CMD_INSTALL ) ){
      try{
        printBanner();
        System.err.println("Trying to Install License file...");
        // With a jar argument only that jar is changed. Otherwise both default jars are changed,
        // and an exception from the first stops before the second is touched.
        if( update ){
          System.err.println("Updating "+args[1]+"....");
          install(args[1]);
        }
        else{
          System.err.println("Updating jintegra.jar....");
          install(JINTEGRA_JAR);
          System.err.println("Updating jintegra_reduced_logging.jar....");
          install(JINTEGRA_REDUCED_JAR);
        }
        // Reached only when every install call returned, so a failed install keeps the license
        // file available for another attempt.
        cleanupLicFileOnly();
        System.err.println("Use the view command to display your licensing information.");
      }
      catch(Exception e){
        System.err.println("An Error has occured: "+e.getMessage());
        e.printStackTrace();
      }
    }
    else if( args[0].equals(CMD_CLEAN ) ){
      try{
        printBanner();
        System.err.println("Trying to Clean License file...");
        // Same single-jar or both-jars choice as install; clean does not delete the license file
        // on disk.
        if( update ){
          System.err.println("Cleaning... "+args[1]+"....");
          copyJarAndRemoveLicense(args[1]);
        }
        else{
          System.err.println("Updating jintegra.jar....");
          copyJarAndRemoveLicense(JINTEGRA_JAR);
          System.err.println("Updating jintegra_reduced_logging.jar....");
          copyJarAndRemoveLicense(JINTEGRA_REDUCED_JAR);
        }
      }
      catch(Exception e){
        System.err.println("An Error has occured: "+e.getMessage());
        e.printStackTrace();
      }
    }
    else{
      System.err.println("Invalid Option: "+args[0]);
      System.err.println(JintegraLicenseTool.USAGE);
    }
  }
  /*  extracts a file to jintegra.xml */
  private void extractLicenseFileFromJar(String jarName)
    throws Exception
  {
    try{
      String   jar = JintegraHelpers.findFileInCompletePath(jarName);
      // A missing jar ends the JVM immediately, without throwing to the caller.
      if( jar == null ){
        System.err.println("Jar file: "+jarName+" not Found!");
        System.err.println("Please ensure that the jar file "+jarName+" is in the same directory as "+
                           "license file(s)");
        System.err.println("Please refer to the documentation or goto http://www.examplesoft.example for assistance");
        System.err.println("The tool is exiting now... there may be leftover temporary files...");
        System.exit(0);
      }
      File jarFile = new File(jar);
      JarFile targetJar = new JarFile(jarFile);
      JarEntry entry = targetJar.getJarEntry(JAR_ENTRY);
      if( entry != null )
      {
        // Creates or overwrites the license file in the working directory with the entry's bytes.
        File licenseFile = new File(_workingDir+JintegraHelpers.fileDelimeter+LICENSE_FILE);
        FileOutputStream fout = new FileOutputStream(licenseFile);
        InputStream inputStream = targetJar.getInputStream(entry);
        byte []buff = new byte[1024];
        int read;
        while( (read=inputStream.read(buff)) != -1 )
        {
          fout.write(buff,0,read);
        }
        targetJar.close();
        targetJar=null;
        inputStream.close();
        inputStream=null;
        fout.flush();
        fout.close(); // remember to flush and close first...
        fout=null;
      }
      else
      {
        // A jar without the entry also ends the JVM, with status 0.
        System.err.println("No license found in jar file: "+jarName);
        System.err.println("Perhaps you want to install a license file??");
        System.err.println(JintegraLicenseTool.USAGE);
        System.exit(0);
      }
    }
    catch(Exception e){
      throw e;
    }
  }


  /*
          checks whether str starts with start and is longer than it
  */
  private boolean findStart(String start,String str)
  {
    // The string must be strictly longer than the prefix: findStart("ab", "abc") is true but
    // findStart("ab", "ab") is false. A line holding only an opening tag therefore does not count.
    if( start.length() >= str.length() )
      return false;

    String substr = str.substring(0,start.length());
    if( str.substring(0,start.length()).equals(start) )
      return true;
    return false;
  }

  private boolean hasLicenseExpired(String dateOfIssue,int trialPeriod)
  {
    try{
      // dateOfIssue holds milliseconds since the epoch as text; a value that does not parse counts
      // as expired.
      Date issueDate = new Date( Long.parseLong(dateOfIssue) );
      Date currentDate = new Date();
      // Elapsed time becomes whole seconds and is compared with the trial length in seconds; 30
      // days gives 30*24*60*60 = 2,592,000. The comparison is strict, so exactly reaching the
      // limit is not expired, and the int product stays exact only up to 24855 days.
      long diff = (currentDate.getTime() - issueDate.getTime())/1000;
      if( diff  > (trialPeriod*24*60*60) )
        return true;
      return false;
    }
    catch(NumberFormatException nfe){
      return true;
    }
  }

  /*
        installs jintegra.xml in the jar file
  */
  private void install(String jarName)
    throws Exception
  {
    try{
      // An already present license entry ends the JVM with status 0, so the install command's
      // cleanup of the license file is not reached.
      if( isLicensePresentInJar(jarName) ){
          System.err.println("A license file is already installed in "+jarName);
          System.err.println("Please use the "+CMD_CLEAN+" command to remove the existing license before attempting to install the new one.");
          System.exit(0);
      }
      copyJarAndAddLicense(jarName);
    }
    catch(Exception e){
      throw e;
    }
  }

  /*
      checks if license is present in the jar file.. returns true if so..
  */
  private boolean isLicensePresentInJar(String jarName)
  {
    try{
      String   jar = JintegraHelpers.findFileInCompletePath(jarName);
      if( jar == null ){
        System.err.println("Jar file: "+jarName+" not Found!");
        System.err.println("Please ensure that the jar file "+jarName+" is in the same directory as the "+LICENSE_FILE+" file.");
        System.exit(0);
      }

      File    jarFile = new File(jar);
      // Any failure to find, open or read the jar is reported as no license rather than as an
      // error.
      JarFile targetJar = new JarFile(jarFile);
      JarEntry entry = targetJar.getJarEntry(JAR_ENTRY);
      if( entry != null )
        return true;
      return false;

    }
    catch(Exception e){
      return false;
    }
  }

  /*
      copies the .tmp jar over the original jar and deletes the .tmp file
  */
  private void lameCopy(String jarName)
    throws Exception
  {
    try{
      System.gc();
      // Both names go through the same helper search, so the .tmp file is resolved the same way as
      // the jar it came from.
      String  jar = JintegraHelpers.findFileInCompletePath(jarName);
      String  tmp = JintegraHelpers.findFileInCompletePath(jarName+".tmp");
      // Bytes are copied over the original file in place rather than renamed; opening the output
      // stream truncates the original first.
      FileInputStream in = new FileInputStream(tmp);
      FileOutputStream out = new FileOutputStream(jar);
      int read;
      byte []buff = new byte [ 1024 ];
      while( ( read = in.read(buff) ) != -1 )
        out.write( buff,0,read );
      in.close();
      out.close();
      in=null;
      out=null;
      System.gc();
      File f = new File(tmp);
      // The temporary jar is deleted only after the full copy has finished without an exception.
      f.delete();
    }
    catch(Exception e){
      throw e;
    }
  }
  /**
   * Method main - a main function for the main part of the JintegraLicense
   * tool...
   */
  public static void main (String []args)
  {
    try{
      JintegraLicenseTool tool = new JintegraLicenseTool();
      // doMain handles its own command failures; this catch reports anything that escapes it.
      tool.doMain(args);
      tool = null;
    }
    catch(Exception e){
      System.err.println("Exception! Please contact Examplesoft, http://www.examplesoft.example");
      System.err.println("Exception Message: "+e.getMessage());
      e.printStackTrace();
    }
  }

  /**
   * Method printBanner - prints the usual stuff ..
   */
  private void printBanner()
  {
      System.err.println("Examplesoft Software License Tool");
      System.err.println("J-Integra license tool, version: 1.5.2"+
                          " (C) 2001 Examplesoft Software Inc. http://www.examplesoft.example/j-integra/");
  }

  /**
   * Method printLincenseInfo - prints the license information
   * for a given product
   * @param info
   */
  private void printLicenseInfo(JintegraProductSpecificLicenseImpl info)
  {
    System.err.println("Product       :  "+info._name);
    System.err.println("Licensed to   :  "+info._licensee);
    System.err.println("License Type  :  "+info._license.licenseType);
    // Only a license type of exactly "Trial" prints the trial length and checks expiry; other
    // types print just the licensee, type and issue date.
    if( info._license.licenseType.equals("Trial")){
      System.err.println("Trail Period  :  "+info._trialDays+" days");
      if( hasLicenseExpired(info._license.dateOfIssue,info._trialDays) )
        System.err.println("Status        :  EXPIRED - Please goto http://www.examplesoft.example to purchase a license");
    }
    // The issue date is epoch milliseconds. A non-numeric value throws NumberFormatException here,
    // which the view branch catches.
    Date date = new Date( Long.parseLong(info._license.dateOfIssue) );
    // LONG style in the default locale, so the printed date wording depends on the machine.
    DateFormat df = DateFormat.getDateInstance (DateFormat.LONG);
    System.err.println("Date of Issue :  "+df.format(date));
  }

  /**
   * Holds one product block from the snippet file, each line already re-indented. A field stays
   * null when the snippet lacked that line, and hasBeenWritten marks blocks update has already
   * written.
   */
  class ProdSnippetInfo
  {
    protected String prodStart;
    protected String license;
    protected String data1;
    protected String data2;
    protected String prodEnd;
    // marker
    protected boolean hasBeenWritten;
    /**
     * Constructor ProdSnippetInfo
     */
    ProdSnippetInfo()
    {
      prodStart = null;
      license = null;
      data1 = null;
      data2 = null;
      prodEnd = null;
      hasBeenWritten = false;
    }
  }

  /* removes the product entry from the jintegra.xml file */
  private void removeProduct(String name)
    throws FileNotFoundException,IOException
  {
    // Uses findFileInUsedPath, whose result is treated as a directory and joined with the file
    // name.
    String dir = JintegraHelpers.findFileInUsedPath(LICENSE_FILE);
    if(dir == null){
      System.err.println("License file NOT FOUND!!");
      System.err.println(NO_LICENSE_MESSAGE);
      System.exit(0);
    }
    // Builds the exact opening line to match; name A gives six spaces followed by <product
    // name="A" id="">.
    String  productStart = PROD_START+"\""+name+"\""+PROD_END;
  	File jintegraFile = new File(dir+JintegraHelpers.fileDelimeter+LICENSE_FILE);
    FileInputStream fstr =
      new FileInputStream(jintegraFile);
    BufferedInputStream bstr = new BufferedInputStream(fstr);

    BufferedReader reader = new BufferedReader(new InputStreamReader(bstr));
    File tmpFile = new File(dir+JintegraHelpers.fileDelimeter+TEMP_FILE);
    if( tmpFile.exists() )
      tmpFile.delete();
    tmpFile.createNewFile();
    FileOutputStream out = new FileOutputStream(tmpFile);
    FilterOutputStream fos = new BufferedOutputStream(out);
  	BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos));

  	String line;
  	boolean copy = true;
    boolean found = false;
  	// Lines from the matching opening line through the next PROD_XML_END are dropped. The end line
  	// itself is also dropped, because the copy test runs before copy is switched back on.
  	while( (line = reader.readLine()) != null )
  	{
  		if( line.equals(productStart) )
        {
          found = true;
          copy = false; // we found product no need to copy further data
        }
  		if( copy ){
  			line+="\n";
  			writer.write(line,0,line.length());
  		}
  		if( !copy ) // we're skipping the product's data, check
        { // if we have the end of the product
  			if( line.equals(PROD_XML_END) )
  				copy = true;
        }
  	}
    writer.flush();
    reader.close();
    bstr.close();
    fstr.close();
  	out.close();
  	fos.close();
  	writer.close();
  	reader=null;
  	bstr=null;
  	fstr=null;
  	out=null;
  	fos=null;
  	writer=null;
  	System.gc();
  	// The original is deleted and the temporary file renamed in its place even when nothing
  	// matched; the text is then unchanged apart from every line ending becoming \n.
  	jintegraFile.delete();
  	tmpFile.renameTo(jintegraFile);
    // A missing product ends the JVM with status 0, after the file has already been replaced.
    if( !found ){
      System.err.println("Product: "+name+" not Found.");
      System.err.println("Exiting....");
      System.exit(0);
    }
    else{
      System.err.println("Product: "+name+" removed.");
    }

  }

  /**
   * Merges the snippet file's product blocks into the license file. A product whose opening line
   * matches is replaced in place; if none match, every snippet block is inserted before the
   * closing products line.
   */
  private void update()
    throws FileNotFoundException,IOException
  {

    // this is what we are trying to locate.
    String dir = JintegraHelpers.findFileInUsedPath(LICENSE_FILE);
    if( dir == null ){
      System.err.println("License file NOT FOUND!!");
      System.err.println(NO_LICENSE_MESSAGE);
      System.exit(0);
    }
    Vector    infos = new Vector();
    String    licensee = null;

  	File snipFile = new File(dir+JintegraHelpers.fileDelimeter+SNIPPET_FILE);
    if( !snipFile.exists() ){
       System.err.println("Snippet file: "+SNIPPET_FILE+" NOT FOUND!!");
       System.err.println("Ensure that the snippet file "+SNIPPET_FILE+" is in the same");
       System.err.println("directory as your jar file(s): "+JINTEGRA_JAR+" and "+JINTEGRA_REDUCED_JAR);
       System.exit(0);
    }

  	FileInputStream fstr = new FileInputStream(snipFile);
  	BufferedInputStream fbuf = new BufferedInputStream(fstr);
  	BufferedReader snipReader = new BufferedReader(new InputStreamReader(fbuf));
  	String line;
    // find and parse out the  snippets
  	int lineNum = 1;
  	boolean bad = true;
  	ProdSnippetInfo  snip = new ProdSnippetInfo();
  	while( (line = snipReader.readLine() ) != null )
  	{
  		// The third line of the snippet file is taken as the licensee and compared later with the
  		// ninth line of the license file.
  		if( lineNum == 3 ){
  			licensee = line;
  		}
  		// Each prefix is tested on every line independently. A block is completed only by the
  		// exact SNI_FILE_PROD_END line, which stores it in infos and starts a fresh holder.
  		if( findStart(SNI_FILE_PROD_START, line) ){
  			snip.prodStart = PROPER_INDENT + line;
  			// bad is cleared once any product opening line is seen, even if that block never
  			// closes.
  			bad = false;
  		}
  		if( findStart(LICENSE_START,line) ){
  			snip.license = PROPER_INDENT +line;
  		}
  		if( findStart(DATA1_START,line) ){
  			snip.data1 = PROPER_INDENT + line;
  		}
  		if( findStart(DATA2_START,line) ){
  			snip.data2 = PROPER_INDENT + line;
  		}
  		if( line.equals(SNI_FILE_PROD_END) ){
  			snip.prodEnd = PROPER_INDENT + line;
  			infos.addElement(snip);
  			snip = new ProdSnippetInfo();
  		}
  		lineNum++;
  	}
    if( bad ){
       System.err.println("There appears to be something wrong with");
       System.err.println("your snippet file: "+SNIPPET_FILE);
       System.err.println("Please contact Examplesoft to get a new one.");
       System.exit(0);
    }

    // The directory is looked up a second time here; the snippet was read from the first lookup's
    // directory.
    String dir2 = JintegraHelpers.findFileInUsedPath(LICENSE_FILE);
    if( dir2 == null ){
      System.err.println("License file NOT FOUND!!");
      System.err.println(NO_LICENSE_MESSAGE);
      System.exit(0);
    }
  	File jintegraFile = new File(dir2+JintegraHelpers.fileDelimeter+LICENSE_FILE);
  	FileInputStream licenseReader = new FileInputStream(jintegraFile);
  	BufferedInputStream bufferedlic = new BufferedInputStream(licenseReader);
  	BufferedReader reader = new BufferedReader(new InputStreamReader(bufferedlic));
  	File tmpFile = new File(dir2+JintegraHelpers.fileDelimeter+TEMP_FILE);
    if( tmpFile.exists() )
      tmpFile.delete();
  	tmpFile.createNewFile();
  	FileOutputStream out = new FileOutputStream(tmpFile);
  	FilterOutputStream buf = new BufferedOutputStream(out);
  	BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(buf));
  	// done with reading/creating snippet file.. now do the jintegra.xml file -
  	boolean copy = true;
  	boolean updated = false;
  	lineNum =1;
  	while( (line = reader.readLine()) != null )
  	{
  		// A mismatch deletes the partly written temporary file and exits, leaving the license file
  		// untouched.
  		if( lineNum == 9 && !line.equals(licensee) ){
  			System.err.println("Licensee Information found in snippet does not");
  			System.err.println("Match Licensee Information in License File");
  			System.err.println("Your License will not work!");
  			System.err.println("Please refer to your product information");
  			System.err.println("or contact Examplesoft: http://www.examplesoft.example");
  			writer.flush();
  			out.close();
  			buf.close();
  			writer.close();
  			out=null;
  			buf=null;
  			writer=null;
  			System.gc();
  			tmpFile.delete();
  			System.exit(0);
  		}
  		// A product line equal to a re-indented snippet opening line is replaced by that snippet's
  		// five lines, and copying stays off until the old block's closing line.
  		if( findStart(PROD_START,line) ) // check to see if this is a product.
  		{
  			for(int i = 0; i < infos.size(); i++) // yup.. cke if we have any.. .
  			{
  				snip = (ProdSnippetInfo)infos.elementAt(i);
  	  			if( snip.prodStart.equals(line) ) // this is a case of UPDATE
  	  			{
              updated = true;
  	  				copy = false; // we will insert our productt..
  	  				snip.prodStart+="\n";
  	  				snip.license+="\n";
  	  				snip.data1+="\n";
  	  				snip.data2+="\n";
  	  				snip.prodEnd+="\n";
  	  				writer.write(snip.prodStart,0,snip.prodStart.length());
  	  				writer.write(snip.license,0,snip.license.length());
  	  				writer.write(snip.data1,0,snip.data1.length());
  	  				writer.write(snip.data2,0,snip.data2.length());
  	  				writer.write(snip.prodEnd,0,snip.prodEnd.length());
  	  				snip.hasBeenWritten = true;
  	  			}
  			}
  		}
  		// Inserting happens only if no product was replaced earlier, so once any replacement
  		// occurred, unmatched snippets are not added. They are written before the closing line
  		// because that line is copied afterwards.
  		if( line.equals(END_OF_PRODUCTS) && !updated ){ // ok we have reached the end of the license file
  					                  // and we don't have an update so we just add to
  					                  // the end of the file.
  			for(int i = 0; i < infos.size(); i++) // insert the remaining products
  			{
  				snip = (ProdSnippetInfo)infos.elementAt(i);
  				if( !snip.hasBeenWritten ){
  					snip.prodStart+="\n";
  					snip.license+="\n";
  					snip.data1+="\n";
  					snip.data2+="\n";
  					snip.prodEnd+="\n";
  					writer.write(snip.prodStart,0,snip.prodStart.length());
  					writer.write(snip.license,0,snip.license.length());
  					writer.write(snip.data1,0,snip.data1.length());
  					writer.write(snip.data2,0,snip.data2.length());
  					writer.write(snip.prodEnd,0,snip.prodEnd.length());
  				}
  			}
  		}
  		// Outside a replaced block every input line is copied with \n appended.
  		if( copy ){
  			line+="\n";
  			writer.write(line,0,line.length());
  		}
  		if( !copy ) // we're skipping the old product's data, check
        { // if we have the end of the product
  			if( line.equals(PROD_XML_END) )
  				copy = true;
        }
  		lineNum++;
  	}
  	writer.flush();
  	reader.close();
  	bufferedlic.close();
  	licenseReader.close();
  	out.close();
  	buf.close();
  	writer.close();
  	snipReader.close();
  	fbuf.close();
  	fstr.close();
  	snipReader=null;
  	fbuf=null;
  	fstr=null;
  	reader=null;
  	bufferedlic=null;
  	licenseReader=null;
  	out=null;
  	buf=null;
  	writer=null;
  	System.gc();
  	// Same delete-then-rename swap as removeProduct, done only after all streams are closed.
  	jintegraFile.delete(); // cleanup...
  	tmpFile.renameTo(jintegraFile);

  }

}
