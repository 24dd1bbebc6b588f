/*
 * Loads sample EJB 1.1 and 2.0 ejb-jar.xml files through weblogic.Server, prints the resulting
 * descriptor object as an indented text tree and looks for expected property lines in it.
 * resource, tree and assertHas are public because the other loader tests import them. block
 * narrows the tree to one object, so a property is tied to the bean or relation that holds it.
 * refusal feeds an edited 2.0 file to the EJB 2.0 loader and returns the message of the exception
 * it must throw.
 */
package weblogic.ejb20.dd.xml;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import weblogic.Server;
import weblogic.xml.process.XMLProcessingException;

/** The EJB 1.1 and 2.0 ejb-jar.xml loaders, started as the server's deployer starts them. */
public class EjbJarLoaderTest {

    /** A descriptor of src/test/resources/weblogic/dd. */
    public static File resource(String name) throws Exception {
        // getResource gives null for a name not on the class path, which makes this line throw
        // NullPointerException.
        return new File(EjbJarLoaderTest.class.getResource("/weblogic/dd/" + name).toURI());
    }

    /** The tree as weblogic.Server prints it. */
    public static String tree(Object root) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        Server.printTree(root, new PrintStream(buf, true, "UTF-8"));
        return buf.toString("UTF-8");
    }

    /**
     * These are plain substring matches, so they prove a line exists but not which object holds
     * it.
     */
    public static void assertHas(String tree, String... lines) {
        for (String line : lines) {
            assertTrue("missing: " + line + "\n" + tree, tree.contains(line));
        }
    }

    @Test
    public void ejb11DescriptorGivesBeansAndAssemblyDescriptor() throws Exception {
        String t = tree(Server.loadEjb11(resource("ejb11-jar.xml")));
        assertHas(t, "sessions[0]: SessionMBeanImpl", "ejbName = \"Teller\"", "ejbLink = \"Account\"",
                  "entities[0]: EntityMBeanImpl", "cmpFields[1]: CMPFieldMBeanImpl", "fieldName = \"balance\"",
                  "resRefName = \"jdbc/Bank\"", "roleNames[0] = \"teller\"", "transAttribute = \"Required\"");
    }

    /** The lines below the header line that are indented deeper than it: one object of the tree. */
    private static String block(String tree, String header) {
        int start = tree.indexOf(header);
        assertTrue("missing: " + header + "\n" + tree, start >= 0);
        // This is the header's column: a header found 4 characters after the previous newline
        // gives 4, and on the first line lastIndexOf returns -1, so indent equals start.
        int indent = start - (tree.lastIndexOf('\n', start) + 1);
        String[] lines = tree.substring(start).split("\\R");
        StringBuilder b = new StringBuilder(lines[0]);
        // Stops at the first line whose whitespace count (length minus trimmed length) is not
        // above indent: with indent 4, lines with 6 leading spaces are kept and the next sibling
        // at 4 ends the block.
        for (int i = 1; i < lines.length && lines[i].length() - lines[i].trim().length() > indent; i++) {
            b.append('\n').append(lines[i]);
        }
        return b.toString();
    }

    @Test
    public void ejb20DescriptorGivesBeansRelationshipsPermissionsAndQueries() throws Exception {
        String t = tree(Server.loadEjb20(resource("ejb20-jar.xml")));
        assertHas(block(t, "sessions[0]:"), "smallIcon = \"cart16.gif\"", "resSharingScope = \"Unshareable\"",
                  "transactionType = \"Container\"");
        String order = block(t, "entities[0]:");
        assertHas(order, "description = \"An order\"", "fieldName = \"id\"", "fieldName = \"total\"",
                  "envEntryValue = \"50\"", "description = \"the cart of the order\"",
                  "queries[0]: QueryMBeanImpl", "methodName = \"findByTotal\"", "methodParams[0] = \"double\"",
                  "ejbQl = \"SELECT OBJECT(o) FROM OrderSchema o WHERE o.total > ?1\"",
                  "resourceEnvRefName = \"jms/Orders\"");
        // Searched inside the order block, so the local reference found is the order's and not
        // another bean's.
        assertHas(block(order, "ejbLocalRefs[0]:"), "local = \"shop.Line\"");
        String mdb = block(t, "messageDrivens[0]:");
        assertHas(mdb, "displayName = \"Order listener\"", "transactionType = \"Bean\"",
                  "description = \"poll interval\"", "ejbRefName = \"ejb/Cart\"", "ejbLink = \"Order\"",
                  "useCallerIdentity = true");
        String rel = block(t, "ejbRelations[0]:");
        assertHas(rel, "ejbRelationName = \"Order-Line\"", "cmrFieldName = \"lines\"", "cascadeDelete = true");
        // Each role is cut from the relation block, so each role name is checked against the
        // ejbName in the same role.
        assertHas(block(rel, "ejbRelationshipRoles[0]:"), "ejbRelationshipRoleName = \"order-has-lines\"",
                  "ejbName = \"Order\"");
        assertHas(block(rel, "ejbRelationshipRoles[1]:"), "ejbRelationshipRoleName = \"line-belongs-to-order\"",
                  "ejbName = \"Line\"");
        assertHas(block(t, "methodPermissions[0]:"), "roleNames[0] = \"clerk\"", "ejbName = \"Cart\"");
        assertHas(block(t, "securityRoles[0]:"), "roleName = \"clerk\"");
        assertHas(block(t, "containerTransactions[0]:"), "description = \"all of Order\"",
                  "methodIntf = \"Local\"", "transAttribute = \"Required\"");
    }

    private static String refusal(String from, String to) throws Exception {
        String xml = new String(Files.readAllBytes(resource("ejb20-jar.xml").toPath()), StandardCharsets.UTF_8);
        // Guards the edit: if the fragment were absent, replace would change nothing and the
        // unchanged file would be accepted.
        assertTrue(xml.contains(from));
        try {
            new EjbJarLoader_EJB20().process(new StringReader(xml.replace(from, to)));
            fail("accepted: " + to);
        } catch (XMLProcessingException e) {
            return e.getMessage();
        }
        // Never reached, because fail throws AssertionError; the return is needed for the method
        // to compile.
        return null;
    }

    @Test
    public void ejb20RefusesValuesOutsideItsLists() throws Exception {
        // Changing only the letter case is enough to be refused, so the allowed list is compared
        // case-sensitively; the message begins with the element's dotted path.
        assertTrue(refusal("<trans-attribute>Required<", "<trans-attribute>required<")
            .startsWith("PAction[20152940](.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.)"
                        + " must be one of the values: NotSupported,Supports,Required,RequiresNew,Mandatory,Never"));
        assertTrue(refusal("<transaction-type>Bean<", "<transaction-type>bean<")
            .startsWith("PAction[23194312](.ejb-jar.enterprise-beans.message-driven.transaction-type.)"));
        // A role name of one space gets the non-empty error, so whitespace alone counts as empty.
        assertTrue(refusal("<role-name>clerk</role-name></security-role>", "<role-name> </role-name></security-role>")
            .endsWith("must be a non-empty string"));
    }

    @Test
    public void ejb20RefusesADuplicateEjbName() throws Exception {
        // Gives the message-driven bean a name another bean in the file already has, and the
        // message must quote that name.
        String msg = refusal("<ejb-name>OrderListener</ejb-name>", "<ejb-name>Cart</ejb-name>");
        assertTrue(msg, msg.contains("\"Cart\""));
    }
}
