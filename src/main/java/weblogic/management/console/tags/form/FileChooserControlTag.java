/*
 * Renders a server-side file browser as a form control. The browser lets the user walk directories
 * and pick a deployable archive, or an exploded archive directory, with a radio button. On each
 * request doStartTag reads the FILECHOOSERPATH and ISUNIX parameters into the instance fields
 * mBasePath and isUnix. The helpers then read those fields, so the parameters must be applied
 * before any output. It prints a breadcrumb of the current path, then one table row per visible
 * entry, then a hidden field holding the current path. An entry counts as deployable when its
 * suffix is in the configured extension list, or when it is a directory holding a .beabuild.txt
 * marker or a META-INF or WEB-INF folder with the descriptor mapped from one of those extensions.
 */
package weblogic.management.console.tags.form;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import weblogic.html.EntityEscape;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.utils.FileAndDirectoryComparator;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.utils.InvalidParameterException;

/**
 * Custom tag for a file chooser.  It provides:
 * 1.  File browsing
 * 2.  File selection
 * 3.  Filtering on file extensions (i.e. a jar file chooser should display only jar files)
 * 4.  Recognition of exploded archives by their deployment descriptors.
 */
public class FileChooserControlTag extends ControlTag
{

    /**
     * Replaced by the FILECHOOSERPATH parameter when that is present; the breadcrumb, the listing
     * and the hidden field all read it afterwards.
     */
    private String mBasePath = "";
    /**
     * A comma-separated list split with no trimming, so ".ear, .war" yields " .war", which never
     * matches. Suffixes are compared ignoring case, so "app.WAR" matches ".war".
     */
    private String mFileExtensions = ".ear,.war,.jar,.rar";
    /**
     * Set on each request from the mere presence of the ISUNIX parameter, whatever its value.
     */
    private boolean isUnix = false;

    // Maps archive extensions to their deployment descriptors.
    private static Hashtable extensionToDDMapping = new Hashtable();

    static
    {

        extensionToDDMapping.put(".ear", "application.xml");
        extensionToDDMapping.put(".war", "web.xml");
        extensionToDDMapping.put(".jar", "ejb-jar.xml");
        extensionToDDMapping.put(".rar", "ra.xml");
    }

    private static final String DEFAULT_BG = "#FFFFFF"; // default background color
    private static final String ALT_BG = "#E0E0E0"; // alternative background color
    /**
     * The name of the request parameter that carries the folder to browse; every directory and
     * breadcrumb link appends it to the action URL.
     */
    private static final String QUERYFIELD = "FILECHOOSERPATH";

    private static final String FOLDER_IMAGE = "/images/deployment/yellow_folder.gif";
    private static final String JAR_FILE_IMAGE = "/images/deployment/jar.gif";
    private static final String EAR_FILE_IMAGE = "/images/deployment/ear.gif";
    private static final String WAR_FILE_IMAGE = "/images/deployment/war.gif";
    private static final String RAR_FILE_IMAGE = "/images/deployment/rar.gif";
    private static final String EXPLODED_ARCHIVE_IMAGE = "/images/deployment/exploded_archive.gif";

    //
    // Setter methods
    //
    public void setBasePath(String basePath)
    {

        this.mBasePath = basePath;
    }

    public void setFileExtensions(String fileExtensions)
    {

        this.mFileExtensions = fileExtensions;
    }

    /**
     * Provide a default comparator to sort files obtained via File.listFiles()
     * You can reuse this by supplying this static member to Arrays.sort(Object[], Comparator)
     */

    private final static Comparator COMPARATOR = new FileAndDirectoryComparator();

    /**
     * Print out the custom tag.
     */
    public int doStartTag()
        throws JspException
    {

        super.doStartTag();

        JspWriter out = pageContext.getOut();

        // The current action is needed to rebuild this page's URL, which every browse link
        // extends.
        RequestableAction action =
            (RequestableAction) Helpers.action(pageContext);

        try
        {
            // get the current url
            // this is the url of the current browsing folder
            String url = Helpers.url(pageContext).getUrl(action);

            String query = pageContext.getRequest().getParameter(QUERYFIELD);

            // Tells a click on the Unix root "/" apart from the bare separator on Windows, where
            // "\" means "list the drives".
            isUnix = (pageContext.getRequest().getParameter("ISUNIX") != null) ? true : false;

            if (query != null)
            {
                // the request parameter is already decoded by the container
                mBasePath = query;
            }

            // start building html
            out.print("<table cellpadding='4' cellspacing='0' width='%100'><tr><td>");

            printCurrentPathWithLinks(url);

            out.println("</td></tr>");
            out.println("<tr><td>");
            out.print(
                "<table border='1' cellspacing='0' cellpadding='6' bordercolor='#608C8C' width='500'>");

            File[] fileArray = null;

            // list the base directory unless it is the file separator alone
            if ((mBasePath != null) &&
                ( !mBasePath.equals(File.separator) || isUnix))
            {
                File baseFile = new File(mBasePath);

                // A path that is missing or is not a directory leaves the array null, which later
                // prints the "no files" message.
                if (baseFile.isDirectory() == true)
                {
                    fileArray = baseFile.listFiles();
                }
            }
            else
            {
                // otherwise populate the drives on the system.
                fileArray = File.listRoots();
            }

            // call method that outputs the file rows
            printTabularFileInfo(fileArray, url);


            // end table and cell
            out.print("</table></td></tr></table>");

            // The hidden field name is built from the attribute name, so the current folder is
            // posted with the form alongside the chosen radio value.
            String attributeName = getInfo().getAttribute().getName();

            // hidden field holding the current path
            out.print("<input type='hidden' name='wl_control_" + attributeName +
                "_currentPath' value='" + EntityEscape.escapeString(mBasePath) + "'></input>");
        }
        catch (IOException ioe)
        {
            // IOException from canonical paths, URL encoding or writing is wrapped like any other
            // failure.
            throw new NestedJspException(ioe);
        }
        catch (Exception ex)
        {
            throw new NestedJspException(ex);
        }
        return EVAL_PAGE;

    }

    /**
     * Method  printEmptyMessage. Print out a message telling the user that there
     * is no file to display in the current directory.
     */
    private void printEmptyMessage()
        throws IOException
    {

        JspWriter out = pageContext.getOut();
        Catalog cat = Helpers.catalog(pageContext);

        out.print("<tr><td>");

        out.print(cat.getText("FileChooser.nofiles"));

        out.println("</td></tr>");
    }



    /**
     * Method printTabularFileInfo.
     *
     * Use a tabular view to display the fileinfo.
     */
    private void printTabularFileInfo(File[] fileArray, String url)
        throws IOException, InvalidParameterException
    {

        JspWriter out = pageContext.getOut();
        String bgColor = DEFAULT_BG;
        boolean isRoot = false;
        boolean isOneFileListed = false;

        if (fileArray != null)
        {
            if (fileArray.length >= 1)
            {
                // check to see whether we're printing out drives
                isRoot = (fileArray[0].getParent() == null) ? true : false;

                // only perform sorting the content of the folder is not drives
                if (isRoot == false)
                {
                    // Sorts the array in place using the shared FileAndDirectoryComparator.
                    Arrays.sort(fileArray, COMPARATOR);
                }
            }

            // Split again on each call, so a changed extension list takes effect at once.
            String[] extensions = mFileExtensions.split(",");

            for (int i = 0; i < fileArray.length; i++)
            {

                // initialize the html helper code
                File file = fileArray[i];
                String initCheckedValue = "";
                String checkBoxHtml = "";
                String path = null;
                boolean isDeployable = false;
                boolean isEmpty = false;

                // regular files and directories use their canonical path
                if (isRoot == false)
                {
                    // Canonical paths resolve "." and ".." and can throw IOException, which
                    // reaches doStartTag and is wrapped there.
                    path = file.getCanonicalPath();
                }
                // drives keep their plain path
                else
                {
                    path = file.getPath();
                }
                isDeployable = isDeployable(file, extensions);
                // Both checks list the entry's children, so each directory row lists its contents
                // twice.
                isEmpty = isEmptyDir(file);

                // drives are always shown; empty directories and
                // non-deployable files are not
                if ((isRoot == false) && (file.isDirectory() && isEmpty))
                {
                    continue;
                }
                else if ((isRoot == false) && (file.isDirectory() == false) && (isDeployable == false))
                {
                    continue;
                }
                // Pre-checks the radio whose path string equals the control's current value
                // exactly, so a differently cased or non-canonical stored path checks nothing.
                if (path.equals(getValue()))
                {
                    initCheckedValue = "checked";
                }

                // only print out if there is something to be outputed
                isOneFileListed = true;

                // build the html here
                out.print("<tr bgcolor='" + bgColor +
                    "'><td width='25' align='center' valign='middle'>");

                // show the radio button only for deployable entries
                if (isDeployable)
                {
                    out.print("<input type='radio' name='" + getName() + "' value='" +
                        EntityEscape.escapeString(path) + "'" +
                        "style='background: " + bgColor +
                        "; color: #000000' " + initCheckedValue + "></input>");
                }
                else
                {
                    out.print("&nbsp;&nbsp;");
                }
                // closing the first cell
                out.print("</td><td width='475' align='left' valign='middle'>");

                // print out the icon
                //
                if ((isDeployable == true) && (file.isFile() == true) )
                {
                    printIcon(pickIcon(file));
                    out.print(EntityEscape.escapeString(file.getName()));
                }
                //
                else if ((isRoot == true) || (file.isDirectory() == true))
                {
                    // this is a link to its children
                    String fileName = file.getName();
                    String enc = Helpers.catalog(pageContext).getCharset();
                    String enPath;

                    // The path is URL-encoded with the catalog charset, or UTF-8 when none is set.
                    // An unsupported charset throws, and that is an IOException.
                    if (enc != null)
                    {
                        enPath = URLEncoder.encode(path, enc);
                    }
                    else
                    {
                        enPath = URLEncoder.encode(path, "UTF-8");
                    }
                    // A root such as "C:\" has an empty name, so its full path is shown instead.
                    if (fileName.equals(""))
                    {
                        fileName = file.getPath();
                    }
                    // a deployable directory is an exploded archive
                    if (isDeployable)
                    {
                        printIcon(EXPLODED_ARCHIVE_IMAGE);
                    }
                    else
                    {
                        printIcon(FOLDER_IMAGE);
                    }
                    // The link adds the encoded path, and ISUNIX when the path is the bare
                    // separator. For example, "/" encodes to "%2F", decodes back to "/", and gets
                    // "&ISUNIX=YES". The whole href is entity-escaped.
                    out.print("<A href='" + EntityEscape.escapeString(url + "&" + QUERYFIELD + "=" + enPath +
                        isUnix(enPath)) + "'>" + EntityEscape.escapeString(fileName) + "</a>");
                }

                out.print("</td></tr>");

                // alternate background color
                bgColor = switchBackGround(bgColor);
            }
        }

        // if the current folder is empty, print out an error message
        if (isOneFileListed == false)
        {
            this.printEmptyMessage();
        }
    }

    //
    // if the decoded path (String enPath) is the file separator alone,
    // return "&ISUNIX=YES", otherwise return an empty string.
    //
    private String isUnix(String enPath)
    {
        // Decodes with the same charset choice used for encoding, so the comparison sees the real
        // path. If decoding fails, the encoded text is compared and does not match.
        String p = enPath;
        try
        {
            String charset = Helpers.catalog(pageContext).getCharset();
            if (charset != null)
            {
                p = URLDecoder.decode(enPath, charset);
            }
            else
            {
                p = URLDecoder.decode(enPath, "UTF-8");
            }
        }
        catch (UnsupportedEncodingException ex)
        {
            p = enPath;
        }
        if (p.equals(File.separator))
        {
            return "&ISUNIX=YES";
        }
        return "";
    }

    //
    // Check to see if it's an ear file or an exploded ear directory.
    // If it is, then return true, otherwise return false.
    //
    private static boolean isEar(File theFile)
    {
        // if it's a window drive, then it doesn't need
        // to be resolved
        if (theFile.getParent() == null)
        {
            return false;
        }
        // archived ear file
        if (theFile.isFile())
        {
            String path = theFile.getPath();
            int dot = path.lastIndexOf('.');
            if (dot == -1)
            {
                return false;
            }
            String suffix = path.substring(dot);
            if (suffix.equalsIgnoreCase(".ear"))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (theFile.isDirectory() && !theFile.isHidden())
        {
            File[] allFiles = theFile.listFiles();
            for (int i = 0; i < allFiles.length; i++)
            {
                File now = allFiles[i];
                if (now.getName().equals("META-INF") ||
                    now.getName().equals("WEB-INF"))
                {
                    String[] allNames = now.list();
                    for (int j = 0; (allNames != null) && (j < allNames.length); j++)
                    {
                        if (allNames[j].equalsIgnoreCase("application.xml"))
                        {
                            return true;
                        }
                    }
                }
            }
        }
        else
        {
            return false;
        }
        return false;
    }

    //
    // Pick the icon matching the archive extension of a file.
    //
    private static String pickIcon(File theFile)
    {
        // Returns an empty string for a file with no dot, and null for directories or suffixes
        // outside the four archive types.
        if (theFile.isFile())
        {
            String path = theFile.getPath();
            int dot = path.lastIndexOf('.');
            if (dot == -1)
            {
                return "";
            }
            String suffix = path.substring(dot);

            if (suffix.equalsIgnoreCase(".ear"))
            {
                return EAR_FILE_IMAGE;
            }
            else if (suffix.equalsIgnoreCase(".war"))
            {
                return WAR_FILE_IMAGE;
            }
            else if (suffix.equalsIgnoreCase(".jar"))
            {
                return JAR_FILE_IMAGE;
            }
            else if (suffix.equalsIgnoreCase(".rar"))
            {
                return RAR_FILE_IMAGE;
            }
        }

        return null;
    }

    /**
     * Method printIcon.
     *
     * print an icon with space on each side
     */
    private void printIcon(String iconName)
        throws IOException
    {
        JspWriter out = pageContext.getOut();
        // Icon paths are made absolute under the web application's context path, so they resolve
        // from any page depth.
        String root = ((HttpServletRequest) pageContext.getRequest()).
            getContextPath();

        out.print("&nbsp;");
        out.print("<img src='" + root + iconName + "' height='16'" +
            " width='16'/>");
        out.print("&nbsp;");
    }

    /**
     * Method isEmptyDir.  Check to see if the path passed in has anything
     * in the dir that is to be displayed.
     * Return TRUE if the dir is empty; drives are never empty.
     */
    private boolean isEmptyDir(File theFile)
        throws InvalidParameterException
    {
        // we are looking at a drive, not a directory
        if (theFile.getParent() == null)
        {
            // Roots count as non-empty, so drives are always listed.
            return false;
        }
        File[] fileArray = theFile.listFiles();

        if ((fileArray == null) || (fileArray.length == 0))
        {
            // An unreadable directory, for which listFiles gives null, is treated as empty and
            // therefore hidden.
            return true;
        }

        boolean empty = true;

        for (int i = 0; i < fileArray.length; i++)
        {
            File file = fileArray[i];

            /* if the file is a directory, or it's an extension that is to
            * be displayed then the dir should show up, i.e. if the current
            * directory has things that need to be displayed, then return
            * false.
            */
            String[] allMatches = mFileExtensions.split(",");
            boolean isMatch = isDeployable(file, allMatches);
            // Any subdirectory makes the parent non-empty, even if it is empty itself; one
            // deployable child does the same.
            if ((file.isDirectory() == true) || (isMatch == true))
            {
                empty = false;
                break;
            }
        }
        return empty;
    }

    /**
     * Method switchBackGround.
     *
     * Switch the backgroud color from white to grey, vice versa.
     */
    private static String switchBackGround(String bgColor)
    {
        // Anything other than the default white switches back to white.
        if (bgColor.equals(DEFAULT_BG) == true)
        {
            return ALT_BG;
        }
        else
        {
            return DEFAULT_BG;
        }
    }

    /**
     * isDeployable.  This method is to decide which file is allowed
     * to display on the screen and wheteher the "install" button is
     * allowed to be clickable.  This is useful when we deal with
     * acive archive, i.e. exploded file.  Right now a basic check
     * of the .beabuild.txt file or the deployment dir is performed.  If
     * a directory is allowed to be expanded, then true is returned.
     */
    private static boolean isDeployable(File file, String[] extensions)
    {
        // check for drives
        if (file.getParent() == null)
        {
            // Drive roots are never deployable, so they get no radio button.
            return false;
        }

        if (file.isFile())
        {

            String name = file.getPath();

            // The suffix runs from the last dot in the whole path, so a file with no dot in its
            // own name but one in a parent folder gets a suffix like ".b/readme" that matches
            // nothing.
            int dotPos = name.lastIndexOf('.');

            if (dotPos == -1)
            {
                return false;
            }

            String suf = name.substring(dotPos);

            for (int i = 0; i < extensions.length; i++)
            {
                if (extensions[i].equalsIgnoreCase(suf) == true)
                {
                    return true;
                }
            }
            return false;
        }
        else if (file.isDirectory() && !file.isHidden())
        {
            File[] allFiles = file.listFiles();
            if (allFiles == null)
            {
                return false;
            }
            for (int i = 0; i < allFiles.length; i++)
            {
                // in case the user is pointing to the top directory of
                // an expanded archive
                File now = allFiles[i];
                // The marker file makes a directory deployable whatever extensions are configured.
                if (now.getName().equals(".beabuild.txt"))
                {
                    return true;
                }

                // the user might step into an exploded archive directly
                // check for the deployment descriptor
                if (now.getName().equals("META-INF") ||
                    now.getName().equals("WEB-INF"))
                {
                    String[] allNames = now.list();
                    // Matches only descriptors of enabled extensions, ignoring case. With only
                    // ".war" enabled, WEB-INF/web.xml makes the directory deployable, but
                    // META-INF/application.xml does not.
                    for (int j = 0; (allNames != null) && (j < allNames.length); j++)
                    {
                        for (int k = 0; k < extensions.length; k++)
                        {
                            String dDName = (String) extensionToDDMapping.get(
                                extensions[k].toLowerCase());

                            if ((dDName != null) &&
                                (dDName.equalsIgnoreCase(allNames[j])))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    //
    // Print out the current path and links to back track.
    //
    private void printCurrentPathWithLinks(String url)
        throws IOException
    {
        JspWriter out = pageContext.getOut();

        Catalog cat = Helpers.catalog(pageContext);
        String enc = cat.getCharset();
        String serverName = pageContext.getRequest().getServerName();
        // Tokenizing on the separator drops empty segments, so "/home//app" yields "home" and
        // "app".
        StringTokenizer st = new StringTokenizer(mBasePath, File.separator);
        StringBuffer b = new StringBuffer();
        // The first link, labelled with the request's server name, points at the bare separator,
        // which the listing logic treats as the root view.
        b.append(url + "&" + QUERYFIELD + "=" + File.separator);
        out.print("<b> " + cat.getText("FileChooser.location") + ": </b>");
        out.print("<a href='" + EntityEscape.escapeString(b.toString()) + "'>" +
            EntityEscape.escapeString(serverName) + "</a>");
        // a drive path does not start with the separator
        if (!mBasePath.startsWith(File.separator))
        {
            // A drive path such as "C:\apps" starts with no separator, so the separator added
            // above is removed. The first token then gives "…FILECHOOSERPATH=C%3A\" rather than
            // "\C%3A\".
            b.setLength(b.length() - File.separator.length());
        }
        while (st.hasMoreTokens())
        {
            out.print(" " + File.separator + " ");
            String token = st.nextToken();
            // Each token is URL-encoded while the separators between them are appended raw. For
            // "/home/app" this gives links for "/" and "/home/", and "app" is printed as plain
            // text.
            b.append(URLEncoder.encode(token, (enc != null) ? enc : "UTF-8"));
            b.append(File.separator);
            // Every segment except the last is a link to that ancestor; the last is the current
            // folder and stays plain text.
            if (st.hasMoreTokens())
            {
                out.print("<a href='" + EntityEscape.escapeString(b.toString()) + "'>" +
                    EntityEscape.escapeString(token) + "</a>");
            }
            else
            {
                out.print(EntityEscape.escapeString(token));
            }
        }
    }

}
