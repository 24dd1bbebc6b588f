package weblogic.j2ee.dd.xml;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.junit.Test;
import weblogic.Server;

/** W3: the J2EE 1.3 application.xml loader. */
public class ApplicationLoaderTest {

    @Test
    public void applicationDescriptorGivesModulesRolesAndAltDD() throws Exception {
        File f = new File(getClass().getResource("/weblogic/dd/application.xml").toURI());
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        Server.printTree(Server.loadApplication(f), new PrintStream(buf, true, "UTF-8"));
        String t = buf.toString("UTF-8");
        String[] lines = {"ejbModules[0]: EJBModuleDescriptor", "uri = \"shop-ejb.jar\"", "webURI = \"shop.war\"",
                          "context = \"/shop\"", "altDDURI = \"META-INF/shop-web.xml\"", "uri = \"shop-ra.rar\"",
                          "uri = \"shop-client.jar\"", "name = \"clerk\"", "displayName = \"Shop\"",
                          "version = \"1.3\""};
        for (String line : lines) {
            assertTrue("missing: " + line + "\n" + t, t.contains(line));
        }
        // the alt-dd belongs to the web module it follows
        assertTrue(t, t.indexOf("altDDURI") > t.indexOf("webModules[0]"));
    }
}
