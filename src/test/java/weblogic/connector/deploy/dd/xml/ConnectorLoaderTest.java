/*
 * Loads connector deployment descriptors from test resources and checks the loaded fields by
 * searching a text dump of the result, with helpers shared with EjbJarLoaderTest. One test loads
 * the ra.xml resource; another loads the companion descriptor once with each of three version
 * loaders. The refusal tests edit one value in a resource's text and feed it straight to a loader,
 * expecting an XMLProcessingException whose message is compared whole.
 */
package weblogic.connector.deploy.dd.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static weblogic.ejb20.dd.xml.EjbJarLoaderTest.assertHas;
import static weblogic.ejb20.dd.xml.EjbJarLoaderTest.resource;
import static weblogic.ejb20.dd.xml.EjbJarLoaderTest.tree;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import weblogic.Server;
import weblogic.xml.process.XMLProcessingException;

/** The ra.xml loader and the three weblogic-ra.xml loaders. */
public class ConnectorLoaderTest {

    @Test
    public void raDescriptorGivesAdapterClassesPropertiesAndMechanisms() throws Exception {
        String t = tree(Server.loadRa(resource("ra.xml")));
        assertHas(t, "connectorDisplayName = \"Ledger adapter\"", "connectorSpecVersion = \"1.0\"",
                  "resourceadapterManagedconnectionfactoryClass = \"ledger.ManagedFactory\"",
                  "transactionSupport = \"LocalTransaction\"", "configPropertyValue = \"127.0.0.1\"",
                  "authenticationMechanismType = \"BasicPassword\"", "securityPermissionSpec = \"grant {};\"",
                  "licenseRequired = false", "reauthenticationSupport = false");
    }

    @Test
    public void weblogicRaDescriptorLoadsWithEachVersionsLoader() throws Exception {
        String[] versions = {"6.0", "7.0", "8.1"};
        // The same file goes through each version's loader, and the expected version string
        // changes with v.
        for (String v : versions) {
            String t = tree(Server.loadWeblogicRa(resource("weblogic-ra.xml"), v));
            assertHas(t, "jndiName = \"eis/Ledger\"", "initialCapacity = 2", "maxCapacity = 10",
                      "capacityIncrement = 2", "shrinkingEnabled = true", "loggingEnabled = true",
                      "configPropertyName = \"Host\"", "initiatingPrincipals[1] = \"manager\"",
                      "resourceUsername = \"ledger\"", "version = \"Weblogic v" + v + "\"");
        }
    }

    private static String refusal(String file, Object loader, String from, String to) throws Exception {
        String xml = new String(Files.readAllBytes(resource(file).toPath()), StandardCharsets.UTF_8);
        // Without the original text, replace would leave the file unchanged and the failure would
        // look like a loader accepting bad input; this check names the real cause.
        assertTrue(xml.contains(from));
        try {
            // The two loader types are dispatched by instanceof; String.replace edits every
            // occurrence of the text before the loader sees it.
            if (loader instanceof RarLoader_Connector10) {
                ((RarLoader_Connector10) loader).process(new StringReader(xml.replace(from, to)));
            } else {
                ((WeblogicRarLoader_Connector12) loader).process(new StringReader(xml.replace(from, to)));
            }
            fail("accepted: " + to);
        } catch (XMLProcessingException e) {
            // The refusal's message is the result; the AssertionError from fail is not an
            // XMLProcessingException, so it is not caught here.
            return e.getMessage();
        }
        return null;
    }

    @Test
    public void loadersRefuseValuesOutsideTheirLists() throws Exception {
        assertEquals("PAction[6154289](.connector.resourceadapter.authentication-mechanism"
                     + ".authentication-mechanism-type.) must be one of the values: BasicPassword",
                     refusal("ra.xml", new RarLoader_Connector10(), ">BasicPassword<", ">Kerberos<"));
        assertEquals("PAction[28584083](.weblogic-connection-factory-dd.logging-enabled.)"
                     + " must be one of the values: true,false",
                     refusal("weblogic-ra.xml", new WeblogicRarLoader_Connector12(),
                             "<logging-enabled>true<", "<logging-enabled>yes<"));
    }

    @Test
    public void weblogicRaRefusesLoggingWithoutALogFile() throws Exception {
        // Emptying the log file name while logging stays enabled must be refused even though each
        // value alone is allowed.
        assertEquals("Empty log-filename specified with logging-enabled true",
                     refusal("weblogic-ra.xml", new WeblogicRarLoader_Connector12(),
                             "<log-filename>ledger.log<", "<log-filename><"));
    }
}
