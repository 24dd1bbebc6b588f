/*
 * Loads a sample J2EE 1.3 application.xml through weblogic.Server and checks its printed tree with
 * the helpers shared from EjbJarLoaderTest.
 */
package weblogic.j2ee.dd.xml;

import static org.junit.Assert.assertTrue;
import static weblogic.ejb20.dd.xml.EjbJarLoaderTest.assertHas;
import static weblogic.ejb20.dd.xml.EjbJarLoaderTest.resource;
import static weblogic.ejb20.dd.xml.EjbJarLoaderTest.tree;

import org.junit.Test;
import weblogic.Server;

/** The J2EE 1.3 application.xml loader. */
public class ApplicationLoaderTest {

    @Test
    public void applicationDescriptorGivesModulesRolesAndAltDD() throws Exception {
        String t = tree(Server.loadApplication(resource("application.xml")));
        // These are substring checks anywhere in the tree, so the index comparison after them is
        // needed to place altDDURI.
        assertHas(t, "ejbModules[0]: EJBModuleDescriptor", "uri = \"shop-ejb.jar\"", "webURI = \"shop.war\"",
                  "context = \"/shop\"", "altDDURI = \"META-INF/shop-web.xml\"", "uri = \"shop-ra.rar\"",
                  "uri = \"shop-client.jar\"", "name = \"clerk\"", "displayName = \"Shop\"",
                  "version = \"1.3\"");
        // the alt-dd belongs to the web module it follows
        assertTrue(t, t.indexOf("altDDURI") > t.indexOf("webModules[0]"));
    }
}
