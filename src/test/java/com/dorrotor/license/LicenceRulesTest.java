/*
 * Exercises the licence checker's decisions directly by filling the shared Container table with
 * product licences set field by field, then calling doCheck and reading its refusal message. Which
 * message comes back depends on whether a generic-use licence is present and whether each
 * stack-trace licence names a class that appears in the checker's stack dump. Other tests cover
 * the trial-date arithmetic, the parser's refusals, the hash check of a product licence string and
 * the guard on the licence table. The table is a static entry, so dropTable removes it after every
 * test.
 */
package com.dorrotor.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;

/** The parser's and the checker's refusals that jobs L1-L3 rest on. */
public class LicenceRulesTest {

    private static final String EXPIRED = "Your trial period has expired.";
    private static final String INVALID = "You are trying to use the product in an invalid way.";
    private static final String HERE = "LicenceRulesTest";   // occurs in the checker's stack dump
    /**
     * A class name that never appears on the call stack.
     */
    private static final String NOWHERE = "no.such.Caller";

    @After
    public void dropTable() {
        // Without this, a table left by one test would be seen by the next.
        Container._ht.remove(JintegraConstants.TABLE_KEY);
    }

    /**
     * issued is epoch milliseconds written as a string; 0 lies decades back, so any trial built
     * with it has run out, while "Full" licences use 0 days. The "P-" name lets refusal find each
     * licence's Product line.
     */
    private JintegraProductSpecificLicenseImpl lic(String data1, String data2, String type, long issued, int days) {
        JintegraProductSpecificLicenseImpl l = new JintegraProductSpecificLicenseImpl();
        l._name = "P-" + data1;
        l._data1 = data1;
        l._data2 = data2;
        l._license.licenseType = type;
        l._license.dateOfIssue = String.valueOf(issued);
        l._trialDays = days;
        return l;
    }

    /** Runs doCheck over the given licences; returns the refusal message. */
    private String refusal(JintegraProductSpecificLicenseImpl... lics) {
        JintegraLicenseChecker checker = new JintegraLicenseChecker();
        // The checker is passed with each element; a plain Object passed as that argument is
        // refused with "Illegal Access", as the last test shows.
        SecureVector v = new SecureVector();
        for (JintegraProductSpecificLicenseImpl l : lics) {
            v.addElement(checker, l);
        }
        Container.put(JintegraConstants.TABLE_KEY, v);
        StringBuffer products = new StringBuffer();
        try {
            // Even while refusing, doCheck writes a "Product:" line for each licence into
            // products, which the loop below asserts.
            checker.doCheck(new StringBuffer(), products);
            fail("check passed");
        } catch (LicenseException e) {
            for (JintegraProductSpecificLicenseImpl l : lics) {
                assertTrue(products.toString(), products.indexOf("Product:" + l._name) >= 0);
            }
            return e.getMessage();
        }
        // fail throws an AssertionError, so this return only satisfies the compiler.
        return null;
    }

    @Test
    public void expiredGenericTrial() {
        JintegraProductSpecificLicenseImpl generic = lic("generic_use", "", "Trial", 0L, 30);
        // A generic trial issued at 0 with 30 days has run out, so the refusal is the expired
        // message.
        assertTrue(refusal(generic).contains(EXPIRED));
        // A stack-trace-present licence whose class is not on the stack leaves the expired generic
        // trial deciding.
        assertTrue(refusal(generic, lic("stack_trace_present", NOWHERE, "Full", 0L, 0)).contains(EXPIRED));
        // A stack-trace-not-present licence naming this test class, which is on the stack, turns
        // the refusal into the invalid-use message.
        assertTrue(refusal(generic, lic("stack_trace_not_present", HERE, "Full", 0L, 0)).contains(INVALID));
        // A matching stack-trace licence that is itself an expired trial gives the expired
        // message.
        assertTrue(refusal(generic, lic("stack_trace_present", HERE, "Trial", 0L, 30)).contains(EXPIRED));
    }

    @Test
    public void noGenericLicence() {
        // With no licences at all the refusal is the invalid-use message; only an expired trial
        // that matches the stack, as in the last case, gives the expired one.
        assertTrue(refusal().contains(INVALID));
        assertTrue(refusal(lic("stack_trace_present", NOWHERE, "Full", 0L, 0)).contains(INVALID));
        assertTrue(refusal(lic("stack_trace_not_present", HERE, "Full", 0L, 0)).contains(INVALID));
        assertTrue(refusal(lic("stack_trace_present", HERE, "Trial", 0L, 30)).contains(EXPIRED));
    }

    @Test
    public void trialTime() {
        JintegraLicenseChecker c = new JintegraLicenseChecker();
        // 86,400,000 milliseconds in one day.
        long day = 24L * 60 * 60 * 1000;
        // 29 days used of 30 has not run out; 31 of 30 has.
        assertFalse(c.hasMyTimeRunOut(String.valueOf(System.currentTimeMillis() - 29 * day), 30));
        assertTrue(c.hasMyTimeRunOut(String.valueOf(System.currentTimeMillis() - 31 * day), 30));
        assertTrue("an unreadable date counts as expired", c.hasMyTimeRunOut("May 1, 2001", 30));
        // Three days plus one second count as 3, so the result is whole days, rounded down.
        assertEquals(3, c.getDaysUsedInTempLicense(String.valueOf(System.currentTimeMillis() - 3 * day - 1000)));
    }

    private static void parse(String xml) {
        // The first argument is a source name in URL form; the licence text comes from the stream.
        new JintegraLicParser().parseLicense("file:/licence/jintegra.xml", new ByteArrayInputStream(xml.getBytes()));
    }

    @Test
    public void parserRefusesBadLicences() {
        String tag = JintegraConstants.J_INTEGRA;
        String[] bad = {
            "<license_file><licensee>Nobody</licensee>",                                   // not well-formed
            "<l><" + tag + "><provider val=\"\">{00}</provider></" + tag + "></l>",           // no licensee, no key
        };
        for (String xml : bad) {
            try {
                parse(xml);
                fail(xml);
            } catch (LicenseException e) {
                // Both malformed text and missing fields produce the same default message.
                assertEquals(JintegraConstants.DEFAULT_MESSAGE, e.getMessage());
            }
        }
    }

    @Test
    public void productLicenceMustMatchItsHash() {
        JintegraProductSpecificLicenseImpl l = new JintegraProductSpecificLicenseImpl();
        l._name = "Product";
        l._licensee = "Nobody";
        try {
            // The hash part of this string does not match the rest, so the licence is refused
            // before any field is used.
            l.createLicenseFromString("zz$Trial*30$0$1.5$1");
            fail();
        } catch (LicenseException e) {
            assertEquals("Invalid Hash", e.getMessage());
        }
    }

    @Test
    public void licenceTableRefusesUnmarkedCallers() {
        try {
            // A plain Object is not accepted as the caller argument.
            new SecureVector().size(new Object());
            fail();
        } catch (RuntimeException e) {
            assertEquals("Illegal Access", e.getMessage());
        }
    }
}
