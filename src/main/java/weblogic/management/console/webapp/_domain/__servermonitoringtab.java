/*
 * Renders the monitoring tab for one server. _jspService writes fixed whitespace blocks and drives
 * a nested tree of custom tags in strict start, body and end order. An action tag exposes an
 * MBeanDialogAction, and a bean tag inside it exposes that action's MBean as the ServerMBean
 * "server". Inside a "monitoring" dialog the page builds sections for general, performance,
 * security, an optional compatibility-security view, JMS and JTA data, plus an optional JRockit
 * include. Each section is a form of reflecting controls, graphs, buttons and links bound to
 * attribute paths on the server bean. Three nested attribute classes supply values that a plain
 * path cannot: lockout counters read through the server's MBean server, an unlock control with no
 * stored value, and an average commit time computed from JTA counters.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.management.ObjectName;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.commo.Config;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.common.PreferencesAction;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.actions.operation.ServerGCAction;
import weblogic.management.console.actions.security.UnlockUserPerServerAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.BaseAttribute;
import weblogic.management.console.info.IntrospectAttribute;
import weblogic.management.console.info.LongAsDateAttribute;
import weblogic.management.console.tags.GraphTag;
import weblogic.management.console.tags.IncludeTag;
import weblogic.management.console.tags.IntroTextTag;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.MonitorLinkTag;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.form.AdvancedFormTag;
import weblogic.management.console.tags.form.BodyControlTag;
import weblogic.management.console.tags.form.ButtonTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.GenericLayoutElementTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.management.console.utils.Security;
import weblogic.management.runtime.ExecuteQueueRuntimeMBean;
import weblogic.management.runtime.JRockitRuntimeMBean;
import weblogic.management.runtime.JTARuntimeMBean;
import weblogic.management.runtime.JVMRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * __servermonitoringtab is a JSP page.
 * <p>
 * The original JSP is at file
 * <code>/domain/ServerMonitoringTab.jsp</code>.
 * <p>
 * This page is a monitoring tab for a server.
 */
public final class __servermonitoringtab
        extends JspBase
        implements StaleIndicator
{

    /**
     * Starts true and is cleared by _getBytes if the Cp1252 charset is unavailable. Once it is
     * false, _writeText prints strings for every block, because the byte arrays are then null.
     * This field must stay declared above the block fields: static initializers run in textual
     * order, so if it came after them, its "= true" would run after _getBytes had set it false and
     * would overwrite that result.
     */
    private static boolean _WL_ENCODED_BYTES_OK = true;

    private static final String _WL_ORIGINAL_ENCODING = "Cp1252";

    /**
     * Each static text block is paired with its Cp1252 byte form, encoded once when the class
     * loads, so per-request output can copy bytes instead of re-encoding. The string and the array
     * must describe the same text, because _writeText picks one or the other depending on the
     * response charset. This block is four CR LF pairs, so its array holds 8 bytes, one per
     * character.
     */
    private static final String _wl_block0              ="\r\n\r\n\r\n\r\n";private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);

    private static final String _wl_block1 ="\r\n";private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);


    private static final String _wl_block2 ="\r\n";private static final byte[] _wl_block2Bytes = _getBytes(_wl_block2);


    private static final String _wl_block3 ="\r\n";private static final byte[] _wl_block3Bytes = _getBytes(_wl_block3);


    private static final String _wl_block4 ="\r\n";private static final byte[] _wl_block4Bytes = _getBytes(_wl_block4);


    private static final String _wl_block5 ="\r\n";private static final byte[] _wl_block5Bytes = _getBytes(_wl_block5);


    private static final String _wl_block6 ="\r\n";private static final byte[] _wl_block6Bytes = _getBytes(_wl_block6);


    private static final String _wl_block7              ="\r\n\r\n";private static final byte[] _wl_block7Bytes = _getBytes(_wl_block7);


    private static final String _wl_block8 ="\r\n";private static final byte[] _wl_block8Bytes = _getBytes(_wl_block8);


    private static final String _wl_block9 ="\r\n";private static final byte[] _wl_block9Bytes = _getBytes(_wl_block9);


    private static final String _wl_block10 ="\r\n";private static final byte[] _wl_block10Bytes = _getBytes(_wl_block10);


    private static final String _wl_block11 ="\r\n";private static final byte[] _wl_block11Bytes = _getBytes(_wl_block11);


    private static final String _wl_block12 ="\r\n";private static final byte[] _wl_block12Bytes = _getBytes(_wl_block12);


    private static final String _wl_block13 ="\r\n";private static final byte[] _wl_block13Bytes = _getBytes(_wl_block13);


    private static final String _wl_block14 ="\r\n";private static final byte[] _wl_block14Bytes = _getBytes(_wl_block14);


    private static final String _wl_block15 ="\r\n";private static final byte[] _wl_block15Bytes = _getBytes(_wl_block15);


    private static final String _wl_block16 ="\r\n";private static final byte[] _wl_block16Bytes = _getBytes(_wl_block16);


    private static final String _wl_block17 ="\r\n";private static final byte[] _wl_block17Bytes = _getBytes(_wl_block17);


    private static final String _wl_block18 ="\r\n";private static final byte[] _wl_block18Bytes = _getBytes(_wl_block18);


    private static final String _wl_block19 ="\r\n";private static final byte[] _wl_block19Bytes = _getBytes(_wl_block19);


    private static final String _wl_block20 ="\r\n";private static final byte[] _wl_block20Bytes = _getBytes(_wl_block20);


    private static final String _wl_block21 ="\r\n";private static final byte[] _wl_block21Bytes = _getBytes(_wl_block21);


    private static final String _wl_block22              ="\r\n\r\n";private static final byte[] _wl_block22Bytes = _getBytes(_wl_block22);


    /**
     * The trailing spaces in blocks like this one are indentation carried into the HTML between
     * tags. Editing them changes only the whitespace of the response, not the markup the tags
     * produce.
     */
    private static final String _wl_block23 ="\r\n  ";private static final byte[] _wl_block23Bytes = _getBytes(_wl_block23);


    private static final String _wl_block24 ="\r\n";private static final byte[] _wl_block24Bytes = _getBytes(_wl_block24);


    private static final String _wl_block25 ="\r\n\r\n        ";private static final byte[] _wl_block25Bytes = _getBytes(_wl_block25);


    private static final String _wl_block26 ="\r\n              ";private static final byte[] _wl_block26Bytes = _getBytes(_wl_block26);


    private static final String _wl_block27 ="\r\n              ";private static final byte[] _wl_block27Bytes = _getBytes(_wl_block27);


    private static final String _wl_block28 ="\r\n              ";private static final byte[] _wl_block28Bytes = _getBytes(_wl_block28);


    private static final String _wl_block29 ="\r\n              ";private static final byte[] _wl_block29Bytes = _getBytes(_wl_block29);


    private static final String _wl_block30              ="\r\n\r\n";private static final byte[] _wl_block30Bytes = _getBytes(_wl_block30);


    private static final String _wl_block31 ="\r\n\r\n              ";private static final byte[] _wl_block31Bytes = _getBytes(_wl_block31);


    private static final String _wl_block32 ="\r\n              ";private static final byte[] _wl_block32Bytes = _getBytes(_wl_block32);


    private static final String _wl_block33 ="\r\n              ";private static final byte[] _wl_block33Bytes = _getBytes(_wl_block33);


    private static final String _wl_block34 ="\r\n              ";private static final byte[] _wl_block34Bytes = _getBytes(_wl_block34);


    private static final String _wl_block35 ="\r\n                ";private static final byte[] _wl_block35Bytes = _getBytes(_wl_block35);


    private static final String _wl_block36 ="\r\n                ";private static final byte[] _wl_block36Bytes = _getBytes(_wl_block36);


    private static final String _wl_block37 ="\r\n                ";private static final byte[] _wl_block37Bytes = _getBytes(_wl_block37);


    private static final String _wl_block38 ="\r\n                ";private static final byte[] _wl_block38Bytes = _getBytes(_wl_block38);


    private static final String _wl_block39 ="\r\n                ";private static final byte[] _wl_block39Bytes = _getBytes(_wl_block39);


    private static final String _wl_block40 ="\r\n                ";private static final byte[] _wl_block40Bytes = _getBytes(_wl_block40);


    private static final String _wl_block41 ="\r\n              ";private static final byte[] _wl_block41Bytes = _getBytes(_wl_block41);


    private static final String _wl_block42 ="\r\n            ";private static final byte[] _wl_block42Bytes = _getBytes(_wl_block42);


    private static final String _wl_block43 ="\r\n          ";private static final byte[] _wl_block43Bytes = _getBytes(_wl_block43);


    /**
     * This block (two line breaks followed by ten spaces) is never passed to _writeText. The same
     * characters are printed inline with out.print inside the monitoring dialog body, so changing
     * this constant alone does not change that output.
     */
    private static final String _wl_block44              ="\r\n\r\n\r\n\r\n          ";private static final byte[] _wl_block44Bytes = _getBytes(_wl_block44);


    private static final String _wl_block45 ="\r\n              ";private static final byte[] _wl_block45Bytes = _getBytes(_wl_block45);


    private static final String _wl_block46 ="\r\n              ";private static final byte[] _wl_block46Bytes = _getBytes(_wl_block46);


    private static final String _wl_block47 ="\r\n              ";private static final byte[] _wl_block47Bytes = _getBytes(_wl_block47);


    private static final String _wl_block48 ="\r\n              ";private static final byte[] _wl_block48Bytes = _getBytes(_wl_block48);


    private static final String _wl_block49 ="\r\n              ";private static final byte[] _wl_block49Bytes = _getBytes(_wl_block49);


    private static final String _wl_block50              ="\r\n\r\n              ";private static final byte[] _wl_block50Bytes = _getBytes(_wl_block50);


    private static final String _wl_block51 ="\r\n";private static final byte[] _wl_block51Bytes = _getBytes(_wl_block51);


    private static final String _wl_block52 ="\r\n              ";private static final byte[] _wl_block52Bytes = _getBytes(_wl_block52);


    private static final String _wl_block53 ="\r\n              ";private static final byte[] _wl_block53Bytes = _getBytes(_wl_block53);


    private static final String _wl_block54 ="\r\n              ";private static final byte[] _wl_block54Bytes = _getBytes(_wl_block54);


    private static final String _wl_block55 ="\r\n";private static final byte[] _wl_block55Bytes = _getBytes(_wl_block55);


    private static final String _wl_block56 ="\r\n            ";private static final byte[] _wl_block56Bytes = _getBytes(_wl_block56);


    private static final String _wl_block57 ="\r\n          ";private static final byte[] _wl_block57Bytes = _getBytes(_wl_block57);


    private static final String _wl_block58              ="\r\n\r\n\r\n\r\n";private static final byte[] _wl_block58Bytes = _getBytes(_wl_block58);


    /**
     * Contains two tab characters; all of its characters are ASCII, so the Cp1252 array has
     * exactly one byte per character: CR, LF, CR, LF, tab, tab and two spaces give 8 bytes. It is
     * written just before the JRockit include, and only when that include is chosen.
     */
    private static final String _wl_block59              ="\r\n\r\n\t\t  ";private static final byte[] _wl_block59Bytes = _getBytes(_wl_block59);


    private static final String _wl_block60              ="\r\n\r\n";private static final byte[] _wl_block60Bytes = _getBytes(_wl_block60);


    private static final String _wl_block61              ="\r\n\r\n\r\n\r\n";private static final byte[] _wl_block61Bytes = _getBytes(_wl_block61);


    private static final String _wl_block62              ="\r\n\r\n          ";private static final byte[] _wl_block62Bytes = _getBytes(_wl_block62);


    private static final String _wl_block63 ="\r\n              ";private static final byte[] _wl_block63Bytes = _getBytes(_wl_block63);


    private static final String _wl_block64 ="\r\n              ";private static final byte[] _wl_block64Bytes = _getBytes(_wl_block64);


    private static final String _wl_block65 ="\r\n              ";private static final byte[] _wl_block65Bytes = _getBytes(_wl_block65);


    private static final String _wl_block66 ="\r\n              ";private static final byte[] _wl_block66Bytes = _getBytes(_wl_block66);


    private static final String _wl_block67 ="\r\n              ";private static final byte[] _wl_block67Bytes = _getBytes(_wl_block67);


    private static final String _wl_block68 ="\r\n              ";private static final byte[] _wl_block68Bytes = _getBytes(_wl_block68);


    private static final String _wl_block69 ="\r\n              ";private static final byte[] _wl_block69Bytes = _getBytes(_wl_block69);


    private static final String _wl_block70 ="\r\n              ";private static final byte[] _wl_block70Bytes = _getBytes(_wl_block70);


    private static final String _wl_block71 ="\r\n            ";private static final byte[] _wl_block71Bytes = _getBytes(_wl_block71);


    private static final String _wl_block72 ="\r\n          ";private static final byte[] _wl_block72Bytes = _getBytes(_wl_block72);


    private static final String _wl_block73              ="\r\n\r\n";private static final byte[] _wl_block73Bytes = _getBytes(_wl_block73);


    private static final String _wl_block74              ="\r\n\r\n\r\n\r\n        ";private static final byte[] _wl_block74Bytes = _getBytes(_wl_block74);


    private static final String _wl_block75 ="\r\n              ";private static final byte[] _wl_block75Bytes = _getBytes(_wl_block75);


    private static final String _wl_block76 ="\r\n              ";private static final byte[] _wl_block76Bytes = _getBytes(_wl_block76);


    private static final String _wl_block77 ="\r\n              ";private static final byte[] _wl_block77Bytes = _getBytes(_wl_block77);


    private static final String _wl_block78 ="\r\n              ";private static final byte[] _wl_block78Bytes = _getBytes(_wl_block78);


    private static final String _wl_block79 ="\r\n              ";private static final byte[] _wl_block79Bytes = _getBytes(_wl_block79);


    private static final String _wl_block80 ="\r\n              ";private static final byte[] _wl_block80Bytes = _getBytes(_wl_block80);


    private static final String _wl_block81 ="\r\n              ";private static final byte[] _wl_block81Bytes = _getBytes(_wl_block81);


    private static final String _wl_block82 ="\r\n            ";private static final byte[] _wl_block82Bytes = _getBytes(_wl_block82);


    private static final String _wl_block83 ="\r\n        ";private static final byte[] _wl_block83Bytes = _getBytes(_wl_block83);


    private static final String _wl_block84              ="\r\n\r\n";private static final byte[] _wl_block84Bytes = _getBytes(_wl_block84);


    private static final String _wl_block85              ="\r\n\r\n\r\n\r\n          ";private static final byte[] _wl_block85Bytes = _getBytes(_wl_block85);


    private static final String _wl_block86 ="\r\n              ";private static final byte[] _wl_block86Bytes = _getBytes(_wl_block86);


    private static final String _wl_block87 ="\r\n              ";private static final byte[] _wl_block87Bytes = _getBytes(_wl_block87);


    private static final String _wl_block88 ="\r\n              ";private static final byte[] _wl_block88Bytes = _getBytes(_wl_block88);


    private static final String _wl_block89 ="\r\n              ";private static final byte[] _wl_block89Bytes = _getBytes(_wl_block89);


    private static final String _wl_block90 ="\r\n              ";private static final byte[] _wl_block90Bytes = _getBytes(_wl_block90);


    private static final String _wl_block91 ="\r\n              ";private static final byte[] _wl_block91Bytes = _getBytes(_wl_block91);


    private static final String _wl_block92 ="\r\n              ";private static final byte[] _wl_block92Bytes = _getBytes(_wl_block92);


    private static final String _wl_block93 ="\r\n              ";private static final byte[] _wl_block93Bytes = _getBytes(_wl_block93);


    private static final String _wl_block94 ="\r\n              ";private static final byte[] _wl_block94Bytes = _getBytes(_wl_block94);


    private static final String _wl_block95 ="\r\n              ";private static final byte[] _wl_block95Bytes = _getBytes(_wl_block95);


    private static final String _wl_block96 ="\r\n              ";private static final byte[] _wl_block96Bytes = _getBytes(_wl_block96);


    private static final String _wl_block97 ="\r\n            ";private static final byte[] _wl_block97Bytes = _getBytes(_wl_block97);


    private static final String _wl_block98 ="\r\n          ";private static final byte[] _wl_block98Bytes = _getBytes(_wl_block98);


    private static final String _wl_block99              ="\r\n\r\n\r\n\r\n          ";private static final byte[] _wl_block99Bytes = _getBytes(_wl_block99);


    private static final String _wl_block100 ="\r\n              ";private static final byte[] _wl_block100Bytes = _getBytes(_wl_block100);


    private static final String _wl_block101 ="\r\n              ";private static final byte[] _wl_block101Bytes = _getBytes(_wl_block101);


    private static final String _wl_block102 ="\r\n              ";private static final byte[] _wl_block102Bytes = _getBytes(_wl_block102);


    private static final String _wl_block103 ="\r\n              ";private static final byte[] _wl_block103Bytes = _getBytes(_wl_block103);


    private static final String _wl_block104 ="\r\n              ";private static final byte[] _wl_block104Bytes = _getBytes(_wl_block104);


    private static final String _wl_block105 ="\r\n              ";private static final byte[] _wl_block105Bytes = _getBytes(_wl_block105);


    private static final String _wl_block106 ="\r\n              ";private static final byte[] _wl_block106Bytes = _getBytes(_wl_block106);


    private static final String _wl_block107 ="\r\n              ";private static final byte[] _wl_block107Bytes = _getBytes(_wl_block107);


    private static final String _wl_block108 ="\r\n              ";private static final byte[] _wl_block108Bytes = _getBytes(_wl_block108);


    private static final String _wl_block109 ="\r\n              ";private static final byte[] _wl_block109Bytes = _getBytes(_wl_block109);


    private static final String _wl_block110 ="\r\n              ";private static final byte[] _wl_block110Bytes = _getBytes(_wl_block110);


    private static final String _wl_block111 ="\r\n              ";private static final byte[] _wl_block111Bytes = _getBytes(_wl_block111);


    private static final String _wl_block112 ="\r\n              ";private static final byte[] _wl_block112Bytes = _getBytes(_wl_block112);


    private static final String _wl_block113 ="\r\n              ";private static final byte[] _wl_block113Bytes = _getBytes(_wl_block113);


    private static final String _wl_block114 ="\r\n              ";private static final byte[] _wl_block114Bytes = _getBytes(_wl_block114);


    private static final String _wl_block115 ="\r\n              ";private static final byte[] _wl_block115Bytes = _getBytes(_wl_block115);


    private static final String _wl_block116 ="\r\n            ";private static final byte[] _wl_block116Bytes = _getBytes(_wl_block116);


    private static final String _wl_block117 ="\r\n          ";private static final byte[] _wl_block117Bytes = _getBytes(_wl_block117);


    private static final String _wl_block118 ="\r\n\r\n        ";private static final byte[] _wl_block118Bytes = _getBytes(_wl_block118);


    private static final String _wl_block119 ="\r\n\r\n  ";private static final byte[] _wl_block119Bytes = _getBytes(_wl_block119);


    private static final String _wl_block120 ="\r\n";private static final byte[] _wl_block120Bytes = _getBytes(_wl_block120);


    /**
     * Last text block, written after the action tag has closed. It is the final write of a normal,
     * exception-free render.
     */
    private static final String _wl_block121 ="\r\n\r\n";private static final byte[] _wl_block121Bytes = _getBytes(_wl_block121);


    //
    //  To clean up any leaked resources
    //  release all tags on the tag parent chain from this tag up to root
    //
    private static void  _releaseTags(Tag tag) {
        // Walks from the given tag up to the root through getParent, releasing each tag on the
        // way. A null argument does nothing. This lets the SKIP_PAGE paths and the catch block
        // release a whole nested chain starting from whichever tag was current.
        while (tag != null) {
            Tag parent = tag;
            // The parent is read before release is called, so a release that resets the tag's
            // state cannot cut the upward walk short.
            tag = tag.getParent();
            // Exceptions from release are swallowed so that one failing tag does not stop the rest
            // of the chain from being released, and so that cleanup inside the catch block cannot
            // replace the error being handled.
            try { parent.release(); } catch (Exception e) { }
        }
    }

    //
    //  Support staleness
    //
    public boolean _isStale() {
        //
        //  Check if the source of this JSP page is stale.
        //
        {
            // The servlet context is cast to StaleChecker. This works only where the container's
            // context implements that interface; anywhere else the cast throws ClassCastException.
            final StaleChecker staleChecker=
                (StaleChecker) getServletConfig().getServletContext();
            final long jspLastModDate= 1061408548075L;

            // Asks the checker whether the resource at this path differs from the recorded
            // modification stamp, passing the release string and time-zone id as well. A true
            // answer is returned as "stale"; otherwise the method falls through to false.
            if (staleChecker.isResourceStale("/domain/ServerMonitoringTab.jsp",1061408548075L,"8.1.2.0","America/Los_Angeles")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static form of _isStale for callers that hold a StaleChecker but no servlet config. It uses
     * the same path, stamp, release string and zone, so the two methods must be edited together or
     * they will disagree about staleness.
     */
    public static boolean _staticIsStale(StaleChecker staleChecker) {
        //
        //  Check if the source of this JSP page is stale.
        //
        {
            final long jspLastModDate= 1061408548075L;

            if (staleChecker.isResourceStale("/domain/ServerMonitoringTab.jsp",1061408548075L,"8.1.2.0","America/Los_Angeles")) {
                    return true;
            }
        }
        return false;
    }

    /**
     * Takes the fast path only when both conditions hold: the byte arrays were built, and the
     * response charset is one whose bytes match the Cp1252 arrays. It then hands both the bytes
     * and the text to the ByteWriter. Otherwise it prints the string and lets the writer encode
     * it. The fast path casts the writer to ByteWriter, so any writer passed in while the
     * conditions hold must be of that type.
     */
    private static void _writeText(ServletResponse response, JspWriter writer, String text, byte[] bytes) throws IOException {
      if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
        ((ByteWriter) writer).write(bytes, text);
      } else {
        writer.print(text);
      }
    }

    /**
     * Reports whether the response charset differs from those the Cp1252 byte arrays can be sent
     * under unchanged. It returns false only for the names ISO-8859-1, Cp1252, ISO8859_1 and
     * ASCII. Any other name returns true: "UTF-8", for example, forces the print path. A null
     * charset also returns true, because each equals call is made on the literal and yields false
     * for null.
     */
    private static boolean _hasEncodingChanged(ServletResponse response) {

        String currentCharset = response.getCharacterEncoding();

        if("ISO-8859-1".equals(currentCharset) || "Cp1252".equals(currentCharset) || "ISO8859_1".equals(currentCharset) || "ASCII".equals(currentCharset)) {
          return false;
        }
        if("Cp1252".equals(currentCharset)) {
          return false;
        }
        return true;
    }

    /**
     * Encodes a block once for the static byte arrays. If the JVM lacks Cp1252, it clears
     * _WL_ENCODED_BYTES_OK and returns null. Those null arrays are only read inside the branch of
     * _writeText that first checks the flag, so they are not dereferenced.
     */
    private static byte[] _getBytes(String text) {
      try {
        return text.getBytes("Cp1252");
      }  catch (UnsupportedEncodingException ex) {
        _WL_ENCODED_BYTES_OK = false;
        return null;
      }
    }


  /**
   * Renders the whole tab in one pass. Each tag handler gets setPageContext and setParent, then
   * its properties, then doStartTag, an optional body loop ending in doAfterBody, doEndTag and
   * release, in that order. __currentTag tracks the innermost active tag so that an exception or
   * SKIP_PAGE can release the right chain. Every SKIP_PAGE result from doEndTag releases the chain
   * and returns at once, so none of the later output is written.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    getServletConfig().getServletContext();

    final int LINE_OFFSET = 0;

    // declare and set later
    Tag __currentTag          = null;
    int __lineNumber          = 0;
    int __charOffset          = 0;
    int __jspLineNumber       = 0;
    int __inputLineNumber     = 0;
    int __inputCharOffset     = 0;
    int __outputLineNumber    = 0;
    // Handler locals start null and are created lazily the first time they are used. After that
    // the same instance serves every later use in this request: reflectingControl renders more
    // than twenty rows, for example. Reuse works because each use first re-runs setPageContext,
    // setParent and every property setter the row needs, after the prior use ended with release.
    ButtonTag button          = null;
    LinkTag link              = null;
    ReflectingControlTag reflectingControl = null;
    ReflectingControlTag activationTime    = null;
    ReflectingControlTag requestQueueTime  = null;
    ReflectingControlTag lockout           = null;
    ReflectingControlTag unlockUser        = null;
    MonitorLinkTag executeQueue = null;
    MonitorLinkTag monitorLink  = null;
    DialogTag monitoring        = null;
    DialogTag sectionDialogTag  = null;
    GenericLayoutElementTag layoutElement = null;
    DeclareBeanTag serverTag    = null;
    GraphTag graph              = null;
    GraphTag queueCount         = null;
    GraphTag heapUsed           = null;
    IncludeTag include          = null;
    BodyControlTag bodyControl  = null;
    AdvancedFormTag advancedForm= null;
    IntroTextTag introText      = null;
    ActionTag actionTag         = null;
    ThreeColumnFormTag form     = null;
    ThreeColumnFormTag submitForm= null;
    // Alias of this page instance. It is passed to the nested attribute classes, which keep it in
    // their page field.
    __servermonitoringtab  _jsp                    = this;
    final JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Obtains the page context with "/common/error.jsp" as the error page, a session required, an
    // 8192-byte output buffer and autoflush on. Errors caught at the bottom of this method go to
    // handlePageException on this context.
    final PageContext  pageContext =  _jspxFactory.getPageContext(this, request, response, "/common/error.jsp", true, 8192, true);
    JspWriter out = pageContext.getOut();
    // Remembers the page-level writer. Buffered tag bodies replace out with a BodyContent, and the
    // catch block pops bodies until out is back to this writer.
    JspWriter _originalOut = out;
    // Creates the session if none exists, before any tag runs, because the page context was
    // requested with a session.
    request.getSession(true);

    try {
      // Blocks 0 through 22 are written back to back before any tag runs. They contain only line
      // breaks, so their order matters only for the exact bytes of the response.
      _writeText(response, out, _wl_block0, _wl_block0Bytes);

      _writeText(response, out, _wl_block1, _wl_block1Bytes);
      _writeText(response, out, _wl_block2, _wl_block2Bytes);
      _writeText(response, out, _wl_block3, _wl_block3Bytes);
      _writeText(response, out, _wl_block4, _wl_block4Bytes);
      _writeText(response, out, _wl_block5, _wl_block5Bytes);
      _writeText(response, out, _wl_block6, _wl_block6Bytes);
      _writeText(response, out, _wl_block7, _wl_block7Bytes);
      _writeText(response, out, _wl_block8, _wl_block8Bytes);
      _writeText(response, out, _wl_block9, _wl_block9Bytes);
      _writeText(response, out, _wl_block10, _wl_block10Bytes);
      _writeText(response, out, _wl_block11, _wl_block11Bytes);
      _writeText(response, out, _wl_block12, _wl_block12Bytes);
      _writeText(response, out, _wl_block13, _wl_block13Bytes);
      _writeText(response, out, _wl_block14, _wl_block14Bytes);
      _writeText(response, out, _wl_block15, _wl_block15Bytes);
      _writeText(response, out, _wl_block16, _wl_block16Bytes);
      _writeText(response, out, _wl_block17, _wl_block17Bytes);
      _writeText(response, out, _wl_block18, _wl_block18Bytes);
      _writeText(response, out, _wl_block19, _wl_block19Bytes);
      _writeText(response, out, _wl_block20, _wl_block20Bytes);
      _writeText(response, out, _wl_block21, _wl_block21Bytes);
      _writeText(response, out, _wl_block22, _wl_block22Bytes);


        // The action tag is the root of the tag tree (its parent is null). It is given the id
        // "action" and the class name MBeanDialogAction, and the page then reads the object back
        // from the page context under that id.
        if(actionTag == null){
            actionTag = new ActionTag();
        }
        actionTag.setPageContext(pageContext);
        actionTag.setParent(null);
        __currentTag = actionTag;
        actionTag.setId(StringUtils.valueOf("action"));
        actionTag.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
        int actionStartTag = actionTag.doStartTag();
        // ActionTag is driven as a plain Tag, so a start result of EVAL_BODY_BUFFERED cannot be
        // honoured. It raises a JspTagException, which the catch block at the end hands to the
        // error page. The same check follows every doStartTag of a tag that does not buffer.
        if (actionStartTag==BodyTag.EVAL_BODY_BUFFERED) {
         throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }

        // findAttribute searches the page, request, session and application scopes in turn. The
        // cast throws ClassCastException if something other than an MBeanDialogAction is stored as
        // "action", and the value is null if nothing is stored.
        MBeanDialogAction action = (MBeanDialogAction)
            pageContext.findAttribute("action");


        // The body runs only when the start tag did not return SKIP_BODY. The do/while repeats it
        // while doAfterBody returns EVAL_BODY_AGAIN, and the attribute is read again at the top of
        // each pass so every pass sees the current value.
        if(actionStartTag!=Tag.SKIP_BODY) {
            do{
             action =
            (MBeanDialogAction)
            pageContext.findAttribute("action");


              _writeText(response, out, _wl_block23, _wl_block23Bytes);


    if(serverTag == null){
        serverTag = new DeclareBeanTag();
    }
    serverTag.setPageContext(pageContext);
    // The bean tag is nested under the action tag. Its bean comes from action.getMBean(), so a
    // null action here throws NullPointerException, and that goes to the error page.
    serverTag.setParent(actionTag);
    __currentTag = serverTag;
    serverTag.setBean(action.getMBean());
    serverTag.setId(StringUtils.valueOf("server"));
    serverTag.setClass(StringUtils.valueOf("weblogic.management.configuration.ServerMBean"));
    int serverStartTag = serverTag.doStartTag();
    if (serverStartTag==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }

    // The cast makes "server" typed as ServerMBean for the rest of the body. It can still be null,
    // which the runtime lookups below allow for.
    ServerMBean server = (ServerMBean)
        pageContext.findAttribute("server");


    if(serverStartTag!=Tag.SKIP_BODY) {
        do{
         server =
        (ServerMBean)
        pageContext.findAttribute("server");


          _writeText(response, out, _wl_block24, _wl_block24Bytes);

 Helpers.catalog(pageContext);

// Wraps the path "lookupServerRuntime.ActivationTime" on ServerMBean as a LongAsDateAttribute, so
// the long value is shown as a date. It is bound to the activationTime control in the general
// section.
LongAsDateAttribute activationTimeInstance =
    new LongAsDateAttribute(
        ServerMBean.class.getName(),
        "lookupServerRuntime.ActivationTime"
    );

// Same wrapping for the oldest pending request time, reached through the execute queue runtime. It
// is bound to the requestQueueTime control in the performance section.
LongAsDateAttribute requestQueueTimeInstance =
    new LongAsDateAttribute(
        ServerMBean.class.getName(),
        "lookupServerRuntime.ExecuteQueueRuntime.PendingRequestOldestTime"
    );

// Created once per pass of the server body and bound to a reflecting control in the JTA section.
// The control calls its doGet with the server bean.
JTAAverageCommitTime actualCommitTimeInstance =
    new JTAAverageCommitTime(_jsp);

// NPE Safety
ServerRuntimeMBean serverRuntime = null;
// The three runtime references are resolved step by step so that any missing link leaves the later
// ones null instead of throwing. For example, with a server bean present but lookupServerRuntime
// returning null, all three stay null: the request-count, pending-queue and heap graphs are then
// skipped, and so are the GC button, the preferences link and the JRockit include.
ExecuteQueueRuntimeMBean threadPoolRuntime = null;
JVMRuntimeMBean jvmRuntime = null;
if(server != null) {
    serverRuntime = server.lookupServerRuntime();
    threadPoolRuntime = ((serverRuntime == null ? null : serverRuntime.getExecuteQueueRuntime()));
    jvmRuntime = ((serverRuntime == null ? null : serverRuntime.getJVMRuntime()));
}


              _writeText(response, out, _wl_block25, _wl_block25Bytes);


    // The outermost dialog. Every section dialog below, and the JRockit include, is parented to
    // it, so when it ends, all sections are inside its body.
    if(monitoring == null){
        monitoring = new DialogTag();
    }
    monitoring.setPageContext(pageContext);
    monitoring.setParent(serverTag);
    __currentTag = monitoring;
    monitoring.setName(StringUtils.valueOf("monitoring"));
    int monitoringStartTag = monitoring.doStartTag();


    if(monitoringStartTag!=Tag.SKIP_BODY) {
        // When the dialog asks for a buffered body, out is switched to a pushed BodyContent and
        // handed to the tag before doInitBody, which is the order the body-tag protocol requires.
        // The finally block at the end of this dialog pops it again.
        if(monitoringStartTag==BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.pushBody();
            monitoring.setBodyContent((BodyContent) out);
            monitoring.doInitBody();
        }
        try {
            do{


                // Inside a body that may be buffered, the separator text is printed straight to
                // the current out rather than through _writeText.
                out.print("\r\n\r\n\r\n\r\n          ");


    if(sectionDialogTag == null){
        sectionDialogTag = new DialogTag();
    }
    sectionDialogTag.setPageContext(pageContext);
    sectionDialogTag.setParent(monitoring);
    __currentTag = sectionDialogTag;
    // One DialogTag instance serves all six sections: "general", "performance", "security",
    // "CompatibilitySecurity", "jms" and "jta". Each use resets the page context, the parent
    // (monitoring) and the name before doStartTag, so the sections do not share state through the
    // instance.
    sectionDialogTag.setName(StringUtils.valueOf("general"));
    int generalStartTag = sectionDialogTag.doStartTag();


    if(generalStartTag!=Tag.SKIP_BODY) {
        if(generalStartTag==BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.pushBody();
            sectionDialogTag.setBodyContent((BodyContent) out);
            sectionDialogTag.doInitBody();
        }
        try {
            do{


                out.print("\r\n            ");


    // One ThreeColumnFormTag instance is reused for the general, performance, compatibility, JMS
    // and JTA forms. The security section uses submitForm instead, because only that form carries
    // a submit action.
    if(form == null){
        form = new ThreeColumnFormTag();
    }
    form.setPageContext(pageContext);
    form.setParent(sectionDialogTag);
    __currentTag = form;
    int formStartTag = form.doStartTag();
    if (formStartTag==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }


    if(formStartTag!=Tag.SKIP_BODY) {
        do{


                _writeText(response, out, _wl_block26, _wl_block26Bytes);


    if(introText == null){
        introText = new IntroTextTag();
    }
    introText.setPageContext(pageContext);
    introText.setParent(form);
    __currentTag = introText;
    // The intro text is marked conditional and identified by a text id rather than literal text.
    // The id selects the section's explanatory paragraph.
    introText.setConditional(Boolean.valueOf(StringUtils.valueOf("true")));
    introText.setTextId(StringUtils.valueOf("Server.monitoring.general.info"));
    if (introText.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.IntroTextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    // If the tag ends with SKIP_PAGE, the chain from this tag up to the root is released and the
    // method returns. Enclosing finally blocks still pop any buffered bodies on the way out, but
    // nothing after this point is written.
    if(introText.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(introText);
        return;
    }
    // __currentTag steps back to the parent before release. If a later step throws, the catch
    // block then starts releasing from the enclosing tag, not from one already released.
    __currentTag = introText.getParent();
    introText.release();


                _writeText(response, out, _wl_block27, _wl_block27Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    // A dot-separated path on the server bean: lookupServerRuntime, then its State. The same form
    // names every reflected row on this page; deeper paths go through JVMRuntime,
    // ExecuteQueueRuntime, JMSRuntime, JTARuntime or ServerSecurityRuntime.
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.State"));
    // Unlike the tags checked above, this one is not rejected for returning EVAL_BODY_BUFFERED.
    // Its start result goes to StandardTagLib.fakeEmptyBodyTag together with the page context, so
    // the helper deals with whatever body code the tag returned for its empty body.
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block28, _wl_block28Bytes);


    if(activationTime == null){
        activationTime = new ReflectingControlTag();
    }
    activationTime.setPageContext(pageContext);
    activationTime.setParent(form);
    __currentTag = activationTime;
    // The control gets a prepared attribute instance instead of a path string, so the date
    // conversion of LongAsDateAttribute applies. Being disabled makes the row display-only, and
    // the help URL and help text id point at the ActivationTime help.
    activationTime.setAttributeInstance(activationTimeInstance);
    activationTime.setEnabled(Boolean.valueOf(StringUtils.valueOf("false")));
    activationTime.setHelpUrl(StringUtils.valueOf("popup/runtime_ServerRuntimeMBean_ActivationTime.html"));
    activationTime.setHelpTextId(StringUtils.valueOf("ServerRuntime.help.ActivationTime"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, activationTime, activationTime.doStartTag(), true);
    if(activationTime.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(activationTime);
        return;
    }
    __currentTag = activationTime.getParent();
    activationTime.release();


                _writeText(response, out, _wl_block29, _wl_block29Bytes);


    // A layout element with no properties, placed between row groups of the form. The same handler
    // appears again in the performance, JMS and JTA forms.
    if(layoutElement == null){
        layoutElement = new GenericLayoutElementTag();
    }
    layoutElement.setPageContext(pageContext);
    layoutElement.setParent(form);
    __currentTag = layoutElement;
    if (layoutElement.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.form.GenericLayoutElementTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(layoutElement.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(layoutElement);
        return;
    }
    __currentTag = layoutElement.getParent();
    layoutElement.release();


                _writeText(response, out, _wl_block30, _wl_block30Bytes);


// Link to the execute queues of this server, opened on the monitoring tab.
ListMBeansAction connections =
    new ListMBeansAction(server,
        weblogic.management.configuration.ExecuteQueueMBean.class);
// The action is built once here and used only by the executeQueue link below. The Connection,
// Socket, JMS and transaction links instead name a runtime class and a scope.
connections.setTab("monitor");

              _writeText(response, out, _wl_block31, _wl_block31Bytes);


    if(executeQueue == null){
        executeQueue = new MonitorLinkTag();
    }
    executeQueue.setPageContext(pageContext);
    executeQueue.setParent(form);
    __currentTag = executeQueue;
    // Scoped by the server bean and given the execute-queue listing action, so the link is tied to
    // this server's execute queues.
    executeQueue.setScope(server);
    executeQueue.setAction(connections);
    executeQueue.setClass(StringUtils.valueOf("weblogic.management.runtime.ExecuteQueueRuntimeMBean"));
    if (executeQueue.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.MonitorLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(executeQueue.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(executeQueue);
        return;
    }
    __currentTag = executeQueue.getParent();
    executeQueue.release();


                _writeText(response, out, _wl_block32, _wl_block32Bytes);


    // monitorLink is reused for several runtime classes in turn: Connection, Socket, then the JMS
    // and JTA classes further down. Only the class name and scope are reset between uses.
    if(monitorLink == null){
        monitorLink = new MonitorLinkTag();
    }
    monitorLink.setPageContext(pageContext);
    monitorLink.setParent(form);
    __currentTag = monitorLink;
    monitorLink.setScope(server);
    monitorLink.setClass(StringUtils.valueOf("weblogic.management.runtime.Connection"));
    if (monitorLink.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.MonitorLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(monitorLink.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(monitorLink);
        return;
    }
    __currentTag = monitorLink.getParent();
    monitorLink.release();


                _writeText(response, out, _wl_block33, _wl_block33Bytes);


    if(monitorLink == null){
        monitorLink = new MonitorLinkTag();
    }
    monitorLink.setPageContext(pageContext);
    monitorLink.setParent(form);
    __currentTag = monitorLink;
    monitorLink.setScope(server);
    monitorLink.setClass(StringUtils.valueOf("weblogic.management.runtime.Socket"));
    if (monitorLink.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.MonitorLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(monitorLink.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(monitorLink);
        return;
    }
    __currentTag = monitorLink.getParent();
    monitorLink.release();


                _writeText(response, out, _wl_block34, _wl_block34Bytes);


    // The advanced form nests inside the general form. The rows below name advancedForm as their
    // parent rather than form, which places them in that nested part.
    if(advancedForm == null){
        advancedForm = new AdvancedFormTag();
    }
    advancedForm.setPageContext(pageContext);
    advancedForm.setParent(form);
    __currentTag = advancedForm;
    int advancedFormStartTag = advancedForm.doStartTag();
    if (advancedFormStartTag==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.form.AdvancedFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }


    if(advancedFormStartTag!=Tag.SKIP_BODY) {
        do{


                _writeText(response, out, _wl_block35, _wl_block35Bytes);


    if(introText == null){
        introText = new IntroTextTag();
    }
    introText.setPageContext(pageContext);
    introText.setParent(advancedForm);
    __currentTag = introText;
    introText.setConditional(Boolean.valueOf(StringUtils.valueOf("true")));
    introText.setTextId(StringUtils.valueOf("Server.monitoring.general.advanced.help"));
    if (introText.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.IntroTextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(introText.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(introText);
        return;
    }
    __currentTag = introText.getParent();
    introText.release();


                _writeText(response, out, _wl_block36, _wl_block36Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(advancedForm);
    __currentTag = reflectingControl;
    // The rows in this advanced block read the server version, then the JVM vendor and version,
    // then the operating system name and version, from the server runtime and its JVM runtime.
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.WeblogicVersion"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block37, _wl_block37Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(advancedForm);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JVMRuntime.JavaVendor"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block38, _wl_block38Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(advancedForm);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JVMRuntime.JavaVersion"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block39, _wl_block39Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(advancedForm);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JVMRuntime.OSName"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block40, _wl_block40Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(advancedForm);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JVMRuntime.OSVersion"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block41, _wl_block41Bytes);


        } while(advancedForm.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }

    // The advanced form has to end before the enclosing form continues. A SKIP_PAGE here releases
    // from advancedForm up to the root.
    if(advancedForm.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(advancedForm);
        return;
    }
    __currentTag = advancedForm.getParent();
    advancedForm.release();


                _writeText(response, out, _wl_block42, _wl_block42Bytes);


        } while(form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }

    if(form.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(form);
        return;
    }
    __currentTag = form.getParent();
    form.release();


                _writeText(response, out, _wl_block43, _wl_block43Bytes);


            } while(sectionDialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
            // Pops only when this dialog pushed a body, matching the test made before the push.
            // Because this sits in finally, the writer is restored even when the body throws or
            // returns early.
            if(generalStartTag==BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
            }
        }
    }

    if(sectionDialogTag.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(sectionDialogTag);
        return;
    }
    __currentTag = sectionDialogTag.getParent();
    sectionDialogTag.release();


                _writeText(response, out, _wl_block44, _wl_block44Bytes);


    if(sectionDialogTag == null){
        sectionDialogTag = new DialogTag();
    }
    sectionDialogTag.setPageContext(pageContext);
    sectionDialogTag.setParent(monitoring);
    __currentTag = sectionDialogTag;
    sectionDialogTag.setName(StringUtils.valueOf("performance"));
    // Performance section. Its form shows the idle thread count, the oldest pending request, a
    // throughput graph, a pending-queue graph and a heap graph. The GC button and preferences link
    // follow, but only when a server runtime exists.
    int performanceStartTag = sectionDialogTag.doStartTag();


    if(performanceStartTag!=Tag.SKIP_BODY) {
        if(performanceStartTag==BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.pushBody();
            sectionDialogTag.setBodyContent((BodyContent) out);
            sectionDialogTag.doInitBody();
        }
        try {
            do{


                out.print("\r\n            ");


    if(form == null){
        form = new ThreeColumnFormTag();
    }
    form.setPageContext(pageContext);
    form.setParent(sectionDialogTag);
    __currentTag = form;
    int formStartTag = form.doStartTag();
    if (formStartTag==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }


    if(formStartTag!=Tag.SKIP_BODY) {
        do{


                _writeText(response, out, _wl_block45, _wl_block45Bytes);


    if(introText == null){
        introText = new IntroTextTag();
    }
    introText.setPageContext(pageContext);
    introText.setParent(form);
    __currentTag = introText;
    introText.setConditional(Boolean.valueOf(StringUtils.valueOf("true")));
    introText.setTextId(StringUtils.valueOf("Server.monitoring.performance.info"));
    if (introText.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.IntroTextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(introText.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(introText);
        return;
    }
    __currentTag = introText.getParent();
    introText.release();


                _writeText(response, out, _wl_block46, _wl_block46Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    // Idle thread count of the execute queue, read by path. The path is resolved on the server
    // bean, not through the threadPoolRuntime local.
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.ExecuteQueueRuntime.ExecuteThreadCurrentIdleCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block47, _wl_block47Bytes);


    if(requestQueueTime == null){
        requestQueueTime = new ReflectingControlTag();
    }
    requestQueueTime.setPageContext(pageContext);
    requestQueueTime.setParent(form);
    __currentTag = requestQueueTime;
    requestQueueTime.setAttributeInstance(requestQueueTimeInstance);
    requestQueueTime.setHelpUrl(StringUtils.valueOf("popup/runtime_ExecuteQueueRuntimeMBean_PendingRequestOldestTime.html"));
    requestQueueTime.setHelpTextId(StringUtils.valueOf("ExecuteQueueRuntime.help.OldestPendingRequest"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, requestQueueTime, requestQueueTime.doStartTag(), true);
    if(requestQueueTime.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(requestQueueTime);
        return;
    }
    __currentTag = requestQueueTime.getParent();
    requestQueueTime.release();


                _writeText(response, out, _wl_block48, _wl_block48Bytes);


    if(bodyControl == null){
        bodyControl = new BodyControlTag();
    }
    bodyControl.setPageContext(pageContext);
    bodyControl.setParent(form);
    __currentTag = bodyControl;
    // A body control labels the row from this attribute path and wraps a graph in its body.
    // Because the body may be buffered, its text is printed directly to out.
    bodyControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.ExecuteQueueRuntime.ServicedRequestTotalCount"));
    int servicedStartTag = bodyControl.doStartTag();


    if(servicedStartTag!=Tag.SKIP_BODY) {
        if(servicedStartTag==BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.pushBody();
            bodyControl.setBodyContent((BodyContent) out);
            bodyControl.doInitBody();
        }
        try {
            do{

              out.print("\r\n");

            // The graph needs the runtime's ObjectName, so it is built only when threadPoolRuntime
            // is non-null. Without that guard, getObjectName on a null reference would throw and
            // send the page to the error page.
            if(threadPoolRuntime!=null) {

                out.print("\r\n                ");


    if(graph == null){
        graph = new GraphTag();
    }
    graph.setPageContext(pageContext);
    graph.setParent(bodyControl);
    __currentTag = graph;
    // The graph is tied to a specific MBean by ObjectName and reads ServicedRequestTotalCount from
    // it, 50 units high, with the "rate-increase" type.
    graph.setObjectName(threadPoolRuntime.getObjectName());
    graph.setAttribute(StringUtils.valueOf("ServicedRequestTotalCount"));
    graph.setHeight(Integer.valueOf(StringUtils.valueOf("50")));
    graph.setType(StringUtils.valueOf("rate-increase"));
    if (graph.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.GraphTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(graph.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(graph);
        return;
    }
    __currentTag = graph.getParent();
    graph.release();


                out.print("\r\n");

            }
             // This separator is printed on every pass of the body, whether or not the graph was
             // drawn.
             out.print("\r\n              ");

            } while(bodyControl.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
            // Pairs with the push made when this body control returned EVAL_BODY_BUFFERED. Without
            // the pop, later output would keep going into the control's body buffer.
            if(servicedStartTag==BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
            }
        }
    }

    if(bodyControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(bodyControl);
        return;
    }
    __currentTag = bodyControl.getParent();
    bodyControl.release();


                _writeText(response, out, _wl_block49, _wl_block49Bytes);


    if(bodyControl == null){
        bodyControl = new BodyControlTag();
    }
    bodyControl.setPageContext(pageContext);
    bodyControl.setParent(form);
    __currentTag = bodyControl;
    // The same bodyControl instance is reset for the pending-request row. The start result is kept
    // in its own variable so that the finally block tests the result of this use, not the previous
    // one.
    bodyControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.ExecuteQueueRuntime.PendingRequestCurrentCount"));
    int pendingStartTag = bodyControl.doStartTag();


    if(pendingStartTag!=Tag.SKIP_BODY) {
        if(pendingStartTag==BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.pushBody();
            bodyControl.setBodyContent((BodyContent) out);
            bodyControl.doInitBody();
        }
        try {
            do{

              out.print("\r\n");

            if(threadPoolRuntime!=null) {

                out.print("\r\n                ");


    if(queueCount == null){
        queueCount = new GraphTag();
    }
    queueCount.setPageContext(pageContext);
    queueCount.setParent(bodyControl);
    __currentTag = queueCount;
    // Pending queue length graph of type "dynamic", 50 high, with its minimum pinned at 0 through
    // setMin.
    queueCount.setObjectName(threadPoolRuntime.getObjectName());
    queueCount.setAttribute(StringUtils.valueOf("PendingRequestCurrentCount"));
    queueCount.setMin(Long.valueOf(StringUtils.valueOf("0")));
    queueCount.setHeight(Integer.valueOf(StringUtils.valueOf("50")));
    queueCount.setType(StringUtils.valueOf("dynamic"));
    if (queueCount.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.GraphTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(queueCount.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(queueCount);
        return;
    }
    __currentTag = queueCount.getParent();
    queueCount.release();


                out.print("\r\n");

            }
             out.print("\r\n              ");

            } while(bodyControl.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
            if(pendingStartTag==BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
            }
        }
    }

    if(bodyControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(bodyControl);
        return;
    }
    __currentTag = bodyControl.getParent();
    bodyControl.release();


                _writeText(response, out, _wl_block50, _wl_block50Bytes);


    if(bodyControl == null){
        bodyControl = new BodyControlTag();
    }
    bodyControl.setPageContext(pageContext);
    bodyControl.setParent(form);
    __currentTag = bodyControl;
    bodyControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JVMRuntime.HeapFreeCurrent"));
    int heapStartTag = bodyControl.doStartTag();


    if(heapStartTag!=Tag.SKIP_BODY) {
        if(heapStartTag==BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.pushBody();
            bodyControl.setBodyContent((BodyContent) out);
            bodyControl.doInitBody();
        }
        try {
            do{

              out.print("\r\n");

            if(jvmRuntime!=null) {

                out.print("\r\n                ");


    if(heapUsed == null){
        heapUsed = new GraphTag();
    }
    heapUsed.setPageContext(pageContext);
    heapUsed.setParent(bodyControl);
    __currentTag = heapUsed;
    // The heap graph reads HeapFreeCurrent against a maximum taken from getHeapSizeCurrent at
    // render time. The maximum is therefore fixed per render, not per sample. It is 150 high with
    // the "inverse-percentage" type.
    heapUsed.setObjectName(jvmRuntime.getObjectName());
    heapUsed.setAttribute(StringUtils.valueOf("HeapFreeCurrent"));
    heapUsed.setMax(jvmRuntime.getHeapSizeCurrent());
    heapUsed.setHeight(Integer.valueOf(StringUtils.valueOf("150")));
    heapUsed.setType(StringUtils.valueOf("inverse-percentage"));
    if (heapUsed.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.GraphTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(heapUsed.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(heapUsed);
        return;
    }
    __currentTag = heapUsed.getParent();
    heapUsed.release();


                out.print("\r\n");

            }
             out.print("\r\n              ");

            } while(bodyControl.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
            if(heapStartTag==BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
            }
        }
    }

    if(bodyControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(bodyControl);
        return;
    }
    __currentTag = bodyControl.getParent();
    bodyControl.release();


                _writeText(response, out, _wl_block51, _wl_block51Bytes);


             // The layout element, the GC button and the preferences link are written only when
             // serverRuntime is non-null.
             if (serverRuntime != null) {

              _writeText(response, out, _wl_block52, _wl_block52Bytes);


    if(layoutElement == null){
        layoutElement = new GenericLayoutElementTag();
    }
    layoutElement.setPageContext(pageContext);
    layoutElement.setParent(form);
    __currentTag = layoutElement;
    if (layoutElement.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.form.GenericLayoutElementTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(layoutElement.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(layoutElement);
        return;
    }
    __currentTag = layoutElement.getParent();
    layoutElement.release();


                _writeText(response, out, _wl_block53, _wl_block53Bytes);


    if(button == null){
        button = new ButtonTag();
    }
    button.setPageContext(pageContext);
    button.setParent(form);
    __currentTag = button;
    // A new ServerGCAction bound to this server is built on each render and attached to the button
    // with the label id "Server.runGC".
    button.setAction(new ServerGCAction(server));
    button.setLabelId(StringUtils.valueOf("Server.runGC"));
    if (button.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.form.ButtonTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(button.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(button);
        return;
    }
    __currentTag = button.getParent();
    button.release();


                _writeText(response, out, _wl_block54, _wl_block54Bytes);


    if(link == null){
        link = new LinkTag();
    }
    link.setPageContext(pageContext);
    link.setParent(form);
    __currentTag = link;
    // The preferences link uses a fresh PreferencesAction with a label id and an icon path.
    link.setAction(new PreferencesAction());
    link.setLabelId(StringUtils.valueOf("link.graph-preferences"));
    link.setIcon(StringUtils.valueOf("/images/configure.gif"));
    if (link.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.LinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(link.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(link);
        return;
    }
    __currentTag = link.getParent();
    link.release();


                _writeText(response, out, _wl_block55, _wl_block55Bytes);


            }

                _writeText(response, out, _wl_block56, _wl_block56Bytes);


        } while(form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }

    if(form.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(form);
        return;
    }
    __currentTag = form.getParent();
    form.release();


                _writeText(response, out, _wl_block57, _wl_block57Bytes);


            } while(sectionDialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
            if(performanceStartTag==BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
            }
        }
    }

    if(sectionDialogTag.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(sectionDialogTag);
        return;
    }
    __currentTag = sectionDialogTag.getParent();
    sectionDialogTag.release();


                _writeText(response, out, _wl_block58, _wl_block58Bytes);


             // instanceof is false for null, so a missing JVM runtime skips the include in the
             // same way a non-JRockit runtime does.
             if(jvmRuntime instanceof JRockitRuntimeMBean) {


              _writeText(response, out, _wl_block59, _wl_block59Bytes);


    if(include == null){
        include = new IncludeTag();
    }
    include.setPageContext(pageContext);
    // The include is a child of the monitoring dialog, not of a section, so its page renders
    // beside the sections and outside any form.
    include.setParent(monitoring);
    __currentTag = include;
    include.setConsolePath(StringUtils.valueOf("/domain/JRockitMonitoringTab.jsp"));
    if (include.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.IncludeTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(include.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(include);
        return;
    }
    __currentTag = include.getParent();
    include.release();


                _writeText(response, out, _wl_block60, _wl_block60Bytes);


    }

                _writeText(response, out, _wl_block61, _wl_block61Bytes);


    // Built once before the security section and passed to submitForm, so submitting that form
    // runs the unlock action for this server.
    UnlockUserPerServerAction unlockAction = new UnlockUserPerServerAction(server);


              _writeText(response, out, _wl_block62, _wl_block62Bytes);


    if(sectionDialogTag == null){
        sectionDialogTag = new DialogTag();
    }
    sectionDialogTag.setPageContext(pageContext);
    sectionDialogTag.setParent(monitoring);
    __currentTag = sectionDialogTag;
    sectionDialogTag.setName(StringUtils.valueOf("security"));
    int securityStartTag = sectionDialogTag.doStartTag();


    if(securityStartTag!=Tag.SKIP_BODY) {
        if(securityStartTag==BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.pushBody();
            sectionDialogTag.setBodyContent((BodyContent) out);
            sectionDialogTag.doInitBody();
        }
        try {
            do{


                out.print("\r\n            ");


    // A separate form handler from form. It is the only form on the page given a submit action.
    if(submitForm == null){
        submitForm = new ThreeColumnFormTag();
    }
    submitForm.setPageContext(pageContext);
    submitForm.setParent(sectionDialogTag);
    __currentTag = submitForm;
    submitForm.setSubmitAction(unlockAction);
    int submitFormStartTag = submitForm.doStartTag();
    if (submitFormStartTag==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }


    if(submitFormStartTag!=Tag.SKIP_BODY) {
        do{


                _writeText(response, out, _wl_block63, _wl_block63Bytes);


    if(introText == null){
        introText = new IntroTextTag();
    }
    introText.setPageContext(pageContext);
    introText.setParent(submitForm);
    __currentTag = introText;
    introText.setConditional(Boolean.valueOf(StringUtils.valueOf("true")));
    introText.setTextId(StringUtils.valueOf("Server.monitoring.security.info"));
    if (introText.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.IntroTextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(introText.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(introText);
        return;
    }
    __currentTag = introText.getParent();
    introText.release();


                _writeText(response, out, _wl_block64, _wl_block64Bytes);


    if(lockout == null){
        lockout = new ReflectingControlTag();
    }
    lockout.setPageContext(pageContext);
    lockout.setParent(submitForm);
    __currentTag = lockout;
    // Each lockout row gets a new LockoutAttribute naming a counter on the user lockout manager.
    // The value is read through JMX by doGet rather than by a path, and each row has its own help
    // popup.
    lockout.setAttributeInstance(new LockoutAttribute(_jsp,"InvalidLoginAttemptsTotalCount"));
    lockout.setHelpUrl(StringUtils.valueOf("popup/security_authentication_UserLockoutManagerMBean_InvalidLoginAttemptsTotalCount.html"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, lockout, lockout.doStartTag(), true);
    if(lockout.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(lockout);
        return;
    }
    __currentTag = lockout.getParent();
    lockout.release();


                _writeText(response, out, _wl_block65, _wl_block65Bytes);


    if(lockout == null){
        lockout = new ReflectingControlTag();
    }
    lockout.setPageContext(pageContext);
    lockout.setParent(submitForm);
    __currentTag = lockout;
    lockout.setAttributeInstance(new LockoutAttribute(_jsp,"UserLockoutTotalCount"));
    lockout.setHelpUrl(StringUtils.valueOf("popup/security_authentication_UserLockoutManagerMBean_UserLockoutTotalCount.html"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, lockout, lockout.doStartTag(), true);
    if(lockout.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(lockout);
        return;
    }
    __currentTag = lockout.getParent();
    lockout.release();


                _writeText(response, out, _wl_block66, _wl_block66Bytes);


    if(lockout == null){
        lockout = new ReflectingControlTag();
    }
    lockout.setPageContext(pageContext);
    lockout.setParent(submitForm);
    __currentTag = lockout;
    lockout.setAttributeInstance(new LockoutAttribute(_jsp,"LoginAttemptsWhileLockedTotalCount"));
    lockout.setHelpUrl(StringUtils.valueOf("popup/security_authentication_UserLockoutManagerMBean_LoginAttemptsWhileLockedTotalCount.html"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, lockout, lockout.doStartTag(), true);
    if(lockout.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(lockout);
        return;
    }
    __currentTag = lockout.getParent();
    lockout.release();


                _writeText(response, out, _wl_block67, _wl_block67Bytes);


    if(lockout == null){
        lockout = new ReflectingControlTag();
    }
    lockout.setPageContext(pageContext);
    lockout.setParent(submitForm);
    __currentTag = lockout;
    lockout.setAttributeInstance(new LockoutAttribute(_jsp,"InvalidLoginUsersHighCount"));
    lockout.setHelpUrl(StringUtils.valueOf("popup/security_authentication_UserLockoutManagerMBean_InvalidLoginUsersHighCount.html"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, lockout, lockout.doStartTag(), true);
    if(lockout.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(lockout);
        return;
    }
    __currentTag = lockout.getParent();
    lockout.release();


                _writeText(response, out, _wl_block68, _wl_block68Bytes);


    if(lockout == null){
        lockout = new ReflectingControlTag();
    }
    lockout.setPageContext(pageContext);
    lockout.setParent(submitForm);
    __currentTag = lockout;
    lockout.setAttributeInstance(new LockoutAttribute(_jsp,"LockedUsersCurrentCount"));
    lockout.setHelpUrl(StringUtils.valueOf("popup/security_authentication_UserLockoutManagerMBean_LockedUsersCurrentCount.html"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, lockout, lockout.doStartTag(), true);
    if(lockout.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(lockout);
        return;
    }
    __currentTag = lockout.getParent();
    lockout.release();


                _writeText(response, out, _wl_block69, _wl_block69Bytes);


    if(lockout == null){
        lockout = new ReflectingControlTag();
    }
    lockout.setPageContext(pageContext);
    lockout.setParent(submitForm);
    __currentTag = lockout;
    lockout.setAttributeInstance(new LockoutAttribute(_jsp,"UnlockedUsersTotalCount"));
    lockout.setHelpUrl(StringUtils.valueOf("popup/security_authentication_UserLockoutManagerMBean_UnlockedUsersTotalCount.html"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, lockout, lockout.doStartTag(), true);
    if(lockout.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(lockout);
        return;
    }
    __currentTag = lockout.getParent();
    lockout.release();


                _writeText(response, out, _wl_block70, _wl_block70Bytes);


    if(unlockUser == null){
        unlockUser = new ReflectingControlTag();
    }
    unlockUser.setPageContext(pageContext);
    unlockUser.setParent(submitForm);
    __currentTag = unlockUser;
    // The unlock row binds UnlockUserAttribute, whose doGet returns null and whose doSet does
    // nothing. The row has no help URL, unlike the lockout rows above it.
    unlockUser.setAttributeInstance(new UnlockUserAttribute(_jsp));
    StandardTagLib.fakeEmptyBodyTag(pageContext, unlockUser, unlockUser.doStartTag(), true);
    if(unlockUser.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(unlockUser);
        return;
    }
    __currentTag = unlockUser.getParent();
    unlockUser.release();


                _writeText(response, out, _wl_block71, _wl_block71Bytes);


        } while(submitForm.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }

    if(submitForm.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(submitForm);
        return;
    }
    __currentTag = submitForm.getParent();
    submitForm.release();


                _writeText(response, out, _wl_block72, _wl_block72Bytes);


            } while(sectionDialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
            if(securityStartTag==BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
            }
        }
    }

    if(sectionDialogTag.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(sectionDialogTag);
        return;
    }
    __currentTag = sectionDialogTag.getParent();
    sectionDialogTag.release();


                _writeText(response, out, _wl_block73, _wl_block73Bytes);


            // The compatibility-security section is written only when
            // Security.isAcadiaCompatibilityMode() returns true. Its rows read the
            // ServerSecurityRuntime paths instead of the lockout manager.
            if(Security.isAcadiaCompatibilityMode()) {

              _writeText(response, out, _wl_block74, _wl_block74Bytes);


    if(sectionDialogTag == null){
        sectionDialogTag = new DialogTag();
    }
    sectionDialogTag.setPageContext(pageContext);
    sectionDialogTag.setParent(monitoring);
    __currentTag = sectionDialogTag;
    sectionDialogTag.setName(StringUtils.valueOf("CompatibilitySecurity"));
    int compatibilityStartTag = sectionDialogTag.doStartTag();


    if(compatibilityStartTag!=Tag.SKIP_BODY) {
        if(compatibilityStartTag==BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.pushBody();
            sectionDialogTag.setBodyContent((BodyContent) out);
            sectionDialogTag.doInitBody();
        }
        try {
            do{


                out.print("\r\n            ");


    if(form == null){
        form = new ThreeColumnFormTag();
    }
    form.setPageContext(pageContext);
    form.setParent(sectionDialogTag);
    __currentTag = form;
    int formStartTag = form.doStartTag();
    if (formStartTag==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }


    if(formStartTag!=Tag.SKIP_BODY) {
        do{


                _writeText(response, out, _wl_block75, _wl_block75Bytes);


    if(introText == null){
        introText = new IntroTextTag();
    }
    introText.setPageContext(pageContext);
    introText.setParent(form);
    __currentTag = introText;
    introText.setConditional(Boolean.valueOf(StringUtils.valueOf("true")));
    introText.setTextId(StringUtils.valueOf("Server.monitoring.compatibilitysecurity.info"));
    if (introText.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.IntroTextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(introText.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(introText);
        return;
    }
    __currentTag = introText.getParent();
    introText.release();


                _writeText(response, out, _wl_block76, _wl_block76Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    // Compatibility counters are resolved by path through the server runtime. A missing runtime is
    // left to the reflecting control rather than checked here.
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.ServerSecurityRuntime.UserLockoutTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block77, _wl_block77Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.ServerSecurityRuntime.InvalidLoginAttemptsTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block78, _wl_block78Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.ServerSecurityRuntime.LoginAttemptsWhileLockedTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block79, _wl_block79Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.ServerSecurityRuntime.UnlockedUsersTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block80, _wl_block80Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.ServerSecurityRuntime.InvalidLoginUsersHighCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block81, _wl_block81Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.ServerSecurityRuntime.LockedUsersCurrentCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block82, _wl_block82Bytes);


        } while(form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }

    if(form.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(form);
        return;
    }
    __currentTag = form.getParent();
    form.release();


                _writeText(response, out, _wl_block83, _wl_block83Bytes);


            } while(sectionDialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
            if(compatibilityStartTag==BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
            }
        }
    }

    if(sectionDialogTag.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(sectionDialogTag);
        return;
    }
    __currentTag = sectionDialogTag.getParent();
    sectionDialogTag.release();


                _writeText(response, out, _wl_block84, _wl_block84Bytes);


            }

                _writeText(response, out, _wl_block85, _wl_block85Bytes);


    if(sectionDialogTag == null){
        sectionDialogTag = new DialogTag();
    }
    sectionDialogTag.setPageContext(pageContext);
    sectionDialogTag.setParent(monitoring);
    __currentTag = sectionDialogTag;
    sectionDialogTag.setName(StringUtils.valueOf("jms"));
    // JMS section: current, high and total counts of connections and JMS servers, followed by
    // three monitor links.
    int jmsStartTag = sectionDialogTag.doStartTag();


    if(jmsStartTag!=Tag.SKIP_BODY) {
        if(jmsStartTag==BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.pushBody();
            sectionDialogTag.setBodyContent((BodyContent) out);
            sectionDialogTag.doInitBody();
        }
        try {
            do{


                out.print("\r\n            ");


    if(form == null){
        form = new ThreeColumnFormTag();
    }
    form.setPageContext(pageContext);
    form.setParent(sectionDialogTag);
    __currentTag = form;
    int formStartTag = form.doStartTag();
    if (formStartTag==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }


    if(formStartTag!=Tag.SKIP_BODY) {
        do{


                _writeText(response, out, _wl_block86, _wl_block86Bytes);


    if(introText == null){
        introText = new IntroTextTag();
    }
    introText.setPageContext(pageContext);
    introText.setParent(form);
    __currentTag = introText;
    introText.setConditional(Boolean.valueOf(StringUtils.valueOf("true")));
    introText.setTextId(StringUtils.valueOf("Server.monitoring.JMS.info"));
    if (introText.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.IntroTextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(introText.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(introText);
        return;
    }
    __currentTag = introText.getParent();
    introText.release();


                _writeText(response, out, _wl_block87, _wl_block87Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JMSRuntime.ConnectionsCurrentCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block88, _wl_block88Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JMSRuntime.ConnectionsHighCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block89, _wl_block89Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JMSRuntime.ConnectionsTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block90, _wl_block90Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JMSRuntime.JMSServersCurrentCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block91, _wl_block91Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JMSRuntime.JMSServersHighCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block92, _wl_block92Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JMSRuntime.JMSServersTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block93, _wl_block93Bytes);


    if(layoutElement == null){
        layoutElement = new GenericLayoutElementTag();
    }
    layoutElement.setPageContext(pageContext);
    layoutElement.setParent(form);
    __currentTag = layoutElement;
    if (layoutElement.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.form.GenericLayoutElementTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(layoutElement.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(layoutElement);
        return;
    }
    __currentTag = layoutElement.getParent();
    layoutElement.release();


                _writeText(response, out, _wl_block94, _wl_block94Bytes);


    if(monitorLink == null){
        monitorLink = new MonitorLinkTag();
    }
    monitorLink.setPageContext(pageContext);
    monitorLink.setParent(form);
    __currentTag = monitorLink;
    monitorLink.setScope(server);
    // The JMS links each name one runtime MBean class, with scope set to this server: connections,
    // JMS servers and pooled connections.
    monitorLink.setClass(StringUtils.valueOf("weblogic.management.runtime.JMSConnectionRuntimeMBean"));
    if (monitorLink.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.MonitorLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(monitorLink.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(monitorLink);
        return;
    }
    __currentTag = monitorLink.getParent();
    monitorLink.release();


                _writeText(response, out, _wl_block95, _wl_block95Bytes);


    if(monitorLink == null){
        monitorLink = new MonitorLinkTag();
    }
    monitorLink.setPageContext(pageContext);
    monitorLink.setParent(form);
    __currentTag = monitorLink;
    monitorLink.setScope(server);
    monitorLink.setClass(StringUtils.valueOf("weblogic.management.runtime.JMSServerRuntimeMBean"));
    if (monitorLink.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.MonitorLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(monitorLink.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(monitorLink);
        return;
    }
    __currentTag = monitorLink.getParent();
    monitorLink.release();


                _writeText(response, out, _wl_block96, _wl_block96Bytes);


    if(monitorLink == null){
        monitorLink = new MonitorLinkTag();
    }
    monitorLink.setPageContext(pageContext);
    monitorLink.setParent(form);
    __currentTag = monitorLink;
    monitorLink.setScope(server);
    monitorLink.setClass(StringUtils.valueOf("weblogic.management.runtime.JMSPooledConnectionRuntimeMBean"));
    if (monitorLink.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.MonitorLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(monitorLink.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(monitorLink);
        return;
    }
    __currentTag = monitorLink.getParent();
    monitorLink.release();


                _writeText(response, out, _wl_block97, _wl_block97Bytes);


        } while(form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }

    if(form.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(form);
        return;
    }
    __currentTag = form.getParent();
    form.release();


                _writeText(response, out, _wl_block98, _wl_block98Bytes);


            } while(sectionDialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
            if(jmsStartTag==BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
            }
        }
    }

    if(sectionDialogTag.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(sectionDialogTag);
        return;
    }
    __currentTag = sectionDialogTag.getParent();
    sectionDialogTag.release();


                _writeText(response, out, _wl_block99, _wl_block99Bytes);


    if(sectionDialogTag == null){
        sectionDialogTag = new DialogTag();
    }
    sectionDialogTag.setPageContext(pageContext);
    sectionDialogTag.setParent(monitoring);
    __currentTag = sectionDialogTag;
    sectionDialogTag.setName(StringUtils.valueOf("jta"));
    // JTA section: transaction totals by outcome, the computed average commit time, and links to
    // per-name, per-resource and in-flight transaction views.
    int jtaStartTag = sectionDialogTag.doStartTag();


    if(jtaStartTag!=Tag.SKIP_BODY) {
        if(jtaStartTag==BodyTag.EVAL_BODY_BUFFERED) {
            out = pageContext.pushBody();
            sectionDialogTag.setBodyContent((BodyContent) out);
            sectionDialogTag.doInitBody();
        }
        try {
            do{


                out.print("\r\n            ");


    if(form == null){
        form = new ThreeColumnFormTag();
    }
    form.setPageContext(pageContext);
    form.setParent(sectionDialogTag);
    __currentTag = form;
    int formStartTag = form.doStartTag();
    if (formStartTag==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }


    if(formStartTag!=Tag.SKIP_BODY) {
        do{


                _writeText(response, out, _wl_block100, _wl_block100Bytes);


    if(introText == null){
        introText = new IntroTextTag();
    }
    introText.setPageContext(pageContext);
    introText.setParent(form);
    __currentTag = introText;
    introText.setConditional(Boolean.valueOf(StringUtils.valueOf("true")));
    introText.setTextId(StringUtils.valueOf("Server.monitoring.JTA.info"));
    if (introText.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.IntroTextTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(introText.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(introText);
        return;
    }
    __currentTag = introText.getParent();
    introText.release();


                _writeText(response, out, _wl_block101, _wl_block101Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    // Each JTA row reads one counter of the JTA runtime by path. The rolled-back total and its
    // breakdown by timeout, resource, application and system appear as separate rows.
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JTARuntime.TransactionTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block102, _wl_block102Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JTARuntime.TransactionCommittedTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block103, _wl_block103Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JTARuntime.TransactionRolledBackTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block104, _wl_block104Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JTARuntime.TransactionRolledBackTimeoutTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block105, _wl_block105Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JTARuntime.TransactionRolledBackResourceTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block106, _wl_block106Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JTARuntime.TransactionRolledBackAppTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block107, _wl_block107Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JTARuntime.TransactionRolledBackSystemTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block108, _wl_block108Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JTARuntime.TransactionHeuristicsTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block109, _wl_block109Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JTARuntime.TransactionAbandonedTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block110, _wl_block110Bytes);


    if(reflectingControl == null){
        reflectingControl = new ReflectingControlTag();
    }
    reflectingControl.setPageContext(pageContext);
    reflectingControl.setParent(form);
    __currentTag = reflectingControl;
    reflectingControl.setAttribute(StringUtils.valueOf("lookupServerRuntime.JTARuntime.ActiveTransactionsTotalCount"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, reflectingControl, reflectingControl.doStartTag(), true);
    if(reflectingControl.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(reflectingControl);
        return;
    }
    __currentTag = reflectingControl.getParent();
    reflectingControl.release();


                _writeText(response, out, _wl_block111, _wl_block111Bytes);


    if(lockout == null){
        lockout = new ReflectingControlTag();
    }
    lockout.setPageContext(pageContext);
    lockout.setParent(form);
    __currentTag = lockout;
    // The lockout handler instance is reused here for the average commit time, bound to the
    // JTAAverageCommitTime instance built near the top of the server body, with its own help URL.
    lockout.setAttributeInstance(actualCommitTimeInstance);
    lockout.setHelpUrl(StringUtils.valueOf("popup/configuration_ServerMBean_AverageCommitTime.html"));
    StandardTagLib.fakeEmptyBodyTag(pageContext, lockout, lockout.doStartTag(), true);
    if(lockout.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(lockout);
        return;
    }
    __currentTag = lockout.getParent();
    lockout.release();


                _writeText(response, out, _wl_block112, _wl_block112Bytes);


    if(layoutElement == null){
        layoutElement = new GenericLayoutElementTag();
    }
    layoutElement.setPageContext(pageContext);
    layoutElement.setParent(form);
    __currentTag = layoutElement;
    if (layoutElement.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.form.GenericLayoutElementTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(layoutElement.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(layoutElement);
        return;
    }
    __currentTag = layoutElement.getParent();
    layoutElement.release();


                _writeText(response, out, _wl_block113, _wl_block113Bytes);


    if(monitorLink == null){
        monitorLink = new MonitorLinkTag();
    }
    monitorLink.setPageContext(pageContext);
    monitorLink.setParent(form);
    __currentTag = monitorLink;
    monitorLink.setScope(server);
    monitorLink.setClass(StringUtils.valueOf("weblogic.management.runtime.TransactionNameRuntimeMBean"));
    if (monitorLink.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.MonitorLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(monitorLink.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(monitorLink);
        return;
    }
    __currentTag = monitorLink.getParent();
    monitorLink.release();


                _writeText(response, out, _wl_block114, _wl_block114Bytes);


    if(monitorLink == null){
        monitorLink = new MonitorLinkTag();
    }
    monitorLink.setPageContext(pageContext);
    monitorLink.setParent(form);
    __currentTag = monitorLink;
    monitorLink.setScope(server);
    monitorLink.setClass(StringUtils.valueOf("weblogic.management.runtime.TransactionResourceRuntimeMBean"));
    if (monitorLink.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.MonitorLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(monitorLink.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(monitorLink);
        return;
    }
    __currentTag = monitorLink.getParent();
    monitorLink.release();


                _writeText(response, out, _wl_block115, _wl_block115Bytes);


    if(monitorLink == null){
        monitorLink = new MonitorLinkTag();
    }
    monitorLink.setPageContext(pageContext);
    monitorLink.setParent(form);
    __currentTag = monitorLink;
    monitorLink.setScope(server);
    // Last link of the JTA form, scoped to this server.
    monitorLink.setClass(StringUtils.valueOf("weblogic.management.runtime.JTATransaction"));
    if (monitorLink.doStartTag()==BodyTag.EVAL_BODY_BUFFERED) {
     throw new JspTagException("Since tag class weblogic.management.console.tags.MonitorLinkTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    if(monitorLink.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(monitorLink);
        return;
    }
    __currentTag = monitorLink.getParent();
    monitorLink.release();


                _writeText(response, out, _wl_block116, _wl_block116Bytes);


        } while(form.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }

    if(form.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(form);
        return;
    }
    __currentTag = form.getParent();
    form.release();


                _writeText(response, out, _wl_block117, _wl_block117Bytes);


            } while(sectionDialogTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
            if(jtaStartTag==BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
            }
        }
    }

    if(sectionDialogTag.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(sectionDialogTag);
        return;
    }
    __currentTag = sectionDialogTag.getParent();
    sectionDialogTag.release();


                _writeText(response, out, _wl_block118, _wl_block118Bytes);


            } while(monitoring.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        } finally {
            if(monitoringStartTag==BodyTag.EVAL_BODY_BUFFERED) {
                out = pageContext.popBody();
            }
        }
    }

    // The monitoring dialog ends only after all sections and the optional include have closed.
    if(monitoring.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(monitoring);
        return;
    }
    __currentTag = monitoring.getParent();
    monitoring.release();


                _writeText(response, out, _wl_block119, _wl_block119Bytes);


        } while(serverTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }

    // The server bean tag ends after its body loop. Its SKIP_PAGE path releases from here up
    // through the action tag.
    if(serverTag.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(serverTag);
        return;
    }
    __currentTag = serverTag.getParent();
    serverTag.release();
    server = (ServerMBean) pageContext.findAttribute("server");


             _writeText(response, out, _wl_block120, _wl_block120Bytes);

            } while(actionTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }

    // Closing the root tag. Releasing actionTag ends the tag tree for this request.
    if(actionTag.doEndTag()==Tag.SKIP_PAGE) {
        __currentTag = null;
        _releaseTags(actionTag);
        return;
    }
    __currentTag = actionTag.getParent();
    actionTag.release();
    action = (MBeanDialogAction) pageContext.findAttribute("action");


      _writeText(response, out, _wl_block121, _wl_block121Bytes);

    } catch(Throwable e) {
      // Pops every body still pushed until out is the page writer again. Any buffered content the
      // failing tag had not yet written is discarded this way.
      while (out!=null && out!=_originalOut) {
          out = pageContext.popBody();
      }
      // Releases from the innermost tag active when the exception happened up to the root. If no
      // tag had started yet, __currentTag is null and nothing is released.
      _releaseTags(__currentTag);
      ((PageContextImpl)pageContext).handlePageException(e);
    }
}



/**
 * Attribute for the UnlockUser control; it holds no value of its own.
 */
public static class UnlockUserAttribute
    extends BaseAttribute
{

    // Fields

    private final __servermonitoringtab page;

    // Constructors

    public UnlockUserAttribute( __servermonitoringtab page ) {
        // Declares the target MBean type by name, the attribute "UnlockUser" and its type String
        // to the base class.
        super("weblogic.management.security.authentication.UserLockoutManagerMBean", // The stringified name of the target MBean type
              "UnlockUser", // The name of the attribute
              String.class); // The attribute class

        this.page = page;
    }

    /**
     * Writing this attribute does nothing. Any effect of submitting the form comes from the form's
     * submit action.
     */
    public void doSet( Object object, Object value ) throws java.lang.Exception {
      return;
    }

    /**
     * Returns null, so the control has no current value to show.
     */
    public Object doGet( Object object ) throws Exception {
      return null;
    }

    /**
     * Reported as settable, so the base class treats the control as an input, unlike the read-only
     * computed attribute further down.
     */
    public boolean isSettable() {
        return true; // The attribute is settable
    }
}




/**
 * Tag Attribute for Lockout counts.
 */
public static class LockoutAttribute
    extends IntrospectAttribute
{

    // Fields

    private final __servermonitoringtab page;

    // Constructors

    public LockoutAttribute(__servermonitoringtab page, String attributeName) {
        // Hands the lockout manager's interface name and the chosen counter name to
        // IntrospectAttribute. The counter name reaches doGet through getName.
        super(
            "weblogic.management.security.authentication.UserLockoutManagerMBean", // The MBean interface for the target
            attributeName); // The name of the attribute

        this.page = page;
    }

    /**
     * Writing is a no-op, so these counters can be shown but not changed through this attribute.
     */
    public void doSet( Object object, Object value ) throws java.lang.Exception {
      return;
    }

    /** Reads the attribute from the user lockout manager of the given server. */
    public Object doGet( Object object ) throws java.lang.Exception {
        // The object must be a ServerMBean, or the cast throws ClassCastException. Only its name
        // is used, to find that server's lockout manager.
        String serverName = ((ServerMBean) object).getName();
        // Looks up the ObjectName of the user lockout manager registered for this server by name.
        ObjectName userLockoutMgrMBeanON = Security.getCommoMBeanFromServer(serverName, "weblogic.management.security.authentication.UserLockoutManager");
        // With no lockout manager found, doGet returns null instead of failing, and the row shows
        // no value.
        if (userLockoutMgrMBeanON!= null) {
            // Reads the counter through the JMX MBean server for this server, using the attribute
            // name held by the base class. A JMX failure, such as an unknown attribute name,
            // propagates out of doGet.
            return Config.getMBeanServer(serverName).getAttribute(userLockoutMgrMBeanON, this.getName());
        }
        return null;
    }

}





/**
 * Average JTA commit time of a server, in milliseconds.
 */
public static class JTAAverageCommitTime
    extends BaseAttribute
{

    // Fields

    private final Long ZERO;
    private final __servermonitoringtab page;

    // Constructors

    public JTAAverageCommitTime( __servermonitoringtab page ) {
        // Declares a long-valued attribute "AverageCommitTime" on ServerMBean. The value is worked
        // out in doGet rather than read from the bean.
        super(ServerMBean.class.getName(), // The stringified name of the target MBean type
              "AverageCommitTime", // The name of the attribute
              long.class ); // The attribute class

        this.page = page;
        // Boxed zero returned when no transactions have committed, so the row shows 0 instead of
        // failing.
        this.ZERO=new Long(0);
    }

    /**
     * Not settable, because the value is derived from two counters and cannot be written back.
     */
    public boolean isSettable() {
        return false; // The attribute is not settable
    }

    /** Default the units for this attribute to milliseconds */
    public String getUnits(){
      // Units for display; doGet yields whole milliseconds.
      return "milliseconds";
    }

    /** Get the total JTA transaction time divided by the total transactions committed */
    public Object doGet( final Object object )
      throws Exception
    {
        // Starts from the server bean and walks to its runtime. A null runtime yields null rather
        // than an exception.
        ServerRuntimeMBean server = ((ServerMBean) object).lookupServerRuntime();

        if(server == null) {
          return null;
        }

        // The JTA runtime can be null as well, and that case also returns null.
        JTARuntimeMBean jta = server.getJTARuntime();

        if(jta == null) {
          return null;
        }

        // Committed total, which is the divisor below.
        long totalJTACommits = jta.getTransactionCommittedTotalCount();

        // Guards the division: long division by zero throws ArithmeticException, so zero commits
        // return ZERO instead.
        if(totalJTACommits != 0){
            // Multiplies seconds by 1000 before dividing, so sub-second averages survive integer
            // division: 1 second over 4 commits gives 1000/4 = 250 ms, where dividing first would
            // give 0. The result is truncated: 7 seconds over 3 commits gives 7000/3 = 2333 ms.
            return new Long(jta.getSecondsActiveTotalCount()*1000L/totalJTACommits);
        }
        else{
            return ZERO;
        }
    }
}
}
